/*
 * Checks the HTTP server that the app's service runs by sending real requests to port 12315. Each
 * test starts main, takes the service it started, and destroys it afterwards so the port is free
 * again. send runs the request on another thread while this thread keeps idling the main looper,
 * which the server needs to answer, and returns "status:body". zip builds a one-entry archive for
 * a multipart upload. variazioni, db and notification read back the files, rows and notifications
 * a request leaves.
 */
package garletra.ristorandro;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.os.Looper;
import anywheresoftware.b4a.keywords.Common;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** palmarisrv: real HTTP requests to port 12315 while the main looper runs here. */
public class PalmariSrvTest extends AppTest {
  /**
   * The service started with main; set to null when a test destroys it itself, so stopService
   * doesn't do it twice.
   */
  private Service srv;

  @Before
  public void startApp() throws Exception {
    start(main.class);
    srv = nextService();
  }

  @After
  public void stopService() {
    if (srv != null) srv.onDestroy(); // service_destroy stops the server: the port is free for the next test
  }

  /** Sends the request from another thread, runs the main looper until the answer: "status:body". */
  private static String send(String path, String fileName, byte[] zip) throws Exception {
    // The request runs off this thread because the answer depends on the main looper, which only
    // advances when idle() is called below.
    Future<String> f = Executors.newSingleThreadExecutor().submit(() -> {
      HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:12315" + path).openConnection();
      if (fileName != null) {
        c.setDoOutput(true);
        // The boundary b0und must match the separators written below, and the file goes in a field
        // named upfile.
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=b0und");
        try (OutputStream o = c.getOutputStream()) {
          o.write(("--b0und\r\nContent-Disposition: form-data; name=\"upfile\"; filename=\"" + fileName
              + "\"\r\nContent-Type: application/zip\r\n\r\n").getBytes(UTF_8));
          o.write(zip);
          o.write("\r\n--b0und--\r\n".getBytes(UTF_8));
        }
      }
      int code = c.getResponseCode();
      // For codes of 400 and up the body is in the error stream, which is how the 500 answer is
      // read.
      try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
        return code + ":" + new String(in.readAllBytes(), UTF_8);
      }
    });
    // Polls every 5 ms, idling the looper each time, until the request thread has its answer.
    while (!f.isDone()) {
      idle();
      Thread.sleep(5);
    }
    idle(); // what the request posted (CallSubDelayed CheckVar)
    return f.get();
  }

  private static byte[] zip(String name, String text) throws Exception {
    ByteArrayOutputStream b = new ByteArrayOutputStream();
    try (ZipOutputStream z = new ZipOutputStream(b)) {
      z.putNextEntry(new ZipEntry(name));
      z.write(text.getBytes(UTF_8));
    }
    return b.toByteArray();
  }

  private static String variazioni(String name) {
    // Uploaded files land in the Variazioni folder under the external root.
    return new File(Common.File.getDirRootExternal() + "/Variazioni", name).toString();
  }

  private static String db(String sql) {
    return main._database.ExecQuerySingleResult(sql);
  }

  private static Notification notification(int id) {
    return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
        .getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
  }

  @Test
  public void serverRunsInForegroundAndStopsWithTheService() throws Exception {
    // The service runs in the foreground under notification id 1 with the running-server title.
    assertEquals(1, shadowOf(srv).getLastForegroundNotificationId());
    assertEquals("Http Server in esecuzione",
        shadowOf(srv).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
    // An unknown path still answers 200, with the body "Errore ".
    assertEquals("200:Errore ", send("/xyz", null, null));
    srv.onDestroy();
    try {
      send("/xyz", null, null);
      throw new AssertionError("server still answers");
    } catch (java.util.concurrent.ExecutionException e) {
      // Once the service is destroyed the connection is refused, seen as a ConnectException inside
      // the future's ExecutionException.
      assertTrue(e.getCause() instanceof ConnectException);
    }
    srv = null;
  }

  @Test
  public void lockListLocksTheArticlesAndDeleteUnlocksAll() throws Exception {
    // Three articles, of which only A1 and B2 are put on the lock list.
    main._database.ExecNonQuery("insert into anagra(codint, codice) values ('1','A1'),('2','B2'),('3','C3')");
    // a client that sends its folder too: the file still lands in Variazioni
    assertEquals("200:", send("/Lock", "upload/Lock.zip", zip("Lock.txt", "A1\r\nB2\r\n")));
    // Listed codes go into ArtBloccati and the matching anagra rows are marked locked; the list
    // uses CRLF here and LF below, and both work.
    assertEquals("A1,B2", db("select group_concat(codint) from ArtBloccati"));
    assertEquals("A1,B2", db("select group_concat(codice) from anagra where locked=1"));
    // main is also flagged to refresh its articles.
    assertTrue(main._refresharticoli);
    // The _2 suffix doesn't change the action, and a Delete line clears every lock, so the C3
    // after it ends up unlocked as well.
    assertEquals("200:", send("/Lock_2", "Lock.zip", zip("Lock.txt", "Delete\nC3\n")));
    assertEquals("0", db("select count(*) from ArtBloccati"));
    assertEquals("0", db("select count(*) from anagra where locked=1"));
  }

  @Test
  public void dataUpdateLandsInVariazioniAndMainShowsIt() throws Exception {
    assertEquals("200:Errore di comunicazione con il terminale " + main._v_matricola,
        send("/write", "dati.zip", zip("other.csv", "x")));
    assertFalse(new File(variazioni("dati.zip")).exists());
    assertEquals("", main.mostCurrent._label2.getText());
    assertEquals("200:", send("/write_1", "dati.zip", zip("dati.csv", "1;2")));
    assertTrue(new File(variazioni("dati.csv")).exists());
    // With dati.csv inside, the file is unzipped into Variazioni and main's _label2 announces new
    // data.
    assertEquals("Nuovi dati ricevuti", main.mostCurrent._label2.getText());
  }

  @Test
  public void imagesAreUnzippedIntoImgPalmAndAnEmptyZipIsRefused() throws Exception {
    assertEquals("200:Errore di comunicazione con il terminale " + main._v_matricola,
        send("/Img", "Immagini.zip", new byte[0]));
    assertFalse(new File(variazioni("Immagini.zip")).exists());
    assertEquals("200:", send("/Img_9", "Immagini.zip", zip("A1.png", "png")));
    // Images are unzipped into ImgPalm in internal storage, not into Variazioni.
    assertTrue(new File(Common.File.getDirInternal() + "/ImgPalm/A1.png").exists());
  }

  @Test
  public void messageIsUnzippedAndTheTimerFires() throws Exception {
    assertEquals("200:", send("/Msg", "Msg.zip", zip("Msg.txt", "Ciao")));
    assertEquals("Ciao", Common.File.ReadString(Common.File.getDirRootExternal() + "/Variazioni", "Msg.txt"));
    // The message arms a timer that fires 500 ms later on the main looper.
    assertEquals(Duration.ofMillis(500), shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime()
        .minusMillis(android.os.SystemClock.uptimeMillis()));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); // the tick reads Msg.txt and
    // palmarisrv._timer1_tick calls a sub whose name is hidden: nothing receives the text
  }

  @Test
  public void bookingAndCallFromTablesNotifyAndShowOnMain() throws Exception {
    assertEquals("200:", send("/prenotaweb_7", null, null));
    // The number after the underscore is the table; the booking goes into notification 4 and main
    // lists the table.
    assertEquals("Risorsa 7", notification(4).extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Prenotazione dal tavolo 7", notification(4).extras.getString(Notification.EXTRA_TEXT));
    assertEquals("Prenotazioni dai tavoli: 7", main.mostCurrent._label1.getText());
    assertEquals("200:", send("/chiamac_12", null, null));
    // The call reuses notification id 4, replacing the booking text.
    assertEquals("Chiamata dal tavolo 12", notification(4).extras.getString(Notification.EXTRA_TEXT));
    assertEquals("Chiamate dai tavoli: 12", main.mostCurrent._label4.getText());
  }

  @Test
  public void unknownAndBrokenRequestsAndHelpers() throws Exception {
    assertEquals("200:Errore ", send("/msg_1", null, null)); // actions are case-sensitive
    // Without the _number part, the handler fails reading the second piece and answers 500 with
    // the exception text.
    assertEquals("500:Errore: (ArrayIndexOutOfBoundsException) java.lang.ArrayIndexOutOfBoundsException: "
        + "Index 1 out of bounds for length 1", send("/prenotaweb", null, null));
    assertEquals("200:", send("/prenotaweb_3", null, null)); // the lock was given back
    // Spaces encode as +, and & and non-ASCII characters become percent-escaped UTF-8 bytes;
    // decoding reverses this.
    assertEquals("a+b%26%C3%A8", palmarisrv._encodeurl("a b&è"));
    assertEquals("a b&è", palmarisrv._decodeurl("a+b%26%C3%A8"));
    // A missing file counts as unreadable and a bundled asset as readable.
    assertTrue(palmarisrv._isfileunreadable(Common.File.getDirInternal(), "none.txt"));
    assertFalse(palmarisrv._isfileunreadable(Common.File.getDirAssets(), "icon.png"));
  }
}
