// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a): AbsObjectWrapper, the base
// class of the wrappers; holds the wrapped Android/Java object.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private T object;

    /** Puts the raw object into the given wrapper and returns that wrapper. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ObjectWrapper ConvertToWrapper(ObjectWrapper wrapper, Object object) {
        wrapper.setObject(object);
        return wrapper;
    }

    @Override
    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }

    @Override
    public T getObjectOrNull() {
        return object;
    }

    @Override
    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    @Override
    public int hashCode() {
        return object == null ? 0 : object.hashCode();
    }

    /** Equal to a wrapper of an equal object, or to a non-wrapper equal to the wrapped object. */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (object == null)
            return o == null || (o instanceof ObjectWrapper && ((ObjectWrapper<?>) o).getObjectOrNull() == null);
        if (o instanceof ObjectWrapper)
            return object.equals(((ObjectWrapper<?>) o).getObjectOrNull());
        return object.equals(o);
    }

    @Override
    public String toString() {
        String name = getClass().getSimpleName();
        if (object == null)
            return "(" + name + ") Not initialized";
        return "(" + name + ") " + object;
    }
}
