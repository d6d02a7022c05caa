// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a, B4A core library): ActivityWrapper,
// the wrapper of the activity's root BALayout (the layout the activity BA was built with).
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName == null ? "" : eventName.toLowerCase(BA.cul);
		if (ba.vg != null)
			setObject(ba.vg);
	}

	public void Finish() {
		ba.activity.finish();
	}

	public int getNumberOfViews() {
		return getObject().getChildCount();
	}

	public void RemoveViewAt(int index) {
		getObject().removeViewAt(index);
	}

	/** Loads a layout file into the activity, sized as the activity's layout. */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		ViewGroup vg = getObject();
		LayoutBuilder.loadLayout(layoutFile, ba, vg, vg.getWidth(), vg.getHeight());
	}

	public void setTitle(CharSequence title) {
		ba.activity.setTitle(title);
	}
}
