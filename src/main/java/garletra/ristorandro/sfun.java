/*
 * Static text helpers for a code module: each method takes the module's BA context, which none of
 * them reads, and works only on its string or number arguments. _formatmemo builds on _fittext,
 * and the other helpers stand alone. No method reads or changes the module-reference fields, and
 * getObject always throws because a code module has no object to return.
 */
package garletra.ristorandro;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

/**
 * Code module of text helpers.
 */
public class sfun {
	/**
	 * The single instance of the module, created when the class loads; none of the helpers below
	 * reads it.
	 */
	private static sfun mostCurrent = new sfun();
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public loginoperatori _loginoperatori = null;
	public mod1 _mod1 = null;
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
	public slidingpanels _slidingpanels = null;
	public statemanager _statemanager = null;
	public httputils2service _httputils2service = null;

	public static Object getObject() {
		// Always throws: callers must use the static methods, never an object of the module.
		throw new RuntimeException("Code module does not support this method.");
	}

/**
 * The text cut to at most _maxlen characters (never padded): "Cipolla" with 3 gives "Cip".
 */
public static String  _fittext(BA _ba,String _text,long _maxlen) throws Exception{
// The length is compared as a long, so the (int) cast below only runs once _maxlen is smaller than
// the length and therefore fits in an int.
if (_text.length()>_maxlen) {
return _text.substring((int) (0),(int) (_maxlen));};
return _text;
}
/**
 * The variant memo ("+ Cipolla\t- Sale\t...") cut to at most _maxlen characters, without a
 * trailing tab.
 */
public static String  _formatmemo(BA _ba,String _memo,long _maxlen) throws Exception{
String _m = _fittext(_ba,_memo,_maxlen);
// Removes every trailing tab, not just one: memo "+ Cipolla\t- Sale" with _maxlen 10 is cut to "+
// Cipolla\t", and the loop leaves "+ Cipolla".
while (_m.endsWith("\t")) {
_m = _m.substring((int) (0),(int) (_m.length()-1));
}
return _m;
}
/**
 * A string of _count spaces ("" for zero or less).
 */
public static String  _spaces(BA _ba,int _count) throws Exception{
StringBuilder _sb = new StringBuilder();
// With _count zero or negative the loop never runs, so the empty builder gives "".
for (int _i = 0; _i < _count; _i++) {
_sb.append(" ");
}
return _sb.toString();
}
public static int  _strlen(BA _ba,String _text) throws Exception{
return _text.length();
}
/**
 * _a when _condition is "true", else _b; the condition is BA.ObjectToString of a boolean.
 */
public static String  _iif(BA _ba,String _condition,String _a,String _b) throws Exception{
// Trimming and lower-casing accept " True " as well as "true"; every other text, including
// "false", "1" or "", gives _b.
if ((_condition.trim().toLowerCase()).equals("true")) {
return _a;};
return _b;
}
/**
 * The number in the text; a comma is taken as the decimal separator ("12,5" gives 12.5).
 */
public static double parseNumber(BA _ba,String _text) throws Exception{
// Only commas are replaced, and "12.5" passes through unchanged; text that isn't a number, empty
// text included, makes Double.parseDouble throw NumberFormatException.
return Double.parseDouble(_text.trim().replace(",","."));
}
}
