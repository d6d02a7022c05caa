// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a.objects.B4AException): the
// `LastException` object.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
    /** The exception's toString(): class name and message. */
    public String getMessage() {
        return getObject().toString();
    }

    @Override
    public String toString() {
        Exception e = getObjectOrNull();
        if (e == null)
            return super.toString();
        return "(" + e.getClass().getSimpleName() + ") " + e.toString();
    }
}
