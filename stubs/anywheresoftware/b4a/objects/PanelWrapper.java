// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a, B4A core library): PanelWrapper,
// a panel is a BALayout holding views at absolute positions.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected ViewGroup createView(Context context) {
		return new BALayout(context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public ConcreteViewWrapper GetView(int index) {
		ConcreteViewWrapper cv = new ConcreteViewWrapper();
		View v = getObject().getChildAt(index);
		if (v == null)
			throw new IndexOutOfBoundsException("GetView(" + index + "): the panel has " + getObject().getChildCount() + " views");
		cv.setObject(v);
		return cv;
	}

	/** Every view inside the panel, depth first (a child panel, then its views). */
	public BA.IterableList GetAllViewsRecursive() {
		final ArrayList<View> all = new ArrayList<View>();
		addDescendants(getObject(), all);
		return new BA.IterableList() {
			@Override
			public int getSize() {
				return all.size();
			}

			@Override
			public Object Get(int index) {
				return all.get(index);
			}
		};
	}

	private static void addDescendants(ViewGroup group, ArrayList<View> all) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i);
			all.add(v);
			if (v instanceof ViewGroup)
				addDescendants((ViewGroup) v, all);
		}
	}

	/** Loads a layout file into this panel, sized as the panel. */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		LayoutBuilder.loadLayout(layoutFile, ba, getObject(), getWidth(), getHeight());
	}
}
