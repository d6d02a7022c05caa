// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a.keywords.constants.KeyCodes):
// android.view.KeyEvent key codes.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
    /**
     * Only the back key is defined in this stub, unlike B4A's KeyCodes, which also holds the other
     * Android key codes.
     */
    public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
