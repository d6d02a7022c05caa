/*
 * Drives the settings activity the way a user does. Each test either seeds the stored properties
 * file with write or leaves it absent, then starts main and taps its settings icon to reach
 * configura. It edits widgets and checks what the screen shows, what the file holds and which
 * activity comes next. openSettings and showTab move through the screens, and drag feeds the
 * brightness slider a real touch gesture. messages collects the text of each box that ok answers,
 * and read gives back what a save wrote.
 */
package garletra.ristorandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TabWidget;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;
import org.junit.Test;

/** The settings screen (configura) as a user opens, fills, saves and leaves it. */
public class ConfiguraTest extends AppTest {
  /**
   * Filled with the text of each message box that ok(messages) answers, in the order the boxes
   * come up. This lets a test check both the wording and the count.
   */
  private final ArrayList<String> messages = new ArrayList<>();

  /**
   * Arguments alternate key and value, so an odd count fails on kv[i + 1]. The written file
   * replaces whatever config() held, and the Annulla test relies on no file existing when this is
   * not called.
   */
  private static void write(String... kv) throws Exception {
    Properties p = new Properties();
    for (int i = 0; i < kv.length; i += 2) p.setProperty(kv[i], kv[i + 1]);
    try (FileOutputStream out = new FileOutputStream(config())) {
      // Properties.store escapes keys and values and, even with a null comment, writes a timestamp
      // line. The byte comparison in the bad-serial test is therefore made against this file
      // exactly as written.
      p.store(out, null);
    }
  }

  /** Starts the app and taps the settings icon. */
  private static configura openSettings() throws Exception {
    start(main.class);
    // The tap makes main start configura, and next() then yields that newly started activity,
    // which is why the cast holds.
    click(main.mostCurrent._imgconf);
    return (configura) next();
  }

  private static void showTab(configura c, int i) {
    // Clicking the tab's own view goes through the TabHost listener as a finger would, so the
    // screen's tab-change handling runs. idle() lets the queued work finish before the test reads
    // the page.
    c._tabhost1.getObject().getTabWidget().getChildTabViewAt(i).performClick();
    idle();
  }

