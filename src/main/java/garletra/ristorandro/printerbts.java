/*
 * Runs a Bluetooth printer connection as an Android service on the B4A runtime: starting the
 * service begins device discovery, each found device is collected, and when discovery ends one
 * device is picked and a serial connection is opened to its MAC address. Android lifecycle
 * callbacks are forwarded to processBA, which raises the service_create, service_start and
 * service_destroy events handled by the static subs further down. The device list, selected
 * device, serial and stream objects are static fields shared by all handlers and created in
 * _process_globals. Connection state lives in the main module's printer state flag, and when the
 * active module is Main the handlers call its StatoRistampa and CheckVar subs so it can react.
 */
package garletra.ristorandro;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.randomaccessfile.AsyncStreams;

public class printerbts extends Service {
	/**
	 * Starts the service from a broadcast; the received intent is carried along as the
	 * b4a_internal_intent extra, and a null intent starts the service without it.
	 */
	public static class printerbts_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (printerbts) OnReceive **");
			Intent in = new Intent(context, printerbts.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Instance of the running service, set in onCreate and cleared in onDestroy; the static event
     * subs reach other modules' fields through it, so they depend on a live service.
     */
    static printerbts mostCurrent;
	/**
	 * Shared runtime object for the whole process; it is created only on the first onCreate and
	 * kept across service restarts, so the setup inside the null check runs once per process.
	 */
	public static BA processBA;
	
    private ServiceHelper _service;

    public static Class<?> getObject() {
        return printerbts.class;
    }
	
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this, null, null, "garletra.ristorandro", "garletra.ristorandro.printerbts");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);																	
            }
		    // The main module's process globals are initialized by reflection before any event
		    // runs; a failure is rethrown unchecked, so the service is not created.
		    try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
		        throw new RuntimeException(e);
            }
            // Fills processBA.htSubs with this class's sub methods, which handleStart later
            // searches for service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
		_service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "garletra.ristorandro.printerbts", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
        // service_create is raised here only when the starter helper allows it; otherwise the
        // wait-for-layout runnable in onStartCommand raises it before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
		    processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (printerbts) Create ***");
		    processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
}
		@Override
		public void onStart(android.content.Intent intent, int startId) {
			// Older start entry point, routed through onStartCommand with zero flags and start id.
			onStartCommand(intent, 0, 0);
		}
		@Override
   		public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
			// When the starter helper accepts the start it runs handleStart through this runnable;
			// a false return queues the runnable below instead.
			if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
                public void run() {
                    handleStart(intent);
                }
            }))
				// the starter service is not ready yet: create and start once the layout is done
				ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                    public void run() {
                        processBA.setActivityPaused(false);
                        BA.LogInfo("** Service (printerbts) Create **");
                        processBA.raiseEvent(null, "service_create");
                        handleStart(intent);
                        ServiceHelper.StarterHelper.removeWaitForLayout();
                    }
                });
		  processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
			// Not sticky: if the system kills the service it is not recreated until something
			// starts it again.
			return Service.START_NOT_STICKY;
		}
		@Override
		public void onTaskRemoved(android.content.Intent rootIntent) {
	        super.onTaskRemoved(rootIntent);
    }
		/**
		 * Raises service_start only if such a sub was found in htSubs, passing the wrapped start
		 * intent when the sub takes a parameter, as _service_start in this class does.
		 */
		private void handleStart(Intent intent) {
			BA.LogInfo("** Service (printerbts) Start **");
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
		
	/**
	 * service_destroy is raised before processBA.service and mostCurrent are cleared, so the
	 * handler can still reach the other modules.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (printerbts) Destroy **");
		        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public static class _nameandmac{
public boolean IsInitialized;
public String Name;
public String Mac;
public void Initialize() {
IsInitialized = true;
Name = "";
Mac = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Asynchronous reader and writer over the serial socket, set up in _serial1_connected with the
 * event prefix SerialAStream, which routes its events to the _serialastream_ subs.
 */
public static AsyncStreams _streams = null;
public static anywheresoftware.b4a.objects.Serial _serial = null;
public static anywheresoftware.b4a.objects.Serial.BluetoothAdmin _btadmin = null;
/**
 * Devices found in the current search, in the order reported; _btstartdiscovery empties it each
 * time a search begins.
 */
public static anywheresoftware.b4a.objects.collections.List _devicelist = null;
/**
 * Device chosen when discovery finished; its MAC address is what _serial.Connect receives.
 */
public static garletra.ristorandro.printerbts._nameandmac _selecteddevice = null;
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
public garletra.ristorandro.sfun _sfun = null;
public garletra.ristorandro.slidingpanels _slidingpanels = null;
public garletra.ristorandro.statemanager _statemanager = null;
public garletra.ristorandro.httputils2service _httputils2service = null;
/**
 * Event for each device found during discovery. The toast shows a running count: the tilde is
 * replaced by the list size after the add, so the third device found shows 3.
 */
public static String  _btadmin_devicefound(String _name,String _mac) throws Exception{
garletra.ristorandro.printerbts._nameandmac _n = null;
anywheresoftware.b4a.keywords.Common.LogImpl("240042497",_name+":"+_mac,0);
_n = new garletra.ristorandro.printerbts._nameandmac();
_n.Name /*String*/  = _name;
_n.Mac /*String*/  = _mac;
_devicelist.Add((Object)(_n));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ricerca dispositivi Bluetooth (~ rilevato)...".replace("~",BA.NumberToString(_devicelist.getSize()))),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs once discovery ends and picks the printer from _devicelist. With an empty list it only
 * reports and returns.
 */
public static String  _btadmin_discoveryfinished() throws Exception{
int _i = 0;
garletra.ristorandro.printerbts._nameandmac _device = null;
anywheresoftware.b4a.objects.collections.Map _config = null;
if (_devicelist.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nessun dispositivo Bluetooth rilevato."),anywheresoftware.b4a.keywords.Common.True);
// The same active-module check and StatoRistampa call with True appear on every path where no
// connection is attempted.
if ((mostCurrent._mod1._activemodule /*String*/ ).equals("Main")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,mostCurrent._mod1._activemodule /*String*/ ,"StatoRistampa",anywheresoftware.b4a.keywords.Common.True);};
 return "";
 }else {
_i = (int) (-1);
// look for the configured printer, or take the first "MYPrinter" when none is configured yet
{
final int step = 1;
// limit is size minus one, so with 2 devices the loop visits indices 0 and 1; a full pass without
// a break leaves _i at 2, above limit.
final int limit = (int) (_devicelist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_device = new garletra.ristorandro.printerbts._nameandmac();
_device = (garletra.ristorandro.printerbts._nameandmac)(_devicelist.Get(_i));
// First-run case: with no printer id stored, the first device whose name contains MYPrinter
// becomes the printer and its name is saved as IdPrinterBT, so later searches match it by exact
// name instead.
if (mostCurrent._main._v_idprinterbt /*String*/ .equals("") && _device.Name /*String*/ .contains("MYPrinter")) { 
_config = new anywheresoftware.b4a.objects.collections.Map();
// Config.txt in the internal folder is read first and only the IdPrinterBT key is replaced, so the
// other entries are written back unchanged.
_config = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Config.txt");
_config.Put((Object)("IdPrinterBT"),(Object)(_device.Name /*String*/ ));
mostCurrent._main._v_idprinterbt /*String*/  = _device.Name /*String*/ ;
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Config.txt",_config);
if (true) break;
 };
// Otherwise a device is chosen only if its name equals the configured printer id exactly (with
// none configured, a nameless device is not taken for the printer).
if (!(mostCurrent._main._v_idprinterbt /*String*/ ).equals("") && (mostCurrent._main._v_idprinterbt /*String*/ ).equals(_device.Name /*String*/ )) { 
if (true) break;};
 }
// no matching device was found
if (_i > limit) { 
_i = (int) (-1);};
};
// Connect does not report success through its return; the outcome arrives later as a connected
// event, so this sub returns at once.
if (_i>=0) { 
_selecteddevice = (garletra.ristorandro.printerbts._nameandmac)(_devicelist.Get(_i));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Connessione in corso con: "+_selecteddevice.Name /*String*/ +" ("+_selecteddevice.Mac /*String*/ +")"),anywheresoftware.b4a.keywords.Common.True);
_serial.Connect(processBA,_selecteddevice.Mac /*String*/ );
return "";};
// Reached when devices were found but none matched, for example a stored id naming a printer that
// was not seen in this search.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nessun stampante My Printer associata \u00e8 stata rilevata."),anywheresoftware.b4a.keywords.Common.True);
if ((mostCurrent._mod1._activemodule /*String*/ ).equals("Main")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,mostCurrent._mod1._activemodule /*String*/ ,"StatoRistampa",anywheresoftware.b4a.keywords.Common.True);};
return "";
 }
}
/**
 * Clears the previous results before asking the adapter to search; when StartDiscovery returns
 * false only an error toast is shown.
 */
