// Stand-in for the Basic4Android Phone library's PackageManagerWrapper
// (anywheresoftware.b4a.phone.PackageManagerWrapper): installed apps over android.content.pm.PackageManager.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * There is no GetApplicationIcon, GetVersionCode or GetVersionName here, unlike B4A's
 * PackageManager, which has them.
 */
public class PackageManagerWrapper {
    private static PackageManager pm() {
        return BA.applicationContext.getPackageManager();
    }

    /** The package names of the installed packages, in a list the caller may extend. */
    public List GetInstalledPackages() {
        List list = new List();
        list.Initialize();
        for (PackageInfo info : pm().getInstalledPackages(0))
            list.Add(info.packageName);
        return list;
    }

    /** The label of the application of the given package. */
    public String GetApplicationLabel(String Package) throws PackageManager.NameNotFoundException {
        PackageManager pm = pm();
        return String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(Package, 0)));
    }

    /**
     * The launch intent of the given package; an uninitialized wrapper (its getObject throws) when the
     * package has none or is not installed.
     */
    public IntentWrapper GetApplicationIntent(String Package) {
        Intent intent = pm().getLaunchIntentForPackage(Package);
        IntentWrapper w = new IntentWrapper();
        if (intent != null)
            w.setObject(intent);
        return w;
    }
}
