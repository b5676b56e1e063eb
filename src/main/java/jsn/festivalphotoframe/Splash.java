/*
 * Home screen: one button opens MainActivity, another opens the album, and Back opens Exit instead
 * of leaving. All three starts share one animation bundle built in onCreate. A receiver for
 * "ACTION_CLOSE" is registered in onCreate and unregistered in onDestroy, so it lives exactly as
 * long as the activity.
 */
package jsn.festivalphotoframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Splash extends Activity {

	ImageView btnStart, btnMyAlbum;
	Bundle localBundle;

	// Exit's Yes sends "ACTION_CLOSE": the app closes
	BroadcastReceiver closeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.splash);

		btnStart = (ImageView) findViewById(R.id.btnStart);
		btnMyAlbum = (ImageView) findViewById(R.id.btnMyAlbum);

		// Built once and reused by the two buttons and by Back.
		localBundle = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();

		// Paired with unregisterReceiver in onDestroy. Dropping either half would leave a receiver
		// behind or unregister one that was never added.
		registerReceiver(closeReceiver, new IntentFilter("ACTION_CLOSE"));

		btnStart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), MainActivity.class), localBundle);
			}
		});

		btnMyAlbum.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), Gridview_Folder_Activity.class), localBundle);
			}
		});
	}

	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so Back never closes this screen. Within this class,
		// only the close broadcast calls finish.
		startActivity(new Intent(getApplicationContext(), Exit.class), localBundle);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(closeReceiver);
		super.onDestroy();
	}
}
