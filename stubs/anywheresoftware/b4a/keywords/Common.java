// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a.keywords.Common): the language
// keywords (math, conversions, CallSub, StartActivity/StartService, message boxes, toasts, screen
// units) the generated code calls as statics.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    /** Display density; set by the BA constructor from the display metrics. */
    public static float Density = 1f;

    // Holders of static-only keyword classes (B4A reaches their statics through these nulls).
    public static final anywheresoftware.b4a.objects.streams.File File = null;
    public static final Colors Colors = null;
    public static final Bit Bit = null;
    public static final Regex Regex = null;
    public static final KeyCodes KeyCodes = null;
    public static final Gravity Gravity = null;
    public static final DialogResponse DialogResponse = null;
    public static final B4AApplication Application = null;

    public static boolean Not(boolean value) {
        return !value;
    }

    public static long Round(double number) {
        return Math.round(number);
    }

    public static double Round2(double number, int decimalPlaces) {
        double shift = Math.pow(10, decimalPlaces);
        return Math.round(number * shift) / shift;
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static double Max(double a, double b) {
        return Math.max(a, b);
    }

    public static double Sqrt(double value) {
        return Math.sqrt(value);
    }

    public static double Power(double base, double exponent) {
        return Math.pow(base, exponent);
    }

    public static int Asc(char c) {
        return c;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    /** True when Double.parseDouble accepts the text. */
    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Locale.US number format: dot decimal, grouping only when asked. */
    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions,
            int minimumFractions, boolean groupingUsed) {
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        nf.setMinimumFractionDigits(minimumFractions);
        nf.setGroupingUsed(groupingUsed);
        return nf.format(number);
    }

    /** Smart-string interpolation; the app only uses the plain form (empty format). */
    public static String SmartStringFormatter(String format, Object value) {
        // Only the empty format is handled. Any other format, such as the number, date and time
        // formats that B4A smart strings accept, throws UnsupportedOperationException.
        if (format.length() == 0)
            return BA.ObjectToString(value);
        throw new UnsupportedOperationException("Common.SmartStringFormatter(\"" + format + "\")");
    }

    public static String BytesToString(byte[] data, int startOffset, int length, String charset)
            throws UnsupportedEncodingException {
        return new String(data, startOffset, length, charset);
    }

    public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] array) {
        anywheresoftware.b4a.objects.collections.List list = new anywheresoftware.b4a.objects.collections.List();
        list.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return list;
    }

    /**
     * Ignores line and color and logs every message to logcat at info level under BA.LOG_TAG,
     * whereas B4A's own logger uses the colour (as LogColor sets it) in the IDE's log.
     */
    public static void LogImpl(String line, String message, int color) {
        Log.i(BA.LOG_TAG, message);
    }

    /** The object that raised the event being handled (the Android view for view events). */
    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    /** The last exception recorded in the process of ba (shared by its activity and class BAs). */
    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    // ---------------------------------------------------------------- screen units

    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * layoutSize(ba, true));
    }

    public static int PerYToCurrent(float percentage, BA ba) {
        return (int) (percentage / 100 * layoutSize(ba, false));
    }

    /** Width/height of the activity layout of ba (display size while that layout is still 0x0). */
    private static int layoutSize(BA ba, boolean width) {
        View vg = ba.vg;
        if (vg == null && ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null) {
            BA a = ba.sharedProcessBA.activityBA.get();
            if (a != null)
                vg = a.vg;
        }
        if (vg != null) {
            int size = width ? vg.getWidth() : vg.getHeight();
            if (size > 0)
                return size;
        }
        Context c = ba.context != null ? ba.context : BA.applicationContext;
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        return width ? dm.widthPixels : dm.heightPixels;
    }

    // ---------------------------------------------------------------- UI

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Runs the main-thread messages that are pending now (layout, posted events, clicks). */
    public static void DoEvents() {
        Msgbox.runDueMessages();
    }

    /** A modal message box with an OK button. */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /**
     * A modal message box; returns DialogResponse.POSITIVE, CANCEL or NEGATIVE for the button
     * pressed (CANCEL also when the box is cancelled or dismissed without a button). Buttons with
     * an empty text are not shown.
     */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel,
            String negative, Bitmap icon, BA ba) {
        Activity act = ba.findActivity();
        if (act == null)
            throw new IllegalStateException("Msgbox2: no activity to show the message box on.");
        final int[] result = {anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL};
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                result[0] = which;
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(act);
        b.setMessage(message);
        b.setTitle(title);
        if (icon != null)
            b.setIcon(new android.graphics.drawable.BitmapDrawable(act.getResources(), icon));
        if (positive.length() > 0)
            b.setPositiveButton(positive, click);
        if (cancel.length() > 0)
            b.setNeutralButton(cancel, click);
        if (negative.length() > 0)
            b.setNegativeButton(negative, click);
        b.setCancelable(true);
        AlertDialog dialog = b.create();
        Msgbox.showModal(dialog);
        return result[0];
    }

    // ---------------------------------------------------------------- modules

    public static void StartActivity(BA ba, Object activity) {
        Context c = ba.context instanceof Activity ? ba.context : BA.applicationContext;
        Intent i;
        if (activity instanceof Intent)
            i = (Intent) activity;
        else
            i = new Intent(c, BA.getModuleClass(activity));
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        Context c = BA.applicationContext != null ? BA.applicationContext : ba.context;
        c.startService(new Intent(c, BA.getModuleClass(service)));
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(component, sub);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) {
        return callSub(component, sub, argument);
    }

    /** Calls the sub after the current event, on the main thread. */
    public static void CallSubDelayed(BA ba, final Object component, final String sub) {
        // Unlike B4A, which first starts a module that is paused or not started and then calls the
        // sub, this only posts the call. When it runs, callSub finds no running BA for such a
        // module and the call is dropped without an error.
        BA.handler.post(new Runnable() {
            public void run() {
                callSub(component, sub);
            }
        });
    }

    /**
     * Raises sub on the module's BA: the static processBA of an activity/service module, the BA of a
     * class instance. Null (nothing called) when the sub name is empty, the sub does not exist,
     * the module has not been started, or it is paused.
     */
    private static Object callSub(Object component, String sub, Object... args) {
        if (sub == null || sub.length() == 0)
            return null;
        BA target = moduleBA(component);
        if (target == null || !target.subExists(sub))
            return null;
        return target.raiseEvent2(null, false, sub.toLowerCase(BA.cul), false, args);
    }

    private static BA moduleBA(Object component) {
        if (component instanceof B4AClass)
            return ((B4AClass) component).getBA();
        Class<?> cls = BA.getModuleClass(component);
        try {
            Field f = cls.getDeclaredField("processBA");
            f.setAccessible(true);
            return (BA) f.get(null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException("Module " + cls.getName() + " has no process BA (code modules cannot be called by name).");
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    // ---------------------------------------------------------------- bitmaps

    /** Loads an image file (File.getDirAssets() = the assets). */
    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject();
        Bitmap bmp;
        try {
            bmp = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (bmp == null)
            throw new java.io.IOException("Error loading bitmap: " + fileName);
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.setObject(bmp);
        return bw;
    }
}
