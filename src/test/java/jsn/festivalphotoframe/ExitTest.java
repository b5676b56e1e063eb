/*
 * Tests the Exit screen in three network states and its two answer buttons. Online, FeedServer
 * serves the test resource folder "/feed" on a local port, and the JVM proxy properties route the
 * app's feed URL there unchanged. A closed port stands for a server that refuses connections.
 * Offline means the shadow ConnectivityManager has no active network. tearDown clears the proxy
 * and stops the server so later tests are not routed to a dead port.
 */
package jsn.festivalphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import appfeed.FeedServer;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	/**
	 * Set only by the online test and null otherwise, which tearDown checks before stopping it.
	 */
	HttpServer feed;

	// the app's feed URL stays as written: the JVM's proxy setting points it at this machine
	void proxyTo(int port) {
		// These properties send plain-http URL connections through the given host and port.
		// FeedServer then maps the request's path to a file in its folder.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	void goOffline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the offline tests expect the notice in place of the grid.
		shadowOf(cm).setActiveNetworkInfo(null);
	}

	@After
	public void tearDown() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		if (feed != null) {
			feed.stop(0);
		}
	}

	// Exit fetches the feed in the background; the grid gets its adapter when that is done
	GridView feedGrid(Exit exit) throws InterruptedException {
		GridView grid = exit.findViewById(R.id.gridView2);
		// Polls up to 500 times at 10 ms, about five seconds, idling the main looper each time so
		// the background result reaches the UI thread. If no adapter ever arrives, the caller
		// fails on the null adapter.
		for (int i = 0; i < 500 && grid.getAdapter() == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return grid;
	}

	String name(GridView grid, int position) {
		// Asks the adapter for a fresh row view and reads its name TextView, so this checks what
		// the adapter binds rather than what is on screen.
		return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.listpname1)).getText().toString();
	}

	@Test
	public void onlineTheFeedIsListedAndATappedAppOpensItsLink() throws Exception {
		// Port 0 lets the system choose a free port, which is read back from the server address
		// for the proxy.
		feed = FeedServer.start(new File(getClass().getResource("/feed").toURI()), 0);
		proxyTo(feed.getAddress().getPort());

		Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
		GridView grid = feedGrid(exit);
		assertEquals(View.GONE, exit.findViewById(R.id.ll_exit).getVisibility());
		assertEquals(2, grid.getAdapter().getCount());
		assertEquals("Diwali Photo Frame", name(grid, 0));
		assertEquals("Holi Photo Frame", name(grid, 1));

		// Only the position matters: the second app must open its market link, so the view is
		// passed as null and the id as 0.
		grid.performItemClick(null, 1, 0);
		Intent opened = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertEquals(Uri.parse("market://details?id=jsn.holiphotoframe"), opened.getData());
	}

	@Test
	public void anUnreachableFeedLeavesTheGridEmpty() throws Exception {
		// Binding to port 0 and closing at once yields a port that is very likely free, so
		// connections to it are refused and the fetch fails.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		proxyTo(closed.getLocalPort());

		Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
		// A failed fetch still ends with an adapter, one with no items, which is why feedGrid's
		// wait returns here.
		assertEquals(0, feedGrid(exit).getAdapter().getCount());
	}

	@Test
	public void offlineTheNoticeShowsInPlaceOfTheGrid() {
		goOffline();

		Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
		assertEquals(View.VISIBLE, exit.findViewById(R.id.ll_exit).getVisibility());
		assertEquals(View.GONE, exit.findViewById(R.id.gridView2).getVisibility());
	}

	@Test
	public void yesClosesTheAppAndNoGoesHome() {
		goOffline();
		// Splash is built first so its close receiver is registered, and whether it finishes can
		// be checked after Yes.
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

		Exit exit = Robolectric.buildActivity(Exit.class).setup().get();
		exit.findViewById(R.id.btnno).performClick();
		assertEquals(Splash.class.getName(), shadowOf(exit).getNextStartedActivity().getComponent().getClassName());

		exit = Robolectric.buildActivity(Exit.class).setup().get();
		exit.findViewById(R.id.btnyes).performClick();
		// The close broadcast is delivered on the main looper, so the looper is idled before both
		// Exit and Splash are checked for finishing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(exit.isFinishing());
		assertTrue(splash.isFinishing());
	}
}
