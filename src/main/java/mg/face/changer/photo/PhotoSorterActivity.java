/*
 * Builds the editor screen. The picked photo from CommonResources.bmA lies at the bottom of a
 * frame layout, with a PhotoSorterView over it and four galleries of items below. The views are
 * kept in static fields so that code outside the activity, the tests among it, can reach them, and
 * each onCreate replaces them.
 */
package mg.face.changer.photo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;

public class PhotoSorterActivity extends Activity {
	public static Gallery galleryCrown, galleryGoggle, galleryMustache, galleryWig;
	public static FrameLayout frame_layout;
	public static PhotoSorterView photoSorter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photoedit);

		frame_layout = findViewById(R.id.frameLayout1);
		ImageView photo = new ImageView(this);
		photo.setImageBitmap(CommonResources.bmA);
		frame_layout.addView(photo);
		photoSorter = new PhotoSorterView(this);
		// Added after the photo so it draws above it and gets touches first; the tests expect it
		// at child index 1.
		frame_layout.addView(photoSorter);

		galleryCrown = findViewById(R.id.gallery_Crown);
		// Each gallery gets its own adapter with this activity as context; the tests show that a
		// picked item ends up in photoSorter.
		galleryCrown.setAdapter(new GalleryCrownAdapter(this));
		galleryGoggle = findViewById(R.id.gallery_Goggles);
		galleryGoggle.setAdapter(new GalleryGogglesAdapter(this));
		galleryMustache = findViewById(R.id.gallery_Mustaches);
		galleryMustache.setAdapter(new GalleryMustachesAdapter(this));
		galleryWig = findViewById(R.id.gallery_Wig);
		galleryWig.setAdapter(new GalleryWigsAdapter(this));
	}
}
