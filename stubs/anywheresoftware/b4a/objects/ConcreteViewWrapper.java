// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a, B4A core library): ConcreteViewWrapper,
// the wrapper of a View of any kind (B4A's "View" type).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
	@Override
	protected View createView(Context context) {
		return new View(context);
	}
}
