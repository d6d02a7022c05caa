package garletra.ristorandro;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class frmvariant extends Activity implements B4AActivity{
    public static frmvariant mostCurrent;
    BA activityBA;
    
    public static BA processBA; 
    public static String _searchtxt = "";
    public static String _headerlabel = "";
    public static boolean _isconnected = false;
    public ButtonWrapper _btnhidesearch = null;
    public PanelWrapper _p_list1 = null;
    public SQL.CursorWrapper _itemcursor = null;
    public SQL.CursorWrapper _historycursor = null;
    public Map _itemsbygroup = null;
    public main _main = null;
    public mod1 _mod1 = null;
    public orders _orders = null;
    public sfun _sfun = null;
public static String  _resetheader() throws Exception{
mostCurrent._btnhidesearch.setVisible(anywheresoftware.b4a.keywords.Common.True);
_searchtxt = "";
return "";
}
/**
 * Builds one cell for the current row of orders._variantcur, which must already be positioned. Its
 * ingredient, category, suffix and item lists are read by that row's position. Any exception,
 * including a _ktxt that is not numeric, is logged and returns null.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createlistitem(String _ktxt,String _txt,int _height,String _btntag) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.LabelWrapper _lblkey = null;
int _leftpos = 0;
double _labelwidth = 0;
double _labels = 0;
int _count = 0;
String _pad = "";
String _suffix = "";
String _category = "";
// name of the running sub, used when logging errors
mod1._currentsub = "CreateListItemAnag";
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_lblkey = new anywheresoftware.b4a.objects.LabelWrapper();
try { _p.Initialize(mostCurrent.activityBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_l.Initialize(mostCurrent.activityBA,"buttonAddAnag");
_l.setText(BA.ObjectToCharSequence(_txt));
if (main._v_terminalesala) { 
_l.setTextSize((float) (main._v_termstalatextsize));}
else {
_l.setTextSize((float) (18));
 };
_l.setTag((Object)("0"));
_lblkey.Initialize(mostCurrent.activityBA,"");
_lblkey.setText(BA.ObjectToCharSequence(_ktxt));
_lblkey.setVisible(anywheresoftware.b4a.keywords.Common.False);
// default to no group
_lblkey.setTag((Object)(-1));
// At 31% wide, the columns at 2%, 34% and 66% leave a 1% gap between cells.
_labelwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31),mostCurrent.activityBA);
// three labels per row: the key decides the column
_labels = (double)(Double.parseDouble(_ktxt));
// A key of 4 gives 4 % 3 = 1, the middle column at 34%. A key of 5 gives the right column at 66%,
// and a key of 6 the left column at 2%. A fractional key matches no branch and stays at 0.
if (_labels%3==1) { 
_leftpos = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA));
 }else 
{ if (_labels%3==2) { 
_leftpos = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA));
 }else 
{ if (_labels%3==0) { 
_leftpos = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
 };};};
_applygroup(orders._variantcur.GetInt("gruppov")+1,_l);
// An empty or "D" ingredient shows the category. While the list panel is visible, the category is
// refreshed from the item cursor row with the same codint.
if ((orders._ingredientslist.Get((int) (orders._variantcur.getPosition())).equals("")) || (orders._ingredientslist.Get((int) (orders._variantcur.getPosition())).equals("D"))) { 
if (mostCurrent._p_list1.getVisible() && mostCurrent._itemcursor.getRowCount()>0) { 
{
final int step61 = 1;
final int limit61 = (int) (mostCurrent._itemcursor.getRowCount()-1);
_count = (int) (0) ;
for (;(step61 > 0 && _count <= limit61) || (step61 < 0 && _count >= limit61) ;_count = ((int)(0 + _count + step61))  ) {
mostCurrent._itemcursor.setPosition(_count);
if ((mostCurrent._itemcursor.GetString("codint")).equals(orders._variantcur.GetString("codint"))) { 
// A row matching the header label keeps the caller's text instead of the item description.
if ((_headerlabel).equals(mostCurrent._itemcursor.GetString("codint"))) { 
orders._categorylist.Set((int) (orders._variantcur.getPosition()),(Object)(_txt));
 }else {
orders._categorylist.Set((int) (orders._variantcur.getPosition()),(Object)(mostCurrent._itemcursor.GetString("descrizione")));
 };
// Only the first matching item row is used.
if (true) break;
 };
 }
};
 };
_l.setText(BA.ObjectToCharSequence(orders._categorylist.Get((int) (orders._variantcur.getPosition()))));
 }else {
// ingredient code padded to six characters, followed by the category
_pad = sfun._padding(mostCurrent.activityBA,(int) (6L - sfun._textlength(mostCurrent.activityBA,BA.ObjectToString(orders._ingredientslist.Get((int) (orders._variantcur.getPosition()))))));
_l.setText(BA.ObjectToCharSequence(BA.ObjectToString(orders._ingredientslist.Get((int) (orders._variantcur.getPosition())))+_pad+BA.ObjectToString(orders._categorylist.Get((int) (orders._variantcur.getPosition())))));
 };
_suffix = BA.ObjectToString(orders._suffixlist.Get((int) (orders._variantcur.getPosition())));
if (_suffix.trim().equals("") == false) { 
_category = BA.ObjectToString(orders._categorylist.Get((int) (orders._variantcur.getPosition())));
// With a "[[" marker in the category, the text is rebuilt from the category alone and the suffix
// is dropped.
if (_category.trim().indexOf("[[") >= 0) { 
_l.setText(BA.ObjectToCharSequence(sfun._fittext(mostCurrent.activityBA,_category.substring(0,_category.trim().indexOf("[["))+" "+_category.trim(),(long) (50))));
 }else {
_l.setText(BA.ObjectToCharSequence(sfun._fittext(mostCurrent.activityBA,_l.getText()+" "+_suffix.trim(),(long) (50)).trim()));
 };
 };
_l.setText(BA.ObjectToCharSequence(sfun._fittext(mostCurrent.activityBA,_l.getText(),(long) (50))));
if (_isconnected) { 
// The group number is used directly as the history cursor row, so those rows must follow group
// order.
mostCurrent._historycursor.setPosition(orders._variantcur.GetInt("gruppov"));
if (mostCurrent._historycursor.GetInt("vEsclusive")==1) { 
_lblkey.setTag((Object)(orders._variantcur.GetInt("gruppov")));
if ((orders._ingredientslist.Get((int) (orders._variantcur.getPosition()))).equals("") == false) { 
// Keyed by group, so a later cell with an ingredient in the same exclusive group replaces the
// earlier one.
mostCurrent._itemsbygroup.Put((Object)(orders._variantcur.GetInt("gruppov")),_l.getObject());
 };
 };
 };
// The tag records the cell state: "0" is plain, "2" has an ingredient, "3" is "D", and "4" has an
// item.
if ((orders._ingredientslist.Get((int) (orders._variantcur.getPosition()))).equals("") == false && (orders._ingredientslist.Get((int) (orders._variantcur.getPosition()))).equals("D") == false) { 
_l.setBackground(mod1._buildrounddrawable(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (150),(int) (82),(int) (158)),(int) (5),(int) (2)).getObject());
_l.setTag((Object)("2"));
_p.AddView((android.view.View)(_l.getObject()),_leftpos,Common.DipToCurrent(0),(int) (_labelwidth),_height);
_p.AddView((android.view.View)(_lblkey.getObject()),Common.DipToCurrent(330),Common.DipToCurrent(0),Common.DipToCurrent(10),Common.DipToCurrent(46));
// This early return skips the black text colour applied below.
return _p;
 }else 
{ if ((orders._ingredientslist.Get((int) (orders._variantcur.getPosition()))).equals("D")) { 
_l.setBackground(mod1._buildrounddrawable(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Gray,(int) (5),(int) (2)).getObject());
if (mostCurrent._p_list1.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
// With the list hidden, a "D" row's category is overwritten with the caller's text.
orders._categorylist.Set((int) (orders._variantcur.getPosition()),(Object)(_txt));};
_l.setText(BA.ObjectToCharSequence(orders._categorylist.Get((int) (orders._variantcur.getPosition()))));
_l.setTag((Object)("3"));
 }else 
{ if ((orders._itemlist.Get((int) (orders._variantcur.getPosition()))).equals("") == false) { 
_l.setBackground(mod1._buildrounddrawable(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Green,(int) (5),(int) (2)).getObject());
_l.setTag((Object)("4"));
 };};};
_p.AddView((android.view.View)(_l.getObject()),_leftpos,Common.DipToCurrent(0),(int) (_labelwidth),_height);
if (main._v_temac==anywheresoftware.b4a.keywords.Common.True) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
_p.AddView((android.view.View)(_lblkey.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (330)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)));
if (true) return _p;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mod1._logmessage(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
return null;
 }
return null;
}
}
