// Stand-in for the AmberHome QuickAction library for Basic4Android (de.amberhome.quickaction): a popup
// list of action items shown under an anchor view, over android.widget.PopupWindow. Clicking an item
// closes the popup and raises <event>_click(position, actionId).
package de.amberhome.quickaction;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class QuickAction {
	private BA ba;
	private String eventName;
	private final ArrayList<ActionItem> items = new ArrayList<ActionItem>();
	private PopupWindow popup;

	/** Starts an empty QuickAction (items added before are dropped). */
	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		items.clear();
		if (popup != null && popup.isShowing())
			popup.dismiss();
		popup = null;
	}

	public void AddActionItem(ActionItem item) {
		items.add(item);
	}

	/** Shows the items (icon and title, one a row) in a popup below the anchor view. */
	public void Show(View anchor) {
		Context context = anchor.getContext();
		float density = context.getResources().getDisplayMetrics().density;
		int pad = (int) (10 * density);
		// A plain vertical list with no arrow toward the anchor, unlike the library's popup.
		LinearLayout list = new LinearLayout(context);
		list.setOrientation(LinearLayout.VERTICAL);
		list.setBackgroundColor(Color.rgb(48, 48, 48));
		final PopupWindow pw = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		for (int i = 0; i < items.size(); i++) {
			final ActionItem item = items.get(i);
			final int position = i;
			TextView row = new TextView(context);
			row.setText(item.title);
			row.setTextColor(Color.WHITE);
			row.setGravity(Gravity.CENTER_VERTICAL);
			row.setPadding(pad, pad, pad, pad);
			row.setCompoundDrawablePadding(pad);
			if (item.icon != null) {
				item.icon.setBounds(0, 0, (int) (32 * density), (int) (32 * density));
				row.setCompoundDrawables(item.icon, null, null, null);
			}
			row.setSelected(item.selected);
			row.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					pw.dismiss();
					ba.raiseEvent(QuickAction.this, eventName + "_click", position, item.actionId);
				}
			});
			list.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pw.setOutsideTouchable(true);
		popup = pw;
		pw.showAsDropDown(anchor);
	}
}
