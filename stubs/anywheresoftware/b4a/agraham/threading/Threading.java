// Stand-in for Andrew Graham's Threading library for Basic4Android
// (anywheresoftware.b4a.agraham.threading.Threading): only the nested SemaphoreWrapper, over
// java.util.concurrent.Semaphore.
package anywheresoftware.b4a.agraham.threading;

import java.util.concurrent.Semaphore;

public class Threading {

    /** A one-permit semaphore: Lock takes the permit (waiting for it), Unlock gives it back. */
    public static class SemaphoreWrapper {
        private Semaphore semaphore;

        /** fair: waiting threads get the permit in arrival order. The semaphore starts unlocked. */
        public void Initialize(boolean fair) {
            semaphore = new Semaphore(1, fair);
        }

        public void Lock() throws InterruptedException {
            semaphore.acquire();
        }

        public void Unlock() {
            semaphore.release();
        }
    }
}
