package garletra.ristorandro;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

public class frmvariant extends Activity implements B4AActivity{
	public static frmvariant mostCurrent;
	public static BA processBA;
		BA activityBA;
	/**
	 * Rebuilds the list with one row per cursor row, in cursor order. An empty cursor gives limit
	 * -1 and leaves the list empty. Always returns false. Errors are reported, not thrown.
	 */
	public static boolean _refreshvarianti() throws Exception{
			mod1.currentAction = "Refill167";
		try {
mostCurrent.listView.clearItems();
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent.dataCursor.getRowCount()-1);
for (int i = (int) (0); (step4 > 0 && i <= limit4) || (step4 < 0 && i >= limit4); i = ((int)(0 + i + step4)) ) {
mostCurrent.dataCursor.setPosition(BA.numberCast(int.class, i));
 // Rows use the configured height on this terminal type and 40 dip otherwise.
 if (mostCurrent.mainModule._v_terminalesala) { 
mostCurrent.listView.addItem(_createrownew(BA.NumberToString(i),mostCurrent.dataCursor.GetString("descrizione"),mostCurrent.mainModule._rowheight,"Default"),mostCurrent.mainModule._rowheight,mostCurrent.dataCursor.GetString("descrizione"));
 }else {
mostCurrent.listView.addItem(_createrownew(BA.NumberToString(i),mostCurrent.dataCursor.GetString("descrizione"),Common.DipToCurrent((int) (40)),"Default"),Common.DipToCurrent((int) (40)),mostCurrent.dataCursor.GetString("descrizione"));
 };
 }
};
		}catch (Exception e) {
			processBA.setLastException(e);mostCurrent.moduleRef.showError(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA).getMessage());
		};
		return false;
	}
	// Builds the text, colours and tag of the label for the variant at the cursor's current position.
	public static String _describevariant(LabelWrapper _lab) throws Exception{
String _nuovoval = "";
if (mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition()).equals("") == false && mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition()).equals("D") == false) { 
// The argument is 6 minus the ingredient marker's width, so a width of 2 gives 4.
_nuovoval = mostCurrent.sfunModule._fl(mostCurrent.activityBA,(int) (6L-mostCurrent.sfunModule._strwidth(mostCurrent.activityBA,BA.ObjectToString(mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition())))));
// A mandatory variant marked "+ " gets its category overwritten in the shared category list, so
// the change persists for every later call on that position.
if (mostCurrent.ordersModule._variantcursor.GetInt("obbligodes")==1 && mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition()).equals("+ ")) { 
mostCurrent.ordersModule._categorylist.Set(mostCurrent.ordersModule._variantcursor.getPosition(),(Object)(mostCurrent.moduleRef._getminusprefix(mostCurrent.activityBA)));
 };
String _newcat = BA.ObjectToString(mostCurrent.ordersModule._categorylist.Get(mostCurrent.ordersModule._variantcursor.getPosition()));
// Strips a leading "+ " only when text follows it, so a bare "+ " category is kept as is.
if (_newcat.startsWith("+ ") && _newcat.length() > 2) { 
_newcat = _newcat.substring((int) (2));};
_lab.setText(BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition()))+_nuovoval+_newcat));
 }else {
_lab.setText(BA.ObjectToCharSequence(mostCurrent.ordersModule._categorylist.Get(mostCurrent.ordersModule._variantcursor.getPosition())));
 };
String _rkey = BA.ObjectToString(mostCurrent.ordersModule._rkeys.Get(mostCurrent.ordersModule._variantcursor.getPosition()));
if (_rkey.trim().equals("") == false) { 
String _category = BA.ObjectToString(mostCurrent.ordersModule._categorylist.Get(mostCurrent.ordersModule._variantcursor.getPosition()));
// When the category holds "[[", the text becomes the part before "[[", a space, then the whole
// trimmed category, and the row key is not appended.
if (_category.trim().indexOf("[[")>=0) { 
_lab.setText(BA.ObjectToCharSequence(mostCurrent.sfunModule._fill(mostCurrent.activityBA,_category.substring(0,_category.trim().indexOf("[["))+" "+_category.trim(),(long) (50))));
 }else {
_lab.setText(BA.ObjectToCharSequence(mostCurrent.sfunModule._fill(mostCurrent.activityBA,(_lab.getText()+" "+_rkey.trim()),(long) (50)).trim()));
 };
 };
