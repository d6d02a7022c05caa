// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a, B4A core library): ButtonWrapper
// over android.widget.Button.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
	@Override
	protected Button createView(Context context) {
		return new Button(context);
	}
}
