/*
 * Runs the whole app under Robolectric for a set time instead of testing it. launch builds main,
 * then loops about every 100 ms through step. step builds any services and activities the app
 * asked for, advances the main looper and calls show. opened is a stack of built activities with
 * the front one on top. shown holds the last screen dump, so show prints and saves only when
 * something changed. An exception from a step is printed and the loop goes on.
 */
package garletra.ristorandro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowApplication;

/**
 * Starts the app as Android would and keeps it up (README, "Start the app"). Not a test: the default run
 * leaves it out (pom.xml); run it with -Dtest=Launcher [-Dlaunch.seconds=600].
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
  /**
   * Newest activity on top; show pops finished ones lazily but never the bottom one, so a window
   * always remains to read.
   */
  private static final ArrayDeque<Activity> opened = new ArrayDeque<>();
  /**
   * Starts empty, so the first call to show always prints and saves.
   */
  private static String shown = "";

  @Test
  public void launch() throws Exception {
    // Defaults to 600 seconds when the launch.seconds system property is absent.
    long seconds = Long.getLong("launch.seconds", 600);
    opened.push(Robolectric.buildActivity(main.class).setup().get());
    // Lets the work posted during setup run before the first screen is captured.
    shadowOf(Looper.getMainLooper()).idle();
    show();
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    long end = System.currentTimeMillis() + seconds * 1000;
    System.out.println("Running for " + seconds + " s (palmarisrv on port 12315); stop with Ctrl-C.");
    while (System.currentTimeMillis() < end) {
      try {
        step(app);
      } catch (RuntimeException e) { // Android would show "app stopped"; keep the process up
        e.printStackTrace();
      }
      // Wall-clock pause between steps, matching the 100 ms of looper time that each step
      // advances.
      Thread.sleep(100);
    }
  }

  /** Does Android's part: builds what the app started, then runs the main looper for 100 ms. */
  private static void step(ShadowApplication app) throws Exception {
    Intent i;
    while ((i = app.getNextStartedService()) != null) {
      // An intent without a component can't be mapped to a class, so it is only logged.
      if (i.getComponent() == null) { System.out.println("Not started: " + i); continue; }
      Class<? extends Service> c = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
      System.out.println("Starting service " + c.getSimpleName());
      // create and then startCommand with start id 1 mirror how Android starts a service.
      Robolectric.buildService(c, i).create().startCommand(0, 1);
    }
    while ((i = app.getNextStartedActivity()) != null) {
      if (i.getComponent() == null) { System.out.println("Not started: " + i); continue; }
      Class<? extends Activity> c = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
      System.out.println("Starting activity " + c.getSimpleName());
      // setup runs create, start and resume, and idling the looper lets the new screen settle
      // before the next intent.
      opened.push(Robolectric.buildActivity(c, i).setup().get());
      shadowOf(Looper.getMainLooper()).idle();
    }
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    show();
  }

  /**
   * When what the front activity shows has changed (another activity, a text, a view shown or
   * hidden), prints the views on screen with their texts and saves the screen to target/screen.png.
   */
  private static void show() throws Exception {
    while (opened.size() > 1 && opened.peek().isFinishing()) opened.pop();
    Activity a = opened.peek();
    View root = a.getWindow().getDecorView();
    StringBuilder views = new StringBuilder("=== " + a.getClass().getSimpleName() + " \"" + a.getTitle() + "\"\n");
    print(root, "", views);
    // Because the whole text dump is compared, a change in any visible text or view triggers a new
    // capture.
    if (views.toString().equals(shown)) return;
    shown = views.toString();
    System.out.print(shown);
    // A view not yet measured has size 0, which createBitmap rejects, so each side is at least 1
    // px.
    int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
    Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bmp));
    // Without a build.dir property, the image goes to target.
    File f = new File(System.getProperty("build.dir", "target"), "screen.png");
    try (FileOutputStream out = new FileOutputStream(f)) {
      bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen saved to " + f.getAbsolutePath());
  }

  private static void print(View v, String indent, StringBuilder views) {
    // Views that are not VISIBLE are skipped along with their whole subtree.
    if (v.getVisibility() != View.VISIBLE) return;
    String name = v.getClass().getSimpleName();
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    // Containers with no text and no id are left out of the dump, but their children are still
    // walked.
    if (!(v instanceof ViewGroup) || !text.isEmpty() || v.getId() != View.NO_ID)
      views.append(indent).append(name).append(text).append('\n');
    if (v instanceof ViewGroup)
      for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++)
        print(((ViewGroup) v).getChildAt(k), indent + "  ", views);
  }
}
