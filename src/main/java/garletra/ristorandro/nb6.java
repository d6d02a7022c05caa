/*
 * Builds an Android notification in steps. _initialize must come first: it resets the settings and
 * creates the channel. The two setters store auto cancel and sound on the instance and return it
 * for chaining. The building method then makes the notification through NotificationWrapper and
 * reopens it in a Notification.Builder to apply the channel, auto cancel and sound.
 */
package garletra.ristorandro;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.NotificationWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Notification builder: channel, auto cancel and sound, then the notification itself, opening the
 * given activity when tapped.
 */
public class nb6 extends B4AClass.ImplB4AClass  implements BA.SubDelegator{
	/**
	 * Sub lookup table shared by all instances and loaded once, by the first one.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c;
	public String _channelid;
	public boolean _autocancel;
	public Object _sound;
	public dateutils _dateutils;
	public main _main;
	public loginoperatori _loginoperatori;
	public mod1 _mod1;
	public configura _configura;
	public orders _orders;
	public frmvariant _frmvariant;
	public numinput _numinput;
	public book _book;
	public cancelscan _cancelscan;
	public colorsroutine _colorsroutine;
	public frmelencotavoli _frmelencotavoli;
	public frmfax _frmfax;
	public frmfraziona _frmfraziona;
	public kioskservice _kioskservice;
	public multipartpost _multipartpost;
	public palmarisrv _palmarisrv;
	public printerbts _printerbts;
	public sfun _sfun;
	public slidingpanels _slidingpanels;
	public statemanager _statemanager;
	public httputils2service _httputils2service;
private void innerInitialize(BA _ba) throws Exception {
// The BA is created once per instance; later calls reuse it but still raise class_globals, which
// clears the channel, auto cancel and sound.
if (ba == null) {
ba = new BA(_ba, this, htSubs, "garletra.ristorandro.nb6");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _class_globals() throws Exception{
_channelid = "";
_autocancel = false;
_sound = null;
return "";
}
/**
 * Falls back to the application context when the BA has none.
 */
private Context context() {
return ba.context != null ? ba.context : BA.applicationContext;
}
/**
 * Creates (or keeps) the notification channel; _importance is "HIGH", "DEFAULT", "LOW" or "MIN".
 */
public nb6  _initialize(BA _ba,String _vchannelid,String _channelname,String _importance) throws Exception{
int _imp = NotificationManager.IMPORTANCE_DEFAULT;
innerInitialize(_ba);
_channelid = _vchannelid;
// Upper-casing makes the match case-insensitive. "DEFAULT" (index 1) and any unknown text take the
// default branch, so "urgent" gives IMPORTANCE_DEFAULT.
switch (BA.switchObjectToInt(_importance.toUpperCase(),"HIGH","DEFAULT","LOW","MIN")) {
case 0: {
_imp = NotificationManager.IMPORTANCE_HIGH;
 break; }
case 2: {
_imp = NotificationManager.IMPORTANCE_LOW;
 break; }
case 3: {
_imp = NotificationManager.IMPORTANCE_MIN;
 break; }
default: {
_imp = NotificationManager.IMPORTANCE_DEFAULT;
 break; }
}
;
// Channels exist only from Android O; below it no channel is created.
if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
NotificationManager _nm = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
_nm.createNotificationChannel(new NotificationChannel(_channelid,_channelname,_imp));
};
return this;
}
/** Auto cancel: the notification goes away when tapped. */
public nb6  _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0(boolean _value) throws Exception{
_autocancel = _value;
return this;
}
/** Sound: a Uri or its text; null or "" keeps the default sound. */
public nb6  _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv7(Object _vsound) throws Exception{
_sound = _vsound;
return this;
}
/** Builds the notification; tapping it opens _activity (a module class). */
public NotificationWrapper  _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4(String _title,String _content,String _tag,Object _activity) throws Exception{
NotificationWrapper _n = null;
Notification.Builder _b = null;
_n = new NotificationWrapper();
_n.Initialize();
_n.setIcon("icon");
_n.SetInfoNew(ba,BA.ObjectToCharSequence(_title),BA.ObjectToCharSequence(_content),_activity);
// The builder is rebuilt from the wrapper's notification, so the title, content and tap action set
// above are kept while the extra settings are added.
_b = Notification.Builder.recoverBuilder(context(),(Notification)(_n.getObject()));
if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
_b.setChannelId(_channelid);};
_b.setAutoCancel(_autocancel);
// Sound is chosen in order: a Uri is used as is, other non-empty text is parsed as a Uri, and null
// or empty text falls back to the default sound.
if (_sound instanceof android.net.Uri) {
_b.setSound((android.net.Uri)(_sound));}
else if (_sound != null && (BA.ObjectToString(_sound)).equals("") == false) {
_b.setSound(android.net.Uri.parse(BA.ObjectToString(_sound)));}
else {
_b.setDefaults(Notification.DEFAULT_SOUND);};
// Puts the newly built notification inside _n, replacing the one that SetInfoNew made.
AbsObjectWrapper.ConvertToWrapper(_n,_b.build());
return _n;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender and reports every sub as not found, so no sub is reached through this
// delegator.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
