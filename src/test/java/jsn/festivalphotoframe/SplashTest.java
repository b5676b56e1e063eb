/*
 * Checks where Splash's two buttons and Back lead, and that the close broadcast finishes it. The
 * field builds a fresh, set-up Splash for each test, because JUnit makes a new instance for every
 * test method.
 */
package jsn.festivalphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

	String nextStarted() {
		// Takes the next started Intent off the shadow's queue, so successive calls read the
		// starts in the order the clicks made them.
		return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void buttonsAndBackOpenTheirScreens() {
		splash.findViewById(R.id.btnStart).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted());

		splash.findViewById(R.id.btnMyAlbum).performClick();
		assertEquals(Gridview_Folder_Activity.class.getName(), nextStarted());

		splash.onBackPressed();
		assertEquals(Exit.class.getName(), nextStarted());
	}

	@Test
	public void closeBroadcastFinishesIt() {
		splash.sendBroadcast(new Intent("ACTION_CLOSE"));
		// The receiver runs on the main looper, so idling it delivers the broadcast before
		// isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(splash.isFinishing());
	}
}
