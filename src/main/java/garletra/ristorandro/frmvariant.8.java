package garletra.ristorandro;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class frmvariant extends Activity implements B4AActivity {
public static frmvariant mostCurrent;
public static BA processBA;
public static String _headerlabel = "";
public static boolean _ishanacolica = false;
BA activityBA;
public PanelWrapper _p_list1 = null;
public SQL.CursorWrapper itemCursor = null;
public SQL.CursorWrapper groupCursor = null;
public Map itemsbygroup = null;
public main mainModule = null;
public mod1 moduleRef = null;
public orders ordersModule = null;
public sfun sfunModule = null;
 
 
/**
 * Builds the label for the current row of ordersModule._variantcursor and adds it, with a hidden
 * label holding _e, to _f. Returns _f as a string, or "" if anything throws.
 */
public static String  _createlistitem(String _e,String _m,int _altezza,String _c,PanelWrapper _f) throws Exception{
mostCurrent.moduleRef._currentsub = "CreateListItemAnag";
try {
LabelWrapper _it = null;
LabelWrapper _e2 = null;
int _x = 0;
double _w = 0;
_it = new LabelWrapper();
_it.Initialize(mostCurrent.activityBA,"buttonAddAnag");
_it.setText(BA.ObjectToCharSequence(_m));
if (mostCurrent.mainModule._v_terminalesala) { 
_it.setTextSize((float) (mostCurrent.mainModule._v_termstalatextsize));}
else {
_it.setTextSize((float) (18));};
// The tag holds the row state: "0" plain, "2" marked, "3" marked "D", "4" with extras.
_it.setTag((Object)("0"));
_e2 = new LabelWrapper();
_e2.Initialize(mostCurrent.activityBA,"");
_e2.setText(BA.ObjectToCharSequence(_e));
_e2.setVisible(anywheresoftware.b4a.keywords.Common.False);
// -1 means no exclusive group. In _ishanacolica mode it is replaced by the group number.
_e2.setTag((Object)(-1));
_x = (int) (0);
// Each column is 31% wide, at 2%, 34% or 66%. Items 1, 2 and 3 land at 34%, 66% and 2%. A
// non-numeric _e throws, and a fractional one stays at x = 0.
_w = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31),mostCurrent.activityBA);
// the column follows the item number modulo 3
if (Double.parseDouble(_e)%3==1) { 
_x = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA));
 }else if(Double.parseDouble(_e)%3==2) { 
_x = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA));
 }else if(Double.parseDouble(_e)%3==0) { 
_x = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
 };
_applygroup(mostCurrent.ordersModule._variantcursor.GetInt("gruppov")+1,_it);
if ((mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition())).equals("") == false && (mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition())).equals("D") == false) { 
// ingredient mark, padded to six characters, before the category text
String _pad = mostCurrent.sfunModule._spaces(mostCurrent.activityBA,(int) (6L - mostCurrent.sfunModule._strlen(mostCurrent.activityBA,BA.ObjectToString(mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition())))));
String _mark = BA.ObjectToString(mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition()));
_it.setText(BA.ObjectToCharSequence(_mark+_pad+BA.ObjectToString(mostCurrent.ordersModule._categorylist.Get(mostCurrent.ordersModule._variantcursor.getPosition()))));
 }else {
// Takes the category text from the first item with the same codint. The header item keeps _m. This
// moves itemCursor.
if (mostCurrent._p_list1.getVisible() && mostCurrent.itemCursor.getRowCount()>0) { 
{
final int step11 = 1;
final int limit11 = (int) (mostCurrent.itemCursor.getRowCount()-1);
for (int _a = (int) (0); (step11 > 0 && _a <= limit11) || (step11 < 0 && _a >= limit11); _a = ((int)(0 + _a + step11))) {
mostCurrent.itemCursor.setPosition(_a);
if ((mostCurrent.itemCursor.GetString("codint")).equals(mostCurrent.ordersModule._variantcursor.GetString("codint"))) { 
if ((_headerlabel).equals(mostCurrent.itemCursor.GetString("codint"))) { 
mostCurrent.ordersModule._categorylist.Set(mostCurrent.ordersModule._variantcursor.getPosition(),(Object)(_m));
 }else {
mostCurrent.ordersModule._categorylist.Set(mostCurrent.ordersModule._variantcursor.getPosition(),(Object)(mostCurrent.itemCursor.GetString("descrizione")));
 };
if (true) break;
 };
 }
};
 };
_it.setText(BA.ObjectToCharSequence(mostCurrent.ordersModule._categorylist.Get(mostCurrent.ordersModule._variantcursor.getPosition())));
 };
