// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a): B4AClass, the base of the
// class modules (customlistview, nb6, pinchzoommove, printerbt).
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    BA getActivityBA();

    boolean IsInitialized();

    public abstract static class ImplB4AClass implements B4AClass {
        public BA ba;

        @Override
        public BA getBA() {
            return ba;
        }

        /** The current activity BA of the module's process, else this object's own BA. */
        @Override
        public BA getActivityBA() {
            if (ba != null && ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null) {
                BA a = ba.sharedProcessBA.activityBA.get();
                if (a != null)
                    return a;
            }
            return ba;
        }

        @Override
        public boolean IsInitialized() {
            return ba != null;
        }
    }
}
