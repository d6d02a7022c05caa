package garletra.ristorandro;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

public class frmvariant extends Activity implements B4AActivity{
	public static frmvariant mostCurrent;
    public static BA processBA;
	/**
	 * -1 means no current match; kept between key presses.
	 */
	public static int _lastmatchindex = 0;
	public static String _searchtext = "";
	BA activityBA;
public PanelWrapper _tpricerca = null;
public Timer _searchtimer = null;
public List _searchbuttons = null;
public mod1 _mod1 = null;
public orders _orders = null;
public static String _btnhidesearchv_click() throws Exception{
int _ll = 0;
mod1._currentsub = "BtnHideSearchV_Click";
try {
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._btnhidesearch.getEnabled())) { 
if (true) return "";};
// Disabled during the toggle; a press that arrives meanwhile returns at the check above.
mostCurrent._btnhidesearch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
// Tag "S" means the search panel is showing; each press flips it.
if (mostCurrent._btnhidesearch.getTag().equals((Object)("S"))) { 
mostCurrent._btnhidesearch.setTag((Object)("N"));
mostCurrent._p_list2.setTop(mostCurrent._p_list1.getTop());
mostCurrent._p_list2.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (76),mostCurrent.activityBA));
mostCurrent.itemListView.setListHeight(mostCurrent._p_list2.getHeight());
// clear the search marks of every row
{
final int step7 = 1;
final int limit7 = (int) (orders._variantcursor.getRowCount()-1);
_ll = (int) (0) ;
for (;(step7 > 0 && _ll <= limit7) || (step7 < 0 && _ll >= limit7) ;_ll = ((int)(0 + _ll + step7))  ) {
orders._variantcursor.setPosition(_ll);
orders._itemlist.Set(orders._variantcursor.getPosition(),(Object)(""));
 }
};
_selectrow((int) (-1));
 }else {
mostCurrent._btnhidesearch.setTag((Object)("S"));
mostCurrent._p_list2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (48),mostCurrent.activityBA));
mostCurrent._p_list2.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent.itemListView.setListHeight(mostCurrent._p_list2.getHeight());
 };
// Panel visibility always follows the tag set above.
mostCurrent._tpricerca.setVisible((mostCurrent._btnhidesearch.getTag()).equals((Object)("S")));
mostCurrent._btnhidesearch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
mod1._showerror(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
public static String _btnk_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _prgbt = null;
boolean _trovato = false;
boolean _repeatkey = false;
int _jj = 0;
int _cc = 0;
int _ll = 0;
boolean _tc = false;
mod1._currentsub = "BtnK_click";
try {
_prgbt = new anywheresoftware.b4a.objects.ButtonWrapper();
_prgbt = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (anywheresoftware.b4a.keywords.Common.Not(_prgbt.getEnabled())) { 
if (true) return "";};
// Disabled until the search finishes; a press that arrives meanwhile returns at the check above.
_prgbt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
if (anywheresoftware.b4a.keywords.Common.Not((_prgbt.getText()).equals(""))) { 
// the same key pressed again continues from the last match
if (_lastmatchindex>=0 && (_searchtext).equals(_prgbt.getText().trim())) { 
_repeatkey = anywheresoftware.b4a.keywords.Common.True;}
else {
_repeatkey = anywheresoftware.b4a.keywords.Common.False;};
if (anywheresoftware.b4a.keywords.Common.Not(_repeatkey)) { 
// A new key restarts the scan from row 0 and extends the search text.
_lastmatchindex = (int) (-1);
if ((_searchtext).equals("")) { 
_resetsearch();};
_searchtext = _searchtext+_prgbt.getText().trim();
mostCurrent._searchtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tpricerca.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._searchbuttons.Add((Object)(_prgbt.getObject()));
 }else {
// A repeated key keeps the same text and resumes after _lastmatchindex.
_searchtext = _prgbt.getText().trim();
 };
_jj = 0;
_cc = 0;
_tc = false;
// rows whose description starts with the search text are marked "F" in itemList
{
final int step25 = 1;
final int limit25 = (int) (orders._variantcursor.getRowCount()-1);
_ll = (int) (0) ;
for (;(step25 > 0 && _ll <= limit25) || (step25 < 0 && _ll >= limit25) ;_ll = ((int)(0 + _ll + step25))  ) {
orders._variantcursor.setPosition(_ll);
// Rows shorter than the search text keep whatever mark they had.
if (orders._variantcursor.GetString("descrizione").length()>=_searchtext.length()) { 
// Only the description is upper-cased, so search text with lower-case letters never matches.
_tc = (orders._variantcursor.GetString("descrizione").trim().substring((int) (0),_searchtext.length()).toUpperCase()).equals(_searchtext);
// A lone space selects the first long-enough row and clears its mark.
if ((_searchtext).equals(" ") && anywheresoftware.b4a.keywords.Common.Not(_trovato)) { 
if ((orders._itemlist.Get(orders._variantcursor.getPosition())).equals((Object)("F"))) { 
orders._itemlist.Set(orders._variantcursor.getPosition(),(Object)(""));
_jj = _cc;
_trovato = anywheresoftware.b4a.keywords.Common.True;
 }else {
_jj = _cc;
_trovato = anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(_tc  && anywheresoftware.b4a.keywords.Common.Not(_trovato)  && _ll>_lastmatchindex) { 
_lastmatchindex = _ll;
if ((orders._itemlist.Get(orders._variantcursor.getPosition())).equals((Object)(""))) { 
orders._itemlist.Set(orders._variantcursor.getPosition(),(Object)("F"));
_jj = _cc;
_trovato = anywheresoftware.b4a.keywords.Common.True;
 }else {
_jj = _cc;
_trovato = anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(_tc) { 
// Adjacent matches push _lastmatchindex along, so a repeated key skips a whole run; with matches
// on rows 3, 4 and 5, the next repeat starts after row 5.
if (_ll-1==_lastmatchindex) { 
_lastmatchindex = _ll;};
if ((orders._itemlist.Get(orders._variantcursor.getPosition())).equals((Object)(""))) { 
orders._itemlist.Set(orders._variantcursor.getPosition(),(Object)("F"));
 };
 }else {
if ((orders._itemlist.Get(orders._variantcursor.getPosition())).equals((Object)("F"))) { 
orders._itemlist.Set(orders._variantcursor.getPosition(),(Object)(""));
 };
 };
_cc = (int) (_cc+1);
 };
 }
};
if (_trovato) { 
// _jj always equals the row index, so the division truncates: a match on row 7 selects 2.
_selectrow((int) (_jj/(double)3));
mostCurrent._searchtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_prgbt.setBackground(mod1._makeroundedbackground(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (48),(int) (197),(int) (86)),(int) (5),(int) (2)).getObject());
mostCurrent._tpricerca.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 }else {
// A non-negative index means an earlier press matched, so the message says no further rows exist.
if (_lastmatchindex>=0) { 
_lastmatchindex = (int) (-1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nessun altro articolo trovato"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nessun articolo trovato"),anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._searchtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tpricerca.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Any miss drops the whole search text.
_searchtext = "";
_resetsearch();
 };
 };
_prgbt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e71) {
			processBA.setLastException(e71);
mod1._showerror(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
}
