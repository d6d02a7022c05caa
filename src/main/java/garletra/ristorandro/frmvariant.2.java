package garletra.ristorandro;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class frmvariant extends Activity implements B4AActivity{
	public static frmvariant mostCurrent;
	public static BA processBA;
    public static SQL.CursorWrapper _currentcursor = null;
    public static boolean _skipnextresume = false;
    public static String _itemsbygroup = "";
    public static String _credittotal = "";
    public static boolean _done = false;
    public static boolean _isprinting = false;
	ActivityWrapper _activity;
    BA activityBA;
    public customlistview _itemlistview = null;
    public Map _variantprices = null;
    public Map _tablemap = null;
    public ButtonWrapper _btnhidesearch = null;
    public PanelWrapper _p_list1 = null;
    public PanelWrapper _p_list2 = null;
    public CompoundButtonWrapper.ToggleButtonWrapper _tb1 = null;
    public CompoundButtonWrapper.ToggleButtonWrapper _tb2 = null;
    public CompoundButtonWrapper.ToggleButtonWrapper _tb3 = null;
    public ButtonWrapper _tconferma = null;
    public PanelWrapper _tpricerca = null;
    public SQL.CursorWrapper _itemcursor = null;
    public Map _remotekeys = null;
    public Map _variantflags = null;
    public Map _groupmap = null;
    public LabelWrapper _lbltotale = null;
    public main _mainmodule = null;
    public mod1 _moduleref = null;
    public orders _ordersmodule = null;

/**
 * Rebuilds the form on every resume from _currentcursor and the open database. Any exception is
 * reported through _showerror and the activity stays open.
 */
public static String _activity_resume() throws Exception{
        // Leave the form when the app is closing or the database is not open
        if (frmvariant.mostCurrent._moduleref._isclosing || Common.Not(frmvariant.mostCurrent._mainmodule._database.IsInitialized())) {
            frmvariant.mostCurrent._activity.Finish();
            return "";
        }
        // Cleared before the skip check, so even a skipped resume resets _done.
        _done = false;
        frmvariant.mostCurrent._moduleref._currentevent = "Activity_Resume";
        try {
            // One-shot flag: it is consumed here, and the form keeps its previous state for this
            // one resume.
            if (_skipnextresume) {
                _skipnextresume = false;
                return "";
            };
            _resetstate();
            _isprinting = false;
            frmvariant.mostCurrent._tb1.setChecked(anywheresoftware.b4a.keywords.Common.False);
            frmvariant.mostCurrent._tb2.setChecked(anywheresoftware.b4a.keywords.Common.False);
            frmvariant.mostCurrent._tb3.setChecked(anywheresoftware.b4a.keywords.Common.False);
            if (frmvariant.mostCurrent._mainmodule._v_temac) {
                frmvariant.mostCurrent._tb1.setTextColor(-9802206);
                frmvariant.mostCurrent._tb2.setTextColor(-9802206);
                frmvariant.mostCurrent._tb3.setTextColor(-9802206);
            }else {
                frmvariant.mostCurrent._tb1.setTextColor(Colors.Yellow);
                frmvariant.mostCurrent._tb2.setTextColor(Colors.Yellow);
                frmvariant.mostCurrent._tb3.setTextColor(Colors.Yellow);
            };
            frmvariant.mostCurrent._lbltotale.setTag((Object)("0_OK"));
            frmvariant.mostCurrent._remotekeys.Initialize();
            // Must be read before the queries below, which match sold rows on this totcre value.
            _credittotal = _currentcursor.GetString("totcre");
            frmvariant.mostCurrent._tconferma.setEnabled(anywheresoftware.b4a.keywords.Common.True);
            // Automatic variants apply only when not disabled and the item is marked for them
            _isprinting = ((anywheresoftware.b4a.keywords.Common.Not(frmvariant.mostCurrent._mainmodule._v_varautocp)) && (((double)(Double.parseDouble(frmvariant.mostCurrent._mainmodule._database.ExecQuerySingleResult2("Select count(*) from anagra where variazioniauto=1 and codint = ?", new String[]{_currentcursor.GetString("codint").trim()})))>0)));
            frmvariant.mostCurrent._variantprices.Initialize();
            frmvariant.mostCurrent._tablemap.Initialize();
            _gettotal();
            frmvariant.mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_currentcursor.GetString("descrizione")));
            frmvariant.mostCurrent._p_list1.setVisible(anywheresoftware.b4a.keywords.Common.False);
            // Only rows whose code starts with "vv" in any case count, with matricola null or
            // equal to this device's. The table number is part of the SQL text; the other values
            // are bound.
            if ((double)(Double.parseDouble(frmvariant.mostCurrent._mainmodule._database.ExecQuerySingleResult2("Select count(*) from venduto where (matricola is null or matricola = ?) and tavolo ="+BA.NumberToString(frmvariant.mostCurrent._mainmodule._tablenumber)+" and lower(substr(codice,1,2))='vv'  and totcre=?", new String[]{String.valueOf(frmvariant.mostCurrent._mainmodule._v_matricola), String.valueOf(_credittotal)})))>0) {
                if (frmvariant.mostCurrent._itemcursor.IsInitialized()) {
                    frmvariant.mostCurrent._itemcursor.Close();
                };
                // The previous cursor is closed before the reference is replaced.
                frmvariant.mostCurrent._itemcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), frmvariant.mostCurrent._mainmodule._database.ExecQuery2("Select venduto.codint,qta,venduto.chiave,venduto.descrizione,venduto.codice,venduto.des1,ChiaveRemota2,venduto.prezzov,anagra.gruppov from venduto inner join anagra on anagra.codint=venduto.codint  where (venduto.matricola is null or venduto.matricola = ?) and tavolo ="+BA.NumberToString(frmvariant.mostCurrent._mainmodule._tablenumber)+" and lower(substr(venduto.codice,1,2))='vv' and venduto.totcre=? order by venduto.QtaConDecimali,venduto.codice", new String[]{String.valueOf(frmvariant.mostCurrent._mainmodule._v_matricola), String.valueOf(_credittotal)}));
                if (frmvariant.mostCurrent._itemcursor.getRowCount()>0) {
                    // These lists are cleared only when sold rows exist; with none they keep their
                    // earlier contents.
                    frmvariant.mostCurrent._ordersmodule._imagelist.Clear();
                    frmvariant.mostCurrent._ordersmodule._variantlist.Clear();
                    frmvariant.mostCurrent._ordersmodule._rownotes.Clear();
                    {
                        final int step2 = 1;
                        final int limit2 = (int) (frmvariant.mostCurrent._itemcursor.getRowCount()-1);
                        int i = (int) (0) ;
                        for (;i <= limit2 ;i = i + step2 ) {
                            frmvariant.mostCurrent._itemcursor.setPosition(i);
                            frmvariant.mostCurrent._ordersmodule._imagelist.Add((Object)(frmvariant.mostCurrent._itemcursor.GetString("des1")));
                            frmvariant.mostCurrent._ordersmodule._rownotes.Add((Object)(frmvariant.mostCurrent._itemcursor.GetString("descrizione")));
                            // Mark the variants already sold for this item
                            {
                                final int step10 = 1;
                                // i1 is a row position in _variantcursor and serves as the key in
                                // the maps and the index into the orders lists. Those lists need
                                // at least as many entries as the cursor has rows for Set to
                                // succeed.
                                final int limit10 = (int) (frmvariant.mostCurrent._ordersmodule._variantcursor.getRowCount()-1);
                                int i1 = (int) (0) ;
                                for (;i1 <= limit10 ;i1 = i1 + step10 ) {
                                    frmvariant.mostCurrent._ordersmodule._variantcursor.setPosition(i1);
                                    if ((frmvariant.mostCurrent._ordersmodule._variantcursor.GetString("codint")).equals(frmvariant.mostCurrent._itemcursor.GetString("codint"))) {
                                        frmvariant.mostCurrent._ordersmodule._ingredientslist.Set(i1,(Object)("D"));
                                        frmvariant.mostCurrent._ordersmodule._categorylist.Set(i1,(Object)(frmvariant.mostCurrent._itemcursor.GetString("descrizione")));
                                        // Every occurrence of these markers is removed, not only a
                                        // leading one: "- Cipolla" becomes "Cipolla".
                                        frmvariant.mostCurrent._tablemap.Put((Object)(i1),(Object)(frmvariant.mostCurrent._itemcursor.GetString("descrizione").replace("- ","").replace("Poco ","").replace("+ ","").replace("Abb.","")));
                                        // When several sold rows share a codint, the last one in
                                        // the query order (QtaConDecimali, codice) overwrites the
                                        // earlier entries for that key.
                                        frmvariant.mostCurrent._variantprices.Put((Object)(i1),(Object)(frmvariant.mostCurrent._itemcursor.GetDouble("prezzov")));
                                        frmvariant.mostCurrent._remotekeys.Put((Object)(i1),(Object)(frmvariant.mostCurrent._itemcursor.GetString("ChiaveRemota2")));
                                        // A description holding "[[" splits into category name and variant list
                                        if (frmvariant.mostCurrent._ordersmodule._variantcursor.GetString("descrizione").trim().indexOf("[[")>=0) {
                                            // Example: "Pizza[[a][b]]" gives varianti "[a][b]]"
                                            // and catgName "Pizza"; rowkeys then holds " [a][b]".
                                            String varianti = frmvariant.mostCurrent._ordersmodule._variantcursor.GetString("descrizione").substring((int) (frmvariant.mostCurrent._ordersmodule._variantcursor.GetString("descrizione").trim().indexOf("[[")+1));
                                            String catgName = frmvariant.mostCurrent._ordersmodule._variantcursor.GetString("descrizione");
                                            catgName = catgName.substring((int) (0),(int) (catgName.trim().indexOf("[[")));
                                            frmvariant.mostCurrent._ordersmodule._rowkeys.Set(i1,(Object)(" "+varianti.replace("]]","]")));
                                            frmvariant.mostCurrent._ordersmodule._categorylist.Set(i1,(Object)(catgName));
                                            // Replaces the stripped description stored above with
                                            // the category name.
                                            frmvariant.mostCurrent._tablemap.Put((Object)(i1),(Object)(catgName));
                                        };
                                    };
                                }
                            }
                            ;
                        }
                    }
                    ;
                };
                frmvariant.mostCurrent._p_list1.setVisible(anywheresoftware.b4a.keywords.Common.True);
                _list1init();
                // Runs again because the price and key maps are now filled.
                _gettotal();
                // With sold variants shown, the second list sits at 48% of the screen height and
                // fills 40%.
                frmvariant.mostCurrent._p_list2.setTop(Common.PerYToCurrent(48.0F, frmvariant.mostCurrent.activityBA));
                frmvariant.mostCurrent._p_list2.setHeight(Common.PerYToCurrent(40.0F, frmvariant.mostCurrent.activityBA));
                frmvariant.mostCurrent._itemlistview._setlistheight(frmvariant.mostCurrent._p_list2.getHeight());
            }else {
                frmvariant.mostCurrent._p_list1.setVisible(anywheresoftware.b4a.keywords.Common.False);
                // With no sold variants, the second list takes the first list's place and fills
                // 76% of the height.
                frmvariant.mostCurrent._p_list2.setTop(frmvariant.mostCurrent._p_list1.getTop());
                frmvariant.mostCurrent._p_list2.setHeight(Common.PerYToCurrent(76.0F, frmvariant.mostCurrent.activityBA));
                frmvariant.mostCurrent._itemlistview._setlistheight(frmvariant.mostCurrent._p_list2.getHeight());
            };
            // Here _isprinting holds the automatic-variant flag computed above.
            if (_isprinting) {
                frmvariant.mostCurrent._variantflags.Initialize();
                new SQL.CursorWrapper();
                SQL.CursorWrapper c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), frmvariant.mostCurrent._mainmodule._database.ExecQuery2("select codintvar from varauto where codint = ?", new String[]{_currentcursor.GetString("codint").trim()}));
                if (c.getRowCount()>0) {
                    {
                        final int step52 = 1;
                        final int limit52 = (int) (c.getRowCount()-1);
                        int i = (int) (0) ;
                        for (;i <= limit52 ;i = i + step52 ) {
                            c.setPosition(i);
                            // Used as a set of variant codes: duplicate codintvar values collapse
                            // into one key.
                            frmvariant.mostCurrent._variantflags.Put((Object)(c.GetString("codintvar")),(Object)(""));
                        }
                    }
                    ;
                    // Recomputed only when at least one automatic variant was loaded.
                    _gettotal();
                };
            };
            frmvariant.mostCurrent._groupmap.Initialize();
            // Clears the selection first, so the first item selected next is a fresh choice.
            _setselectedposition((int) (-1));
            // An empty variant cursor leaves nothing selected.
            if (frmvariant.mostCurrent._ordersmodule._variantcursor.getRowCount()>0) {
                frmvariant.mostCurrent._ordersmodule._variantcursor.setPosition(0);
                frmvariant.mostCurrent._itemlistview._selectitem((int) (0));
            };
            frmvariant.mostCurrent._tpricerca.setVisible(anywheresoftware.b4a.keywords.Common.False);
            frmvariant.mostCurrent._btnhidesearch.setTag((Object)("N"));
            if (frmvariant.mostCurrent._mainmodule._v_kiosk) {
                frmvariant.mostCurrent._moduleref._keyhandler.SetNoHomeKey(processBA);
            };
            frmvariant.mostCurrent._moduleref._setbrightness(frmvariant.mostCurrent.activityBA,(float) (frmvariant.mostCurrent._mainmodule._v_screenbrightness));
            // Cleared before _updatetotal so the total is not built on the previous item's groups.
            _itemsbygroup = "";
            _updatetotal();
            return "";
        } catch (Exception e204) {
			processBA.setLastException(e204);
            frmvariant.mostCurrent._moduleref._showerror(frmvariant.mostCurrent.activityBA,Common.LastException(frmvariant.mostCurrent.activityBA).getMessage());
            return "";
        }
    }
}
