/*
 * Tests the settings screen by queuing dialog answers, clicking its buttons, and checking the
 * button texts. Before each test Config.txt holds only a serial number, and configura is started
 * from it. saveAndReopen taps OK, reads the saved Config.txt, simulates a new process, and opens
 * the screen again, so every test also checks that the values are written and loaded back. The
 * other apps' shortcuts use packages registered with Robolectric's package manager, and the export
 * test checks the zip file written to external storage.
 */
package garletra.ristorandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.widget.ListView;
import android.widget.SeekBar;
import anywheresoftware.b4a.objects.ButtonWrapper;
import java.io.File;
import java.io.FileWriter;
import java.util.Properties;
import java.util.function.Consumer;
import java.util.zip.ZipFile;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** The settings screen's dialogs, app shortcuts, brightness, export and system settings, and OK keeping their values. */
public class ConfiguraDialogsTest extends AppTest {
  /**
   * Replaced by saveAndReopen, so later checks always see the screen that is currently open.
   */
  private configura screen;

  /** A terminal already set up: a valid serial number, so OK saves. */
  @Before
  public void configured() throws Exception {
    // Written before start(), because the screen reads Config.txt when it opens.
    try (FileWriter w = new FileWriter(config())) {
      w.write("Matricola=10005\n");
    }
    screen = start(configura.class);
  }

  @Test
  public void timelockTakesZeroToSixtySeconds() throws Exception {
    ButtonWrapper b = configura.mostCurrent._timelock;
    answer(type("30"));
    click(b);
    assertEquals("Secondi prima di bloccare il palmare:30", b.getText());
    // 75 is outside zero to sixty, so the text stays at 30; the cancelled dialog that follows
    // doesn't change it either.
    answer(type("75"));
    click(b);
    answer(button(AlertDialog.BUTTON_NEUTRAL)); // Annulla
    click(b);
    assertEquals("Secondi prima di bloccare il palmare:30", b.getText());
    answer(type("0"));
    click(b);
    // Zero switches to the "lock at once" wording instead of a number of seconds.
    assertEquals("Blocca subito il palmare all'uscita dal tavolo", b.getText());
    // Set back to 30 so the saved value can be told apart from the zero default.
    answer(type("30"));
    click(b);
    assertEquals("30", saveAndReopen().getProperty("TimeLock"));
    // After reopening, the value read back from the file is also in main's static field.
    assertEquals(30, main._v_timelock);
    assertEquals("Secondi prima di bloccare il palmare:30", configura.mostCurrent._timelock.getText());
  }

  @Test
  public void printerIdIsTypedOrCleared() throws Exception {
    ButtonWrapper b = configura.mostCurrent._idprinterbt;
    // Confirming an empty box clears the ID and shows the "not set" text.
    answer(type(""));
    click(b);
    assertEquals("ID Stampante BT non inserito", b.getText());
    answer(type("MYPrinter_001122334455"));
    click(b);
    // Cancelling after an ID was typed keeps the ID.
    answer(button(AlertDialog.BUTTON_NEUTRAL)); // Annulla
    click(b);
    assertEquals("ID Stampante BT:MYPrinter_001122334455", b.getText());
    assertEquals("MYPrinter_001122334455", saveAndReopen().getProperty("IdPrinterBT"));
    assertEquals("ID Stampante BT:MYPrinter_001122334455", configura.mostCurrent._idprinterbt.getText());
  }

  @Test
  public void priceListForcedForTakeawayTablesLeftAlone() throws Exception {
    // Entry 3 is shown as "Forza Listino 3", so the entry index is the price-list number; entry 0,
    // "Lascia Invariato", is saved as 0.
    answer(item(3));
    click(configura.mostCurrent._blistinoa);
    // Closing the list without choosing keeps price list 3.
    answer(AlertDialog::cancel);
    click(configura.mostCurrent._blistinoa);
    assertEquals("Listino Asporto: Forza Listino 3", configura.mostCurrent._blistinoa.getText());
    answer(item(0));
    click(configura.mostCurrent._blistinot);
    assertEquals("Listino Tavoli: Lascia Invariato", configura.mostCurrent._blistinot.getText());
    Properties p = saveAndReopen();
    assertEquals("3", p.getProperty("bListinoA"));
    assertEquals("0", p.getProperty("bListinoT"));
    assertEquals("Listino Asporto: Forza Listino 3", configura.mostCurrent._blistinoa.getText());
  }

