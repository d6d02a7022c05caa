/*
 * Drives frmvariant under Robolectric. table() seeds anagra, gruppovar and venduto through sql and
 * opens table 5 in orders, and variants() picks an order line and opens the screen. Each test then
 * clicks grid cells, toggles or search keys, and reads results back through the B4A wrappers: cell
 * text, colour and tag, and the total label. After Conferma or Annulla, the tests check the
 * venduto rows that lines() formats. Dialog replies (answer, ok) are always prepared before the
 * click that raises the prompt or box.
 */
package garletra.ristorandro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import java.io.FileWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The variants screen (frmvariant) of a pizza sold at table 5. Its variants, in the grid's order:
 * Cipolla, Funghi, Mozzarella, Prosciutto; Funghi and Prosciutto form the exclusive group 1.
 */
public class VariantTest extends AppTest {
  /** Main → table 5 in Orders, with `qta` pizzas sold there. */
  private static void table(double qta) throws Exception {
    start(main.class);
    // The pizza has codint "9" and list1 price 6, which the venduto row below refers to.
    sql("insert into anagra(codint,codice,descrizione,list1) values(?,?,?,?)", "9", "PIZ", "Pizza", 6);
    // Columns are codint, codice, descrizione, gruppov, list1, list2; the tests show that a "+"
    // adds list1 and a "-" takes off list2 (Cipolla +1.0, Mozzarella −0.8).
    for (Object[] v : new Object[][] {{"101", "vv1", "Cipolla", 0, 1.0, 0.5}, {"102", "vv2", "Mozzarella", 0, 1.5, 0.8},
        {"103", "vv3", "Funghi", 1, 1.2, 0.6}, {"104", "vv4", "Prosciutto", 1, 2.0, 1.0}}) {
      sql("insert into anagra(codint,codice,descrizione,gruppov,list1,list2) values(?,?,?,?,?,?)", v);
    }
    // Group 0 is plain and group 1 exclusive.
    sql("insert into gruppovar(codice,vEsclusive) values(?,?)", 0, 0);
    sql("insert into gruppovar(codice,vEsclusive) values(?,?)", 1, 1);
    // Key 40 is also this row's totcre, which every variant line written on confirm carries to
    // point back at the pizza; importo is 6 × qta.
    sql("insert into venduto(chiave,tavolo,codint,codice,descrizione,qta,prezzov,importo,totcre) values(?,?,?,?,?,?,?,?,?)",
        40, 5, "9", "PIZ", "Pizza", qta, 6, 6 * qta, 40);
    // The reply "5" is prepared before the click on _tapritavolo, which is the click that needs a
    // table number.
    answer(type("5"));
    click(main.mostCurrent._tapritavolo);
    assertEquals(orders.class, next().getClass());
  }

  /** In Orders: chooses line `line`, then Varianti. */
  private static frmvariant variants(int line) throws Exception {
    // View 0 selects the order line; _tvedi then opens the variants of the selected line, so these
    // clicks must come in this order.
    click(orders.mostCurrent._linesview._getpanel(line).GetView(0));
    click(orders.mostCurrent._tvedi);
    return (frmvariant) next();
  }

  /** Grid cell of variant i (three a row; each cell is a label and a hidden key label). */
  private static ConcreteViewWrapper cell(frmvariant f, int i) throws Exception {
    // Each cell is followed by its hidden key label, so labels sit at even indexes: variant 3 is
    // row 1, view 0; variant 2 is row 0, view 4.
    return f._itemlistview._getpanel(i / 3).GetView(2 * (i % 3));
  }

  private static String text(ConcreteViewWrapper v) {
    return ((TextView) v.getObject()).getText().toString();
  }

  private static int background(ConcreteViewWrapper v) {
    return ((GradientDrawable) v.getObject().getBackground()).getColor().getDefaultColor();
  }

  private static String total(frmvariant f) {
    return f._lbltotale.getText().replace("Totale Articolo: ", "");
  }

