// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a.objects.drawable.BitmapDrawable):
// wraps android.graphics.drawable.BitmapDrawable.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * There is no Gravity property here, unlike B4A's BitmapDrawable.
 */
public class BitmapDrawable extends AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
	public void Initialize(Bitmap bitmap) {
		setObject(new android.graphics.drawable.BitmapDrawable(BA.applicationContext != null
				? BA.applicationContext.getResources() : android.content.res.Resources.getSystem(), bitmap));
	}
}