  /** Binds apps to the shortcut buttons, launches one, unbinds. */
  @Test
  public void appShortcutsBindLaunchAndUnbind() throws Exception {
    // Two apps that both have a launcher activity, so both appear in the list the long click
    // opens.
    install("com.example.calc", "Calcolatrice");
    install("com.example.notes", "Note");
    ButtonWrapper b1 = configura.mostCurrent._applicazione1;
    ButtonWrapper b2 = configura.mostCurrent._applicazione2;
    // A short click on an unbound button starts nothing.
    click(b1); // unbound: nothing starts
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    answer(pick("Calcolatrice"));
    longClick(b1);
    assertEquals("Calcolatrice", b1.getText());
    // The tag holds the package that a tap launches, and the text holds the app's label.
    assertEquals("com.example.calc", b1.getTag());
    answer(AlertDialog::cancel); // closing the list keeps the binding
    longClick(b1);
    assertEquals("com.example.calc", b1.getTag());
    click(b1);
    Intent started = shadowOf(screen).getNextStartedActivity();
    // The launched component is the launcher activity registered by install.
    assertEquals("com.example.calc.Main", started.getComponent().getClassName());
    answer(pick("Note"));
    longClick(b2);
    assertEquals("Note", b2.getText());
    // "ANNULLA TUTTO" restores the default text and a single-space tag.
    answer(pick("ANNULLA TUTTO"));
    longClick(b2);
    assertEquals("Configura App (Long Click)", b2.getText());
    assertEquals(" ", b2.getTag());
    // Choosing this app itself leaves the button unbound.
    answer(pick(RuntimeEnvironment.getApplication().getApplicationInfo()
        .loadLabel(screen.getPackageManager()).toString())); // this app itself: unbound
    longClick(b2);
    assertEquals(" ", b2.getTag());
    Properties p = saveAndReopen();
    assertEquals("com.example.calc", p.getProperty("Applicazione1"));
    assertEquals("Calcolatrice", p.getProperty("Applicazione1Text"));
    // An unbound shortcut is saved as the single-space tag.
    assertEquals(" ", p.getProperty("Applicazione2"));
    assertEquals("Calcolatrice", configura.mostCurrent._applicazione1.getText());
    assertEquals("Configura App (Long Click)", configura.mostCurrent._applicazione2.getText());
    // the app is removed: tapping its button tells so
    shadowOf(screen.getPackageManager()).deletePackage("com.example.calc");
    answer(button(AlertDialog.BUTTON_POSITIVE));
    click(configura.mostCurrent._applicazione1);
    assertEquals("Si sono verificati problemi nell'avvio della applicazione.", message());
  }

  @Test
  public void brightnessFollowsTheBarWithATenPercentFloor() throws Exception {
    SeekBar bar = configura.mostCurrent._seekbar1.getObject();
    // Changing the progress calls the screen's listener at once, so 60 sets brightness 0.60.
    bar.setProgress(60);
    assertEquals(0.60f, screen.getWindow().getAttributes().screenBrightness, 0.001f);
    bar.setProgress(5);
    // 5 is below the ten-percent floor, so brightness is 0.10; it is saved as "0.1" and comes back
    // as bar value 10.
    assertEquals(0.10f, screen.getWindow().getAttributes().screenBrightness, 0.001f);
    assertEquals("0.1", saveAndReopen().getProperty("ScreenBrightness"));
    assertEquals(10, configura.mostCurrent._seekbar1.getValue());
  }

