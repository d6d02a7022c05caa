// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a, B4A core library): LabelWrapper
// over android.widget.TextView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
	@Override
	protected TextView createView(Context context) {
		TextView tv = new TextView(context);
		tv.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		return tv;
	}
}
