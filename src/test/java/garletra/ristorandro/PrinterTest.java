package garletra.ristorandro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Robolectric's Bluetooth shadows are the receipt printer. */
public class PrinterTest extends AppTest {
  private static final String MAC = "00:11:22:33:44:55";
  private final Application app = RuntimeEnvironment.getApplication();

  /** Main on screen with this Config.txt, a printerbt attached, the search running. */
  private printerbt attach(String config) throws Exception {
    shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    Files.write(config().toPath(), config.getBytes(StandardCharsets.ISO_8859_1));
    start(main.class);
    shadowOf(app).getNextStartedService(); // palmarisrv, not needed here
    printerbt pr = new printerbt();
    pr._initialize(main.mostCurrent.activityBA, main.getObject(), "pr");
    assertEquals(printerbts.class, nextService().getClass());
    assertEquals("Ricerca dispositivi Bluetooh in corso...", toast());
    assertFalse(main.mostCurrent._tristampa.getEnabled());
    return pr;
  }

  private void found(String name, String mac) {
    Intent i = new Intent(BluetoothDevice.ACTION_FOUND)
        .putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac));
    if (!name.isEmpty()) i.putExtra(BluetoothDevice.EXTRA_NAME, name);
    app.sendBroadcast(i);
    idle();
  }

  private void finished() {
    app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
    idle();
  }

  /** Lets the background threads of Serial/AsyncStreams post their events. */
  private static void await(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      Thread.sleep(10);
      idle();
    }
    assertTrue(done.getAsBoolean());
  }

  /** The one socket Robolectric hands out for every device. */
  private static BluetoothSocket socket() throws IOException {
    return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)
        .createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
  }

  private static void assertSent(int... expected) throws IOException {
    byte[] got = new byte[expected.length];
    new DataInputStream(shadowOf(socket()).getOutputStreamSink()).readFully(got);
    byte[] want = new byte[expected.length];
    for (int i = 0; i < want.length; i++) want[i] = (byte) expected[i];
    assertArrayEquals(want, got);
  }

  private static void awaitConnected() throws InterruptedException {
    await(() -> main._printerstate.connected);
    assertEquals("Stampante BlueTooth connessa.", toast());
    assertTrue(main.mostCurrent._tristampa.getEnabled());
    assertEquals("Stampante BT connessa", main.mostCurrent._btnstato.getText());
  }

  @Test
  public void newUserFindsPrinterPrintsAndLosesIt() throws Exception {
    printerbt pr = attach("Matricola=10005\n");
    found("Kitchen", "AA:BB:CC:DD:EE:01");
    assertEquals("Ricerca dispositivi Bluetooth (1 rilevato)...", toast());
    found("MYPrinter_001122334455", MAC);
    assertEquals("Ricerca dispositivi Bluetooth (2 rilevato)...", toast());
    finished();
    assertTrue(ShadowToast.showedToast("Connessione in corso con: MYPrinter_001122334455 (" + MAC + ")"));
    String cfg = new String(Files.readAllBytes(config().toPath()), StandardCharsets.ISO_8859_1);
    assertTrue(cfg, cfg.contains("IdPrinterBT=MYPrinter_001122334455") && cfg.contains("Matricola=10005"));
    awaitConnected();

    pr._doc_inizio();
    pr._doc_paginizio();
    pr._doc_testogiustifica(1);
    pr._doc_testostile(false, true, false, false, false, false, false);
    pr._doc_testostampa("Totale 12,50 €");
    pr._doc_pagfine();
    pr._doc_fine();
    assertSent(0x1B, 0x40, 0x1B, 0x61, 1, 0x1B, 0x21, 8, 0x1D, 0x42, 0,
        'T', 'o', 't', 'a', 'l', 'e', ' ', '1', '2', ',', '5', '0', ' ', 'E', 13, 10,
        13, 10, 13, 10, 13, 10, 13, 10);
    assertEquals("\u001B@\n\u001Ba\u0001\n\u001B!\b\n\u001DB\u0000\nTotale 12,50 E\r\n§\n"
        + "\r\n§\n\r\n§\n\r\n§\n\r\n§\n",
        new String(Files.readAllBytes(app.getFilesDir().toPath().resolve("LastDoc.txt")), StandardCharsets.UTF_8));

    shadowOf(socket()).getInputStreamFeeder().close(); // printer switched off
    await(() -> !main._printerstate.connected);
    assertEquals("Stampante BlueTooth connessione interrotta.", toast());
    assertEquals("Stampante BT non connessa", main.mostCurrent._btnstato.getText());
    assertTrue(main.mostCurrent._tristampa.getEnabled());
  }

  @Test
  public void otherOrNoPrinterConnectsNothing() throws Exception {
    printerbt pr = attach("IdPrinterBT=MYPrinter_X\n");
    found("MYPrinter_Y", MAC);
    finished();
    assertEquals("Nessun stampante My Printer associata è stata rilevata.", toast());
    assertTrue(main.mostCurrent._tristampa.getEnabled());

    pr._initialize(main.mostCurrent.activityBA, main.getObject(), "pr"); // a new search
    nextService();
    finished();
    assertEquals("Nessun dispositivo Bluetooth rilevato.", toast());

    pr._initialize(main.mostCurrent.activityBA, main.getObject(), "pr");
    nextService();
    socket().close(); // the printer does not answer
    found("MYPrinter_X", MAC);
    finished();
    await(() -> toast().startsWith("Errore"));
    assertEquals("Errore connessione: java.io.IOException: socket closed", toast());
    assertFalse(main._printerstate.connected);
    assertEquals("IdPrinterBT=MYPrinter_X", new String(Files.readAllBytes(config().toPath())).trim());
  }

  /** A nameless device is no printer; a print-mode byte of 128 or more is sent as one byte. */
  @Test
  public void unnamedDeviceIsSkippedUnderlineIsOneByteDisconnectStopsSending() throws Exception {
    printerbt pr = attach("Matricola=1\n");
    found("", "AA:BB:CC:DD:EE:02");
    found("MYPrinter_Z", MAC);
    finished();
    assertTrue(ShadowToast.showedToast("Connessione in corso con: MYPrinter_Z (" + MAC + ")"));
    awaitConnected();
    pr._docdisabled = true;
    pr._doc_testostile(false, false, false, false, false, true, true);
    assertSent(0x1B, 0x21, 0x80, 0x1D, 0x42, 1);

    pr._disconnect();
    assertFalse(socket().isConnected());
    pr._doc_paginizio(); // the stream is closed: nothing is sent
  }

  @Test
  public void cleanTextMapsCharactersAndTotale() throws Exception {
    printerbt pr = new printerbt();
    assertEquals("Citta E5,50", pr._cleantext("Città €5,50", 20, false));
    assertEquals("Pizza  2x  10   bar", pr._cleantext("Pizza (2x) 10% @bar", 30, false));
    assertEquals("AEIOU aeiou     ", pr._cleantext("ÀÉÌÒÙ àèìòù áíóú", 30, false));
    assertEquals("SubTotal. e TOTAL.", pr._cleantext("SubTotale e TOTALE", 30, true));
    assertEquals("Tavolo  12", pr._cleantext("Tavolo #12 - Coperti: 4", 10, false));
    assertEquals("", pr._cleantext("", 5, true));
  }
}
