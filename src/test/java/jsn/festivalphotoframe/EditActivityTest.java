/*
 * Drives EditActivity end to end: it opens on frame 3 and answers the gallery pick with a red PNG
 * registered in the shadow ContentResolver. It then saves twice and inspects the album directory.
 * The saved JPEG's centre pixel shows the picked photo reached the composed image, and the second
 * save shows that each save adds a file.
 */
package jsn.festivalphotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

	@Test
	public void savePutsANewFramedPictureInTheAlbumEachTime() {
		EditActivity edit = Robolectric.buildActivity(EditActivity.class, new Intent().putExtra("data", 3)).setup().get();

		// the user picks a red photo in the system picker
		Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		red.eraseColor(Color.RED);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		red.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri picked = Uri.parse("content://media/external/images/media/1");
		// The Uri only has to match between this registration and the result Intent below. The
		// resolver then returns these PNG bytes for it.
		shadowOf(edit.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));

		edit.findViewById(R.id.bgallary).performClick();
		Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// The shadow delivers this result to onActivityResult with PICK_IMAGE and RESULT_OK, which
		// decodes the red bitmap into the photo view.
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));

		File album = Glob.getAlbumDir(edit);
		edit.findViewById(R.id.bsave).performClick();
		// Read straight after the click, since the save runs synchronously inside onClick.
		File[] saved = album.listFiles();
		assertEquals(1, saved.length);
		Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
		assertNotNull(picture);
		int centre = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
		// A tolerance of 2 allows for JPEG rounding. Full red with no green at the centre means
		// the picked photo shows there.
		assertEquals(255, Color.red(centre), 2);
		assertEquals(0, Color.green(centre), 2);

		edit.findViewById(R.id.bsave).performClick();
		// Two quick saves still make two files, because createTempFile adds its own unique part to
		// each name.
		assertEquals(2, album.listFiles().length);
	}
}
