// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a.objects.collections.List): the B4A
// List, a wrapper of a java.util.List (an ArrayList once initialised).
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Only part of B4A's List: there is no AddAll, IndexOf, InsertAt or Sort here, unlike B4A's List.
 */
public class List extends AbsObjectWrapper<java.util.List<Object>> {

    /** Initialises (or empties) the list. */
    public void Initialize() {
        setObject(new java.util.ArrayList<Object>());
    }

    public void Add(Object item) {
        getObject().add(item);
    }

    public Object Get(int index) {
        return getObject().get(index);
    }

    /** Replaces an existing item; fails when index is not below the size. */
    public void Set(int index, Object item) {
        getObject().set(index, item);
    }

    public void RemoveAt(int index) {
        getObject().remove(index);
    }

    public void Clear() {
        getObject().clear();
    }

    public int getSize() {
        return getObject().size();
    }
}
