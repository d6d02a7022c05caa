/*
 * Drives a receipt printer over a serial link owned by the printerbts service. _initialize starts
 * that service and initializes its serial port, and every _doc_ method sends its output through
 * _writeraw. _writeraw sends the text as single bytes to the service's stream and, unless
 * _docdisabled is set, also writes it to LastDoc.txt in the internal folder. The log must be
 * opened with _doc_inizio before any write and closed with _doc_fine after the page end.
 * _cleantext reduces text to ASCII letters, digits and some punctuation before it is printed.
 */
package garletra.ristorandro;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class printerbt extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table loaded for the first instance is shared by every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only on the first call, so calling again keeps the existing one but
        // still reruns _class_globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "garletra.ristorandro.printerbt");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection; otherwise it runs as the
        // class_globals event, and either way the fields are reset to their defaults.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", garletra.ristorandro.printerbt.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public Object _parentmodule = null;
    public String _eventprefix = "";
    public anywheresoftware.b4a.objects.streams.File.TextWriterWrapper _docwriter = null;
    public byte[] _statusbyte = null;
    public boolean _headerprinted = false;
    public boolean _docdisabled = false;
    public b4a.example.dateutils _dateutils = null;
    public garletra.ristorandro.main _main = null;
    public garletra.ristorandro.loginoperatori _loginoperatori = null;
    public garletra.ristorandro.mod1 _mod1 = null;
    public garletra.ristorandro.configura _configura = null;
    public garletra.ristorandro.orders _orders = null;
    public garletra.ristorandro.frmvariant _frmvariant = null;
    public garletra.ristorandro.numinput _numinput = null;
    public garletra.ristorandro.book _book = null;
    public garletra.ristorandro.cancelscan _cancelscan = null;
    public garletra.ristorandro.colorsroutine _colorsroutine = null;
    public garletra.ristorandro.frmelencotavoli _frmelencotavoli = null;
    public garletra.ristorandro.frmfax _frmfax = null;
    public garletra.ristorandro.frmfraziona _frmfraziona = null;
    public garletra.ristorandro.kioskservice _kioskservice = null;
    public garletra.ristorandro.multipartpost _multipartpost = null;
    public garletra.ristorandro.palmarisrv _palmarisrv = null;
    public garletra.ristorandro.printerbts _printerbts = null;
    public garletra.ristorandro.sfun _sfun = null;
    public garletra.ristorandro.slidingpanels _slidingpanels = null;
    public garletra.ristorandro.statemanager _statemanager = null;
    public garletra.ristorandro.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_parentmodule = new Object();
_eventprefix = "";
_docwriter = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
// A one-element array, since 0 + 1 = 1; _initialize stores 6 in its only slot.
_statusbyte = new byte[(int) (0 + 1)];
_headerprinted = false;
_docdisabled = __c.False;
return "";
}
/**
 * Must run before any other method: it builds the BA through innerInitialize and starts the
 * service whose serial port and stream the other methods use.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _eventparent,String _prefix) throws Exception{
innerInitialize(_ba);
_parentmodule = _eventparent;
_eventprefix = _prefix;
_statusbyte[(int) (0)] = (byte) (6);
__c.StartService(ba,_printerbts.getObject());
_printerbts._serial.Initialize("serial1");
return "";
}
/**
 * Maps each character one to one, so the length only changes through the _maxtext cut at the end;
 * an empty _testo returns "" at once.
 */
public String  _cleantext(String _testo,int _maxtext,boolean _traslcaretotale) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _ret = null;
int _n = 0;
char _ch = '\0';
_ret = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_ret.Initialize();
if (_testo.length()>0) { 
{
final int step5 = 1;
final int limit5 = _testo.length();
_n = (int) (1) ;
// Runs _n from 1 to the length, so charAt needs _n - 1.
for (;(step5 > 0 && _n <= limit5) || (step5 < 0 && _n >= limit5) ;_n = ((int)(0 + _n + step5)) ) {
_ch = _testo.charAt((int) (_n-1));
// Characters in these ranges pass unchanged; accented letters and the euro sign become plain letters, anything else a space
if (__c.Asc(_ch)>=42 && __c.Asc(_ch)<=63) { 
 }else if(__c.Asc(_ch)>=65 && __c.Asc(_ch)<=90) { 
 }else if(__c.Asc(_ch)>=97 && __c.Asc(_ch)<=122) { 
 }else {
// The index of the matching char picks the case; for example "Caffè €2" becomes "Caffe E2", with è
// mapped to e and € to E.
switch (BA.switchObjectToInt(BA.ObjectToChar(_ch),BA.ObjectToChar("è"),BA.ObjectToChar("é"),BA.ObjectToChar("à"),BA.ObjectToChar("ì"),BA.ObjectToChar("ò"),BA.ObjectToChar("ù"),BA.ObjectToChar("À"),BA.ObjectToChar("Á"),BA.ObjectToChar("È"),BA.ObjectToChar("É"),BA.ObjectToChar("Ì"),BA.ObjectToChar("Í"),BA.ObjectToChar("Ò"),BA.ObjectToChar("Ó"),BA.ObjectToChar("Ù"),BA.ObjectToChar("Ú"),BA.ObjectToChar("€"))) {
case 0: case 1: {
_ch = BA.ObjectToChar("e");
 break;}
case 2: {
_ch = BA.ObjectToChar("a");
 break;}
case 3: {
_ch = BA.ObjectToChar("i");
 break;}
case 4: {
_ch = BA.ObjectToChar("o");
 break;}
case 5: {
_ch = BA.ObjectToChar("u");
 break;}
case 6: case 7: {
_ch = BA.ObjectToChar("A");
 break;}
case 8: case 9: {
_ch = BA.ObjectToChar("E");
 break;}
case 10: case 11: {
_ch = BA.ObjectToChar("I");
 break;}
case 12: case 13: {
_ch = BA.ObjectToChar("O");
 break;}
case 14: case 15: {
_ch = BA.ObjectToChar("U");
 break;}
case 16: {
_ch = BA.ObjectToChar("E");
 break;}
default: {
_ch = BA.ObjectToChar(" ");
 break;}
}
;
 }
_ret.Append(BA.ObjectToString(_ch));
 }
};
if (_traslcaretotale) { 
// Replaces the final "E" of every "TOTALE" with a dot
while (_ret.ToString().toUpperCase().contains("TOTALE")) {
// indexOf gives the T, so +5 points at the final E, whose case is kept; "Totale: 5,00" becomes
// "Total.: 5,00". Each pass removes one match, so the loop ends.
_n = (int) (_ret.ToString().toUpperCase().indexOf("TOTALE")+5);
_ret.Remove(_n,(int) (_n+1));
_ret.Insert(_n,".");
 }
;
 };
 };
