/*
 * Keeps the items placed on the photo in a list and draws them in list order, so later items lie
 * on top. onTouchEvent picks the topmost item under the first finger and keeps state across the
 * events of one gesture: the active item, the finger's last position for dragging, and the finger
 * distance and scale at the start of a pinch. A gesture must begin with ACTION_DOWN, because moves
 * only act on the item chosen there.
 */
package mg.face.changer.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The items put on the photo: one finger drags the item under it, two fingers scale it by the
 * change of their distance.
 */
public class PhotoSorterView extends View {

	/**
	 * An item on the photo: its bitmap, its centre (x, y) in view pixels, and a scale factor that
	 * starts at 1.
	 */
	static class Widget {
		Bitmap bitmap;
		float x, y, scale = 1;

		/**
		 * Hit test against the scaled bitmap's box around the centre; a 100 by 60 bitmap at scale
		 * 2 centred at (200, 200) is hit for x from 100 to 300 and y from 140 to 260.
		 */
		boolean contains(float px, float py) {
			return Math.abs(px - x) <= bitmap.getWidth() * scale / 2
					&& Math.abs(py - y) <= bitmap.getHeight() * scale / 2;
		}
	}

	/**
	 * Left package-visible so the tests can read it; list order is drawing order, with the last
	 * item on top.
	 */
	ArrayList<Widget> widgets = new ArrayList<Widget>();
	private Widget active;
	/**
	 * lastX and lastY hold the dragging finger's last position; startDistance and startScale hold
	 * the finger distance and item scale from when the second finger went down.
	 */
	private float lastX, lastY, startDistance, startScale;

	public PhotoSorterView(Context context) {
		super(context);
	}

	/** Puts the bitmap centred on the photo, above the items already there. */
	public void setPinchWidget(Bitmap bitmap) {
		Widget w = new Widget();
		w.bitmap = bitmap;
		// Integer halves of the view's size at the moment of the call.
		w.x = getWidth() / 2;
		w.y = getHeight() / 2;
		widgets.add(w);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Widget w : widgets) {
			canvas.save();
			canvas.translate(w.x, w.y);
			canvas.scale(w.scale, w.scale);
			// Drawing at minus half the size puts the bitmap's centre on the translated origin, so
			// scaling grows the item about its centre.
			canvas.drawBitmap(w.bitmap, -w.bitmap.getWidth() / 2f, -w.bitmap.getHeight() / 2f, null);
			canvas.restore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			active = null;
			// Searches from the end so the topmost of overlapping items wins; a touch on no item
			// leaves active null, and the later moves do nothing.
			for (int i = widgets.size() - 1; i >= 0 && active == null; i--) {
				if (widgets.get(i).contains(event.getX(), event.getY()))
					active = widgets.get(i);
			}
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			if (active != null) {
				// This is the pinch baseline: fingers 20 px apart at scale 1 that later spread to
				// 40 px give a scale of 1 × 40 / 20 = 2.
				startDistance = spacing(event);
				startScale = active.scale;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (active == null)
				break;
			if (event.getPointerCount() > 1) {
				active.scale = startScale * spacing(event) / startDistance;
			} else {
				// The item moves by the change since the last event, not since the down point, so
				// a drag can go on smoothly after a pinch.
				active.x += event.getX() - lastX;
				active.y += event.getY() - lastY;
				lastX = event.getX();
				lastY = event.getY();
			}
			invalidate();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// the finger that stays goes on dragging from where it is
			int stay = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(stay);
			lastY = event.getY(stay);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			active = null;
			break;
		}
		// Returning true for every event keeps the rest of the gesture coming to this view.
		return true;
	}

	private float spacing(MotionEvent event) {
		// Measures only between pointers 0 and 1, so any further finger is ignored.
		return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
	}
}
