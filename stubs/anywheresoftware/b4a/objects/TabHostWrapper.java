// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a, B4A core library): TabHostWrapper
// over android.widget.TabHost, built in code (TabWidget + FrameLayout with the android ids, then setup());
// each tab page is a panel into which the page layout is loaded. Raises <event>_tabchanged.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/**
 * Only AddTabWithIcon adds tabs here, unlike B4A's TabHost, which also has AddTab and AddTab2.
 */
@SuppressWarnings("deprecation")
public class TabHostWrapper extends ViewWrapper<TabHost> {
	@Override
	protected TabHost createView(Context context) {
		TabHost th = new TabHost(context, null); // this constructor reads the tab indicator layout; TabHost(context) leaves it 0
		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);
		TabWidget tw = new TabWidget(context);
		tw.setId(android.R.id.tabs);
		FrameLayout fl = new FrameLayout(context);
		fl.setId(android.R.id.tabcontent);
		ll.addView(tw, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		ll.addView(fl, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
		th.addView(ll, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		th.setup();
		return th;
	}

	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		if (eventName.length() > 0) {
			getObject().setOnTabChangedListener(new TabHost.OnTabChangeListener() {
				@Override
				public void onTabChanged(String tabId) {
					ba.raiseEvent(getObject(), eventName + "_tabchanged");
				}
			});
		}
	}

	/**
	 * Adds a tab whose indicator shows the title and the icon (selectedBitmap while selected), and
	 * loads layoutFile into a new panel that is the tab's page.
	 */
	public void AddTabWithIcon(BA ba, String title, Bitmap defaultBitmap, Bitmap selectedBitmap, String layoutFile)
			throws Exception {
		TabHost th = getObject();
		Context context = th.getContext();
		final BALayout page = new BALayout(context);
		int width = getWidth();
		int height = getHeight() - tabsHeight(width);
		page.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		LayoutBuilder.loadLayout(layoutFile, ba, page, width, height);
		StateListDrawable icon = new StateListDrawable();
		icon.addState(new int[] { android.R.attr.state_selected },
				new BitmapDrawable(context.getResources(), selectedBitmap));
		icon.addState(new int[] {}, new BitmapDrawable(context.getResources(), defaultBitmap));
		TabHost.TabSpec spec = th.newTabSpec("tab" + th.getTabWidget().getTabCount());
		spec.setIndicator(title, icon);
		spec.setContent(new TabHost.TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				return page;
			}
		});
		th.addTab(spec);
	}

	/** Height of the tab strip, measured at the given width (the page is the rest of the tab host). */
	private int tabsHeight(int width) {
		TabWidget tw = getObject().getTabWidget();
		if (tw.getHeight() > 0)
			return tw.getHeight();
		tw.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int h = tw.getMeasuredHeight();
		if (h == 0) // no tab yet: the strip gets the height of a tab indicator
			h = (int) (48 * getObject().getResources().getDisplayMetrics().density);
		return h;
	}

	public int getCurrentTab() {
		return getObject().getCurrentTab();
	}

	public void setCurrentTab(int index) {
		getObject().setCurrentTab(index);
	}
}
