/*
 * Static helpers shared by the activities and services. _openactivity records the module it starts
 * in _activemodule. Event subs set _currentsub so that _showerror and _logerror can name where an
 * error happened. _addvariantline writes order lines into the venduto table, which
 * orders._loadlines reads back. _process_globals must run before resetState or any kiosk call,
 * because it creates _kioskhelper. The brightness, colour and drawable helpers are view utilities
 * that keep no state.
 */
package garletra.ristorandro;

import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

/**
 * Code module of shared helpers: opening activities by module name, backgrounds, brightness,
 * error reporting and the routine that adds one order line to venduto.
 */
public class mod1 {
	private static mod1 mostCurrent = new mod1();
	/**
	 * Name of the sub now running; event subs set it first, and every logged or shown error
	 * carries it.
	 */
	public static String _currentsub = "";
	public static String _activemodule = "";
	/**
	 * When true, orders._activity_create finishes the activity at once instead of building it.
	 */
	public static boolean _closeapp = false;
	/**
	 * Stays null until _process_globals creates it, so SetNoHomeKey calls depend on that having
	 * run.
	 */
	public static com.windowset _kioskhelper = null;
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public loginoperatori _loginoperatori = null;
	public configura _configura = null;
	public orders _orders = null;
	public frmvariant _frmvariant = null;
	public numinput _numinput = null;
	public book _book = null;
	public cancelscan _cancelscan = null;
	public colorsroutine _colorsroutine = null;
	public frmelencotavoli _frmelencotavoli = null;
	public frmfax _frmfax = null;
	public frmfraziona _frmfraziona = null;
	public kioskservice _kioskservice = null;
	public multipartpost _multipartpost = null;
	public palmarisrv _palmarisrv = null;
	public printerbts _printerbts = null;
	public sfun _sfun = null;
	public slidingpanels _slidingpanels = null;
	public statemanager _statemanager = null;
	public httputils2service _httputils2service = null;

	/**
	 * A code module has no instance to hand out, so any call fails.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

public static String  _process_globals() throws Exception{
_currentsub = "";
_activemodule = "";
_closeapp = false;
_kioskhelper = new com.windowset();
return "";
}
/**
 * Starts the activity of the given module ("Main", "Orders", ...) and records it as the module on
 * screen, so the services only call Main's subs while Main is shown.
 */
public static String  _openactivity(BA _ba,String _modulename) throws Exception{
_activemodule = _modulename;
Common.StartActivity(_ba,(Object)(_modulename));
return "";
}
/**
 * Brightness of the current window, 0.1 to 1.
 */
public static String  _setbrightness(BA _ba,float _value) throws Exception{
// Clamps the value, so 0.05 becomes 0.1 and 1.5 becomes 1, and the window never goes fully dark.
if (_value<0.1) {
_value = (float) (0.1);};
if (_value>1) {
_value = (float) (1);};
main._phone.SetScreenBrightness(_ba,_value);
return "";
}
/**
 * Rounded rectangle of the given colour; radius and border are in dip.
 */
public static ColorDrawable  _rectanglebg(BA _ba,int _color,int _radius,int _border) throws Exception{
ColorDrawable _cd = null;
_cd = new ColorDrawable();
// Radius and border width both go through dip conversion; the border colour is always gray.
_cd.Initialize2(_color,Common.DipToCurrent(_radius),Common.DipToCurrent(_border),Colors.Gray);
return _cd;
}
/**
 * Shows a grey rounded background while the view is pressed, keeping the background it already has.
 */
public static String  _buttoneffect(BA _ba,ConcreteViewWrapper _v) throws Exception{
StateListDrawable _sld = null;
ColorDrawable _pressed = null;
View _view = (View)(_v.getObject());
_pressed = new ColorDrawable();
_pressed.Initialize2(Colors.Gray,Common.DipToCurrent(5),Common.DipToCurrent(2),Colors.Gray);
_sld = new StateListDrawable();
_sld.Initialize();
// The pressed state is added before the catch-all state 0 because a StateListDrawable uses the
// first state that matches.
_sld.AddState(android.R.attr.state_pressed,_pressed.getObject());
// With no earlier background only the pressed state exists, so the view shows nothing when it is
// not pressed.
if (_view.getBackground()!= null) {
_sld.AddState(0,_view.getBackground());};
_view.setBackground(_sld.getObject());
return "";
}
public static String  _setviewpadding(BA _ba,ConcreteViewWrapper _v,float _padding) throws Exception{
// The padding is cut to whole dip before conversion, so 2.7 gives 2 dip on every side.
int _p = Common.DipToCurrent((int) (_padding));
((View)(_v.getObject())).setPadding(_p,_p,_p,_p);
return "";
}
/**
 * Colour for the light theme: the given colour mixed with one third of white.
 */
public static int  _themecolor(BA _ba,int _color) throws Exception{
// The alpha byte is dropped, and Colors.RGB makes the result opaque.
int _r = (_color >> 16) & 0xff;
int _g = (_color >> 8) & 0xff;
int _b = _color & 0xff;
// Each channel moves a third of the way to 255 with integer division, so 0x336699 (51,102,153)
// gives (119,153,187).
return Colors.RGB(_r+(255-_r)/3,_g+(255-_g)/3,_b+(255-_b)/3);
}
/**
 * Text shadow of a label.
 */
public static String  _settextshadow(BA _ba,ConcreteViewWrapper _v,float _radius,float _dx,float _dy,int _color) throws Exception{
if (_v.getObject() instanceof TextView) {
((TextView)(_v.getObject())).setShadowLayer(_radius,_dx,_dy,_color);};
return "";
}
/**
 * Shows the error of the running sub and writes it to the log.
 */
public static String  _showerror(BA _ba,String _message) throws Exception{
_logerror(_ba,_message);
// The error is logged before the modal box is shown, so the record exists while the dialog waits;
// the running sub is shown in brackets under the message.
Common.Msgbox2(BA.ObjectToCharSequence(_message+"\n("+_currentsub+")"),BA.ObjectToCharSequence(main._messagetitle),"OK","","",main._alerticon.getObject(),_ba);
return "";
}
/**
 * Records the error without any message on screen; with logging on (main._v_logga) it is also
 * appended to Errori.txt in the internal folder.
 */
public static String  _logerror(BA _ba,String _message) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _tw = null;
// This log line is always written, whether or not file logging is on.
Common.LogImpl("",_currentsub+": "+_message,0);
if (main._v_logga) {
try {
_tw = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// The true argument appends, so errors accumulate across runs.
_tw.Initialize((java.io.OutputStream)(Common.File.OpenOutput(Common.File.getDirInternal(),"Errori.txt",true).getObject()));
_tw.WriteLine(_currentsub+": "+_message);
_tw.Close();
}
catch (Exception e) {
Common.LogImpl("","Errori.txt: "+e.toString(),0);
}
};
return "";
}
/**
 * Waits the given milliseconds on the calling thread (used by the HTTP handler, never on the UI).
 */