public static String  _btstartdiscovery() throws Exception{
_devicelist.Initialize();
if (_btadmin.StartDiscovery()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Errore in avvio della ricerca dispositivi Bluetooth."),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Ricerca dispositivi Bluetooh in corso..."),anywheresoftware.b4a.keywords.Common.True);
// StatoRistampa receives False while the search runs; the discovery and connection outcomes later
// send True.
if ((mostCurrent._mod1._activemodule /*String*/ ).equals("Main")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,mostCurrent._mod1._activemodule /*String*/ ,"StatoRistampa",anywheresoftware.b4a.keywords.Common.False);};
 };
return "";
}
/**
 * Creates the shared objects every handler uses; the Bluetooth admin object is initialized later,
 * in _service_start.
 */
public static String  _process_globals() throws Exception{
_streams = new AsyncStreams();
_serial = new anywheresoftware.b4a.objects.Serial();
_btadmin = new anywheresoftware.b4a.objects.Serial.BluetoothAdmin();
_devicelist = new anywheresoftware.b4a.objects.collections.List();
_selecteddevice = new garletra.ristorandro.printerbts._nameandmac();
return "";
}
/**
 * On failure the exception message is logged and shown and the connected flag is cleared. On
 * success the streams are wrapped and the flag set only if the streams are not already
 * initialized.
 */