// A non-blank row key is appended. A category containing "[[" is shown as its text before "[["
// plus the whole trimmed value.
String _s = BA.ObjectToString(mostCurrent.ordersModule._rowkeys.Get(mostCurrent.ordersModule._variantcursor.getPosition()));
if ((_s.trim()).equals("") == false) { 
String _v = BA.ObjectToString(mostCurrent.ordersModule._categorylist.Get(mostCurrent.ordersModule._variantcursor.getPosition()));
if (_v.trim().indexOf("[[")>=0) { 
_it.setText(BA.ObjectToCharSequence(mostCurrent.sfunModule._fittext(mostCurrent.activityBA,_v.substring((int) (0),(int) (_v.trim().indexOf("[[")))+" "+_v.trim(),(long) (50))));
 }else {
_it.setText(BA.ObjectToCharSequence(mostCurrent.sfunModule._fittext(mostCurrent.activityBA,_it.getText()+" "+_s.trim(),(long) (50)).trim()));
 };
 };
// Every text ends up fitted to 50, whichever branch built it.
_it.setText(BA.ObjectToCharSequence(mostCurrent.sfunModule._fittext(mostCurrent.activityBA,_it.getText(),(long) (50))));
if (_ishanacolica) { 
// Uses gruppov directly as the groupCursor row, so group rows must be stored in group order from
// 0.
mostCurrent.groupCursor.setPosition(mostCurrent.ordersModule._variantcursor.GetInt("gruppov"));
if (mostCurrent.groupCursor.GetInt("vEsclusive")==1) { 
_e2.setTag((Object)(mostCurrent.ordersModule._variantcursor.GetInt("gruppov")));
if ((mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition())).equals("") == false) { 
// Only one label per exclusive group is kept; a later marked item replaces the earlier one.
mostCurrent.itemsbygroup.Put(mostCurrent.ordersModule._variantcursor.GetInt("gruppov"),_it.getObject());
 };
 };
 };
if ((mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition())).equals("") == false) { 
if ((mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition())).equals("D") == false) { 
_it.setBackground(mostCurrent.moduleRef._makebackground(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (150),(int) (82),(int) (158)),(int) (5),(int) (2)).getObject());
_it.setTag((Object)("2"));
_f.AddView((android.view.View)(_it.getObject()),_x,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_w),_altezza);
_f.AddView((android.view.View)(_e2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (330)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)));
// This return comes before the _v_temac black text colour, so marked non-"D" items keep their
// default colour.
return BA.ObjectToString(_f);
 };
_it.setBackground(mostCurrent.moduleRef._makebackground(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Gray,(int) (5),(int) (2)).getObject());
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._p_list1.getVisible())) { 
// While the item list is hidden, a "D" row shows _m.
mostCurrent.ordersModule._categorylist.Set(mostCurrent.ordersModule._variantcursor.getPosition(),(Object)(_m));};
_it.setText(BA.ObjectToCharSequence(mostCurrent.ordersModule._categorylist.Get(mostCurrent.ordersModule._variantcursor.getPosition())));
_it.setTag((Object)("3"));
 }else {
if ((mostCurrent.ordersModule._extraslist.Get(mostCurrent.ordersModule._variantcursor.getPosition())).equals("") == false) { 
_it.setBackground(mostCurrent.moduleRef._makebackground(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Green,(int) (5),(int) (2)).getObject());
_it.setTag((Object)("4"));
 };
 };
if (mostCurrent.mainModule._v_temac) { 
_it.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
_f.AddView((android.view.View)(_it.getObject()),_x,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_w),_altezza);
// The hidden label is placed off to the side at 330dip; it only carries _e and the group tag.
_f.AddView((android.view.View)(_e2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (330)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)));
return BA.ObjectToString(_f);
} catch (Exception e) {
// A failure before the AddView calls leaves _f unchanged.
processBA.setLastException(e);
mostCurrent.moduleRef._showerror(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
return "";
}
}
}
