// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a.objects.drawable.StateListDrawable):
// wraps android.graphics.drawable.StateListDrawable (a negative state means "not in that state").
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * There is no AddState2 and there are no state constants here, unlike B4A's StateListDrawable.
 */
public class StateListDrawable extends AbsObjectWrapper<android.graphics.drawable.StateListDrawable> {
	public void Initialize() {
		setObject(new android.graphics.drawable.StateListDrawable());
	}

	public void AddState(int state, Drawable drawable) {
		getObject().addState(new int[] { state }, drawable);
	}
}
