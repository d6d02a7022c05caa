// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a.objects.collections.Map): the B4A
// Map, a wrapper of an insertion-ordered java.util.LinkedHashMap.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Fewer members than B4A's Map, which also has Keys, Values, Clear, GetKeyAt and GetValueAt.
 */
public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {

    /** Initialises (or empties) the map. */
    public void Initialize() {
        setObject(new java.util.LinkedHashMap<Object, Object>());
    }

    /** Stores the value under the key; returns the value stored before (null if none). */
    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    /** The value of the key, null when the key is absent. */
    public Object Get(Object key) {
        return getObject().get(key);
    }

    /** The value of the key, or defValue when the key is absent (or holds null). */
    public Object GetDefault(Object key, Object defValue) {
        Object v = getObject().get(key);
        return v == null ? defValue : v;
    }

    public Object Remove(Object key) {
        return getObject().remove(key);
    }

    public boolean ContainsKey(Object key) {
        return getObject().containsKey(key);
    }

    public int getSize() {
        return getObject().size();
    }
}
