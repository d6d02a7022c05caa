/*
 * Base class for the Robolectric tests of the app's screens. Before each test it resets, through
 * reflection, the static state the listed modules keep, so every test starts as if in a newly
 * started process. The helpers then start activities and services the way Android would, and call
 * idle() after each step so that posted work has finished before the test checks anything. Dialog
 * answers wait in a queue and are given out by a task on BA.handler, which polls for the dialog
 * currently showing.
 */
package garletra.ristorandro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.function.Consumer;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the tests: a fresh process for each test, Android's part of starting what the app
 * starts, and a user who answers the next dialogs.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
  /**
   * The modules whose static fields are reset; statics of any other class keep the values from the
   * previous test.
   */
  private static final String[] MODULES = {"main", "mod1", "orders", "configura", "frmfraziona",
      "frmvariant", "palmarisrv", "printerbts"};
  /**
   * Answers are used first in, first out, one for each new dialog; answered records the dialogs
   * already handled, so a dialog that is still showing never takes a second answer.
   */
  private static final ArrayDeque<Consumer<AlertDialog>> answers = new ArrayDeque<>();
  private static final HashSet<Dialog> answered = new HashSet<>();

  /** Robolectric keeps the app's classes between tests: forget the last test's process. */
  @Before
  public void newProcess() throws Exception {
    answers.clear();
    answered.clear();
    // Stopped before the reset loop, because the loop never clears _server and this is the only
    // reference the test holds to it.
    if (palmarisrv._server != null) palmarisrv._server.Stop(); // the last process's port 12315
    for (String m : MODULES) {
      for (Field f : Class.forName("garletra.ristorandro." + m).getDeclaredFields()) {
        // Only non-final statics are touched: final fields can't be set this way, and instance
        // fields belong to objects that won't be reused.
        if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
        f.setAccessible(true);
        // Only these names are reset; the default branch deliberately leaves every other static
        // field as it is.
        switch (f.getName()) {
          case "processBA": case "mostCurrent": f.set(null, null); break;
          case "processGlobalsRun": case "afterFirstLayout": f.set(null, false); break;
          case "isFirst": f.set(null, true); break;
          default:
        }
      }
    }
  }

  protected static void idle() {
    // Runs every task queued on the main looper, so clicks, dialogs and posted handler work finish
    // before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle();
  }

  protected static <T extends Activity> T start(Class<T> c) {
    // setup() takes the activity through create, start, resume and becoming visible.
    T a = Robolectric.buildActivity(c).setup().get();
    idle();
    return a;
  }

  /** Builds the activity the app started last, as Android would. */
  protected static Activity next() throws Exception {
    // Takes the oldest started intent from Robolectric's queue, so each call gets the next
    // activity the app launched.
    Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    Activity a = Robolectric.buildActivity(
        Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
    idle();
    return a;
  }

  /** Creates and starts the service the app started last. */
  protected static Service nextService() throws Exception {
    Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    Service s = Robolectric.buildService(
        Class.forName(i.getComponent().getClassName()).asSubclass(Service.class), i)
        .create().startCommand(0, 1).get();
    idle();
    return s;
  }

  protected static void click(ViewWrapper<?> v) {
    v.getObject().performClick();
    idle();
  }

  protected static void longClick(ViewWrapper<?> v) {
    v.getObject().performLongClick();
    idle();
  }

  protected static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  /** The next dialog the app shows gets this answer (dialogs are modal: queue answers first). */
  protected static void answer(Consumer<AlertDialog> a) {
    answers.add(a);
    // Only the first queued answer starts the polling task, and answers added later are picked up
    // by the same loop; it is posted rather than run now because the dialog appears only after the
    // app runs the click.
    if (answers.size() == 1) BA.handler.post(AppTest::answerShownDialog);
  }

  private static void answerShownDialog() {
    Dialog d = ShadowDialog.getLatestDialog();
    // Answers only a dialog that is showing and not yet handled; otherwise it waits. Example: with
    // two answers queued, the first goes to the first dialog, and the second waits until a
    // different dialog shows.
    if (d != null && d.isShowing() && answered.add(d)) answers.poll().accept((AlertDialog) d);
    // Polls every 20 ms while answers remain and stops once the queue is empty, so a later
    // answer() call starts it again.
    if (!answers.isEmpty()) BA.handler.postDelayed(AppTest::answerShownDialog, 20);
  }

  protected static Consumer<AlertDialog> button(int which) {
    return d -> d.getButton(which).performClick();
  }

  /** Types text into the dialog's box, then taps OK. */
  protected static Consumer<AlertDialog> type(String text) {
    return d -> {
      // Fills the first EditText in the dialog's view tree.
      find(d.getWindow().getDecorView(), EditText.class).setText(text);
      d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    };
  }

  protected static Consumer<AlertDialog> item(int index) {
    // Taps the list entry at that position, counting from zero.
    return d -> shadowOf(d).clickOnItem(index);
  }

  /** The next message box is read and closed with OK; its text goes to `seen`. */
  protected static void ok(List<String> seen) {
    answer(d -> {
      seen.add(shadowOf(d).getMessage().toString());
      d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    });
  }

  protected static <T extends View> T find(View v, Class<T> c) {
    // Depth-first and in child order: returns the first matching view, the root included, or null
    // when none matches.
    if (c.isInstance(v)) return c.cast(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        T t = find(((ViewGroup) v).getChildAt(i), c);
        if (t != null) return t;
      }
    }
    return null;
  }

  protected static void sql(String q, Object... args) {
    // Needs main._database to be open already; the arguments are passed as a B4A list to fill the
    // query's placeholders.
    main._database.ExecNonQuery2(q, Common.ArrayToList(args));
  }

  protected static File config() {
    // Config.txt in the app's files directory, the file the tests write before starting a screen
    // and read after saving.
    return new File(RuntimeEnvironment.getApplication().getFilesDir(), "Config.txt");
  }

  /** The settings stored in Config.txt. */
  protected static Properties read() throws Exception {
    Properties p = new Properties();
    try (FileInputStream in = new FileInputStream(config())) {
      // Properties.load parses the file's key=value lines.
      p.load(in);
    }
    return p;
  }
}
