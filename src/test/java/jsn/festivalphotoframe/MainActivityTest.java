/*
 * Checks MainActivity's ad banner online and offline, and its hand-off to the editor. Online, the
 * banner container is visible and holds an AdView as its first child. Offline, with the shadow
 * ConnectivityManager reporting no active network, the container is gone. The last test taps the
 * seventh frame and follows the started Intent into EditActivity. It checks that the number
 * travels as the "data" extra and selects the frame_7 background.
 */
package jsn.festivalphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void onlineTheBannerHoldsAnAdView() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// R.id.adView names the RelativeLayout that holds the banner, not the AdView itself, which
		// is its first child.
		RelativeLayout banner = main.findViewById(R.id.adView);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(banner.getChildAt(0) instanceof AdView);
		// the empty banner leaves the frames on screen
		assertTrue(main.findViewById(R.id.iv1).getGlobalVisibleRect(new Rect()));
	}

	@Test
	public void offlineTheBannerIsGone() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// Set before the activity is built so the network state is already in place during setup.
		shadowOf(cm).setActiveNetworkInfo(null);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(View.GONE, main.findViewById(R.id.adView).getVisibility());
	}

	@Test
	public void tappingFrame7OpensTheEditorOnFrame7() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.iv7).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(EditActivity.class.getName(), started.getComponent().getClassName());
		// The default 0 is not a frame number, so a missing extra fails here instead of passing.
		assertEquals(7, started.getIntExtra("data", 0));

		EditActivity edit = Robolectric.buildActivity(EditActivity.class, started).setup().get();
		// getCreatedFromResId reports which drawable the background was loaded from, confirming
		// that EditActivity turned 7 into R.drawable.frame_7 by name.
		assertEquals(R.drawable.frame_7, shadowOf(edit.findViewById(R.id.rlchange3454).getBackground()).getCreatedFromResId());
	}
}