public static String  _pause(BA _ba,int _milliseconds) throws Exception{
// This blocks the calling thread; an interruption propagates to the caller as an exception.
Thread.sleep(_milliseconds);
return "";
}
/**
 * Asks a free description; the characters ' % [ # , are removed and the text is cut to 50.
 * Returns "" when cancelled.
 */
public static String  _askdescription(BA _ba) throws Exception{
InputDialog _d = null;
int _r = 0;
String _t = "";
_d = new InputDialog();
_d.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
_d.setInput("");
_d.setPasswordMode(false);
_d.setHint("Descrizione");
_d.setHintColor(Colors.Gray);
_r = _d.Show("Inserire la descrizione dell'articolo",main._messagetitle,"Ok","","Annulla",_ba,main._appicon.getObject());
if (_r==Common.DialogResponse.POSITIVE) {
// Characters are removed, not replaced, before the trim, so "Pizza, 'big' #1" becomes "Pizza big
// 1".
_t = _d.getInput().replace("'","").replace("%","").replace("[","").replace("#","").replace(",","").trim();
if (_t.length()>50) {
// The cut comes after trimming, so a text of 50 characters may still end in a space.
_t = _t.substring(0,50);};
};
return _t;
}
/**
 * Restores brightness and kiosk mode after a message box.
 */
public static String  resetState(BA _ba) throws Exception{
// The stored brightness goes through _setbrightness, so it is clamped as well.
_setbrightness(_ba,(float) (main._v_screenbrightness));
if (main._v_kiosk) {
_kioskhelper.SetNoHomeKey(_ba.processBA());};
return "";
}
/**
 * Adds one line to venduto for the table and returns its key (chiave).
 * _code is an internal code (codint) when _bycodint is true, else an article code; _price -1 takes
 * the price from anagra: list<main._v_listino> for articles, for variant lines list1, list2 (as a
 * deduction for "-"), list3 ("Molto") or list4 ("Poco"). _totcre 0 makes the line its own parent.
 * _kind is the variant ("+", "-", "Molto", "Poco" or ""), _description overrides the stored
 * description, _rowkey is appended to a variant description, _origin "fraziona" marks a portion
 * (code "ww..."), _remotekey goes to ChiaveRemota2, _menugroup to gruppomenu, _vardescription is
 * the description of a variant line.
 */
