// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a.keywords.B4AApplication): the
// `Application` keyword (facts about the installed app).
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

public class B4AApplication {
    /** The app's label from its manifest. */
    public static String getLabelName() {
        return String.valueOf(BA.applicationContext.getPackageManager()
                .getApplicationLabel(BA.applicationContext.getApplicationInfo()));
    }
}