String _result = _ret.ToString();
// Cuts to the first _maxtext characters only when longer; a shorter result is returned whole.
return _result.length()>_maxtext ? _result.substring((int) (0),_maxtext) : _result;
}
/**
 * Closes the stream before dropping the serial connection.
 */
public String  _disconnect() throws Exception{
_printerbts._streams.Close();
_printerbts._serial.Disconnect();
return "";
}
public String  _doc_fine() throws Exception{
_docwriter.Close();
return "";
}
public String  _doc_inizio() throws Exception{
// Opens LastDoc.txt without append, so each document replaces the previous log.
_docwriter.Initialize((java.io.OutputStream)(__c.File.OpenOutput(__c.File.getDirInternal(),"LastDoc.txt",__c.False).getObject()));
return "";
}
/**
 * Four CR LF pairs feed paper after the last line; each is logged with the flag set to true.
 */
public String  _doc_pagfine() throws Exception{
String _testo = "";
_testo = ""+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)));
_writeraw(_testo,__c.True);
_testo = ""+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)));
_writeraw(_testo,__c.True);
_testo = ""+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)));
_writeraw(_testo,__c.True);
_testo = ""+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)));
_writeraw(_testo,__c.True);
return "";
}
public String  _doc_paginizio() throws Exception{
// ESC @ resets the printer
String _testo = ""+BA.ObjectToString(__c.Chr((int) (27)))+"@";
_writeraw(_testo,__c.False);
return "";
}
/**
 * Under ESC/POS, _i of 0, 1 or 2 selects left, centre or right.
 */
public String  _doc_testogiustifica(int _i) throws Exception{
String _testo = "";
// ESC a n sets the justification
_testo = BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (97)))+BA.ObjectToString(__c.Chr(_i));
_writeraw(_testo,__c.False);
return "";
}
public String  _doc_testostampa(String _testo) throws Exception{
// Passing the text's own length means no truncation, since cleaning keeps the length.
_testo = _cleantext(_testo,_testo.length(),__c.False);
_testo = _testo+BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)));
_writeraw(_testo,__c.True);
return "";
}
public String  _doc_testostile(boolean _b,boolean _h,boolean _w,boolean _u,boolean _i,boolean _si,boolean _tr) throws Exception{
int _v = 0;
String _testo = "";
int _trvalue = 0;
// Each flag adds its own bit, so _b and _w together give 1 + 16 = 17, and all six give 249.
_v = 0;
if (_b) { 
_v = _v+1;};
if (_h) { 
_v = _v+8;};
if (_w) { 
_v = _v+16;};
if (_u) { 
_v = _v+32;};
if (_i) { 
_v = _v+64;};
if (_si) { 
_v = _v+128;};
// ESC ! n selects the print mode
_testo = ""+BA.ObjectToString(__c.Chr((int) (27)))+BA.ObjectToString(__c.Chr((int) (33)))+BA.ObjectToString(__c.Chr(_v));
_writeraw(_testo,__c.False);
// Reverse printing is sent as a separate command after the mode, as 1 or 0.
_trvalue = 0;
if (_tr) { 
_trvalue = 1;};
// GS B n turns reverse printing on or off
_testo = ""+BA.ObjectToString(__c.Chr((int) (29)))+BA.ObjectToString(__c.Chr((int) (66)))+BA.ObjectToString(__c.Chr(_trvalue));
_writeraw(_testo,__c.False);
return "";
}
public String  _writeraw(String _testo,boolean _seoem) throws Exception{
byte[] _buffer = null;
// With no initialized stream nothing is printed or logged, and empty text is skipped the same way.
if (_printerbts._streams.IsInitialized()==__c.False) { 
if (true) return "";};
if (_testo.length()==0) { 
if (true) return "";};
// The flag's text and both candidate strings, one with "§" appended, go to _sfun._iif, and its
// result becomes the logged line; _docwriter must already be open here.
if (__c.Not(_docdisabled)) { 
_docwriter.WriteLine(_sfun._iif(getActivityBA(),BA.ObjectToString(_seoem),_testo+"§",_testo));};
// Each character up to Chr(255) becomes a single byte: control codes such as ESC ! 128 stay one
// byte, and cleaned text holds only ASCII characters.
_buffer = _testo.getBytes("ISO-8859-1");
_printerbts._streams.Write(_buffer);
return "";
}
/**
 * Every sub name gets SubNotFound after the sender is stored.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
