/*
 * Covers helpers that no screen test reaches alone. These are pinch zoom on an image, driven by
 * synthetic two-pointer touch events, the colour conversions in colorsroutine, the full-screen and
 * kiosk window settings, and layout files loaded onto a bare panel. touch builds one multi-pointer
 * MotionEvent and pinch chains a whole gesture from it. panel gives a fixed 1080x1920 parent
 * inside main. The xhdpi qualifier makes one dip two pixels, which all the pixel numbers below
 * depend on.
 */
package garletra.ristorandro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.util.LinkedHashMap;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Pinch zoom, colour helpers, window helper and the layouts no screen loads. */
@Config(qualifiers = "xhdpi") // density 2: 1 dip = 2 px
public class HelpersTest extends AppTest {
  /**
   * The pointer actions carry index 1 in the bits from 8 up, so they refer to the second finger,
   * the one touch places at x1.
   */
  private static final int DOWN = MotionEvent.ACTION_DOWN, UP = MotionEvent.ACTION_UP,
      MOVE = MotionEvent.ACTION_MOVE, PDOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << 8),
      PUP = MotionEvent.ACTION_POINTER_UP | (1 << 8);

  /** One touch event with pointers 0 (at x=0) and, when x1 >= 0, 1 (at x1), both at y=150. */
  private static void touch(View v, int action, float x1) {
    // A negative x1 means one pointer only, as used for the first DOWN and the last UP.
    int n = x1 < 0 ? 1 : 2;
    MotionEvent.PointerProperties[] p = new MotionEvent.PointerProperties[n];
    MotionEvent.PointerCoords[] c = new MotionEvent.PointerCoords[n];
    for (int i = 0; i < n; i++) {
      p[i] = new MotionEvent.PointerProperties();
      p[i].id = i;
      c[i] = new MotionEvent.PointerCoords();
      c[i].x = i == 0 ? 0 : x1;
      c[i].y = 150;
    }
    // Every event uses time 0 and the same y, so only the horizontal gap between the fingers
    // changes.
    v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, n, p, c, 0, 0, 1, 1, 0, 0, 0, 0));
  }

  private static void pinch(View v, float... moves) {
    touch(v, DOWN, -1);
    touch(v, PDOWN, 600); // 300 dip apart
    for (float x1 : moves) touch(v, MOVE, x1);
    // The lift reuses the last move's x so it adds no movement; with no moves, the fingers lift
    // where they went down.
    touch(v, PUP, moves.length > 0 ? moves[moves.length - 1] : 600);
    touch(v, UP, -1);
  }

  /** A 1080x1920 panel on the running main activity. */
  private static PanelWrapper panel() {
    PanelWrapper panel = new PanelWrapper();
    panel.Initialize(main.mostCurrent.activityBA, "");
    // BALayout.LayoutParams takes left, top, width and height in pixels, here filling 1080x1920.
    main.mostCurrent.activityBA.vg.addView(panel.getObject(), new BALayout.LayoutParams(0, 0, 1080, 1920));
    return panel;
  }

  @Test
  public void pinchZoomsImageWithinBoundsAndPercentReadsBack() throws Exception {
    start(main.class);
    ImageViewWrapper img = new ImageViewWrapper();
    img.Initialize(main.mostCurrent.activityBA, "img");
    // The image starts at 400x300 px at 100,100, so its centre is at x 300.
    panel().AddView(img.getObject(), 100, 100, 400, 300);
    pinchzoommove zoom = new pinchzoommove();
    // The width limits reached below, 200 and 1200 px, are 0.5 and 3 times the starting 400.
    zoom._initialize(main.mostCurrent.activityBA,
        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), img.getObject()),
        0.5f, 3, 2);
    View v = img.getObject();
    touch(v, DOWN, -1);
    touch(v, PDOWN, 600);
    touch(v, MOVE, 700); // 50 dip further apart: 400 + 50 * 2
    // Height 375 keeps the 4:3 ratio, and left 50 keeps the centre at 50 + 250 = 300.
    assertEquals(500, img.getWidth());
    assertEquals(375, img.getHeight());
    assertEquals(50, img.getLeft()); // centre kept
    touch(v, MOVE, 3000);
    // A far wider gap is clamped at 3 times 400.
    assertEquals(1200, img.getWidth());
    touch(v, MOVE, 0);
    // Fingers brought together shrink the image only to half, 200.
    assertEquals(200, img.getWidth());
    touch(v, MOVE, 700);
    touch(v, PUP, 700);
    touch(v, UP, -1);
    // Percent is measured against the starting 400 px width: 125 means 500, and setting 50 gives
    // 200.
    assertEquals(125, zoom._getobj_percent(), 0.001);
    zoom._setobj_percent(50);
    assertEquals(200, img.getWidth());
    pinch(v); // a two-finger tap without a move leaves the zoom alone
    assertEquals(50, zoom._getobj_percent(), 0.001);
    zoom._setobj_touchenabled(false);
    pinch(v, 700); // touch disabled: the pinch leaves the size alone
    assertEquals(200, img.getWidth());
    assertEquals(50, zoom._getobj_percent(), 0.001);
  }

  @Test
  public void colourHelpersComputeHueContrastAndChannels() throws Exception {
    // The colour helpers are called with a null BA, so they run without any activity.
    BA ba = null;
    assertArrayEquals(new double[] {0, 100, 100}, colorsroutine._rgb_to_hsb(ba, 255, 0, 0), 1e-9);
    // Hue is in degrees; saturation and brightness are percentages. For 51,102,153 the max 153
    // gives brightness 60, (153 - 51) / 153 gives 66.667, and blue as the max gives hue 60 * (51 -
    // 102) / 102 + 240 = 210.
    assertArrayEquals(new double[] {210, 66.667, 60}, colorsroutine._rgb_to_hsb(ba, 51, 102, 153), 1e-3);
    assertEquals(0xFF00FF00, colorsroutine._hsb_to_color(ba, 120, 100, 100));
    assertEquals(0xFF336699, colorsroutine._hsb_to_color(ba, 210, 66.667, 60));
    assertEquals(0xFF000000, colorsroutine.getContrastColor(ba, 0xFFFFFF00));
    // Black is chosen against yellow and white against navy.
    assertEquals(0xFFFFFFFF, colorsroutine.getContrastColor(ba, 0xFF000080));
    // splitArgb returns alpha, red, green and blue in that order.
    assertArrayEquals(new int[] {255, 51, 102, 153}, colorsroutine.splitArgb(ba, 0xFF336699));
    // every hue _rgb_to_hsb gives (0..360) turns back into its colour
    double[] pink = colorsroutine._rgb_to_hsb(ba, 255, 0, 128);
    assertEquals(0xFFFF0080, colorsroutine._hsb_to_color(ba, pink[0], pink[1], pink[2]));
    // Hue 360 wraps round to red, the same as 0.
    assertEquals(0xFFFF0000, colorsroutine._hsb_to_color(ba, 360, 100, 100));
  }

  private static int fullScreen() {
    // Masks the window flags down to FLAG_FULLSCREEN, giving either that flag or 0.
    return main.mostCurrent.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN;
  }

  @Test
  public void fullScreenOnAndOffOnRunningActivity() throws Exception {
    start(main.class);
    // Called through main's process BA, the change shows in the running main window's flags.
    mod1._kioskhelper.SetFullScreen(main.processBA, true);
    assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN, fullScreen());
    mod1._kioskhelper.SetFullScreen(main.processBA, false);
    assertEquals(0, fullScreen());
  }

  @Test
  public void kioskModeSetsWindowTypeWhenFrazionaResumes() throws Exception {
    start(main.class);
    // _v_kiosk is set before the split is opened, and frmfraziona's window type is checked once it
    // has resumed.
    main._v_kiosk = true;
    main._database.ExecNonQuery("insert into anagra(codint,codice,descrizione) values('1','PIZ','Pizza')");
    main._database.ExecNonQuery("insert into venduto(tavolo,codint,codice,descrizione,totcre,reparto)"
        + " values(5,'1','PIZ','Pizza',1,'Cucina')");
    answer(type("5"));
    click(main.mostCurrent._tapritavolo);
    next();
    click(orders.mostCurrent._linesview._getpanel(0).GetView(0));
    click(orders.mostCurrent._tsegue);
    assertEquals(frmfraziona.class, next().getClass());
    assertEquals(WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG, frmfraziona.mostCurrent.getWindow().getAttributes().type);
  }

  @Test
  public void layoutsPlaceTheirViewsAsTheirScriptsCompute() throws Exception {
    start(main.class);
    BA ba = main.mostCurrent.activityBA;
    String[] layouts = {"book", "elencotavoli", "frmfax", "numinput", "operatori", "repartiinfo", "schedamenu"};
    // Expected view count for each layout, in the same order as the names.
    int[] counts = {4, 32, 3, 4, 2, 4, 1};
    LinkedHashMap<String, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>> loaded = new LinkedHashMap<>();
    for (int i = 0; i < layouts.length; i++) {
      // Each layout goes on a fresh 1080x1920 panel, so its script sizes against that area.
      loaded.put(layouts[i], LayoutBuilder.loadLayout(layouts[i], ba, panel().getObject(), 1080, 1920));
      assertEquals(layouts[i], counts[i], loaded.get(layouts[i]).size());
    }
    // Boxes are left, top, width and height in pixels; at density 2, 96 px is 48 dip.
    assertBox(loaded, "book", "btnannulla", 810, 1574, 270, 249);
    assertBox(loaded, "elencotavoli", "label6", 820, 1785, 248, 134);
    assertBox(loaded, "elencotavoli", "txtinfo", 2, 672, 1056, 288);
    assertBox(loaded, "frmfax", "tcancella", 356, 38, 356, 191);
    assertBox(loaded, "numinput", "testo2", 21, 825, 1036, 230);
    assertBox(loaded, "operatori", "panel1", 0, 288, 1080, 1632);
    assertBox(loaded, "repartiinfo", "imgrep", 984, 0, 96, 1920); // 48 dip at the right
    assertBox(loaded, "repartiinfo", "lbldesrep", 126, 0, 858, 1920);
    assertBox(loaded, "schedamenu", "pnlmenu", 0, 0, 1080, 1920);
  }

  private static void assertBox(LinkedHashMap<String, LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor>> l,
      String layout, String view, int left, int top, int width, int height) {
    // vw is the wrapper the layout builder made for that view name.
    ViewWrapper<?> v = l.get(layout).get(view).vw;
    assertArrayEquals(layout + "." + view, new int[] {left, top, width, height},
        new int[] {v.getLeft(), v.getTop(), v.getWidth(), v.getHeight()});
  }
}
