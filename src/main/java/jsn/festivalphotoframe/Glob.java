package jsn.festivalphotoframe;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

public class Glob {

	public static String BANNER_AD_PUB_ID = "BANNER_AD_PUB_ID";
	public static String AD_UNIT_ID = "AD_UNIT_ID";

	public static String app_name = "Festival Photo Frame";
	public static String packge_name = "jsn.festivalphotoframe";

	// the picture the album hands to the full view, and its Uri as text
	public static Bitmap pass_bm;
	public static String pass_st;

	// the album: EditActivity saves into it, Gridview_Folder_Activity lists it
	public static File getAlbumDir(Context context) {
		// App-specific folder: needs no storage permission and is removed with the app. Null when
		// shared storage is unavailable.
		return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
	}
}