public static long  _addvariantline(BA _ba,String _code,double _qty,boolean _bycodint,int _table,String _unused1,float _price,long _totcre,String _kind,boolean _unused2,boolean _unused3,String _description,boolean _unused4,String _rowkey,String _origin,String _remotekey,String _menugroup,String _unused5,String _vardescription) throws Exception{
SQL.CursorWrapper _art = null;
String _codint = "";
String _codice = "";
String _des = "";
double _prezzo = 0;
String _list = "";
long _key = 0;
_art = new SQL.CursorWrapper();
if (_bycodint) {
// An exact codint match sorts first; otherwise the first case-insensitive codice match is taken,
// so a code that matches both is treated as a codint.
_art = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery2("Select * from anagra where codint = ? or lower(codice) = lower(?) order by (codint = ?) desc",new String[]{_code,_code,_code}));
}else {
// This mirrors the codint branch: codice is compared trimmed and case-insensitively and sorts
// ahead of a codint match.
_art = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery2("Select * from anagra where lower(ltrim(rtrim(codice))) = lower(?) or codint = ? order by (lower(ltrim(rtrim(codice))) = lower(?)) desc",new String[]{_code.trim(),_code,_code.trim()}));
};
// With no matching anagra row the input code is used for both codint and codice, and the
// description stays empty.
_codint = _code;
_codice = _code;
_des = "";
if (_art.getRowCount()>0) {
_art.setPosition((int) (0));
_codint = _art.GetString("codint");
_codice = _art.GetString("codice");
_des = _art.GetString("descrizione");
};
_prezzo = _price;
// A price of -1 asks for the stored price; with no anagra row the price stays 0.
if (_price==-1) {
_prezzo = 0;
if (_art.getRowCount()>0) {
// Articles use the current price list, so _v_listino 2 reads column list2; a variant kind
// overrides the column.
_list = "list"+BA.NumberToString(main._v_listino);
if ((_kind.trim()).equals("+")) {
_list = "list1";}
else if((_kind.trim()).equals("-")) {
_list = "list2";}
else if((_kind.trim()).equals("Molto")) {
_list = "list3";}
else if((_kind.trim()).equals("Poco")) {
_list = "list4";};
_prezzo = _art.GetDouble(_list);
// A "-" variant deducts: list2 of 1.5 with quantity 2 gives prezzov -1.5 and importo -3.00.
if ((_kind.trim()).equals("-")) {
_prezzo = -_prezzo;};
};
};
_art.Close();
// The portion code is built from the input _code, not from the codice found in anagra.
if ((_origin).equals("fraziona")) {
_codice = "ww"+_code;};
if ((_vardescription.trim()).equals("") == false) {
_des = _vardescription.trim();};
// The prefix depends on the kind: "Molto" gives "Abb." with no space, "Poco" gives "Poco ", and
// any other kind gives itself plus a space, as in "+ Salame". _rowkey is appended only in this
// branch.
if ((_kind.trim()).equals("") == false) {
if ((_kind.trim()).equals("Molto")) {
_des = "Abb."+_des;}
else if((_kind.trim()).equals("Poco")) {
_des = "Poco "+_des;}
else {
_des = _kind.trim()+" "+_des;};
if ((_rowkey.trim()).equals("") == false) {
_des = _des+" "+_rowkey.trim();};
};
// A non-empty _description replaces everything built above, including the prefix and the row key.
if ((_description).equals("") == false) {
_des = _description;};
// An empty remote key is stored as "0".
if ((_remotekey).equals("")) {
_remotekey = "0";};
// importo is the price times the quantity, rounded to 2 decimals. The quantity goes to both qta
// and QtaConDecimali, des1, memo and reparto are empty, and Oldqta is 0.
main._database.ExecNonQuery2("insert into venduto(tavolo,codint,codice,descrizione,des1,qta,QtaConDecimali,prezzov,importo,memo,totcre,matricola,ChiaveRemota2,gruppomenu,Oldqta,reparto) values(?,?,?,?,'',?,?,?,?,'',?,?,?,?,0,'')",Common.ArrayToList(new Object[]{(Object)(_table),(Object)(_codint),(Object)(_codice),(Object)(_des),(Object)(_qty),(Object)(_qty),(Object)(_prezzo),(Object)(Common.Round2(_prezzo*_qty,(int) (2))),(Object)(_totcre),(Object)(main._v_matricola),(Object)(_remotekey),(Object)(_menugroup)}));
// last_insert_rowid comes back as text and is parsed through double to give the new chiave.
_key = (long)(Double.parseDouble(main._database.ExecQuerySingleResult("select last_insert_rowid()")));
if (_totcre==0) {
main._database.ExecNonQuery2("update venduto set totcre = chiave where chiave = ?",Common.ArrayToList(new Object[]{(Object)(_key)}));};
return _key;
}
}
