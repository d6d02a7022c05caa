/*
 * Runs as an Android foreground service hosting an embedded HTTP server on port 12315, through
 * which other terminals push zipped data, image, lock and message files and report table bookings
 * and calls. The Android lifecycle methods build and drive the shared processBA, which raises the
 * subs by name: service_create, service_start and service_destroy. Each request reaches
 * _server_handlerequest, which picks a handler from the first token of the path. Upload handlers
 * copy the received file into _variazionidir and hand off to an _import method that unzips it and
 * applies it to the database, the image folder or the active module. All state is static and
 * shared, and _service_create must run before requests arrive because it starts the server,
 * readies the maps and the request lock, and sets _variazionidir.
 */
package garletra.ristorandro;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class palmarisrv extends Service {

	/**
	 * Receiver that turns any broadcast into a start of this service, so the service can be woken
	 * by system or app broadcasts.
	 */
	public static class palmarisrv_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			processBA.LogInfo("** Receiver (palmarisrv) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, palmarisrv.class);
			// The triggering broadcast travels inside the service intent under this extra key. It
			// is attached only when one exists, so the service can still tell a receiver start
			// apart from a plain one.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
	/**
	 * Set in onCreate and cleared in onDestroy. The static subs reach per-instance fields such as
	 * _service and the module references through it.
	 */
	static palmarisrv mostCurrent;
	/**
	 * Created once per process, not once per service instance. A service that is recreated in the
	 * same process reuses it, along with its registered subs.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return palmarisrv.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // The one-time setup below runs only for the first service instance in the process: the BA
        // is built, the process globals are initialized through main by reflection, and the subs
        // are registered. A later onCreate skips this and keeps the existing static state.
        if (processBA == null) {
			processBA = new BA(this, null, null, "garletra.ristorandro", "garletra.ristorandro.palmarisrv");
			if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Reflection failures are rethrown unchecked, so the service dies in onCreate
                // instead of running without initialized globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
			// Registers this class's subs by name. raiseEvent and the htSubs lookup in handleStart
			// depend on this table.
			processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "garletra.ristorandro.palmarisrv", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper allows it now. When it does
        // not, the runnable queued in onStartCommand raises it later, just before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (palmarisrv) Create ***");
            processBA.raiseEvent(null, "service_create");
		}
        processBA.runHook("oncreate", this, null);
	}
		
	@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback is routed into onStartCommand, so both entry points go through
		// one path. The flags and startId passed are zero.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    // When the helper returns true it takes care of running handleStart itself. When it returns
    // false, creation was deferred, so the queued runnable raises service_create first, then
    // handleStart, and then releases the layout wait.
    if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
        public void run() {
            handleStart(intent);
        }}))
        ;
    else {
    	anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
            public void run() {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Service (palmarisrv) Create **");
                processBA.raiseEvent(null, "service_create");
                handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
            }
        });
    }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service on its own after the process
		// is killed. It comes back only through a new start request.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * service_start is looked up in the sub table. If it declares a parameter, the raw intent is
     * wrapped first; if it takes none, it is raised bare; if it is absent, nothing is raised. Here
     * _service_start takes an IntentWrapper, so the first branch applies.
     */
    private void handleStart(Intent intent) {
    	processBA.LogInfo("** Service (palmarisrv) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start"); 
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
	@Override
	public void onDestroy() {
        super.onDestroy();
        processBA.LogInfo("** Service (palmarisrv) Destroy **");
		// service_destroy is raised before processBA.service and mostCurrent are cleared because
		// _service_destroy calls StopForeground through mostCurrent._service. Clearing them first
		// would break that call.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; clients talk to the service only over HTTP.
		return null;
	}
public static anywheresoftware.b4a.objects.HttpServer _server = null;
public static anywheresoftware.b4a.objects.collections.Map _pendingmap = null;
public static anywheresoftware.b4a.objects.collections.Map _auxmap = null;
public static String _pendingtext = "";
public static anywheresoftware.b4a.objects.StringUtils _str = null;
public static int _serverport = 0;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static int _flagcounter = 0;
public static String _pendingname = "";
public static String _pendingvalue = "";
public static String _variazionidir = "";
public static int _pendingcount = 0;
public static boolean _pendingflag = false;
public static String _fixedtext = "";
public static anywheresoftware.b4a.agraham.threading.Threading.SemaphoreWrapper _requestlock = null;
public anywheresoftware.b4a.keywords.Common __c = null;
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
public garletra.ristorandro.printerbts _printerbts = null;
public garletra.ristorandro.sfun _sfun = null;
public garletra.ristorandro.slidingpanels _slidingpanels = null;
public garletra.ristorandro.statemanager _statemanager = null;
public garletra.ristorandro.httputils2service _httputils2service = null;
/**
 * Decodes URL-escaped text as UTF-8 using _str, so it needs _process_globals to have created _str
 * first.
 */
public static String  _decodeurl(String _txt) throws Exception{
return _str.DecodeUrl(_txt,"UTF8");
}
public static String  _encodeurl(String _txt) throws Exception{
return _str.EncodeUrl(_txt,"UTF8");
}
 // true when the file cannot be opened for reading
public static boolean  _isfileunreadable(String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _reader = null;
try {
_reader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_reader.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(_dir,_filename).getObject());
_reader.Close();
return anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
return anywheresoftware.b4a.keywords.Common.True;
 }
}
/**
 * Gives start values to the shared static fields. The maps and the lock are only constructed here;
 * _service_create initializes them later.
 */
public static String _process_globals() throws Exception{
_server = new anywheresoftware.b4a.objects.HttpServer();
_pendingmap = new anywheresoftware.b4a.objects.collections.Map();
_auxmap = new anywheresoftware.b4a.objects.collections.Map();
_pendingtext = "";
_str = new anywheresoftware.b4a.objects.StringUtils();
_serverport = (int) (12315);
_timer1 = new anywheresoftware.b4a.objects.Timer();
_flagcounter = (int) (1);
_pendingname = "";
_pendingvalue = "";
_variazionidir = "";
_pendingcount = (int) (0);
_pendingflag = anywheresoftware.b4a.keywords.Common.False;
_fixedtext = garletra.ristorandro.main.decodeString(new byte[]{}, 34264);
_requestlock = new anywheresoftware.b4a.agraham.threading.Threading.SemaphoreWrapper();
return "";
}
/**
 * Requests are handled one at a time under _requestlock. Both the normal path and the catch path
 * unlock, so a failing request still releases the lock.
 */
public static String  _server_handlerequest(anywheresoftware.b4a.objects.Servlet.ServletRequestWrapper _req,anywheresoftware.b4a.objects.Servlet.ServletResponseWrapper _resp) throws Exception{
String _path = "";
Object _keys = null;
String[] _parts = null;
try {
_requestlock.Lock();
// Every slash is removed, not just the leading one. For example, "/prenotaweb_12" becomes
// "prenotaweb_12", which splits into "prenotaweb" and "12".
_path = _req.getRequestURI().replace("/","");
_keys = new String[(int) (0)];
java.util.Arrays.fill((String[])_keys,"");
 // the first part of the path selects the action, the second one the table
_parts = anywheresoftware.b4a.keywords.Common.Regex.Split("_",_path);
// The match is exact and case-sensitive against the six action names. Any other first token,
// including an empty path, falls to the default branch.
switch (BA.switchObjectToInt(_parts[(int) (0)],"Msg","Lock","write","Img","prenotaweb","chiamac")) {
case 0: {
_handlemsgupload(_req,_resp);
 break; }
case 1: {
_handlelockupload(_req,_resp);
 break; }
case 2: {
_handlewriteupload(_req,_resp);
 break; }
case 3: {
_handleimgupload(_req,_resp);
 break; }
case 4: {
// A booking request stores the table number in main's list and notifies. The value comes from the
// second path token, so a path with no "_" makes this throw, and the catch answers with status
// 500.
mostCurrent._main._listprenotazioni.Add(_parts[(int) (1)]);
_shownotification(_parts[(int) (1)],"Prenotazione dal tavolo "+_parts[(int) (1)]);
if (mostCurrent._mod1._activemodule.equals("Main")) {
// CheckVar is queued for Main only while Main is the active module, so the booking list is checked
// when that activity next handles it.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._main.getObject(),"CheckVar");
 };
// An empty body means success to the caller, which is the same convention the upload handlers use.
_resp.SendString("");
 break; }
case 5: {
// Same flow as a booking, but for a waiter call, stored in main's calls list with its own
// notification text.
mostCurrent._main._listchiamate.Add(_parts[(int) (1)]);
_shownotification(_parts[(int) (1)],"Chiamata dal tavolo "+_parts[(int) (1)]);
if (mostCurrent._mod1._activemodule.equals("Main")) {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._main.getObject(),"CheckVar");
 };
_resp.SendString("");
 break; }
default: {
_resp.SendString("Errore ");
 break; }
}
;
_requestlock.Unlock();
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
// Failures become HTTP 500 with the exception text in the body, so the sending terminal can show
// the cause.
_resp.setStatus((int) (500));
anywheresoftware.b4a.keywords.Common.LogImpl("","Error serving request: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
_resp.SendString("Errore: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
_requestlock.Unlock();
 } 
return "";
}
/**
 * Starts the HTTP server first, so requests can arrive as soon as Start returns.
 */
public static String  _service_create() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _notification = null;
_server.Initialize(processBA,"Server");
_server.Start(_serverport);
_pendingmap.Initialize();
_auxmap.Initialize();
_notification = new anywheresoftware.b4a.objects.NotificationWrapper();
_notification.Initialize();
_notification.setIcon("icon");
_notification.setVibrate(anywheresoftware.b4a.keywords.Common.True);
_notification.SetInfoNew(processBA,BA.ObjectToCharSequence("Http Server in esecuzione"),BA.ObjectToCharSequence(""),(Object)(mostCurrent._main.getObject()));
// Promotes the service to the foreground with notification id 1, which lowers the chance that
// Android kills it while the server runs. _service_destroy stops the foreground state using the
// same id.
mostCurrent._service.StartForeground((int) (1),(android.app.Notification)(_notification.getObject()));
_requestlock.Initialize(anywheresoftware.b4a.keywords.Common.True);
// All uploads land in this folder under external storage. Until this line runs, _variazionidir is
// empty.
_variazionidir = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/Variazioni";
return "";
}
public static String  _service_destroy() throws Exception{
_server.Stop();
mostCurrent._service.StopForeground((int) (1));
return "";
}
/**
 * Nothing is needed per start, because all setup happens in _service_create.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
/**
 * Uses a fixed notification id of 4, separate from the foreground id 1. Android replaces a
 * notification posted under the same id, so each new booking or call replaces the last one instead
 * of stacking. For example, value "12" gives the title "Risorsa 12".
 */
public static String  _shownotification(String _value,String _info) throws Exception{
garletra.ristorandro.nb6 _n = null;
int _notificationid = 0;
_n = new garletra.ristorandro.nb6();
_notificationid = (int) (4);
// The notification sound comes from main's setting, and tapping the notification opens main.
_n._initialize(processBA,"default",anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"DEFAULT")._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv0(anywheresoftware.b4a.keywords.Common.True)._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv7(mostCurrent._main._notificationsound);
_n._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4("Risorsa "+_value,_info,"tag1",mostCurrent._main.getObject()).Notify(_notificationid);
return "";
}
public static String  _timer1_tick() throws Exception{
// Disables the timer first so each import triggers exactly one delivery.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// Reads the whole of Msg.txt and passes it to whichever module mod1 reports as active at tick
// time, not at upload time.
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,(Object)(mostCurrent._mod1._activemodule),"",(Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(_variazionidir,"Msg.txt")));
return "";
}
/**
 * The server first stores the upload in its TempFolder under a generated temp name. This handler
 * copies it into _variazionidir under the client's own file name and then imports dati.zip.
 */
public static String  _handlewriteupload(anywheresoftware.b4a.objects.Servlet.ServletRequestWrapper _r,anywheresoftware.b4a.objects.Servlet.ServletResponseWrapper _response) throws Exception{
String _tempname = "";
int _count = 0;
try {
_tempname = _r.GetUploadedFile("upfile");
 // retry the copy, pausing between attempts
{
final int step5 = 1;
final int limit5 = (int) (30);
// Runs up to 31 attempts (count 0 to 30) and stops at the first copy that succeeds. If every
// attempt fails, the loop ends silently and the import step then finds no zip and reports failure.
for (_count = (int) (0) ; (step5 > 0 && _count <= limit5) || (step5 < 0 && _count >= limit5); _count = ((int)(0 + _count + step5)) ) {
try {
// getName keeps only the final path segment of the client-supplied name. For example,
// "a/b/dati.zip" is stored as "dati.zip", which keeps the file inside _variazionidir.
anywheresoftware.b4a.keywords.Common.File.Copy(_server.TempFolder,_tempname,_variazionidir,new java.io.File(_r.GetParameter("upfile")).getName());
if (true) break;
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
mostCurrent._mod1._pause(processBA,(int) (300));
 }
}
};
// The temp file is deleted whether or not the copy succeeded.
anywheresoftware.b4a.keywords.Common.File.Delete(_server.TempFolder,_tempname);
if (_importdatizip()) { 
_response.SendString("");
 }else {
// A failed import gets an error text naming this terminal's main._v_matricola value, not an HTTP
// error status.
_response.SendString("Errore di comunicazione con il terminale "+mostCurrent._main._v_matricola);
 };
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
// Unexpected failures answer "Err" and are logged through mod1, keeping the HTTP status unchanged.
_response.SendString("Err");
mostCurrent._mod1._logerror(processBA,anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return "";
}
/**
 * Same upload steps as _handlewriteupload, but it imports Immagini.zip into the image folder.
 */
public static String  _handleimgupload(anywheresoftware.b4a.objects.Servlet.ServletRequestWrapper _r,anywheresoftware.b4a.objects.Servlet.ServletResponseWrapper _response) throws Exception{
String _tempname = "";
int _count = 0;
try {
_tempname = _r.GetUploadedFile("upfile");
 // retry the copy, pausing between attempts
{
final int step5 = 1;
final int limit5 = (int) (30);
for (_count = (int) (0) ; (step5 > 0 && _count <= limit5) || (step5 < 0 && _count >= limit5); _count = ((int)(0 + _count + step5)) ) {
try {
anywheresoftware.b4a.keywords.Common.File.Copy(_server.TempFolder,_tempname,_variazionidir,new java.io.File(_r.GetParameter("upfile")).getName());
if (true) break;
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
mostCurrent._mod1._pause(processBA,(int) (300));
 }
}
};
anywheresoftware.b4a.keywords.Common.File.Delete(_server.TempFolder,_tempname);
if (_importimmaginizip()) { 
_response.SendString("");
 }else {
_response.SendString("Errore di comunicazione con il terminale "+mostCurrent._main._v_matricola);
 };
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
_response.SendString("Err");
mostCurrent._mod1._logerror(processBA,anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return "";
}
/**
 * Same upload steps, but it applies Lock.zip to the article lock tables.
 */
public static String  _handlelockupload(anywheresoftware.b4a.objects.Servlet.ServletRequestWrapper _r,anywheresoftware.b4a.objects.Servlet.ServletResponseWrapper _response) throws Exception{
String _tempname = "";
int _count = 0;
try {
_tempname = _r.GetUploadedFile("upfile");
 // retry the copy, pausing between attempts
{
final int step5 = 1;
final int limit5 = (int) (30);
for (_count = (int) (0) ; (step5 > 0 && _count <= limit5) || (step5 < 0 && _count >= limit5); _count = ((int)(0 + _count + step5)) ) {
try {
anywheresoftware.b4a.keywords.Common.File.Copy(_server.TempFolder,_tempname,_variazionidir,new java.io.File(_r.GetParameter("upfile")).getName());
if (true) break;
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
mostCurrent._mod1._pause(processBA,(int) (300));
 }
}
};
anywheresoftware.b4a.keywords.Common.File.Delete(_server.TempFolder,_tempname);
if (_importlockzip()) { 
_response.SendString("");
 }else {
_response.SendString("Errore di comunicazione con il terminale "+mostCurrent._main._v_matricola);
 };
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
_response.SendString("Err");
mostCurrent._mod1._logerror(processBA,anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return "";
}
/**
 * Same upload steps, but it unpacks Msg.zip and schedules delivery of its message.
 */
public static String  _handlemsgupload(anywheresoftware.b4a.objects.Servlet.ServletRequestWrapper _r,anywheresoftware.b4a.objects.Servlet.ServletResponseWrapper _resp) throws Exception{
String _tempname = "";
int _count = 0;
try {
_tempname = _r.GetUploadedFile("upfile");
 // retry the copy, pausing between attempts
{
final int step3 = 1;
final int limit3 = (int) (30);
for (_count = (int) (0) ; (step3 > 0 && _count <= limit3) || (step3 < 0 && _count >= limit3); _count = ((int)(0 + _count + step3)) ) {
try {
anywheresoftware.b4a.keywords.Common.File.Copy(_server.TempFolder,_tempname,_variazionidir,new java.io.File(_r.GetParameter("upfile")).getName());
if (true) break;
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
mostCurrent._mod1._pause(processBA,(int) (300));
 }
}
};
anywheresoftware.b4a.keywords.Common.File.Delete(_server.TempFolder,_tempname);
if (_importmsgzip()) { 
_resp.SendString("");
 }else {
_resp.SendString("Errore di comunicazione con il terminale "+mostCurrent._main._v_matricola);
 };
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
_resp.SendString("Err");
mostCurrent._mod1._logerror(processBA,anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return "";
}
/**
 * Returns true only when dati.zip exists and unpacking it yields dati.csv. A zip without that file
 * is deleted and reported as false. On success the zip is kept, and CheckVar is queued if Main is
 * active.
 */
public static boolean  _importdatizip() throws Exception{
flm.b4a.archiver.ArchiverForB4A _arch = null;
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(_variazionidir,"dati.zip")) { 
_arch = new flm.b4a.archiver.ArchiverForB4A();
_arch.UnZip(processBA,_variazionidir,"dati.zip",_variazionidir,"");
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_variazionidir,"dati.csv"))) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_variazionidir,"dati.zip");
return anywheresoftware.b4a.keywords.Common.False;
 }else {
if (mostCurrent._mod1._activemodule.equals("Main")) {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,mostCurrent._main.getObject(),"CheckVar");
 };
return anywheresoftware.b4a.keywords.Common.True;
 }
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * An empty Immagini.zip is deleted and rejected. Otherwise it is unpacked into ImgPalm under
 * internal storage rather than into _variazionidir. A missing zip falls through to the final
 * false.
 */
public static boolean  _importimmaginizip() throws Exception{
flm.b4a.archiver.ArchiverForB4A _arch = null;
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(_variazionidir,"Immagini.zip")) { 
if (anywheresoftware.b4a.keywords.Common.File.Size(_variazionidir,"Immagini.zip")==0) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_variazionidir,"Immagini.zip");
return anywheresoftware.b4a.keywords.Common.False;
 }else {
_arch = new flm.b4a.archiver.ArchiverForB4A();
_arch.UnZip(processBA,_variazionidir,"Immagini.zip",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/ImgPalm","");
return anywheresoftware.b4a.keywords.Common.True;
 }
 };
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
mostCurrent._mod1._logerror(processBA,anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Replaces the whole lock set. All rows in ArtBloccati and every locked flag in anagra are cleared
 * first, and then each code listed in Lock.txt is locked. For example, lines "A1" and "B2" leave
 * exactly A1 and B2 locked.
 */
public static boolean  _importlockzip() throws Exception{
flm.b4a.archiver.ArchiverForB4A _arch = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _reader = null;
String _s = "";
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(_variazionidir,"Lock.zip")) { 
_arch = new flm.b4a.archiver.ArchiverForB4A();
_arch.UnZip(processBA,_variazionidir,"Lock.zip",_variazionidir,"");
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_variazionidir,"Lock.txt"))) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_variazionidir,"Lock.zip");
return anywheresoftware.b4a.keywords.Common.False;
 }else {
// The clearing runs even when Lock.txt turns out to be empty, so an empty list unlocks every
// article.
mostCurrent._main._cngesgiac.ExecNonQuery("delete from ArtBloccati");
mostCurrent._main._cngesgiac.ExecNonQuery("update anagra set locked=0 where locked=1");
_reader = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_reader.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenInput(_variazionidir,"Lock.txt").getObject());
_s = "";
_s = _reader.ReadLine();
 // one article code per line; a "Delete" line unlocks everything
