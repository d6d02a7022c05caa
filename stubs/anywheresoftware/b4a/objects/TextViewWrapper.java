// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a, B4A core library): TextViewWrapper,
// the text members shared by Label, Button, EditText and the compound buttons.
package anywheresoftware.b4a.objects;

import android.widget.TextView;

/**
 * There is no Typeface here, unlike B4A's Label, Button and EditText, which have it.
 */
public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public String getText() {
		return getObject().getText().toString();
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	public int getTextColor() {
		return getObject().getCurrentTextColor();
	}

	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}
}