_lab.setText(BA.ObjectToCharSequence(mostCurrent.sfunModule._fill(mostCurrent.activityBA,_lab.getText(),(long) (50))));
// The "* " for a priced variant is added after the fill to 50, so the final text can be two
// characters longer.
if (mostCurrent._variantprices.ContainsKey(mostCurrent.ordersModule._variantcursor.getPosition())) { 
_lab.setText(BA.ObjectToCharSequence("* "+BA.ObjectToString(_lab.getText())));
 };
// Tags record the row kind: "3" for "D", "2" for any other ingredient, "4" for an extra. A row
// with neither gets no tag, colour or border.
if (mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition()).equals("") == false) { 
if (mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition()).equals("D")) { 
if (Common.Not(mostCurrent.mainModule._v_temac)) { 
_lab.setTextColor(Colors.White);};
_lab.setBackground(mostCurrent.moduleRef._createroundeddrawable(mostCurrent.activityBA,Colors.Gray,(int) (5),(int) (2)).getObject());
_lab.setTag((Object)("3"));
// The border contrasts with the text colour. When _v_temac is set the text colour is left
// unchanged, so either border can result.
if (_lab.getTextColor()==Colors.White) { 
mostCurrent.moduleRef._applyborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lab.getObject()))),1.0F,2.0F,2.0F,Colors.Black);
 }else {
mostCurrent.moduleRef._applyborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lab.getObject()))),1.0F,2.0F,2.0F,Colors.White);
 };
 }else {
// "Molto", "Poco" and "+ " share the purple background. "- " gets orange-red. Any other value
// keeps its background but still gets the border and tag "2".
switch (BA.switchObjectToInt(mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition()),"Molto","Poco","+ ","- ")) {
case 0: 
case 1: 
case 2:
if (Common.Not(mostCurrent.mainModule._v_temac)) { 
_lab.setTextColor(Colors.White);};
_lab.setBackground(mostCurrent.moduleRef._createroundeddrawable(mostCurrent.activityBA,Colors.RGB((int) (150),(int) (82),(int) (158)),(int) (5),(int) (2)).getObject());
 break;
case 3: 
if (Common.Not(mostCurrent.mainModule._v_temac)) { 
_lab.setTextColor(Colors.White);};
_lab.setBackground(mostCurrent.moduleRef._createroundeddrawable(mostCurrent.activityBA,Colors.RGB((int) (255),(int) (104),(int) (73)),(int) (5),(int) (2)).getObject());
 break;
default:
 break;
}
;
if (_lab.getTextColor()==Colors.White) { 
mostCurrent.moduleRef._applyborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lab.getObject()))),1.0F,2.0F,2.0F,Colors.Black);
 }else {
mostCurrent.moduleRef._applyborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lab.getObject()))),1.0F,2.0F,2.0F,Colors.White);
 };
_lab.setTag((Object)("2"));
 }
 }else 
{ 
if (mostCurrent.ordersModule._extralist.Get(mostCurrent.ordersModule._variantcursor.getPosition()).equals("") == false) { 
if (Common.Not(mostCurrent.mainModule._v_temac)) { 
_lab.setTextColor(Colors.White);};
if (_lab.getTextColor()==Colors.White) { 
mostCurrent.moduleRef._applyborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lab.getObject()))),1.0F,2.0F,2.0F,Colors.Black);
 }else {
mostCurrent.moduleRef._applyborder(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lab.getObject()))),1.0F,2.0F,2.0F,Colors.White);
 };
_lab.setBackground(mostCurrent.moduleRef._createroundeddrawable(mostCurrent.activityBA,Colors.Green,(int) (5),(int) (2)).getObject());
_lab.setTag((Object)("4"));
 }}
;
return "";
}
}
