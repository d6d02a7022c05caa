// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a): the B4AActivity interface
// that generated activities implement to receive menu items.
package anywheresoftware.b4a;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

public interface B4AActivity {
    /** Menu items of activities that do not keep their own list, kept per activity object. */
    Map<B4AActivity, ArrayList<B4AMenuItem>> defaultMenuItems = new WeakHashMap<>();

    default void addMenuItem(B4AMenuItem item) {
        synchronized (defaultMenuItems) {
            defaultMenuItems.computeIfAbsent(this, k -> new ArrayList<>()).add(item);
        }
    }
}
