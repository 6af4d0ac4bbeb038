/*
 * Robolectric tests of the editor. Each test builds PhotoSorterActivity over a blank 300 by 300
 * photo and reaches its views through the activity's static fields. Gallery picks are made as item
 * clicks, and touches as MotionEvents built from x, y pairs. Results are read from
 * PhotoSorterView's widget list.
 */
package mg.face.changer.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Gallery;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoSorterActivityTest {

	PhotoSorterView sorter;

	@Before
	public void openEditor() {
		// Set before setup, because onCreate shows this bitmap.
		CommonResources.bmA = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		Robolectric.buildActivity(PhotoSorterActivity.class).setup();
		sorter = PhotoSorterActivity.photoSorter;
	}

	static void pick(Gallery gallery, int position) {
		// The position and id passed choose the item; the view passed is just the first child.
		gallery.performItemClick(gallery.getChildAt(0), position, position);
	}

	Bitmap drawable(int id) {
		return ((BitmapDrawable) sorter.getResources().getDrawable(id)).getBitmap();
	}

	void touch(int action, float... xy) {
		// Each pointer takes two numbers, x then y, and gets ids 0, 1 and so on in order.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		// Dispatched straight to the view; for POINTER_DOWN the caller must put the pointer index
		// into the action.
		sorter.dispatchTouchEvent(MotionEvent.obtain(now, now, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	@Test
	public void pickedItemsGoOnThePhoto() {
		pick(PhotoSorterActivity.galleryCrown, 2);
		pick(PhotoSorterActivity.galleryWig, 0);

		assertEquals(2, sorter.widgets.size());
		assertSame(sorter, PhotoSorterActivity.frame_layout.getChildAt(1));
		// Crown position 2 is expected to give crown_3 and wig position 0 wig_1, as the very
		// bitmap objects of those drawables.
		assertSame(drawable(R.drawable.crown_3), sorter.widgets.get(0).bitmap);
		assertSame(drawable(R.drawable.wig_1), sorter.widgets.get(1).bitmap);
		// The new item sits at the integer half of the view's width.
		assertEquals(sorter.getWidth() / 2, sorter.widgets.get(1).x, 0.01);
	}

	@Test
	public void dragMovesAndPinchSizesTheItemUnderTheFinger() {
		pick(PhotoSorterActivity.galleryGoggle, 0);
		PhotoSorterView.Widget item = sorter.widgets.get(0);
		float x = item.x, y = item.y;

		// Touching the item's centre makes ACTION_DOWN's search pick it.
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_MOVE, x + 30, y + 10);
		assertEquals(x + 30, item.x, 0.01);
		assertEquals(y + 10, item.y, 0.01);

		// A second finger 20 px right of the first sets the pinch baseline; moving it to 40 px
		// gives scale 2, and x stays put during the pinch.
		touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x + 30, y + 10, x + 50, y + 10);
		touch(MotionEvent.ACTION_MOVE, x + 30, y + 10, x + 70, y + 10);
		// ACTION_UP clears the active item, so later events cannot change it.
		touch(MotionEvent.ACTION_UP, x + 30, y + 10);
		assertEquals(2, item.scale, 0.01);
		assertEquals(x + 30, item.x, 0.01);
	}

	@Test
	public void touchOutsideEveryItemMovesNothing() {
		pick(PhotoSorterActivity.galleryMustache, 0);
		PhotoSorterView.Widget item = sorter.widgets.get(0);
		float x = item.x, y = item.y;

		// The test counts on (1, 1) lying outside the item, so no item becomes active and the move
		// is ignored.
		touch(MotionEvent.ACTION_DOWN, 1, 1);
		touch(MotionEvent.ACTION_MOVE, x, y);
		assertEquals(x, item.x, 0.01);
		assertEquals(y, item.y, 0.01);
	}
}
