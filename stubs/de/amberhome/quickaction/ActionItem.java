// Stand-in for the AmberHome QuickAction library for Basic4Android (de.amberhome.quickaction): one
// entry of a QuickAction popup.
package de.amberhome.quickaction;

import android.graphics.drawable.Drawable;

public class ActionItem {
	int actionId;
	String title;
	Drawable icon;
	boolean selected;

	public void Initialize(int actionId, String title, Drawable icon) {
		this.actionId = actionId;
		this.title = title;
		this.icon = icon;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