  /** Drags the slider to the given fraction of its width, as a finger would. */
  private static void drag(SeekBar s, float fraction) {
    // All three events share down time t, which makes them one gesture, and their event times step
    // 50 ms apart.
    long t = SystemClock.uptimeMillis();
    float y = s.getHeight() / 2f;
    // x is measured inside the padding so that fractions 0 and 1 reach the track's ends. For
    // example, width 200 with padding 10 on each side and fraction 0.4 gives 10 + 0.4 * 180 = 82.
    float x = s.getPaddingLeft() + fraction * (s.getWidth() - s.getPaddingLeft() - s.getPaddingRight());
    // The press lands at the middle and the move then carries the thumb to x, so the final value
    // follows x and not the first touch point.
    s.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, s.getWidth() / 2f, y, 0));
    s.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
    s.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
    idle();
  }

  @Test
  public void opensWithFourPagesFilledFromTheStoredSettings() throws Exception {
    // ScreenBrightness 0.5 is expected back on the slider as 50, the same scale by 100 that the
    // save test divides out.
    write("Server", "10.0.0.9", "Matricola", "10003", "Listino", "2", "ScreenBrightness", "0.5",
        "TimeLock", "30", "Applicazione2", "com.example.cassa", "Applicazione2Text", "Cassa",
        "Tablet", "true", "Autologin", "true", "Shake", "true");
    configura c = openSettings();
    TabWidget tabs = c._tabhost1.getObject().getTabWidget();
    assertEquals(4, tabs.getTabCount());
    for (int i = 0; i < 4; i++)
      assertEquals("P." + (i + 1), ((TextView) tabs.getChildTabViewAt(i).findViewById(android.R.id.title)).getText());
    assertEquals("10.0.0.9", c._server.getText());
    assertEquals("10003", c._matricola.getText());
    assertEquals("2", c._listino.getText());
    assertEquals(50, c._seekbar1.getValue());
    assertEquals("Secondi prima di bloccare il palmare:30", c._timelock.getText());
    // No Applicazione1 key is stored, so its button keeps the long-click prompt. Applicazione2
    // shows its text and carries the package name in its tag.
    assertEquals("Configura App (Long Click)", c._applicazione1.getText());
    assertEquals("Cassa", c._applicazione2.getText());
    assertEquals("com.example.cassa", c._applicazione2.getTag());
    assertTrue(c._tablet.getChecked() && c._autologin.getChecked() && c._obbligocoperto.getChecked());
  }

  @Test
  public void okWritesTheSettingsAndTheNextStartShowsThem() throws Exception {
    configura c = openSettings();
    c._server.setText("127.0.0.1");
    c._matricola.setText("10005");
    showTab(c, 2);
    c._listino.setText("3");
    drag(c._seekbar1.getObject(), 0.4f);
    int brightness = c._seekbar1.getValue();
    // The value is only bounded, not fixed, because how a touch position maps to a step is left to
    // the SeekBar.
    assertTrue(brightness > 30 && brightness < 50);
    click(c._conf_ok);
    // OK must both finish configura and start main again.
    assertTrue(c.isFinishing());
    assertEquals(main.class, next().getClass());
    Properties p = read();
    assertEquals("127.0.0.1", p.getProperty("Server"));
    assertEquals("10005", p.getProperty("Matricola"));
    assertEquals("3", p.getProperty("Listino"));
    // Brightness is stored as the slider value divided by 100, so 40 becomes 0.4.
    assertEquals(brightness / 100.0, Double.parseDouble(p.getProperty("ScreenBrightness")), 1e-9);
    // 84 keys after a save shows that OK writes every setting, not only the few edited here.
    assertEquals(84, p.size());
    // Saving also updates main's static fields, so the running process uses the new server and
    // price list at once.
    assertEquals("127.0.0.1", main._v_ipserver);
    assertEquals(3, main._v_listino);

    newProcess();
    // The second half checks the round trip: after newProcess, the screen and main's label must
    // show the values saved above, including the slider.
    c = openSettings();
    assertEquals("127.0.0.1", c._server.getText());
    assertEquals("10005", c._matricola.getText());
    assertEquals("3", c._listino.getText());
    assertEquals(brightness, c._seekbar1.getValue());
    assertEquals("Matricola: 10005", main.mostCurrent._lblver.getText());
  }

  @Test
  public void refusesABadSerialAndTakesAnEmptyPriceList() throws Exception {
    write("Server", "10.0.0.9", "Matricola", "10003");
    byte[] before = Files.readAllBytes(config().toPath());
    configura c = openSettings();
    // 10020 and 10000 lie just outside 10001..10019, and empty and non-numeric input are refused
    // with the same message.
    for (String serial : new String[] {"10020", "", "abc", "10000"}) {
      c._matricola.setText(serial);
      // ok is called before each click, and each refused save adds one message, four in all.
      ok(messages);
      click(c._conf_ok);
      assertFalse(c.isFinishing());
    }
    for (String m : messages) assertEquals("Inserire un numero di matricola valido (da 10001 a 10019)", m);
    assertEquals(4, messages.size());
    // Comparing raw bytes shows that a refused save leaves the stored file untouched.
    assertTrue(Arrays.equals(before, Files.readAllBytes(config().toPath())));

    c._matricola.setText("10005");
    // An empty price list is accepted: the file keeps the empty string, while main._v_listino
    // falls back to 1.
    c._listino.setText("");
    click(c._conf_ok);
    assertEquals("", read().getProperty("Listino"));
    assertEquals(1, main._v_listino);
  }

  @Test
  public void annullaReturnsToMainAndWritesNothing() throws Exception {
    configura c = openSettings();
    c._server.setText("127.0.0.1");
    c._matricola.setText("10005");
    click(c._conf_annulla);
    assertTrue(c.isFinishing());
    assertEquals(main.class, next().getClass());
    assertFalse(config().exists());
  }

  @Test
  public void dependentOptionsAndRestartWarnings() throws Exception {
    configura c = openSettings();
    click(c._tablet);
    click(c._cturni);
    // _cturni is visible only while _tablet is checked, and unchecking _tablet both hides it and
    // clears its check.
    assertTrue(c._cturni.getVisible() && c._cturni.getChecked());
    click(c._tablet);
    assertFalse(c._cturni.getVisible() || c._cturni.getChecked());

    // Each toggle below raises exactly one message box, so ok is called once before each.
    ok(messages);
    click(c._cterminalesala);
    // Toggling _cterminalesala also relabels _nolockscreen.
    assertEquals("Disattiva il blocco del display", c._nolockscreen.getText());
    ok(messages);
    click(c._tema2);
    ok(messages);
    click(c._temac);
    // With main._v_sottoconti set, turning _consolida on is refused and the box stays unchecked.
    main._v_sottoconti = true;
    ok(messages);
    click(c._consolida);
    assertFalse(c._consolida.getChecked());
    assertEquals(Arrays.asList("Confermare e Riavviare il Tablet per applicare le modifiche",
        "Riavviare il terminale per applicare il nuovo tema.",
        "Riavviare il terminale per applicare il nuovo tema.",
        "Non consentito con la gestione dei sottoconti attiva."), messages);
  }

  @Test
  public void tabChangeShowsThePageAndSetsTheTitle() throws Exception {
    configura c = openSettings();
    assertTrue(c._server.getObject().isShown());
    assertFalse(c._listino.getObject().isShown());
    showTab(c, 2);
    // Tab index 2 is shown to the user as page 3 in the title.
    assertEquals("Pagina selezionata : 3", c.getTitle().toString());
    assertTrue(c._listino.getObject().isShown());
    assertFalse(c._server.getObject().isShown());
  }

  @Test
  public void backIsRefused() throws Exception {
    configura c = openSettings();
    // No toast exists before the key press, so the one read afterwards comes from the back key.
    assertNull(toast());
    c.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    idle();
    assertEquals("Non Consentito", toast());
    assertFalse(c.isFinishing());
  }
}
