/*
 * Shows images from the net in ImageViews. DisplayImage first looks in a memory map keyed by url.
 * On a miss, one of five pool threads reads the file from FileCache, downloading it first if it is
 * absent, then decodes it, stores it in the map, and posts it to the handler to set on the view.
 * Only memoryCacheclear empties the map.
 */
package mg.face.changer.photo.imageloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import mg.face.changer.photo.utils.Constant;

/**
 * Shows images from the net: from memory when it holds them, else fetched on a background
 * thread into the FileCache, decoded and shown on the UI thread.
 */
public class ImageLoader {

	/**
	 * Synchronized because pool threads put into it while the calling thread reads from it.
	 */
	private Map<String, Bitmap> memoryCache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	private FileCache fileCache;
	private ExecutorService executorService = Executors.newFixedThreadPool(5);
	/**
	 * A Handler made with no looper belongs to the thread that builds the loader, so views are set
	 * on that thread; build the loader on the UI thread.
	 */
	private Handler handler = new Handler();

	public ImageLoader(Context context) {
		fileCache = new FileCache(context);
	}

	/**
	 * scaled true decodes the image scaled down to about Constant.REQUIRED_IMG_SIZE, false at
	 * full size.
	 */
	public void DisplayImage(final String url, final ImageView imageView, final boolean scaled) {
		Bitmap bitmap = memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		executorService.submit(new Runnable() {
			public void run() {
				final Bitmap bmp = getBitmap(url, scaled);
				// On failure the view keeps what it showed and nothing is cached, so a later call
				// tries again.
				if (bmp == null)
					return;
				memoryCache.put(url, bmp);
				handler.post(new Runnable() {
					public void run() {
						imageView.setImageBitmap(bmp);
					}
				});
			}
		});
	}

	private Bitmap getBitmap(String url, boolean scaled) {
		File f = fileCache.getFile(url);
		try {
			// An existing cache file is used as it is; only an exception below deletes it.
			if (!f.exists()) {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				InputStream in = conn.getInputStream();
				OutputStream out = new FileOutputStream(f);
				byte[] buffer = new byte[1024];
				for (int n; (n = in.read(buffer)) != -1;)
					out.write(buffer, 0, n);
				out.close();
				in.close();
				conn.disconnect();
			}
			BitmapFactory.Options o = new BitmapFactory.Options();
			if (scaled) {
				o.inJustDecodeBounds = true;
				// With inJustDecodeBounds set, only the size is read into outWidth and outHeight,
				// and no pixels are decoded.
				BitmapFactory.decodeFile(f.getPath(), o);
				int scale = 1;
				// Doubles the sample size while both halved sides stay at least REQUIRED_IMG_SIZE;
				// if that were 100, a 1000 by 800 image passes at 2 (500×400), 4 (250×200) and 8
				// (125×100), then stops at 16 (62), so scale is 8.
				while (o.outWidth / (scale * 2) >= Constant.REQUIRED_IMG_SIZE
						&& o.outHeight / (scale * 2) >= Constant.REQUIRED_IMG_SIZE)
					scale *= 2;
				// Fresh Options clear inJustDecodeBounds, so the real decode returns pixels.
				o = new BitmapFactory.Options();
				o.inSampleSize = scale;
			}
			return BitmapFactory.decodeFile(f.getPath(), o);
		} catch (Exception e) {
			e.printStackTrace();
			// Removes a partial or broken file so the next call downloads it again.
			f.delete();
			return null;
		}
	}

	public void memoryCacheclear() {
		memoryCache.clear();
	}
}
