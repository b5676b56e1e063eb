/*
 * Displays the bitmap held in Glob.pass_bm full screen with share, back and home buttons. Share
 * sends Glob.pass_st as an image stream along with a text line built from Glob.app_name and
 * Glob.packge_name. The back button and the back key both open Gridview_Folder_Activity, and home
 * opens Splash; each uses CLEAR_TOP and the animation bundle built in onCreate.
 */
package jsn.festivalphotoframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Fullview_Activity extends Activity{

	ImageView ivfull,bshare,bback,bhome;
	Bundle localBundle;
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fullview);
		
		ivfull=(ImageView)findViewById(R.id.ivfull);
		bshare=(ImageView)findViewById(R.id.bshare1);
		bback=(ImageView)findViewById(R.id.bback_fullview);
		bhome=(ImageView)findViewById(R.id.bhome_fullview);
		
		// Depends on Glob.pass_bm being set before this activity starts.
		ivfull.setImageBitmap(Glob.pass_bm);	
		
		// Built once here and reused by every navigation below, so it must exist before any click
		// can happen.
		localBundle=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation3, R.anim.animation4).toBundle();
		
		bshare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
							
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				// Glob.pass_st is read as a Uri string and attached as EXTRA_STREAM.
				Uri screenshotUri = Uri.parse(Glob.pass_st);

				intent.setType("image/*");
				intent.putExtra(Intent.EXTRA_TEXT, Glob.app_name + " Create By : " + Glob.packge_name);
				intent.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);
				Intent openInChooser = new Intent(intent);
				openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS,
						"Share image using");
				startActivity(openInChooser);
			}
		});
		
		bback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent i=new Intent(getApplicationContext(), Gridview_Folder_Activity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				
				// finish only marks this activity to close, so the startActivity call after it
				// still runs.
				finish();
				startActivity(i,localBundle);

			}
		});
	
		bhome.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent i=new Intent(getApplicationContext(), Splash.class);
				

				finish();
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i,localBundle);	
			}
			
		});
	
	}
	
/**
 * True only when an active network is connected or connecting.
 */
public boolean isOnline() {
		
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}		
			return false;	
	}
	
	/**
	 * Mirrors the back button: it returns to the folder grid with the same animation.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {		

		Intent i=new Intent(getApplicationContext(), Gridview_Folder_Activity.class);
		
		finish();
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i,localBundle);

	}
	
}
