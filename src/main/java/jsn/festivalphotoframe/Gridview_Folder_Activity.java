/*
 * Shows every file in the album as a grid of thumbnails and opens the tapped one full screen.
 * onCreate reads and sorts the album listing once into files, which both the adapter and the click
 * listener index by position. A tap decodes the full-size picture and hands it to
 * Fullview_Activity through Glob's static fields, along with its file Uri as text. Nothing is
 * passed in the Intent.
 */
package jsn.festivalphotoframe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;

public class Gridview_Folder_Activity extends Activity {

	GridView gv;
	File[] files;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.gridview);

		// the album's pictures, oldest first (EditActivity's names begin with the time of saving)
		files = Glob.getAlbumDir(getApplicationContext()).listFiles();
		// File ordering compares path names, so Photo_1_a.jpg sorts before Photo_2_b.jpg;
		// AlbumTest relies on that order for its positions.
		Arrays.sort(files);

		gv = (GridView) findViewById(R.id.gridview);
		gv.setAdapter(new BaseAdapter() {

			public int getCount() {
				return files.length;
			}

			public Object getItem(int position) {
				return files[position];
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// A sample size of 4 decodes a quarter of the width and height, a sixteenth of the
				// pixels. For example, 800x600 becomes 200x150, enough for a 200-pixel-high cell.
				options.inSampleSize = 4;

				// A new ImageView is made on every call and convertView is ignored, so each cell
				// shown decodes its file again.
				ImageView iv = new ImageView(Gridview_Folder_Activity.this);
				iv.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
				iv.setImageBitmap(BitmapFactory.decodeFile(files[position].getPath(), options));
				return iv;
			}
		});

		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

				// Full-size decode, unlike the sampled thumbnails. pass_bm and pass_st must both
				// be set before startActivity, since the full view shows pass_bm.
				Glob.pass_bm = BitmapFactory.decodeFile(files[position].getPath());
				Glob.pass_st = Uri.fromFile(files[position]).toString();

				Bundle localBundle = ActivityOptions.makeCustomAnimation(getApplicationContext(), R.anim.animation1, R.anim.animation2).toBundle();
				startActivity(new Intent(getApplicationContext(), Fullview_Activity.class), localBundle);
			}
		});
	}
}
