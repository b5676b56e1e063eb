/*
 * Lets the user pick a photo from the system picker, show it under a chosen frame, and save the
 * composed result as a JPEG in the album. onCreate looks up the views and sets the frame
 * background from the "data" extra. The gallery button starts the picker with PICK_IMAGE, and its
 * result arrives in onActivityResult, which fills the photo view. The save button renders
 * savelayout into a bitmap sized by that layout's current width and height, so the layout must
 * already be measured. A zero size makes createBitmap throw.
 */
package jsn.festivalphotoframe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class EditActivity extends Activity {

	/**
	 * Request code checked in onActivityResult, so only the picker's answer changes the photo.
	 */
	static final int PICK_IMAGE = 1;

	ImageView bgallary, bsave, photo;
	RelativeLayout savelayout, frame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.edit_activity);

		bgallary = (ImageView) findViewById(R.id.bgallary);
		bsave = (ImageView) findViewById(R.id.bsave);
		photo = (ImageView) findViewById(R.id.photosortr123);
		frame = (RelativeLayout) findViewById(R.id.rlchange3454);
		savelayout = (RelativeLayout) findViewById(R.id.savelayout123);

		// data N shows frame_N over the photo
		int data = getIntent().getIntExtra("data", 1);
		// getIdentifier turns the number into a drawable id by name: data 7 gives frame_7, and a
		// missing extra falls back to 1, giving frame_1. A name with no drawable yields 0, which
		// setBackgroundResource takes as no background.
		frame.setBackgroundResource(getResources().getIdentifier("frame_" + data, "drawable", getPackageName()));

		bgallary.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(i, PICK_IMAGE);
			}
		});

		bsave.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bitmap bm = Bitmap.createBitmap(savelayout.getWidth(), savelayout.getHeight(), Bitmap.Config.ARGB_8888);
				// draw paints savelayout and everything it holds onto the bitmap's canvas, so the
				// saved image is what that layout shows on screen.
				savelayout.draw(new Canvas(bm));
				try {
					// a new name each time: an earlier picture is never overwritten
					File file = File.createTempFile("Photo_" + System.currentTimeMillis() + "_", ".jpg", Glob.getAlbumDir(getApplicationContext()));
					FileOutputStream out = new FileOutputStream(file);
					// Quality 100 is the least lossy JPEG setting. If creating or opening the file
					// throws, the trace is printed and the click does nothing else.
					bm.compress(Bitmap.CompressFormat.JPEG, 100, out);
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled pick returns a code other than RESULT_OK, and a null Intent is skipped, so
		// in both cases the current photo stays.
		if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null) {
			try {
				// The picker's content Uri is read through the ContentResolver. decodeStream
				// returns null for bytes it cannot decode, and setting null clears the photo view.
				photo.setImageBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData())));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
