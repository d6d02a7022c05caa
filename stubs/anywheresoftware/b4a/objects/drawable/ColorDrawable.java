// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a.objects.drawable.ColorDrawable):
// a solid colour with rounded corners and a border, over android.graphics.drawable.GradientDrawable.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ColorDrawable extends AbsObjectWrapper<Drawable> {
	public void Initialize(int color, int cornerRadius) {
		Initialize2(color, cornerRadius, 0, 0);
	}

	public void Initialize2(int color, int cornerRadius, int borderWidth, int borderColor) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(color);
		gd.setCornerRadius(cornerRadius);
		if (borderWidth > 0)
			gd.setStroke(borderWidth, borderColor);
		setObject(gd);
	}
}
