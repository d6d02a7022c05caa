// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a.objects.ServiceHelper): the
// service glue (foreground state, start intents) and StarterHelper (when a module may create/start).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Makes sure the main-thread handler that posted starts and events use exists. */
    public static void init() {
        if (BA.handler == null)
            BA.handler = new android.os.Handler(android.os.Looper.getMainLooper());
    }

    public void StartForeground(int id, Notification notification) {
        service.startForeground(id, notification);
    }

    public void StopForeground(int id) {
        service.stopForeground(true);
    }

    /**
     * Decides when a module may run its create/start code. This app has no starter service, so
     * every module proceeds at once (true); runnables handed to addWaitForLayout run when posted.
     */
    public static class StarterHelper {
        private static Runnable waitForLayout;

        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout,
                boolean noStarter) {
            return true;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean noStarter) {
            return true;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        /** Keeps the runnable pending and runs it from the main thread. */
        public static void addWaitForLayout(Runnable r) {
            waitForLayout = r;
            BA.handler.post(new Runnable() {
                public void run() {
                    Runnable pending = waitForLayout;
                    if (pending != null)
                        pending.run();
                }
            });
        }

        public static void removeWaitForLayout() {
            waitForLayout = null;
        }

        /** The start intent as an IntentWrapper (the original broadcast when a receiver forwarded it). */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper serviceHelper, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null) {
                if (intent.hasExtra("b4a_internal_intent"))
                    iw.setObject((Intent) intent.getParcelableExtra("b4a_internal_intent"));
                else
                    iw.setObject(intent);
            }
            return iw;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean starterService,
                Class<?> baClass) {
            context.startService(intent);
        }
    }
}
