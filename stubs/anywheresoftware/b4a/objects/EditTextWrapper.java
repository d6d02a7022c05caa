// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a, B4A core library): EditTextWrapper
// over android.widget.EditText.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected EditText createView(Context context) {
		return new EditText(context);
	}
}
