// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a): the ObjectWrapper interface
// that every B4A wrapper of an Android object implements.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();

    void setObject(T object);

    T getObjectOrNull();
}
