package mg.face.changer.photo;

import android.graphics.Bitmap;
import android.net.Uri;

public class CommonResources {
	public static Bitmap bmA = null;
	public static Bitmap lastcreateimage = null;
	public static Bitmap bmA_original = null;
	public static Uri selectedImageUri = null;
}
