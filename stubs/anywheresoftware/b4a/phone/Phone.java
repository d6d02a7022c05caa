// Stand-in for the Basic4Android Phone library's Phone (anywheresoftware.b4a.phone.Phone): screen
// brightness of the current activity's window.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;

public class Phone {
    /** Sets the brightness (0..1) of the current activity's window at once. */
    public static void SetScreenBrightness(BA ba, float Value) {
        Activity activity = ba.findActivity();
        if (activity == null)
            throw new IllegalStateException("Phone.SetScreenBrightness: no activity.");
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = Value;
        activity.getWindow().setAttributes(lp);
    }
}
