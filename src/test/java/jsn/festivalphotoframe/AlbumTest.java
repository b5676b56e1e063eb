/*
 * Robolectric tests for the album grid and the full-screen view. The first test writes two JPEGs
 * into the album, builds the grid, and taps the second cell. It then follows the hand-off through
 * Glob's static fields into Fullview_Activity. The second test sets Glob.pass_st by hand and
 * checks where share, the back and home buttons, and Back each lead.
 */
package jsn.festivalphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlbumTest {

	/**
	 * Writes a JPEG of the given width and 10 pixels high under the given name. The width lets a
	 * test tell the decoded pictures apart, since pass_bm carries no name.
	 */
	File save(String name, int width) throws Exception {
		File file = new File(Glob.getAlbumDir(RuntimeEnvironment.getApplication()), name);
		try (FileOutputStream out = new FileOutputStream(file)) {
			Bitmap.createBitmap(width, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		return file;
	}

	String startedClass(Intent intent) {
		return intent.getComponent().getClassName();
	}

	@Test
	public void theAlbumListsItsPicturesAndOneOpensFullScreen() throws Exception {
		// Names follow EditActivity's Photo_<time>_ pattern, so the sorted grid puts this one at
		// position 0 and the 20-pixel one at position 1.
		save("Photo_1_a.jpg", 10);
		File second = save("Photo_2_b.jpg", 20);

		Gridview_Folder_Activity album = Robolectric.buildActivity(Gridview_Folder_Activity.class).setup().get();
		GridView grid = album.findViewById(R.id.gridview);
		assertEquals(2, grid.getAdapter().getCount());

		// Position 1 is the second file after sorting, so both pass_st and the 20-pixel width must
		// point at Photo_2_b.jpg.
		grid.performItemClick(grid.getChildAt(1), 1, 1);
		Intent started = shadowOf(album).getNextStartedActivity();
		assertEquals(Fullview_Activity.class.getName(), startedClass(started));
		assertEquals(Uri.fromFile(second).toString(), Glob.pass_st);
		assertEquals(20, Glob.pass_bm.getWidth());

		// Building from the started Intent opens the full view as the app would. assertSame checks
		// that it shows the very Bitmap object held in Glob.pass_bm, not a new decode.
		Fullview_Activity full = Robolectric.buildActivity(Fullview_Activity.class, started).setup().get();
		assertSame(Glob.pass_bm, ((BitmapDrawable) ((ImageView) full.findViewById(R.id.ivfull)).getDrawable()).getBitmap());
	}

	@Test
	public void theFullViewSharesAndGoesBackAndHome() throws Exception {
		// The full view is built here without the grid, so pass_st is set directly. The share
		// Intent must carry it back as a parsed Uri.
		Glob.pass_st = Uri.fromFile(save("Photo_1_a.jpg", 10)).toString();
		Fullview_Activity full = Robolectric.buildActivity(Fullview_Activity.class).setup().get();

		full.findViewById(R.id.bshare1).performClick();
		Intent share = shadowOf(full).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/*", share.getType());
		assertEquals(Uri.parse(Glob.pass_st), share.getParcelableExtra(Intent.EXTRA_STREAM));
		// The expected text is Glob.app_name and Glob.packge_name joined by " Create By : ".
		assertEquals("Festival Photo Frame Create By : jsn.festivalphotoframe", share.getStringExtra(Intent.EXTRA_TEXT));

		full.findViewById(R.id.bback_fullview).performClick();
		assertEquals(Gridview_Folder_Activity.class.getName(), startedClass(shadowOf(full).getNextStartedActivity()));

		full.findViewById(R.id.bhome_fullview).performClick();
		assertEquals(Splash.class.getName(), startedClass(shadowOf(full).getNextStartedActivity()));

		// Back leads to the album, the same screen as the back button.
		full.onBackPressed();
		assertEquals(Gridview_Folder_Activity.class.getName(), startedClass(shadowOf(full).getNextStartedActivity()));
	}
}