  /** Lines of venduto (variant lines only when `vv`): description|price|totcre. */
  private static List<String> lines(boolean vv) {
    // Ordering by chiave keeps the expected lists stable; SQLite's LIKE ignores ASCII case, so
    // 'VV…' codes would match 'vv%' too.
    Cursor c = main._database.ExecQuery("select descrizione, prezzov, totcre, qta, chiave from venduto"
        + (vv ? " where codice like 'vv%'" : "") + " order by chiave");
    ArrayList<String> r = new ArrayList<>();
    while (c.moveToNext()) {
      // Prices are rounded to two decimals and printed as a double (6 → "6.0"); the full form adds
      // qta and chiave, e.g. "Pizza|6.0|40|1.0|40".
      r.add(c.getString(0) + "|" + Math.round(c.getDouble(1) * 100) / 100.0 + "|" + c.getString(2)
          + (vv ? "" : "|" + c.getDouble(3) + "|" + c.getString(4)));
    }
    c.close();
    return r;
  }

  private static void idleFor(int ms) {
    // Moves the main looper's clock forward and runs the tasks that fall due, which the search
    // timer and the delayed description edit need.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  @Test
  public void plusCipollaAndNoMozzarellaAreConfirmedAsTwoVariantLines() throws Exception {
    table(1);
    frmvariant f = variants(0);
    assertEquals("Pizza", f.getTitle().toString());
    // The grid lists variants by description, not by codint or group: Mozzarella (102) comes after
    // Funghi (103).
    assertEquals(Arrays.asList("Cipolla", "Funghi", "Mozzarella", "Prosciutto"),
        Arrays.asList(text(cell(f, 0)), text(cell(f, 1)), text(cell(f, 2)), text(cell(f, 3))));
    // Cipolla (plain group 0) is filled red, Funghi (exclusive group 1) blue.
    assertEquals(0xFFFF0000, background(cell(f, 0)));
    assertEquals(0xFF0000FF, background(cell(f, 1)));
    // The list of already sold variants stays hidden while the line has none.
    assertFalse(f._p_list1.getVisible());
    assertEquals("6.00 €", total(f));
    click(cell(f, 0));
    assertEquals("+     Cipolla", text(cell(f, 0)));
    // 6 + Cipolla's list1 1.0 = 7.00.
    assertEquals("7.00 €", total(f));
    // tb1 and tb2 exclude each other: after both clicks only tb1 is checked, and the next cell
    // click takes a variant off.
    click(f._tb2);
    click(f._tb1);
    assertTrue(f._tb1.getChecked());
    assertFalse(f._tb2.getChecked());
    click(cell(f, 2));
    assertEquals("-     Mozzarella", text(cell(f, 2)));
    // 7.00 − Mozzarella's list2 0.8 = 6.20.
    assertEquals("6.20 €", total(f));
    click(f._tconferma);
    // Both variant lines carry totcre 40, the pizza's key; the removal is stored with a negative
    // price.
    assertEquals(Arrays.asList("+ Cipolla|1.0|40", "- Mozzarella|-0.8|40"), lines(true));
    assertEquals(orders.class, next().getClass());
  }

  @Test
  public void reopenedLineShowsItsSoldVariantsAndTheTrashRemovesOne() throws Exception {
    table(1);
    frmvariant f = variants(0);
    click(cell(f, 0));
    click(f._tb1);
    click(cell(f, 2));
    click(f._tconferma);
    next();
    f = variants(0);
    // On reopening, the sold variants are listed, and the sold Cipolla cell carries tag "3".
    assertTrue(f._p_list1.getVisible());
    assertEquals("+ Cipolla", text(f._listview._getpanel(0).GetView(0)));
    assertEquals("- Mozzarella", text(f._listview._getpanel(1).GetView(0)));
    assertEquals("3", cell(f, 0).getTag());
    assertEquals("6.20 €", total(f));
    // View 1 of a listed variant is its trash button: it marks the line "(Cancellato)" and takes
    // Cipolla's 1.0 off, 6.20 → 5.20.
    click(f._listview._getpanel(0).GetView(1));
    assertEquals("+ Cipolla(Cancellato)", text(f._listview._getpanel(0).GetView(0)));
    assertEquals("5.20 €", total(f));
    click(f._tconferma);
    // Confirming deletes the cancelled variant's row and keeps the other.
    assertEquals(Arrays.asList("- Mozzarella|-0.8|40"), lines(true));
  }

  @Test
  public void annullaWritesNothing() throws Exception {
    table(1);
    // Leading blanks and doubled brackets are rewritten for the grid label, as the next assertion
    // shows.
    sql("update anagra set descrizione = ? where codint = ?", "  Cipolla [[rossa]]", "101");
    frmvariant f = variants(0);
    assertEquals("Cipolla  [rossa]", text(cell(f, 0)));
    click(cell(f, 0));
    // Annulla after a selection returns to orders and writes nothing: venduto still holds only the
    // pizza row.
    click(f._tannulla);
    assertEquals(orders.class, next().getClass());
    assertEquals(Arrays.asList("Pizza|6.0|40|1.0|40"), lines(false));
  }

  @Test
  public void longPressEditsPriceAndDescription() throws Exception {
    table(1);
    frmvariant f = variants(0);
    click(cell(f, 0));
    // The long press opens a popup menu; item 0 edits the price, item 1 the description.
    longClick(cell(f, 0));
    ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    assertEquals("Modifica Prezzo", ((TextView) menu.getChildAt(0)).getText().toString());
    answer(type("2.50"));
    menu.getChildAt(0).performClick();
    idle();
    // The "* " prefix marks a variant whose price was edited; the total becomes 6 + 2.50 = 8.50.
    assertEquals("* +     Cipolla", text(cell(f, 0)));
    assertEquals("8.50 €", total(f));
    longClick(cell(f, 0));
    menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    answer(type("Cipolla, rossa [di Tropea] #1 al 100% 'bio' di Calabria, dolce"));
    menu.getChildAt(1).performClick();
    // The clock is moved 400 ms so that delayed work from the description edit runs before
    // confirming.
    idleFor(400);
    click(f._tconferma);
    // The line keeps the 2.50 price; in the description commas, '[', '#', '%' and quotes are gone,
    // ']' stays, and the trailing "dolce" is missing.
    assertEquals(Arrays.asList("+ Cipolla rossa di Tropea] 1 al 100 bio di Calabria|2.5|40"), lines(true));
  }

  @Test
  public void lettersMarkTheMatchingVariantsUntilTheTimerClearsTheSearch() throws Exception {
    table(1);
    // Olio has no group and no prices, and its description is padded with blanks.
    sql("insert into anagra(codint,codice,descrizione) values(?,?,?)", "105", "vv5", "Olio      ");
    frmvariant f = variants(0);
    click(f._btnhidesearch);
    assertTrue(f._tpricerca.getVisible());
    List<String> seen = new ArrayList<>();
    ok(seen); // answers an error box, if one comes
    for (ButtonWrapper b : Arrays.asList(f._button49, f._button51, f._button62, f._button62, f._button37)) click(b);
    assertEquals(Arrays.asList(), seen); // "MOZZA" is longer than "Olio": no error
    // Tag "4" marks the cell that matches the typed letters, here Mozzarella.
    assertEquals("4", cell(f, 2).getTag());
    // After 2.1 s the timer has cleared the typed letters, so the next key starts a new search:
    // Funghi is marked and Mozzarella is back to "0".
    idleFor(2100);
    click(f._button42);
    assertEquals("4", cell(f, 1).getTag());
    assertEquals("0", cell(f, 2).getTag());
    // Added to the new search, this letter matches no variant, so a toast says that none was
    // found.
    click(f._button62);
    assertEquals("Nessun articolo trovato", toast());
    click(f._btnhidesearch);
    assertFalse(f._tpricerca.getVisible());
    assertEquals("0", cell(f, 1).getTag());
  }

  @Test
  public void twoPizzasSplitOffOneUnitForTheVariant() throws Exception {
    table(2);
    frmvariant f = variants(0);
    click(cell(f, 0));
    click(f._tconferma);
    // With qta 2, one unit is split off: row 40 keeps 1, and new row 41 takes the other with
    // totcre 41. The Cipolla line (key 42) points at 41, not 40.
    assertEquals(Arrays.asList("Pizza|6.0|40|1.0|40", "Pizza|6.0|41|1.0|41", "+ Cipolla|1.0|41|1.0|42"), lines(false));
  }

  @Test
  public void twoMenuPizzasSplitOneUnitIntoTheirMenuGroup() throws Exception {
    table(2);
    sql("update venduto set gruppomenu = ? where chiave = ?", "Pranzo", 40);
    frmvariant f = variants(0);
    click(cell(f, 0));
    List<String> seen = new ArrayList<>();
    ok(seen); // answers an error box, if one comes
    click(f._tconferma);
    assertEquals(Arrays.asList(), seen);
    // The unit is still split off, but no variant row is written; instead the variant goes,
    // tab-indented, into row 41's memo.
    assertEquals(Arrays.asList("Pizza|6.0|40|1.0|40", "Pizza|6.0|41|1.0|41"), lines(false));
    assertEquals("\t+  Cipolla", main._database.ExecQuerySingleResult2("select memo from venduto where chiave = ?", new String[] {"41"}));
  }

  @Test
  public void aMenuPizzaKeepsItsVariantInTheMemoAndTakesTheMenuPrice() throws Exception {
    table(1);
    sql("update venduto set gruppomenu = ? where chiave = ?", "1", 40);
    // Menu row 50 shares gruppomenu "1"; dettmnu prices the pizza at 2 inside the menu.
    sql("insert into venduto(chiave,tavolo,codint,codice,descrizione,totcre,gruppomenu) values(?,?,?,?,?,?,?)", 50, 5, "mnu7", "MNU", "Menu pizza", 50, "1");
    sql("insert into dettmnu(codmnu,codint,prezzo) values(?,?,?)", 7, "9", 2);
    sql("update anagra set codice = ? where codint = ?", "VV1", "101"); // Cipolla's price is found all the same
    frmvariant f = variants(0);
    click(cell(f, 0));
    click(f._tconferma);
    // The pizza gets the menu price 2 + Cipolla's 1.0 = 3.0; the menu row, inserted without a
    // price, reads 0.0; no variant row is written.
    assertEquals(Arrays.asList("Pizza|3.0|40|1.0|40", "Menu pizza|0.0|50|1.0|50"), lines(false));
    assertEquals("\t+  Cipolla", main._database.ExecQuerySingleResult2("select memo from venduto where chiave = ?", new String[] {"40"}));
  }

  @Test
  public void exclusiveGroupFreeVariantAndLimitsStopTheChoice() throws Exception {
    // The MaxImpo=7 setting is written before main starts; the later refusal at 7.20 shows that it
    // caps one article's total.
    try (FileWriter w = new FileWriter(config())) {
      w.write("MaxImpo=7\n");
    }
    table(1);
    // The variazioniauto flag plus a varauto row make Cipolla an automatic variant of the pizza,
    // and clicking it later leaves the total unchanged.
    sql("update anagra set variazioniauto = ? where codint = ?", 1, "9");
    sql("insert into varauto(codint,codintvar) values(?,?)", "9", "101");
    sql("update gruppovar set codice = ? where codice = ?", 2, 0); // codes 1 and 2: group 0 has no row
    frmvariant f = variants(0);
    List<String> seen = new ArrayList<>();
    // Funghi: 6 + 1.2 = 7.20.
    click(cell(f, 1));
    ok(seen);
    // Prosciutto shares Funghi's exclusive group, so a box refuses it and it stays unselected.
    click(cell(f, 3));
    assertEquals("Prosciutto", text(cell(f, 3)));
    assertEquals("7.20 €", total(f));
    click(cell(f, 0));
    assertEquals("7.20 €", total(f));
    ok(seen);
    // 7.20 exceeds MaxImpo 7, so confirming is refused.
    click(f._tconferma);
    click(cell(f, 1));
    // A second click on an added variant turns it into a removal: 6 − 0.6 = 5.40.
    assertEquals("-     Funghi", text(cell(f, 1)));
    assertEquals("5.40 €", total(f));
    frmvariant._maxvariations = 1;  // an article that takes one variation at most
    click(cell(f, 0));
    assertEquals("-     Cipolla", text(cell(f, 0)));
    ok(seen);
    // With at most one variation allowed, confirming Funghi and Cipolla together is refused.
    click(f._tconferma);
    assertEquals(Arrays.asList("La variazione selezionata fa parte di un gruppo abilitato alla selezione di un elemento alla volta.",
        "è stato superato l'importo massimo per l'articolo.", "Superato il numero massimo di variazioni per questo articolo"), seen);
    // seen holds the three refusals in order, and none of the refused steps wrote a variant row.
    assertEquals(Arrays.asList(), lines(true));
  }
}
