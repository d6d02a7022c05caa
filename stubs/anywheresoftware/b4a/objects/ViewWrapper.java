// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a, B4A core library): ViewWrapper,
// the base of the view wrappers. It wraps a real android.view.View and wires the click events.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Fewer members than B4A's View: there is no RemoveView, BringToFront, SendToBack, RequestFocus or
 * SetLayoutAnimated here.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	/** Id given to the last view created by a wrapper; the activities reset it on create. */
	public static int lastId;
	protected BA ba;
	protected String eventName = "";

	/** Creates the Android view and wires its events: {@code <eventName>_click} and {@code _longclick}. */
	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName == null ? "" : eventName.toLowerCase(BA.cul), false);
	}

	/** Creates this wrapper's Android view (each concrete wrapper makes its own widget). */
	protected T createView(Context context) {
		throw new UnsupportedOperationException(getClass().getName() + ".Initialize");
	}

	/**
	 * Makes the view (unless keepOldObject) and wires the events of a view of this kind.
	 * Subclasses add their own events after calling this.
	 */
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		this.ba = ba;
		this.eventName = eventName;
		if (!keepOldObject) {
			T v = createView(viewContext(ba));
			v.setId(++lastId);
			setObject(v);
		}
		if (eventName.length() > 0) {
			if (ba.subExists(eventName + "_click")) {
				getObject().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ba.raiseEvent(v, eventName + "_click");
					}
				});
			}
			if (ba.subExists(eventName + "_longclick")) {
				getObject().setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						ba.raiseEvent(v, eventName + "_longclick");
						return true;
					}
				});
			}
		}
	}

	/** The context views are made with: the activity of the BA (views need an activity theme). */
	static Context viewContext(BA ba) {
		if (ba.context instanceof Activity)
			return ba.context;
		Activity a = ba.findActivity();
		if (a != null)
			return a;
		return ba.context != null ? ba.context : BA.applicationContext;
	}

	/**
	 * The view's layout params: B4A's (left, top, width, height) when the view is in a BALayout or
	 * in no parent yet; the params its other parent gave it otherwise.
	 */
	private ViewGroup.LayoutParams params() {
		View v = getObject();
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp instanceof BALayout.LayoutParams || (lp != null && v.getParent() != null
				&& !(v.getParent() instanceof BALayout)))
			return lp;
		BALayout.LayoutParams p = new BALayout.LayoutParams(v.getLeft(), v.getTop(),
				lp != null ? lp.width : v.getWidth(), lp != null ? lp.height : v.getHeight());
		v.setLayoutParams(p);
		return p;
	}

	public void setLeft(int left) {
		ViewGroup.LayoutParams lp = params();
		if (lp instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) lp).left = left;
		else if (lp instanceof ViewGroup.MarginLayoutParams)
			((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
		getObject().requestLayout();
	}

	public void setTop(int top) {
		ViewGroup.LayoutParams lp = params();
		if (lp instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) lp).top = top;
		else if (lp instanceof ViewGroup.MarginLayoutParams)
			((ViewGroup.MarginLayoutParams) lp).topMargin = top;
		getObject().requestLayout();
	}

	public void setWidth(int width) {
		params().width = width;
		getObject().requestLayout();
	}

	public void setHeight(int height) {
		params().height = height;
		getObject().requestLayout();
	}

	public int getLeft() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).left : getObject().getLeft();
	}

	public int getTop() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).top : getObject().getTop();
	}

	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
	}

	public void SetLayout(int left, int top, int width, int height) {
		setLeft(left);
		setTop(top);
		setWidth(width);
		setHeight(height);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public boolean getEnabled() {
		return getObject().isEnabled();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setBackground(Drawable background) {
		getObject().setBackground(background);
	}

	/** Sets the background colour; a rounded background keeps its shape and takes the colour. */
	public void setColor(int color) {
		Drawable d = getObject().getBackground();
		if (d instanceof GradientDrawable)
			((GradientDrawable) d.mutate()).setColor(color);
		else
			getObject().setBackgroundColor(color);
	}

	public void Invalidate() {
		getObject().invalidate();
	}
}
