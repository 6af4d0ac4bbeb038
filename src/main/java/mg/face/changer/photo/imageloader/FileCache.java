package mg.face.changer.photo.imageloader;

import java.io.File;
import java.net.URLEncoder;

import android.content.Context;

/**
 * The folder in the app's cache where downloaded images are kept, one file per address.
 */
public class FileCache {

	private File cacheDir;

	public FileCache(Context context) {
		cacheDir = new File(context.getCacheDir(), "images");
		cacheDir.mkdirs();
	}

	public File getFile(String url) {
		// Encoding keeps slashes and colons out of the name, so every address maps to one flat
		// file.
		return new File(cacheDir, URLEncoder.encode(url));
	}
}
