/*
 * Exercises the portion split screen reached from an open table. startWithTable seeds three
 * articles and one pizza line on table 5. openSplit opens table 5 from main, selects that line in
 * orders and taps _tsegue to reach frmfraziona, while reopen repeats only the last step after a
 * return to orders. Helpers read the screen back (list texts, which fraction radios are visible,
 * article colours), and split reads the saved portion rows straight from venduto. Tests tap
 * articles, fractions and buttons, then check both the screen and the database.
 */
package garletra.ristorandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.view.KeyEvent;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Orders and the portion split screen (frmfraziona), as a waiter uses them on table 5. */
public class FrazionaTest extends AppTest {
  /**
   * Set by reopen to the split activity now open; every widget is reached through it.
   */
  private frmfraziona f;

  /** Main with three articles and, on table 5, one whole pizza sold in department PIZZE. */
  private static void startWithTable() throws Exception {
    start(main.class);
    // All three articles get list price 6 from the literal in the insert, and the lower list later
    // shows them sorted by description.
    String[][] arts = {{"1", "MAR", "Margherita"}, {"2", "DIA", "Diavola"}, {"3", "CAP", "Capricciosa"}};
    for (String[] a : arts) sql("insert into anagra(codint,codice,descrizione,list1) values(?,?,?,6)", (Object[]) a);
    // The single line that gets split: key 40, totcre 40, with department PIZZE passed as a
    // parameter. The portions saved later show totcre 40 as well.
    sql("insert into venduto(chiave,tavolo,codint,codice,descrizione,importo,totcre,reparto) values(40,5,'9','PIZ','Pizza',8,40,?)", "PIZZE");
  }

  /** Table 5 opened from Main, its pizza line chosen, its split opened. */
  private void openSplit() throws Exception {
    // The reply to the table prompt is prepared before the click that raises it, so the prompt is
    // met with 5.
    answer(type("5"));
    click(main.mostCurrent._tapritavolo);
    assertEquals(orders.class, next().getClass());
    reopen();
  }

  private void reopen() throws Exception {
    // Selects the first line in orders, which must be the pizza, before _tsegue opens the split
    // for it.
    click(orders.mostCurrent._linesview._getpanel(0).GetView(0));
    click(orders.mostCurrent._tsegue);
    f = (frmfraziona) next();
  }

