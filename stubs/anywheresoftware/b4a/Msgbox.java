// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a): Msgbox, the modal-dialog
// support (a nested loop over the main looper's messages until the dialog is dismissed).
package anywheresoftware.b4a;

import android.app.Dialog;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class Msgbox {
    /** Set while open modal dialogs are being dismissed because the activity pauses. */
    public static boolean isDismissing;
    private static final ArrayList<Dialog> modalDialogs = new ArrayList<Dialog>();
    private static Method queueNext, recycleUnchecked;
    private static Field queueHead;

    /**
     * Shows the dialog (if not showing yet) and dispatches the main looper's messages until the
     * dialog is dismissed. Must run on the main thread.
     */
    public static void showModal(Dialog dialog) {
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalStateException("A modal dialog can only be shown from the main thread.");
        if (!dialog.isShowing())
            dialog.show();
        modalDialogs.add(dialog);
        try {
            while (dialog.isShowing())
                runNextMessage(true);
        } finally {
            modalDialogs.remove(dialog);
        }
    }

    /** Dismisses the modal dialogs that are showing; their waits then return. */
    public static void dismiss(boolean addToWaitingList) {
        if (modalDialogs.isEmpty())
            return;
        isDismissing = true;
        for (Dialog d : new ArrayList<Dialog>(modalDialogs)) {
            if (d.isShowing())
                d.dismiss();
        }
    }

    /**
     * Runs the main-thread messages that are due now (what Android's loop would run before going
     * idle). Must run on the main thread.
     */
    public static void runDueMessages() {
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalStateException("DoEvents can only run on the main thread.");
        MessageQueue queue = Looper.getMainLooper().getQueue();
        while (true) {
            Message head = peek(queue);
            if (head == null || head.getWhen() > SystemClock.uptimeMillis())
                return;
            runNextMessage(false);
        }
    }

    /**
     * Takes the next message of the main queue and dispatches it. When the next message is due later
     * and wait is true, sleeps until it is due (a real wait on a device; under Robolectric the
     * paused clock moves on).
     */
    private static void runNextMessage(boolean wait) {
        MessageQueue queue = Looper.getMainLooper().getQueue();
        try {
            init();
            Message head = peek(queue);
            if (wait && head != null && head.getTarget() != null) {
                long delay = head.getWhen() - SystemClock.uptimeMillis();
                if (delay > 0)
                    SystemClock.sleep(delay);
            }
            Message msg = (Message) queueNext.invoke(queue);
            if (msg == null)
                throw new IllegalStateException("The main looper quit while a modal dialog was waiting.");
            msg.getTarget().dispatchMessage(msg);
            if (recycleUnchecked != null)
                recycleUnchecked.invoke(msg);
        } catch (InvocationTargetException e) {
            Throwable c = e.getCause();
            if (c instanceof RuntimeException)
                throw (RuntimeException) c;
            if (c instanceof Error)
                throw (Error) c;
            throw new RuntimeException(c);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static Message peek(MessageQueue queue) {
        try {
            init();
            synchronized (queue) {
                return (Message) queueHead.get(queue);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static synchronized void init() throws ReflectiveOperationException {
        if (queueNext != null)
            return;
        Method next = MessageQueue.class.getDeclaredMethod("next");
        next.setAccessible(true);
        Field head = MessageQueue.class.getDeclaredField("mMessages");
        head.setAccessible(true);
        try {
            Method r = Message.class.getDeclaredMethod("recycleUnchecked");
            r.setAccessible(true);
            recycleUnchecked = r;
        } catch (NoSuchMethodException e) {
            recycleUnchecked = null;
        }
        queueHead = head;
        queueNext = next;
    }
}
