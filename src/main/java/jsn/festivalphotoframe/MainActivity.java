/*
 * Shows a screen of frame thumbnails with a smart banner ad when online; when offline, the ad
 * container is hidden. Thumbnail clicks go to onclick_img, which requests an interstitial ad and
 * then starts EditActivity with a "data" extra from 1 to 20, chosen by which view was clicked. The
 * back key returns to Splash.
 */
package jsn.festivalphotoframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	
	/**
	 * Clicks are identified by view id in onclick_img rather than through these fields.
	 */
	ImageView iv1,iv2,iv3,iv4,iv5,iv6,iv7,iv8,iv9,iv10,
			  iv11,iv12,iv13,iv14,iv15,iv16,iv17,iv18,iv19,iv20,
			  iv21,iv22,iv23,iv24,iv25,iv26,iv27,iv28,iv29,iv30,iv31,iv32,iv33,iv34,iv35,iv36,iv37,iv38,iv39,iv40,iv41,iv42,iv43,iv44,iv45,iv46,iv47,iv48,iv49,iv50;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.frame_activity_main);

		// Online status is checked once, at creation; connecting later does not load a banner.
		if (isOnline() == true) {

			// The banner is built in code and added to the adView container, using the unit id
			// from Glob.
			AdView adview = new AdView(this);
			adview.setAdSize(AdSize.SMART_BANNER);
			adview.setAdUnitId(Glob.BANNER_AD_PUB_ID);

			RelativeLayout rl = (RelativeLayout) findViewById(R.id.adView);
			rl.addView(adview);

			// A default request with no targeting.
			AdRequest re = new AdRequest.Builder().build();
			adview.loadAd(re);

		} else {

			RelativeLayout rl = (RelativeLayout) findViewById(R.id.adView);
			rl.setVisibility(View.GONE);

		}

	}
	
	/**
	 * The public void name(View) signature is the form that layout android:onClick attributes
	 * require.
	 */
	@SuppressLint("NewApi")
	public void onclick_img(View view) {

		Intent i = new Intent(this,EditActivity.class);
		// A new interstitial is created on every click, so each tap sends its own ad request.
		final InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(Glob.AD_UNIT_ID);

		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();

		// Loading is asynchronous, so the ad is shown from onAdLoaded once it arrives.
		interstitialAd.loadAd(adRequest);

		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
		interstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
				if (interstitialAd.isLoaded()) {

					interstitialAd.show();
				}
			}

			// A load failure is ignored; navigation below does not depend on the ad.
			public void onAdFailedToLoad(int errorCode) {
			}

		});
					
		// Maps the clicked view's id to a frame index; for example, tapping iv7 starts
		// EditActivity with data=7. Any other id reaches the default case and starts nothing.
		switch (view.getId()) {

		case R.id.iv1:

			i.putExtra("data", 1);
			// Every case uses the same enter and exit animation pair.
			Bundle localBundle1=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
			startActivity(i,localBundle1);
			break;

		case R.id.iv2:
			i.putExtra("data", 2);
			Bundle localBundle2=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
			startActivity(i,localBundle2);
			break;

		case R.id.iv3:
			i.putExtra("data", 3);
			Bundle localBundle3=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
			startActivity(i,localBundle3);			
			break;
		
		case R.id.iv4:
			i.putExtra("data", 4);
			Bundle localBundle4=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
			startActivity(i,localBundle4);
			break;

		case R.id.iv5:
			i.putExtra("data", 5);
			Bundle localBundle5=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
			startActivity(i,localBundle5);			
			break;
			
		case R.id.iv6:
			i.putExtra("data", 6);
			Bundle localBundle6=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
			startActivity(i,localBundle6);
			break;

		case R.id.iv7:
			i.putExtra("data", 7);
			Bundle localBundle7=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
			startActivity(i,localBundle7);			
			break;

		case R.id.iv8:
			i.putExtra("data", 8);
			Bundle localBundle8=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
			startActivity(i,localBundle8);
			break;

		case R.id.iv9:
			i.putExtra("data", 9);
			Bundle localBundle9=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
			startActivity(i,localBundle9);			
			break;
			
		case R.id.iv10:
			i.putExtra("data", 10);
			Bundle localBundle10=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
			startActivity(i,localBundle10);
			break;

		case R.id.iv11:
			i.putExtra("data", 11);
			Bundle localBundle11=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
			startActivity(i,localBundle11);			
			break;

		case R.id.iv12:
			i.putExtra("data", 12);
			Bundle localBundle12=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
			startActivity(i,localBundle12);
			break;

		case R.id.iv13:
			i.putExtra("data", 13);
			Bundle localBundle13=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
			startActivity(i,localBundle13);			
			break;
	
		case R.id.iv14:
			i.putExtra("data", 14);
			Bundle localBundle14=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
			startActivity(i,localBundle14);
			break;

		case R.id.iv15:
			i.putExtra("data", 15);
			Bundle localBundle15=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
			startActivity(i,localBundle15);			
			break;
			
		case R.id.iv16:
			i.putExtra("data", 16);
			Bundle localBundle16=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
			startActivity(i,localBundle16);
			break;

		case R.id.iv17:
			i.putExtra("data", 17);
			Bundle localBundle17=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
			startActivity(i,localBundle17);			
			break;

		case R.id.iv18:
			i.putExtra("data", 18);
			Bundle localBundle18=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
			startActivity(i,localBundle18);
			break;

		case R.id.iv19:
			i.putExtra("data", 19);
			Bundle localBundle19=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
			startActivity(i,localBundle19);			
			break;
			
		case R.id.iv20:
			i.putExtra("data", 20);
			Bundle localBundle20=ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
			startActivity(i,localBundle20);
			break;

		// For views outside iv1 to iv20, the interstitial is still requested but no activity
		// starts.
		default:
			break;
		}
	}

	/**
	 * False when there is no active network or it is neither connected nor connecting.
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
	 * Adds nothing beyond the superclass behavior.
	 */
	@Override
	protected void onResume() {
		
		super.onResume();
	}
	
	@Override
	public void onBackPressed() {

		Intent i = new Intent(getApplicationContext(), Splash.class);
		// setFlags replaces any flags already on the intent with CLEAR_TOP alone.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		finish();
		// Unlike the other navigations, this start uses no custom animation bundle.
		startActivity(i);
	}

}