while ((_s!= null)) {
if ((_s).equals("Delete")) { 
mostCurrent._main._cngesgiac.ExecNonQuery("delete from Artbloccati");
mostCurrent._main._cngesgiac.ExecNonQuery("update anagra set locked=0 where locked=1");
if (true) break;
 }else {
// Each code both gets a row in ArtBloccati and has the locked flag set on the matching anagra row,
// keeping the two tables in step.
mostCurrent._main._cngesgiac.ExecNonQuery2("Insert into Artbloccati(codint) values(?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_s}));
mostCurrent._main._cngesgiac.ExecNonQuery2("update anagra set locked=1 where codice=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{_s}));
_s = _reader.ReadLine();
 };
 }
;
_reader.Close();
// Sets a flag so the article lists reload with the new lock states.
mostCurrent._main._refresharticoli = anywheresoftware.b4a.keywords.Common.True;
return anywheresoftware.b4a.keywords.Common.True;
 }
 };
 } 
       catch (Exception e25) {
			processBA.setLastException(e25);
mostCurrent._mod1._logerror(processBA,anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Returns true once Msg.txt is unpacked and the timer is armed. The timer is initialized again on
 * each import and fires after 500 ms.
 */
public static boolean  _importmsgzip() throws Exception{
flm.b4a.archiver.ArchiverForB4A _arch = null;
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(_variazionidir,"Msg.zip")) { 
_arch = new flm.b4a.archiver.ArchiverForB4A();
_arch.UnZip(processBA,_variazionidir,"Msg.zip",_variazionidir,"");
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_variazionidir,"Msg.txt"))) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_variazionidir,"Msg.zip");
return anywheresoftware.b4a.keywords.Common.False;
 }else {
 // the message is delivered by Timer1_Tick
_timer1.Initialize(processBA,"Timer1",(long) (500));
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return anywheresoftware.b4a.keywords.Common.True;
 }
 };
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
mostCurrent._mod1._logerror(processBA,anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage());
 };
return anywheresoftware.b4a.keywords.Common.False;
}
}