  private static LabelWrapper label(customlistview l, int i) throws Exception {
    // The first child of each row panel is its label, wrapped so that tests can read its text and
    // colours.
    return (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), l._getpanel(i).GetView(0).getObject());
  }

  private static List<String> texts(customlistview l) throws Exception {
    ArrayList<String> r = new ArrayList<>();
    for (int i = 0; i < l._getsize(); i++) r.add(label(l, i).getText());
    return r;
  }

  /** Taps an article of the lower list: 0 Capricciosa, 1 Diavola, 2 Margherita. */
  private void tap(int article) throws Exception {
    click(label(f._list2view, article));
  }

  /** The fractions offered, in layout order: intero 1/2 1/3 1/4 2/3 3/4. */
  private String radios() {
    String r = "";
    // One digit per radio, 1 when visible. For example, "010100" means only 1/2 and 1/4 are
    // offered.
    for (ViewWrapper<?> v : new ViewWrapper<?>[] {f._rbintero, f._rb12, f._rb13, f._rb14, f._rb23, f._rb34}) r += v.getVisible() ? "1" : "0";
    return r;
  }

  /** The split lines of table 5: description|totcre|ChiaveRemota2. */
  private static List<String> split() {
    // Only rows whose codice starts with ww are split portions, and ordering by chiave returns
    // them in the order they were saved.
    Cursor c = main._database.ExecQuery("select descrizione,totcre,ChiaveRemota2 from venduto where tavolo = 5 and codice like 'ww%' order by chiave");
    ArrayList<String> r = new ArrayList<>();
    while (c.moveToNext()) r.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2));
    c.close();
    return r;
  }

  /** The halves saved before, with the keys the server gave them. */
  private static void savedHalves() {
    // Both halves carry a ChiaveRemota2 value, so tests can see which rows keep theirs after a
    // change.
    sql("insert into venduto(tavolo,codint,codice,descrizione,totcre,ChiaveRemota2) values(5,'1','wwmar','1/2   Margherita',40,'R1')");
    sql("insert into venduto(tavolo,codint,codice,descrizione,totcre,ChiaveRemota2) values(5,'2','wwdia','1/2   Diavola',40,'R2')");
  }

  private List<Integer> colours() throws Exception {
    ArrayList<Integer> r = new ArrayList<>();
    // Reads the fill colour of each of the three article labels from its GradientDrawable
    // background, in list order.
    for (int i = 0; i < 3; i++) r.add(((GradientDrawable) label(f._list2view, i).getObject().getBackground()).getColor().getDefaultColor());
    return r;
  }

  @Test
  public void halfMargheritaHalfDiavolaSavesItselfAndOrdersIsBack() throws Exception {
    startWithTable();
    openSplit();
    assertEquals(Arrays.asList("Capricciosa", "Diavola", "Margherita"), texts(f._list2view));
    // With nothing chosen, every fraction is offered and 1/2 is preselected.
    assertEquals("111111", radios());
    assertTrue(f._rb12.getChecked());
    tap(2);
    assertEquals(Arrays.asList("1/2   Margherita"), texts(f._list1view));
    // Once one half is taken, only 1/2 and 1/4 stay visible.
    assertEquals("010100", radios());
    tap(1);
    // The second half completes the whole, so the split saves itself without a confirm tap and
    // orders starts again.
    assertEquals(Arrays.asList("1/2   Margherita|40|0", "1/2   Diavola|40|0"), split());
    assertEquals(orders.class, next().getClass());
    // Orders now lists three lines: the pizza and the two halves.
    assertEquals(3, orders.mostCurrent._linesview._getsize());
    click(orders.mostCurrent._linesview._getpanel(1).GetView(0)); // chosen line told apart, both read on the light theme
    for (int i = 0; i < 3; i++) assertEquals(i == 1 ? Common.Colors.Blue : Common.Colors.Black, label(orders.mostCurrent._linesview, i).getTextColor());
  }

  @Test
  public void reopenedSplitShowsItsHalvesAndTrashFreesTheHalf() throws Exception {
    startWithTable();
    savedHalves();
    openSplit();
    assertEquals(Arrays.asList("1/2   Margherita", "1/2   Diavola"), texts(f._list1view));
    // Reopened with two saved halves the pizza is full, so no fraction is offered.
    assertEquals("000000", radios());
    // The second child of a split row is its delete button; removing Margherita frees a half.
    click(f._list1view._getpanel(0).GetView(1));
    assertEquals(Arrays.asList("1/2   Diavola"), texts(f._list1view));
    assertEquals("010100", radios());
    tap(0);
    // each kept portion keeps its remote key, the new one has none
    assertEquals(Arrays.asList("1/2   Diavola|40|R2", "1/2   Capricciosa|40|0"), split());
  }

  @Test
  public void letterMarksArticlesAndHidingTheGridClearsThem() throws Exception {
    startWithTable();
    openSplit();
    assertFalse(f._tpricerca.getVisible());
    click(f._btnhidesearch);
    assertTrue(f._tpricerca.getVisible());
    click(f._button39);
    assertEquals("C", f._button39.getText());
    // _button39 is a letter key: it shows C and turns Capricciosa, the only article starting with
    // C, green while the others stay blue.
    assertEquals(Arrays.asList(Common.Colors.Green, Common.Colors.Blue, Common.Colors.Blue), colours());
    click(f._btnhidesearch);
    assertFalse(f._tpricerca.getVisible());
    // Hiding the grid resets every article to blue.
    assertEquals(Arrays.asList(Common.Colors.Blue, Common.Colors.Blue, Common.Colors.Blue), colours());
  }

  @Test
  public void letterStaysUsableAfterAnError() throws Exception {
    startWithTable();
    // An article with an empty description makes the letter handler report an error, which ends
    // with the handler's name; the key must stay enabled afterwards.
    sql("insert into anagra(codint,codice,descrizione) values('4','VUO','')");
    openSplit();
    List<String> msg = new ArrayList<>();
    ok(msg);
    click(f._button39);
    assertTrue(msg.get(0).endsWith("(BtnK_click)"));
    assertTrue(f._button39.getEnabled());
  }

  @Test
  public void noLimitTakesFreePortionsIsRefusedWithPortionsAndComesBackOnReopening() throws Exception {
    startWithTable();
    openSplit();
    assertTrue(f._nolimite.getVisible());
    click(f._nolimite);
    // With _nolimite checked, _consolida is hidden and articles go in whole, with no fraction
    // prefix, as often as tapped.
    assertFalse(f._consolida.getVisible());
    tap(2);
    tap(2);
    tap(1);
    assertEquals(Arrays.asList("Margherita", "Margherita", "Diavola"), texts(f._list1view));
    List<String> msg = new ArrayList<>();
    ok(msg);
    click(f._nolimite);
    // Once articles are chosen, unchecking _nolimite is refused and the box stays checked.
    assertEquals("Non possibile con articoli selezionati", msg.get(0));
    assertTrue(f._nolimite.getChecked());
    click(f._tconferma);
    // _tconferma saves each chosen article as its own row.
    assertEquals(Arrays.asList("Margherita|40|0", "Margherita|40|0", "Diavola|40|0"), split());
    next();
    reopen();
    // After the screen is reopened, the box comes back checked.
    assertTrue(f._nolimite.getChecked());
  }

  @Test
  public void incompleteSplitIsRefusedWhenAWholeIsRequired() throws Exception {
    startWithTable();
    // A value of 1 hides _nolimite and makes confirming an incomplete split fail.
    main._v_frazionaconimporto = 1;
    openSplit();
    assertFalse(f._nolimite.getVisible());
    tap(2);
    List<String> msg = new ArrayList<>();
    ok(msg);
    click(f._tconferma);
    assertEquals("Completare la composizione.", msg.get(0));
    assertEquals(Arrays.asList(), split());
    // No activity was started, so the screen stayed on the split.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
  }

  @Test
  public void annullaWritesNothingAndReturnsToOrders() throws Exception {
    startWithTable();
    savedHalves();
    openSplit();
    click(f._list1view._getpanel(0).GetView(1));
    click(f._tannulla);
    // Annulla discards the removal: both halves remain with their remote keys.
    assertEquals(Arrays.asList("1/2   Margherita|40|R1", "1/2   Diavola|40|R2"), split());
    assertEquals(orders.class, next().getClass());
  }

  @Test
  public void backIsRefused() throws Exception {
    startWithTable();
    openSplit();
    // The key goes straight to onKeyDown here, not through dispatchKeyEvent.
    f.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    idle();
    assertEquals("Non Consentito", toast());
    assertFalse(f.isFinishing());
  }

  @Test
  public void fractionRules() throws Exception {
    startWithTable();
    openSplit();
    // a fraction hidden after the last tap is not used though still checked
    click(f._rb14);
    tap(2);
    click(f._rb12);
    tap(1);
    // With 1/4 and 1/2 taken, only 1/4 remains; 1/2 is still checked but hidden.
    assertEquals("000100", radios());
    tap(0);
    // So tap(0) adds nothing and the list keeps its two rows.
    assertEquals(2, f._list1view._getsize());
    click(f._tannulla);
    next();
    // Annulla drops those two rows and the split is opened again from orders.
    reopen();
    // a portion joins one row of the same article (Consolida), not every one
    click(f._rb13);
    click(f._consolida);
    tap(2);
    tap(2);
    click(f._consolida);
    tap(2);
    // With _consolida on, two thirds of Margherita become one 2/3 row; with it off, the third
    // Margherita stays a separate 1/3 row.
    assertEquals(Arrays.asList("2/3   Margherita|40|0", "1/3   Margherita|40|0"), split());
  }
}