public static String  _serial1_connected(boolean _success) throws Exception{
if (_success==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.LogImpl("240239107",anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Errore connessione: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage()),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._main._printerstate.connected /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Stampante BlueTooth connessa."),anywheresoftware.b4a.keywords.Common.True);
if (_streams.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_streams.Initialize(processBA,_serial.getInputStream(),_serial.getOutputStream(),"SerialAStream");
mostCurrent._main._printerstate.connected /*boolean*/  = anywheresoftware.b4a.keywords.Common.True;
 };
 };
// Main refreshes through CheckVar before StatoRistampa, after success and failure alike.
if ((mostCurrent._mod1._activemodule /*String*/ ).equals("Main")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._mod1._activemodule /*String*/ ,"CheckVar");
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,mostCurrent._mod1._activemodule /*String*/ ,"StatoRistampa",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Shared handler for stream errors, also called by the terminated event.
 */
public static String  _serialastream_error() throws Exception{
// The toast and the reprint state fire only if a connection was up, so a second error or
// terminate event shows no toast.
if (mostCurrent._main._printerstate.connected /*boolean*/ ==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Stampante BlueTooth connessione interrotta."),anywheresoftware.b4a.keywords.Common.True);
if ((mostCurrent._mod1._activemodule /*String*/ ).equals("Main")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew2(processBA,mostCurrent._mod1._activemodule /*String*/ ,"StatoRistampa",anywheresoftware.b4a.keywords.Common.True);};
 };
// Closing the streams and clearing the flag happen on every call, so after any stream error the
// state reads disconnected and Main's CheckVar can react.
_streams.Close();
mostCurrent._main._printerstate.connected /*boolean*/  = anywheresoftware.b4a.keywords.Common.False;
if ((mostCurrent._mod1._activemodule /*String*/ ).equals("Main")) { 
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,mostCurrent._mod1._activemodule /*String*/ ,"CheckVar");
 };
return "";
}
public static String  _serialastream_newdata(byte[] _buffer) throws Exception{
String _s = "";
_s = anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_buffer.length,"UTF8");
return "";
}
/**
 * A terminated stream is handled exactly like an error, including the guard on the connected flag.
 */
public static String  _serialastream_terminated() throws Exception{
_serialastream_error();
return "";
}
public static String  _service_create() throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Each start initializes the admin with the event prefix BTAdmin and runs a fresh search, so
 * starting the service again restarts discovery from an empty list.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
_btadmin.Initialize(processBA,"BTAdmin");
_btstartdiscovery();
return "";
}
}
