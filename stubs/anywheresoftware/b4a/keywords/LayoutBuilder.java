// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a, B4A core library): LayoutBuilder,
// the layout loader. The designer's binary .bal files are replaced by a text format (see loadLayout);
// the views are made, bound to the module's fields and positioned by the designer script LS_<layout>.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	private static final String SCRIPT_CLASS_PREFIX = "garletra.ristorandro.designerscripts.LS_";

	/** A view of a loaded layout as the designer scripts see it. */
	public static class ViewWrapperAndAnchor {
		/**
		 * Only the wrapper is kept and there is no anchor data, so unlike B4A's designer anchors,
		 * nothing here moves a view to follow the parent's edges when the parent's size changes.
		 */
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}

	/** The views of one layout by lower-case name; a name that is not in the layout is an error. */
	static class LayoutViews extends LinkedHashMap<String, ViewWrapperAndAnchor> {
		private static final long serialVersionUID = 1L;
		private final String layout;

		LayoutViews(String layout) {
			this.layout = layout;
		}

		/**
		 * A plain LinkedHashMap, which is what B4A's loader returns, gives null for an absent key.
		 * Here only get throws, so containsKey still answers false for a name that is not in the
		 * layout.
		 */
		@Override
		public ViewWrapperAndAnchor get(Object key) {
			ViewWrapperAndAnchor v = super.get(key);
			if (v == null)
				throw new RuntimeException("Layout '" + layout + "' has no view named '" + key + "'");
			return v;
		}
	}

	/** The scale rate of the designer's auto-scale, which every script sets first; nothing here reads it. */
	public static void setScaleRate(double rate) {
	}

	/**
	 * Loads {@code assets/<file lower-cased>.bal} into parent and returns its views by name.
	 * <p>
	 * Format: UTF-8 text, one view per line, TAB-separated {@code name type parent eventName text};
	 * an optional 6th column is the view's initial Tag (a String); lines starting with '#' and blank
	 * lines are skipped. A view that the script does not position stays at (0, 0) with size 0. parent "-" is the container, otherwise a
	 * view named earlier in the file. An empty eventName means the name; an empty text leaves the
	 * view's text alone except for buttons, which show their name. Types: Button, Label, Panel,
	 * EditText, CheckBox, ToggleButton, RadioButton, SeekBar, TabHost, ImageView, ScrollView, View.
	 * <p>
	 * Each view is bound to the module's field {@code _<name>} (static, or of the activity object /
	 * the class instance), whose type, when it is a view wrapper, chooses the wrapper. Then
	 * {@code designerscripts.LS_<layout>.LS_general(views, width, height, scale)} positions the views.
	 * A width or height of 0 is replaced by the parent's size, else by the display's.
	 */
	public static LinkedHashMap<String, ViewWrapperAndAnchor> loadLayout(String file, BA ba, ViewGroup parent,
			int width, int height) throws Exception {
		String layout = file.toLowerCase(BA.cul);
		if (layout.endsWith(".bal"))
			layout = layout.substring(0, layout.length() - 4);
		Context context = parent.getContext();
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		if (width <= 0)
			width = parent.getWidth() > 0 ? parent.getWidth() : dm.widthPixels;
		if (height <= 0)
			height = parent.getHeight() > 0 ? parent.getHeight() : dm.heightPixels;
		Class<?> module = Class.forName(ba.className);
		LayoutViews views = new LayoutViews(layout);
		LinkedHashMap<String, ViewGroup> containers = new LinkedHashMap<String, ViewGroup>();
		InputStream in = context.getAssets().open(layout + ".bal");
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
			String line;
			int lineNumber = 0;
			while ((line = reader.readLine()) != null) {
				lineNumber++;
				if (line.trim().length() == 0 || line.startsWith("#"))
					continue;
				String[] f = line.split("\t", -1);
				if (f.length < 3)
					throw new RuntimeException(layout + ".bal:" + lineNumber + ": expected name, type, parent");
				String name = f[0].trim().toLowerCase(BA.cul);
				String type = f[1].trim();
				String parentName = f[2].trim().toLowerCase(BA.cul);
				String eventName = f.length > 3 && f[3].trim().length() > 0 ? f[3].trim() : name;
				String text = f.length > 4 ? f[4] : "";
				String tag = f.length > 5 ? f[5] : null;
				ViewGroup target;
				if (parentName.equals("-") || parentName.length() == 0)
					target = parent;
				else {
					target = containers.get(parentName);
					if (target == null)
						throw new RuntimeException(layout + ".bal:" + lineNumber + ": parent '" + parentName
								+ "' of '" + name + "' is no panel defined before it");
				}
				ViewWrapper<?> vw = addView(ba, module, name, type, eventName, text, target);
				if (tag != null && tag.length() > 0)
					vw.getObject().setTag(tag);
				views.put(name, new ViewWrapperAndAnchor(vw));
				View v = vw.getObject();
				if (v instanceof ScrollView)
					containers.put(name, (ViewGroup) ((ScrollView) v).getChildAt(0));
				else if (v instanceof BALayout)
					containers.put(name, (ViewGroup) v);
			}
		} finally {
			in.close();
		}
		runScript(layout, views, width, height, dm.density);
		return views;
	}

	/** Makes one view, wires its events, adds it to target and binds it to the field _name. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static ViewWrapper<?> addView(BA ba, Class<?> module, String name, String type, String eventName,
			String text, ViewGroup target) throws Exception {
		Field field = findField(module, "_" + name);
		Class<?> wrapperClass;
		if (field != null && ViewWrapper.class.isAssignableFrom(field.getType())
				&& !Modifier.isAbstract(field.getType().getModifiers()) && field.getType() != ViewWrapper.class
				&& field.getType() != ConcreteViewWrapper.class)
			wrapperClass = field.getType();
		else
			wrapperClass = wrapperForType(type, name);
		java.lang.reflect.Constructor<?> ctor = wrapperClass.getDeclaredConstructor();
		ctor.setAccessible(true);
		ViewWrapper vw = (ViewWrapper) ctor.newInstance();
		vw.Initialize(ba, eventName);
		View v = (View) vw.getObject();
		if (v instanceof ScrollView) {
			BALayout inner = new BALayout(v.getContext());
			((ScrollView) v).addView(inner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					v.getResources().getDisplayMetrics().heightPixels));
		}
		if (v instanceof TextView) {
			String shown = text;
			if (shown.length() == 0 && v instanceof android.widget.Button && !(v instanceof android.widget.CompoundButton))
				shown = name;
			if (shown.length() > 0) {
				if (v instanceof ToggleButton) {
					((ToggleButton) v).setTextOn(shown);
					((ToggleButton) v).setTextOff(shown);
				}
				((TextView) v).setText(shown);
			}
		}
		target.addView(v, new BALayout.LayoutParams(0, 0, 0, 0)); // the designer script sizes it
		if (field != null && ViewWrapper.class.isAssignableFrom(field.getType())) {
			ViewWrapper bound = vw;
			if (!field.getType().isInstance(vw)) {
				bound = (ViewWrapper) field.getType().getDeclaredConstructor().newInstance();
				bound.setObject(v);
			}
			field.setAccessible(true);
			field.set(Modifier.isStatic(field.getModifiers()) ? null : fieldOwner(ba, module, name), bound);
		}
		return vw;
	}

	private static Field findField(Class<?> module, String fieldName) {
		for (Class<?> c = module; c != null && c != Object.class; c = c.getSuperclass()) {
			try {
				return c.getDeclaredField(fieldName);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		return null;
	}

	/** The object holding the module's instance fields: the activity, the class instance or mostCurrent. */
	private static Object fieldOwner(BA ba, Class<?> module, String name) throws Exception {
		Activity a = ba.activity;
		if (module.isInstance(a))
			return a;
		if (module.isInstance(ba.eventsTarget))
			return ba.eventsTarget;
		Field mostCurrent = findField(module, "mostCurrent");
		if (mostCurrent != null && Modifier.isStatic(mostCurrent.getModifiers())) {
			mostCurrent.setAccessible(true);
			Object o = mostCurrent.get(null);
			if (o != null)
				return o;
		}
		throw new RuntimeException("No instance of " + module.getName() + " to bind view '" + name + "' to");
	}

	private static Class<?> wrapperForType(String type, String name) {
		switch (type.toLowerCase(BA.cul)) {
		case "button":
			return ButtonWrapper.class;
		case "label":
			return LabelWrapper.class;
		case "panel":
			return PanelWrapper.class;
		case "edittext":
			return EditTextWrapper.class;
		case "checkbox":
			return CompoundButtonWrapper.CheckBoxWrapper.class;
		case "togglebutton":
			return CompoundButtonWrapper.ToggleButtonWrapper.class;
		case "radiobutton":
			return CompoundButtonWrapper.RadioButtonWrapper.class;
		case "seekbar":
			return SeekBarWrapper.class;
		case "tabhost":
			return TabHostWrapper.class;
		case "imageview":
			return ImageViewWrapper.class;
		case "scrollview":
			return ScrollViewWrapper.class;
		case "view":
			return ConcreteViewWrapper.class;
		default:
			throw new RuntimeException("View '" + name + "': unknown type '" + type + "'");
		}
	}

	/** A ScrollView with a panel inside (the views whose parent is the scroll view go into the panel). */
	static class ScrollViewWrapper extends ViewWrapper<ScrollView> {
		@Override
		protected ScrollView createView(Context context) {
			return new ScrollView(context);
		}
	}

	/** Calls garletra.ristorandro.designerscripts.LS_<layout>.LS_general(views, width, height, scale). */
	private static void runScript(String layout, LinkedHashMap<String, ViewWrapperAndAnchor> views, int width,
			int height, float scale) throws Exception {
		Class<?> script;
		try {
			script = Class.forName(SCRIPT_CLASS_PREFIX + layout);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException("Layout '" + layout + "' has no designer script " + SCRIPT_CLASS_PREFIX + layout, e);
		}
		// Only LS_general runs. B4A's generated designer scripts also have one method per layout
		// variant, and B4A's loader runs the one that matches the device.
		Method m = script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
		try {
			m.invoke(null, views, width, height, scale);
		} catch (InvocationTargetException e) {
			Throwable cause = e.getCause();
			if (cause instanceof Exception)
				throw (Exception) cause;
			throw e;
		}
	}
}
