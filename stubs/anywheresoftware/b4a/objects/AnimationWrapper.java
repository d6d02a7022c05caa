// Stand-in for the Basic4Android Animation library (anywheresoftware.b4a.objects.AnimationWrapper):
// a scale animation around the view's centre over android.view.animation.ScaleAnimation.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AnimationWrapper extends AbsObjectWrapper<Animation> {
	/**
	 * Scales from (fromX, fromY) to (toX, toY) around the centre of the view; with an event name,
	 * raises {@code <event>_animationend} when it ends.
	 */
	public void InitializeScaleCenter(final BA ba, String eventName, float fromX, float fromY, float toX, float toY,
			View view) {
		ScaleAnimation a = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		final String ev = eventName == null ? "" : eventName.toLowerCase(BA.cul);
		if (ev.length() > 0) {
			a.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {
					// B4A raises only AnimationEnd.
				}

				@Override
				public void onAnimationRepeat(Animation animation) {
					// B4A raises only AnimationEnd.
				}

				@Override
				public void onAnimationEnd(Animation animation) {
					ba.raiseEvent(animation, ev + "_animationend");
				}
			});
		}
		setObject(a);
	}

	public void setDuration(long duration) {
		getObject().setDuration(duration);
	}

	public void setRepeatCount(int count) {
		getObject().setRepeatCount(count);
	}

	/** 1 = restart, 2 = reverse (Animation.RESTART / Animation.REVERSE). */
	public void setRepeatMode(int mode) {
		getObject().setRepeatMode(mode);
	}

	public void Start(View view) {
		view.startAnimation(getObject());
	}
}
