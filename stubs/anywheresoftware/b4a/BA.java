// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a.BA): the event system (subs
// found by reflection on the modules' `_xxx` methods), process/activity/class state and the type
// conversions the generated code calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final String LOG_TAG = "B4A";
    /** Handler of the main thread: posted subs, resume messages, delayed events. */
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static Application applicationContext;
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
    /** The most recently created or resumed activity (for dialogs, toasts and window work). */
    private static WeakReference<Activity> lastActivity;

    public final String className;
    /** Object whose instance `_subs` are invoked (class modules); null for static modules. */
    public final Object eventsTarget;
    public Context context;
    public final BALayout vg;
    public final Activity activity;
    public Service service;
    public final HashMap<String, Method> htSubs;
    public final SharedProcessBA sharedProcessBA;
    /** The process BA this BA hands events to; null when this BA is a process/service/class BA. */
    private final BA delegate;
    /** Last exception, shared by every BA of the same process. */
    private final Exception[] lastException;

    /** State shared by a process BA, its activity BA and the class BAs made from them. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        volatile boolean isActivityPaused = true;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Author {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Version {
        float value();
    }

    /**
     * Process BA (processBA == null; context = the app context or the Service) or activity BA
     * (context = the Activity, vg = its layout, processBA = the activity's process BA).
     */
    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.vg = vg;
        this.className = className;
        this.eventsTarget = null;
        Context app = context.getApplicationContext();
        if (app instanceof Application)
            applicationContext = (Application) app;
        anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
        if (context instanceof Activity) {
            this.activity = (Activity) context;
            lastActivity = new WeakReference<Activity>(this.activity);
        } else
            this.activity = null;
        if (context instanceof Service)
            this.service = (Service) context;
        if (processBA != null) {
            this.delegate = processBA;
            this.htSubs = processBA.htSubs;
            this.sharedProcessBA = processBA.sharedProcessBA;
            this.lastException = processBA.lastException;
        } else {
            this.delegate = null;
            this.htSubs = new HashMap<String, Method>();
            this.sharedProcessBA = new SharedProcessBA();
            this.lastException = new Exception[1];
        }
    }

    /** Class-module BA: events go to eventTarget's instance subs; process state is the caller's. */
    public BA(BA otherBA, Object eventTarget, HashMap<String, Method> subs, String className) {
        this.context = otherBA.context;
        this.vg = otherBA.vg;
        this.activity = otherBA.activity;
        this.service = otherBA.service;
        this.className = className;
        this.eventsTarget = eventTarget;
        this.htSubs = subs != null ? subs : new HashMap<String, Method>();
        this.sharedProcessBA = otherBA.sharedProcessBA;
        this.lastException = otherBA.lastException;
        this.delegate = null;
    }

    /** The process BA: itself for a process/service/class BA, the process BA of an activity BA. */
    public BA processBA() {
        return delegate != null ? delegate : this;
    }

    /** This BA's activity, else the module's current activity, else the last resumed activity. */
    public Activity findActivity() {
        if (activity != null)
            return activity;
        if (sharedProcessBA != null && sharedProcessBA.activityBA != null) {
            BA a = sharedProcessBA.activityBA.get();
            if (a != null && a.activity != null)
                return a.activity;
        }
        WeakReference<Activity> last = lastActivity;
        return last == null ? null : last.get();
    }

    /** Maps every `_xxx` method of cls to the lower-cased name "xxx". */
    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            String name = m.getName();
            if (name.startsWith("_") && name.length() > 1) {
                m.setAccessible(true);
                htSubs.put(name.substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.isActivityPaused;
    }

    public void setActivityPaused(boolean value) {
        sharedProcessBA.isActivityPaused = value;
        if (!value) {
            Activity a = findActivityOfProcess();
            if (a != null)
                lastActivity = new WeakReference<Activity>(a);
        }
    }

    private Activity findActivityOfProcess() {
        if (activity != null)
            return activity;
        if (sharedProcessBA.activityBA != null) {
            BA a = sharedProcessBA.activityBA.get();
            if (a != null)
                return a.activity;
        }
        return null;
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Calls the sub `_<event>` with params and returns its result; null when there is no such sub,
     * or when the module is paused and allowDuringPause is false.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        if (delegate != null)
            return delegate.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
        if (!allowDuringPause && isActivityPaused()) {
            Log.i(LOG_TAG, "ignoring event: " + event + " (" + className + " is paused)");
            return null;
        }
        if (params == null)
            params = new Object[0];
        String key = event.toLowerCase(cul);
        Object previousSender = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(key, sender, params);
                if (r != SubDelegator.SubNotFound)
                    return r;
                senderHolder.set(sender);
            }
            Method m = htSubs.get(key);
            if (m == null) {
                if (throwErrorIfMissingSub)
                    throw new RuntimeException("Sub " + key + " was not found in " + className + ".");
                return null;
            }
            if (m.getParameterTypes().length != params.length)
                throw new RuntimeException("Sub " + key + " of " + className + " takes " + m.getParameterTypes().length
                        + " parameters, the event gives " + params.length + ".");
            Object target = Modifier.isStatic(m.getModifiers()) ? null : eventsTarget;
            return m.invoke(target, params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
                throw (RuntimeException) cause;
            if (cause instanceof Error)
                throw (Error) cause;
            throw new RuntimeException("Error in sub " + key + " of " + className, cause);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException("Error in sub " + key + " of " + className, e);
        } finally {
            senderHolder.set(previousSender);
        }
    }

    /** Raises the event later on the main thread. */
    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    /** Raises the event later on the main thread; returns null (the result is not available here). */
    public Object raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissingSub, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
            }
        });
        return null;
    }

    /** Library hooks: no library registered here hooks into the life cycle, so nothing runs. */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setLastException(Exception e) {
        Throwable t = e;
        while (t.getCause() != null && t.getCause() != t && (t instanceof InvocationTargetException
                || (t instanceof RuntimeException && t.getClass() == RuntimeException.class)))
            t = t.getCause();
        lastException[0] = t instanceof Exception ? (Exception) t : e;
    }

    public Exception getLastException() {
        return lastException[0];
    }

    /** No library of this app starts activities for a result through BA, so the result is only logged. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(LOG_TAG, "onActivityResult " + requestCode + "/" + resultCode + " in " + className + ": no request pending");
    }

    public static void LogInfo(String message) {
        Log.i(LOG_TAG, message);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    /** Index of the first value equal to test (numbers by value), -1 if none. */
    public static int switchObjectToInt(Object test, Object... values) {
        if (test instanceof Number) {
            double d = ((Number) test).doubleValue();
            for (int i = 0; i < values.length; i++) {
                if (values[i] instanceof Number && ((Number) values[i]).doubleValue() == d)
                    return i;
            }
            return -1;
        }
        for (int i = 0; i < values.length; i++) {
            if (test == null ? values[i] == null : test.equals(values[i]))
                return i;
        }
        return -1;
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String NumberToString(long value) {
        return String.valueOf(value);
    }

    public static String NumberToString(float value) {
        return NumberToString((double) value);
    }

    public static String NumberToString(double value) {
        String s = Double.toString(value);
        if (s.endsWith(".0"))
            s = s.substring(0, s.length() - 2);
        return s;
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        return Double.parseDouble(String.valueOf(o));
    }

    public static char ObjectToChar(Object o) {
        if (o instanceof Character)
            return (Character) o;
        String s = o.toString();
        return s.length() == 0 ? '\0' : s.charAt(0);
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o));
    }

    /** "[field=value, ...]" of the object's public fields (with the class name when clazz is true). */
    public static String TypeToString(Object o, boolean clazz) {
        StringBuilder sb = new StringBuilder();
        if (clazz)
            sb.append(o.getClass().getName()).append(": ");
        sb.append('[');
        boolean first = true;
        for (java.lang.reflect.Field f : o.getClass().getDeclaredFields()) {
            int mod = f.getModifiers();
            if (Modifier.isStatic(mod) || !Modifier.isPublic(mod))
                continue;
            String name = f.getName();
            if (name.equals("__c") || name.startsWith("_") && f.getType().getName().startsWith("garletra."))
                continue;
            try {
                Object v = f.get(o);
                if (!first)
                    sb.append(", ");
                first = false;
                sb.append(name.startsWith("_") ? name.substring(1) : name).append('=').append(v);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    /** Converts a number (or a numeric string) to the requested boxed number type. */
    @SuppressWarnings("unchecked")
    public static <T> T numberCast(Class<T> cls, Object o) {
        double d = ObjectToNumber(o);
        Object r;
        if (cls == int.class || cls == Integer.class)
            r = (int) d;
        else if (cls == long.class || cls == Long.class)
            r = (long) d;
        else if (cls == short.class || cls == Short.class)
            r = (short) d;
        else if (cls == byte.class || cls == Byte.class)
            r = (byte) d;
        else if (cls == float.class || cls == Float.class)
            r = (float) d;
        else if (cls == double.class || cls == Double.class)
            r = d;
        else
            throw new IllegalArgumentException("numberCast: " + cls);
        return (T) r;
    }

    /**
     * Finds the class of a module: a Class as is, a module-name String ("Main" ->
     * packageName + ".main"), any other object by its class.
     */
    public static Class<?> getModuleClass(Object component) {
        if (component instanceof Class)
            return (Class<?>) component;
        if (component instanceof String) {
            String name = (String) component;
            if (name.indexOf('.') < 0)
                name = applicationContext.getPackageName() + "." + name.toLowerCase(cul);
            try {
                return Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("Module not found: " + component, e);
            }
        }
        return component.getClass();
    }
}
