package garletra.ristorandro;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;
import java.util.Arrays;

public class frmvariant extends Activity implements B4AActivity{
	public static frmvariant mostCurrent;
	public static BA processBA;
	BA activityBA;
    public Map _variantprices = null;
    public Map _tablemap = null;
    public Map _rowvalues = null;
    public Map _exemptcodes = null;
	public static SQL.CursorWrapper _currentcursor = null;
	public static double _totalamount = 0;
	public static boolean _cancelled = false;
	public static boolean _editing = false;
	public static boolean _byweight = false;
	public static double _discount = 0;
	public static String _credittotal="";
	public static boolean _done = false;
	public static boolean _isprinting = false;
	 
	//main
	public main mainModule = null;
	//mod1
	public mod1 moduleRef = null;

	//orders
	public orders ordersModule = null;

	//sfun
	public sfun sfunModule = null;

public ButtonWrapper _tconferma = null;
public LabelWrapper _lbltotale = null;
// Confirms the chosen variants: stores them as order lines or as the item's memo, then returns to Orders.
public static String  _confirmvariant() throws Exception{
mostCurrent.moduleRef.pendingAction = "conferma";
try {
Arrays.fill(new String[0],"");
// the total label's tag holds the total and a status text, separated by "_"
final String[] _stot = Regex.Split("_",BA.ObjectToString(mostCurrent._lbltotale.getTag()));
if (Common.IsNumber(_stot[(int) (0)])) { 
if ((double)(Double.parseDouble(_stot[(int) (0)]))>mostCurrent.mainModule._v_maximpo) { 
Common.Msgbox2(BA.ObjectToCharSequence("è stato superato l'importo massimo per l'articolo."),BA.ObjectToCharSequence(mostCurrent.mainModule._dialogtitle),"OK","","",mostCurrent.mainModule._dialogicon.getObject(),mostCurrent.activityBA);
mostCurrent.moduleRef.resetState(mostCurrent.activityBA);
if (true) return "";
 };
 };
if ((_stot[(int) (1)]).equals("OK")) { 
mostCurrent._tconferma.setEnabled(Common.False);
_editing = Common.False;
// Earlier variant lines for this table tied to the current key through totcre are deleted first,
// so confirming again replaces them instead of adding a second copy.
mostCurrent.mainModule._database.ExecNonQuery2("Delete from venduto where tavolo = "+BA.NumberToString(mostCurrent.mainModule._tablenumber)+" and lower(substr(codice,1,2))='vv' and totcre = ?",Common.ArrayToList(new Object[]{_credittotal}));
double _importo = 0;
boolean _ismenu = false;
_ismenu = Common.False;
// A menu item is one that belongs to a menu group (gruppomenu not blank) but is not itself the
// menu row (codint not starting with "mnu").
if (Common.Not((_currentcursor.GetString("codint")).startsWith("mnu")) && (_currentcursor.GetString("gruppomenu").trim()).equals("") == false) { 
_ismenu = Common.True;};
// && binds tighter than ||, so this reads as (weighed and code starting with "ww") or menu item.
if (_byweight && (_currentcursor.GetString("codice")).startsWith("ww") || _ismenu) { 
double _num = 0;
_num = 0;
if (_ismenu || mostCurrent.mainModule._v_frazionaconimporto<=0) { 
if (_ismenu) { 
if ((double)(Double.parseDouble(mostCurrent.mainModule._database.ExecQuerySingleResult2("select count(*) from Venduto where gruppomenu= ? and lower(substr(codint,1,3))='mnu'",new String[]{_currentcursor.GetString("gruppomenu").trim()})))>0) { 
String _tempmnu = "";
// The menu code is the group's "mnu" row codint without its prefix; for example, "mnu12" gives 12.
_tempmnu = mostCurrent.mainModule._database.ExecQuerySingleResult2("select codint from Venduto where gruppomenu= ? and lower(substr(codint,1,3))='mnu'",new String[]{_currentcursor.GetString("gruppomenu").trim()}).substring((int) (3));
// If the item is not listed in the menu's dettmnu rows, _num stays 0 and the row keeps its price.
if ((double)(Double.parseDouble(mostCurrent.mainModule._database.ExecQuerySingleResult2("select count(*) from dettmnu where codmnu= "+_tempmnu+" and codint = ?",new String[]{_currentcursor.GetString("codint")})))>0) { 
_num = (double)(Double.parseDouble(mostCurrent.mainModule._database.ExecQuerySingleResult2("select prezzo from dettmnu where codmnu= "+_tempmnu+" and codint = ?",new String[]{_currentcursor.GetString("codint")})));
mostCurrent.mainModule._database.ExecNonQuery("update Venduto set prezzov = "+BA.NumberToString(_num)+",importo = "+BA.NumberToString(Common.Round2(_num*_currentcursor.GetDouble("qta"),(int) (2)))+" where chiave = "+_currentcursor.GetString("chiave"));
_importo = Common.Round2(_num*_currentcursor.GetDouble("qta"),(int) (2));
 };
 };
 }else {
// A weighed item with _v_frazionaconimporto at 0 or below is zeroed here and priced later from its
// variants.
mostCurrent.mainModule._database.ExecNonQuery("update Venduto set prezzov = 0,importo =0 where chiave = "+_currentcursor.GetString("chiave"));
 };
 }else {
int _list = mostCurrent.mainModule._v_listino;
// A setting of 2 or more picks price list setting-1; for example, 3 reads list2.
if (mostCurrent.mainModule._v_frazionaconimporto>=2) { 
_list = mostCurrent.mainModule._v_frazionaconimporto-1;
 };
// With list price 4.50 and _discount 0.9, _num is 4.05.
_num = Common.Round2((double)(Double.parseDouble(mostCurrent.mainModule._database.ExecQuerySingleResult2("select list"+BA.NumberToString(_list)+" from anagra where codint = ?",new String[]{_currentcursor.GetString("codint")})))*_discount,(int) (2));
mostCurrent.mainModule._database.ExecNonQuery("update Venduto set prezzov = "+BA.NumberToString(_num)+",importo = "+BA.NumberToString(Common.Round2(_currentcursor.GetDouble("qta")*_num,(int) (2)))+" where chiave = "+_currentcursor.GetString("chiave"));
_importo = Common.Round2(_num*_currentcursor.GetDouble("qta"),(int) (2));
 };
// The memo is cleared because it is rebuilt below from the chosen variants.
mostCurrent.mainModule._database.ExecNonQuery("update Venduto set memo ='' where chiave = "+_currentcursor.GetString("chiave").trim());
 };
boolean _noobbligo = false;
_noobbligo = Common.False;
if ((double)(Double.parseDouble(mostCurrent.mainModule._database.ExecQuerySingleResult2("select count(*) from anagra where obbligoqta=0 and codint = ?",new String[]{_currentcursor.GetString("codint")})))>0) { 
_noobbligo = Common.True;
 };
boolean _baddp = false;
_baddp = Common.False;
int _z = 0;
int _i = 0;
// A unit is split off only for a non-weighed item with Oldqta 0, when _totalamount is above 1 and
// the item has no quantity obligation.
if (Common.Not(_byweight) && _currentcursor.GetInt("Oldqta")==0 && _totalamount>1) { 
if ((Common.Not(mostCurrent.mainModule._v_checkvarianti) && _noobbligo)) { 
{
final int step64 = 1;
final int limit64 = (int) (mostCurrent.ordersModule._variantcursor.getRowCount()-1);
// Both branches end in break, so at most one unit is split off, at the first variant row with a
// non-blank ingredient entry.
for (_z = (int) (0) ; (step64 > 0 && _z <= limit64) || (step64 < 0 && _z >= limit64); _z = ((int)(0 + _z + step64)) ) {
mostCurrent.ordersModule._variantcursor.setPosition(_z);
if ((BA.ObjectToString(mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition()))).trim().equals("") == false) { 
// one unit of the item moves to a separate line that carries the variants
mostCurrent.mainModule._database.ExecNonQuery("update venduto set qta = qta-1,importo = prezzov *(qta-1) where  chiave ="+_currentcursor.GetString("chiave"));
if (Common.Not((_currentcursor.GetString("gruppomenu").trim()).equals(""))) { 
_baddp = Common.True;
// The key of the new one-unit line is kept in _credittotal. It is passed to every variant line and
// used for the memo and for the delete at the top on the next confirmation.
mostCurrent._credittotal = BA.NumberToString(mostCurrent.moduleRef._addvariantline(mostCurrent.activityBA,_currentcursor.GetString("codint"),(double) (1),Common.True,mostCurrent.mainModule._tablenumber,"",(float) (Double.parseDouble(_currentcursor.GetString("prezzov"))),(long) (0),"",Common.False,Common.False,"",Common.False,"","orders","0",_currentcursor.GetString("gruppomenu"),"",""));
_baddp = Common.True;
double _qcd = 0;
// The new line gets a QtaConDecimali 0.001 above the highest in its group on this table; for
// example, 2.003 gives 2.004.
_qcd = (double)(Double.parseDouble(mostCurrent.mainModule._database.ExecQuerySingleResult("Select max(QtaConDecimali) from venduto where tavolo = "+Common.SmartStringFormatter("",(Object)(mostCurrent.mainModule._tablenumber))+" and gruppomenu ="+Common.SmartStringFormatter("",(Object)(_currentcursor.GetString("gruppomenu").trim())))));
mostCurrent.mainModule._database.ExecNonQuery2("update venduto set prezzov="+Common.SmartStringFormatter("",(Object)(_currentcursor.GetString("prezzov")))+",importo="+Common.SmartStringFormatter("",(Object)(_currentcursor.GetString("prezzov")))+", gruppomenu=? ,QtaConDecimali = "+Common.SmartStringFormatter("",(Object)(_qcd+0.001))+",totcre=chiave where chiave = "+Common.SmartStringFormatter("",(Object)(mostCurrent._credittotal)),Common.ArrayToList(new Object[]{Common.SmartStringFormatter("",(Object)(_currentcursor.GetString("gruppomenu").trim()))}));
if ((mostCurrent.ordersModule._lastmessage).equals("") == false) { 
if (_currentcursor.IsInitialized()) { 
_currentcursor.Close();
 };
// The cursor is reopened from the Orders query and moved to the new line, so the later reads of
// chiave, codint and gruppomenu refer to it. If no row matches, it stays on the last row.
_currentcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),mostCurrent.mainModule._database.ExecQuery(mostCurrent.ordersModule._lastmessage));
{
final int step83 = 1;
final int limit83 = (int) (_currentcursor.getRowCount()-1);
for (_i = (int) (0) ; (step83 > 0 && _i <= limit83) || (step83 < 0 && _i >= limit83); _i = ((int)(0 + _i + step83)) ) {
_currentcursor.setPosition(_i);
if (_currentcursor.GetInt("chiave")==(double)(Double.parseDouble(_credittotal))) { 
if (true) break;
 };
 }
};
 };
if (true) break;
 }else {
mostCurrent._credittotal = BA.NumberToString(mostCurrent.moduleRef._addvariantline(mostCurrent.activityBA,_currentcursor.GetString("codice"),(double) (1),Common.False,mostCurrent.mainModule._tablenumber,"",(float) (-1),(long) (0),"",Common.False,Common.False,"",Common.False,"","variant","0","","",""));
// _baddp false makes the memo go to the original line rather than the new one.
_baddp = Common.False;
if (true) break;
 };
 };
 }
};
 };
 };
String _memo = "";
_memo = "";
{
final int step97 = 1;
final int limit97 = (int) (mostCurrent.ordersModule._variantcursor.getRowCount()-1);
for (_i = (int) (0) ; (step97 > 0 && _i <= limit97) || (step97 < 0 && _i >= limit97); _i = ((int)(0 + _i + step97)) ) {
mostCurrent.ordersModule._variantcursor.setPosition(_i);
// This factor fills the quantity slot of each variant line, where the split above passes 1, and
// multiplies the list price in the memo path.
double _compressedprice = Double.parseDouble(mostCurrent.sfunModule._calcvariantprice(mostCurrent.activityBA,BA.ObjectToString(mostCurrent.mainModule._v_checkvarianti),BA.NumberToString(_totalamount),BA.NumberToString(1)));
String _ck = BA.ObjectToString(mostCurrent.ordersModule._categorylist.Get(mostCurrent.ordersModule._variantcursor.getPosition()));
String _iv = "";
_iv = BA.ObjectToString(mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition()));
String _oldk = "";
_oldk = BA.ObjectToString(mostCurrent.ordersModule._rowkeys.Get(mostCurrent.ordersModule._variantcursor.getPosition()));
if ((_iv.trim()).equals("") == false) { 
// "D" is resolved from the category text: "abb." or "(molto)" gives Molto, "poco" or "(poco)"
// gives Poco, a leading "-" gives "- ", and anything else gives "+ ".
if ((_iv.trim()).equals("D")) { 
if (_ck.toLowerCase().trim().startsWith("abb.") || _ck.trim().toLowerCase().indexOf("(molto)")>0) { 
_iv = "Molto";
 }else if(_ck.trim().toLowerCase().startsWith("poco") || _ck.trim().toLowerCase().indexOf("(poco)")>0) { 
_iv = "Poco";
 }else {
if (_ck.toLowerCase().trim().startsWith(BA.ObjectToString("+"))) { 
_iv = "+ ";
 }else if(_ck.toLowerCase().trim().startsWith(BA.ObjectToString("-"))) { 
_iv = "- ";
 }else {
_iv = "+ ";
 };
 };
 };
if (_byweight==Common.False && _ismenu==Common.False) { 
String _tblname = "";
_tblname = "0";
if (mostCurrent._rowvalues.ContainsKey((Object)(_i))) { 
_tblname = BA.ObjectToString(mostCurrent._rowvalues.Get((Object)(_i)));
 };
String _tblinstr = "";
_tblinstr = "";
if (mostCurrent._tablemap.ContainsKey((Object)(mostCurrent.ordersModule._variantcursor.getPosition()))) { 
_tblinstr = BA.ObjectToString(mostCurrent._tablemap.Get((Object)(mostCurrent.ordersModule._variantcursor.getPosition())));
 };
// Unless obbligodes is 1, the description is replaced by the _tablemap entry, which is empty when
// there is none.
if (mostCurrent.ordersModule._variantcursor.GetInt("obbligodes")!=1) { 
_ck = _tblinstr;
 };
float _itemprice = 0f;
_itemprice = (float) (-1);
if (mostCurrent._variantprices.ContainsKey((Object)(mostCurrent.ordersModule._variantcursor.getPosition()))) { 
_itemprice = (float)(BA.ObjectToNumber(mostCurrent._variantprices.Get((Object)(mostCurrent.ordersModule._variantcursor.getPosition()))));
 };
// -1 means no explicit price. While printing, an exempt code is forced to 0.
if (_itemprice ==-1 && _isprinting) { 
if (mostCurrent._exemptcodes.ContainsKey((Object)(mostCurrent.ordersModule._variantcursor.GetString("codint")))) { 
_itemprice = (float) (0);
 };
 };
mostCurrent.moduleRef._addvariantline(mostCurrent.activityBA,mostCurrent.ordersModule._variantcursor.GetString("codice"),_compressedprice,Common.False,mostCurrent.mainModule._tablenumber,"",_itemprice,(long) (Double.parseDouble(_credittotal)),_iv.trim(),Common.False,Common.False,"",Common.False,_oldk,"variant",_tblname,"","",_ck);
 }else {
// weighed items and menu items keep their variants in the memo
_memo = _memo+" "+_iv+" "+_ck;
if ((_oldk.trim()).equals("") == false) { 
_memo = _memo+" "+"["+_oldk.trim()+"]";
 };
_memo = _memo+"\t";
SQL.CursorWrapper _rsc = new SQL.CursorWrapper();
_rsc = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),mostCurrent.mainModule._database.ExecQuery2("Select list1,list2,list3,list4,list5 from anagra where lower(ltrim(rtrim(codice))) = ?",new String[]{mostCurrent.ordersModule._variantcursor.GetString("codice").trim()}));
if (_rsc.getRowCount()>0) { 
_rsc.setPosition((int) (0));
float _itemprice = 0f;
// list1 is the default. "meno" or "-" (the "- " above, trimmed) uses list2 negated, "molto" uses
// list3 and "poco" uses list4; for example, list2 0.50 with factor 1 gives -0.50.
_itemprice = (float)((float)(Double.parseDouble(_rsc.GetString("list1").trim()))*_compressedprice);
if (_iv.toLowerCase().trim().equals("meno") || _iv.toLowerCase().trim().equals("-")) { 
_itemprice = (float)((float)(Double.parseDouble(_rsc.GetString("list2")))*-1*_compressedprice);
 }else if(_iv.toLowerCase().trim().equals("molto")) { 
_itemprice = (float)((float)(Double.parseDouble(_rsc.GetString("list3")))*_compressedprice);
 }else if(_iv.toLowerCase().trim().equals("poco")) { 
_itemprice = (float)((float)(Double.parseDouble(_rsc.GetString("list4")))*_compressedprice);
 };
if (_ismenu==Common.False) { 
if (_byweight && mostCurrent.mainModule._v_tipofrazionamentovariazioni==3) { 
_importo = Common.Round2(_importo+_itemprice,(int) (2));
 }else if(!(Common.Not((_byweight && mostCurrent.mainModule._v_tipofrazionamentovariazioni==1)==false))) { 
_importo = Common.Round2(_importo+(_itemprice*_discount),(int) (2));
 };
 }else {
_importo = Common.Round2(_importo+_itemprice,(int) (2));
 };
 };
_rsc.Close();
 };
 };
 }
};
if (_byweight && (_memo).equals("") == false || _ismenu) { 
if (_baddp==Common.True) { 
// The memo starts with a tab to match the tab that ends each entry.
mostCurrent.mainModule._database.ExecNonQuery2("update venduto set memo = ? where chiave = "+_credittotal,Common.ArrayToList(new Object[]{"\t"+mostCurrent.sfunModule._formatmemo(mostCurrent.activityBA,_memo,(long) (200)).trim()}));
 }else {
if (mostCurrent.mainModule._v_tipofrazionamentovariazioni>=1 || (mostCurrent.mainModule._v_frazionaconimporto>0 && mostCurrent.mainModule._v_tipofrazionamentovariazioni==0) || _ismenu) { 
mostCurrent.mainModule._database.ExecNonQuery("update Venduto set importo ="+BA.NumberToString(_importo)+" where chiave = "+_currentcursor.GetString("chiave"));
// The unit price is recomputed from the new total; for example, 7.50 over qta 3 gives 2.50.
mostCurrent.mainModule._database.ExecNonQuery("update Venduto set prezzov ="+BA.NumberToString(Common.Round2(_importo/_currentcursor.GetDouble("qta"),(int) (2)))+" where chiave = "+_currentcursor.GetString("chiave"));
 };
mostCurrent.mainModule._database.ExecNonQuery2("update venduto set memo = ? where chiave = "+_currentcursor.GetString("chiave").trim(),Common.ArrayToList(new Object[]{"\t"+mostCurrent.sfunModule._formatmemo(mostCurrent.activityBA,_memo,(long) (200)).trim()}));
 };
 };
// Both flags are set before Orders is opened, so they are already set when it starts.
_cancelled = Common.True;
_done = Common.True;
mostCurrent.moduleRef._openactivity(mostCurrent.activityBA,"Orders");
 }else {
Common.Msgbox2(BA.ObjectToCharSequence(_stot[(int) (1)]),BA.ObjectToCharSequence(mostCurrent.mainModule._dialogtitle),"OK","","",mostCurrent.mainModule._dialogicon.getObject(),mostCurrent.activityBA);
mostCurrent.moduleRef.resetState(mostCurrent.activityBA);
 };
 } 
       catch (Exception e) {
			// Writes made before the failure remain in the database.
			processBA.setLastException(e);
mostCurrent.moduleRef._showerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
}