  @Test
  public void exportZipsInternalMemoryIntoTheChosenFolder() throws Exception {
    File root = new File(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal());
    File backup = new File(root, "backup");
    // mkdirs returns true only when it creates the folder, so the folder starts empty.
    assertTrue(backup.mkdirs());
    // Cancelling the folder dialog writes nothing into backup.
    answer(AlertDialog::cancel);
    click(configura.mostCurrent._exportdb);
    assertEquals(0, backup.list().length);
    // The first answer opens backup/ in the folder dialog and confirms it; the second closes the
    // message box that reports the result.
    answer(d -> {
      open(d, "backup/");
      d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    });
    answer(button(AlertDialog.BUTTON_POSITIVE));
    click(configura.mostCurrent._exportdb);
    assertEquals("File copiati correttamente", message());
    try (ZipFile zip = new ZipFile(new File(backup, "InternalMemory.zip"))) {
      // The zip holds Config.txt and the ImgPalm/ directory entry from internal memory.
      assertNotNull(zip.getEntry("Config.txt"));
      assertNotNull(zip.getEntry("ImgPalm/"));
    }
  }

  @Test
  public void systemSettingsOpen() {
    click(configura.mostCurrent._confhm);
    // The button starts the system settings action.
    assertEquals("android.settings.SETTINGS", shadowOf(screen).getNextStartedActivity().getAction());
  }

  // ---- the user's side ----

  /** Taps OK, reads Config.txt, then opens the screen again in a new process. */
  private Properties saveAndReopen() throws Exception {
    // OK must close the screen; the file is read only after that.
    click(configura.mostCurrent._conf_ok);
    assertTrue(screen.isFinishing());
    Properties p = read();
    // Calls the @Before reset directly, so the reopened screen loads its values only from
    // Config.txt.
    newProcess();
    screen = start(configura.class);
    return p;
  }

  private static String message() {
    // Reads the last dialog shown, even after it has been closed.
    return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
  }

  /** Another app with a launcher activity. */
  private static void install(String pkg, String label) {
    // Registers both the package and a launcher ResolveInfo, so a MAIN/LAUNCHER lookup limited to
    // pkg resolves to pkg + ".Main".
    ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    ApplicationInfo ai = new ApplicationInfo();
    ai.packageName = pkg;
    ai.nonLocalizedLabel = label;
    PackageInfo pi = new PackageInfo();
    pi.packageName = pkg;
    pi.applicationInfo = ai;
    pm.installPackage(pi);
    ResolveInfo ri = new ResolveInfo();
    ri.activityInfo = new ActivityInfo();
    ri.activityInfo.packageName = pkg;
    ri.activityInfo.name = pkg + ".Main";
    ri.activityInfo.applicationInfo = ai;
    pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(pkg), ri);
  }

  /** Taps the list entry with this text. */
  private static Consumer<AlertDialog> pick(String text) {
    return d -> {
      ListView l = d.getListView();
      for (int i = 0; i < l.getAdapter().getCount(); i++) {
        // Each entry's String.valueOf is compared; a missing entry fails the test with
        // AssertionError instead of tapping the wrong one.
        if (text.equals(String.valueOf(l.getAdapter().getItem(i)))) {
          shadowOf(d).clickOnItem(i);
          return;
        }
      }
      throw new AssertionError("no entry " + text);
    };
  }

  /** Opens a folder of the folder dialog. */
  private static void open(AlertDialog d, String entry) {
    ListView l = find(d.getWindow().getDecorView(), ListView.class);
    for (int i = 0; i < l.getAdapter().getCount(); i++) {
      // Entries are compared with equals, so the text must match exactly, including the trailing
      // slash.
      if (entry.equals(l.getAdapter().getItem(i))) {
        // Clicks on the ListView itself with position and id both i, which runs the folder
        // dialog's item listener.
        l.performItemClick(null, i, i);
        return;
      }
    }
    throw new AssertionError("no entry " + entry);
  }
}
