package garletra.ristorandro;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class frmvariant extends Activity implements B4AActivity{
	public static frmvariant mostCurrent;
	public static BA processBA;
	public static SQL.CursorWrapper currentCursor = null;
	// 1..10: maximum number of variations; above 10: exactly (value - 10) variations required
	public static int _maxvariations = 0;
	public static boolean _iseditinginprogress = false;
	public static boolean _cancelled = false;
	public static boolean _bypeso = false;
	public static double _discount = 0.0;
	public static boolean _done = false;
	public static boolean _isprinting = false;
	BA activityBA;

 public static String computeArticleTotal() throws Exception{
double t;
boolean canSkip;
mod1._currentsub = "Sub ShowTotArticolo";
int i;
int numValid = 0;
String comment;
float n;
try {
t = 0;
canSkip = false;
if (anywheresoftware.b4a.keywords.Common.Not(_bypeso)) { 
t = anywheresoftware.b4a.keywords.Common.Round2(currentCursor.GetDouble("prezzov"),2);
 };
// In weight mode with main._v_frazionaconimporto equal to 0, variations are skipped entirely, so
// the total stays 0 because the base price was not added either.
if (_bypeso==anywheresoftware.b4a.keywords.Common.True && main._v_frazionaconimporto==0) { 
canSkip = true;
 };
if (anywheresoftware.b4a.keywords.Common.Not(canSkip)) { 
i = 0;
{
final int step9 = 1;
final int limit9 = (int) (orders.variantCursor.getRowCount()-1);

for (i = (int) (0) ; (step9 > 0 && i <= limit9) || (step9 < 0 && i >= limit9); i = ((int)(0 + i + step9)) ) {
orders.variantCursor.setPosition(i);
// ingredientsList is indexed by the cursor row, so it must hold one entry per variantCursor row in
// the same order.
comment = BA.ObjectToString(orders.ingredientsList.Get((int) (orders.variantCursor.getPosition())));
// Rows with a blank comment add nothing to the total and do not count toward numValid.
if (anywheresoftware.b4a.keywords.Common.Not(comment.trim().equals(""))) { 
n = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cvar = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cvar = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._sql.ExecQuery2("Select * from anagra where lower(ltrim(rtrim(codice))) = ?",
new String[] {orders.variantCursor.GetString("codice")})));
if (_cvar.getRowCount()>0) { 
_cvar.setPosition((int) (0));
// Only rows whose code is found in anagra count toward the variation limit.
numValid = (int) (numValid+1);
n = (float) (1*_cvar.GetDouble("list1"));
// A price stored for this row index replaces list1, but the "-", "molto" and "poco" comments below
// still override it.
if (frmvariant.mostCurrent._variantprices.ContainsKey(i)) { 
n = (float) (BA.ObjectToNumber(frmvariant.mostCurrent._variantprices.Get(i)));
 };
switch (BA.switchObjectToInt(comment.trim().toLowerCase(),"-","molto","poco")) {
case 0: {
// A "-" comment subtracts the list2 price from the total.
n = (float) (-1*_cvar.GetDouble("list2"));
break; }
case 1: {
n = (float) (1*_cvar.GetDouble("list3"));
break; }
case 2: {
n = (float) (1*_cvar.GetDouble("list4"));
break; }
}
;
 };
_cvar.Close();
// Excluded codes add zero while printing but still count toward numValid.
if (_isprinting && frmvariant.mostCurrent._excludedcodes.IsInitialized()) { 
if (frmvariant.mostCurrent._excludedcodes.ContainsKey((Object) (orders.variantCursor.GetString("codint")))) { 
n = 0;
 };
 };
if (_bypeso==anywheresoftware.b4a.keywords.Common.True) { 
// In weight mode each variation is scaled by _discount and rounded to two decimals, e.g. 1.50 *
// 0.333 = 0.4995 adds 0.50.
t = t+anywheresoftware.b4a.keywords.Common.Round2(n*_discount,2);
}else {
t = t+n;
};
 };
 }
};
 };
// the tag carries the total followed by "_" and a validation message
String sMsg;
sMsg = "_OK";
if (_maxvariations>0) { 
if (_maxvariations<=10) { 
if (numValid>_maxvariations) { 
sMsg = "_Superato il numero massimo di variazioni per questo articolo";
 };
}else {
// For example, _maxvariations = 13 requires exactly 3 valid variations.
if (numValid!=_maxvariations-10) { 
sMsg = "_"+"Devi inserire "+BA.NumberToString((_maxvariations-10))+" variazioni";
 };
};
 };
frmvariant.mostCurrent._lbltotale.setText(BA.ObjectToCharSequence("Totale Articolo: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(t,1,2,2,anywheresoftware.b4a.keywords.Common.False)+" €"));
frmvariant.mostCurrent._lbltotale.setTag(BA.NumberToString(t)+sMsg);
}
catch (Exception e15) {
// Errors are reported to the user; the caller still receives "" and the label keeps its previous
// text and tag.
processBA.setLastException(e15); mod1._showerror(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());};
return "";
}
public static String  _applyvariantstyle(int _colorcode,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
int bgcol;
bgcol = anywheresoftware.b4a.keywords.Common.Colors.Blue;
if (main._v_temac) { 
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
}else {
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
};
// For non-negative codes this leaves 0..13, so the "< 15" bound never limits. A code of 0 or 14
// takes the else branch and gives colour 0, which is fully transparent.
_colorcode = _colorcode%14;
// known colour codes map to a background colour, other codes are used as the colour itself
if (_colorcode>0 && _colorcode<15) { 
// A code in range that matches none of the constants keeps the blue default.
switch (BA.switchObjectToInt((Object) (_colorcode),(Object) (main._c_rosso),(Object) (main._c_blu),(Object) (main._c_verde),(Object) (main._c_giallo),(Object) (main._c_arancione),(Object) (main._c_bianco),(Object) (main._c_grigio),(Object) (main._c_marrone),main._c_azzurro,main._c_verdesmeraldo,main._c_verdechiaro,main._c_viola,main._c_rosa,main._c_nero)) {
case 0: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.Red;
break; }
case 1: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.Blue;
break; }
case 2: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.Green;
break; }
case 3: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
break; }
case 4: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (153),(int) (50));
break; }
case 5: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.White;
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
break; }
case 6: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.Gray;
break; }
case 7: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (167),(int) (25),(int) (36));
break; }
case 8: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.Cyan;
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
break; }
case 9: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (255),(int) (89));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
break; }
case 10: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (178),(int) (255),(int) (102));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
break; }
case 11: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (178),(int) (0),(int) (255));
break; }
case 12: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (127),(int) (237));
break; }
case 13: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0));
break; }
default: {
break; }
}
;
}else {
bgcol = _colorcode;
};
// White text gets a black shadow. Otherwise the shadow is grey on the white background code and
// white on every other colour.
if (_lbl.getTextColor()==anywheresoftware.b4a.keywords.Common.Colors.White) { 
mod1._settextshadow(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject()))),1,2,2,anywheresoftware.b4a.keywords.Common.Colors.Black);
}else {
mod1._settextshadow(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject()))),1,2,2,(int)(Double.parseDouble(sfun._iif(mostCurrent.activityBA,BA.ObjectToString(_colorcode==main._c_bianco),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White)))));
};
_lbl.setBackground(mod1._roundedbackground(mostCurrent.activityBA,bgcol,5,2).getObject());
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
return "";
}
public static String  _playpulseanimation(anywheresoftware.b4a.objects.ConcreteViewWrapper _vw) throws Exception{
// The view scales from full size to half size around its centre. One reversed repeat brings it
// back, so the pulse lasts 1200 ms.
mostCurrent._slideanimation.InitializeScaleCenter(mostCurrent.activityBA,"",1f,1f,0.5f,0.5f,(android.view.View)(_vw.getObject()));
mostCurrent._slideanimation.setDuration((long) (600));
mostCurrent._slideanimation.setRepeatCount((int) (1));
// 2 = reverse repeat mode
mostCurrent._slideanimation.setRepeatMode(2);
mostCurrent._slideanimation.Start((android.view.View)(_vw.getObject()));
return "";
}
public static String  _tannulla_click() throws Exception{
// Both flags are set before leaving so that the Orders screen can tell the dialog was abandoned.
_cancelled = true;
_done = true;
mod1._openactivity(mostCurrent.activityBA,"Orders");
return "";
}
public static String  _tb1_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper l;
// setChecked on the other buttons fires this handler again, and the flag stops those nested calls
// from undoing the change.
if (_iseditinginprogress==anywheresoftware.b4a.keywords.Common.False) { 
_iseditinginprogress = anywheresoftware.b4a.keywords.Common.True;
l = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
l = (anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper(), (android.widget.ToggleButton)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// All three buttons are reset to the unselected colour before the checked one is turned black.
if (main._v_temac) { 
// dark grey text
mostCurrent._tb1.setTextColor(-9802206);
mostCurrent._tb2.setTextColor(-9802206);
mostCurrent._tb3.setTextColor(-9802206);
}else {
mostCurrent._tb1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._tb2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._tb3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
};
// Checking one button clears the other two, so at most one is checked. Unchecking one leaves none
// checked.
if (l.getChecked()) { 
l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
switch (BA.switchObjectToInt((Object) (l.getTag()),(Object) ("1"),(Object) ("2"),(Object) ("3"))) {
case 0: {
mostCurrent._tb2.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb3.setChecked(anywheresoftware.b4a.keywords.Common.False);
break; }
case 1: {
mostCurrent._tb1.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb3.setChecked(anywheresoftware.b4a.keywords.Common.False);
break; }
case 2: {
mostCurrent._tb2.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb1.setChecked(anywheresoftware.b4a.keywords.Common.False);
break; }
}
;
};
_iseditinginprogress = anywheresoftware.b4a.keywords.Common.False;
};
return "";
}
public static String  _tconferma_click() throws Exception{
_confirmvariations();
return "";
}
}
