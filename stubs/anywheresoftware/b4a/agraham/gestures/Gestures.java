// Stand-in for Andrew Graham's Gestures library for Basic4Android (anywheresoftware.b4a.agraham.gestures):
// multi-touch events over a View.OnTouchListener.
package anywheresoftware.b4a.agraham.gestures;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;

public class Gestures {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;
	public static final int ACTION_POINTER_DOWN = MotionEvent.ACTION_POINTER_DOWN;
	public static final int ACTION_POINTER_UP = MotionEvent.ACTION_POINTER_UP;

	/** The touch event being reported, read by GetX/GetY. */
	private MotionEvent current;

	/**
	 * Raises the sub subName(tag, pointerId, action, x, y) for every touch on the view; the sub's
	 * boolean result says whether the touch is consumed.
	 */
	public void SetOnTouchListener(final BA ba, View view, String subName) {
		final String sub = subName.toLowerCase(BA.cul);
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				current = event;
				try {
					int index = event.getActionIndex();
					Object r = ba.raiseEvent(v, sub, v.getTag(), event.getPointerId(index), event.getActionMasked(),
							event.getX(index), event.getY(index));
					return Boolean.TRUE.equals(r);
				} finally {
					current = null;
				}
			}
		});
	}

	/** X of the pointer in the event being reported (view coordinates). */
	public float GetX(int pointerId) {
		return current.getX(pointerIndex(pointerId));
	}

	public float GetY(int pointerId) {
		return current.getY(pointerIndex(pointerId));
	}

	private int pointerIndex(int pointerId) {
		if (current == null)
			throw new IllegalStateException("Gestures.GetX/GetY outside a touch event");
		int i = current.findPointerIndex(pointerId);
		if (i < 0)
			throw new IllegalArgumentException("No pointer with id " + pointerId);
		return i;
	}
}
