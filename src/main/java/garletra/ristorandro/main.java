/*
 * Activity that hosts the start screen and forwards Android lifecycle, key, menu and permission
 * callbacks to the B4A event subs through processBA. onCreate builds the process-wide BA once.
 * WaitForLayout then polls until the root layout has a width, after which afterFirstLayout creates
 * the per-activity BA, runs every module's process globals once and the activity globals, and
 * raises activity_create and then activity_resume. _process_globals fills the static settings from
 * Config.txt and opens palmare.db. The static event subs reach views through mostCurrent, and
 * delayed callbacks check it so that a replaced instance raises no events.
 */
package garletra.ristorandro;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. The static subs
	 * reach views through it, which is why _checkvar and _statoristampa return early when it is
	 * null.
	 */
	public static main mostCurrent;
	/**
	 * Reset to false on every onCreate; WaitForLayout stops polling once it is true.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; that event
	 * receives it as its first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the module process globals run once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A weak reference to an instance that was paused without finishing. The next onCreate
     * finishes it if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process paused.
     */
    public static boolean dontPause;

    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * These cached lookups stay null until the first key event, then record whether the sub exists
     * so the check runs only once.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that reports it handled the key ends processing before any sub is raised.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, back is answered true at once and the sub runs from a posted
            // HandleKeyDelayed. The activity is then finished later if the sub returns False.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or True result means the sub consumed the key. A False result for the back
			// key finishes the activity; for any other key, False passes the key on to the default
			// handling.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as for key presses: null or True consumes the key, False lets the
			// superclass handle it.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replacing the intent makes later getIntent calls return the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // Pauses of an instance that is not current, or that arrive before afterFirstLayout has
        // built _activity, raise nothing.
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (main.mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the process paused and clears mostCurrent. Static subs that run
        // afterwards see null and return early.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Kept so that a later onCreate can finish this instance.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Posting makes activity_resume run after onResume has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main current = mostCurrent;
			// A resume queued for an instance that has since been replaced or paused is dropped.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    if (current == mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult per permission, carrying its name and whether it
        // was granted. For two requested permissions where the second is denied, the events are
        // (p1, true) and then (p2, false).
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
	@Override
	@SuppressWarnings("unchecked")
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first onCreate of the process builds processBA and sets the device scale. A
		// later onCreate instead finishes the previous instance if it is still alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "garletra.ristorandro", "garletra.ristorandro.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The process counts as paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Clears the shared link so nothing uses the old activity's BA before the new one exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is posted from here only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// Polls every 5 ms until the layout has been measured with a nonzero width.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout params so the layout keeps that size
			// from then on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "garletra.ristorandro", "garletra.ristorandro.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart from zero for each new activity instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);            
            processBA.raiseEvent2(null, true, "CREATE", true, "garletra.ristorandro.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the activity globals and activity_create, because
        // _activity_create reads _appicon, _messagetitle and _v_matricola, which _process_globals
        // sets.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have replaced this instance, for example through _closeapp or by
		// opening another activity. In that case no resume is raised for it.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so the options menu is rebuilt with any items added during
        // activity_create.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
						Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
				} catch (Exception e) {
						e.printStackTrace();
				}
		}
	}


	/**
	 * Collects menu items; onCreateOptionsMenu turns them into real menu entries, so items must be
	 * added before the menu is built.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a sub for its click exists.
            // Reflection failures are printed and do not stop menu creation.
            if (processBA.subExists("activity_actionbarhomeclick")) {
				Class<?> c = Class.forName("android.app.ActionBar");
				Method m = c.getMethod("setHomeButtonEnabled", boolean.class);
				m.invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
						android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises its lowercased event name plus "_click", with the item title as the
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			
		}
        return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick instead of the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
    	public boolean onMenuItemClick(android.view.MenuItem item) {
    		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
    		return true;
    	}
    }

    /** State of the Bluetooth printer link (written by printerbts). */
    public static class _printerstatus{
    public boolean IsInitialized;
    public boolean connected;
    public void Initialize() {
    IsInitialized = true;
    connected = false;
    }
    @Override
    public String toString() {
    return BA.TypeToString(this, false);
    }}
    /**
     * The four static SQL references are all pointed by _opendatabase at the same connection.
     */
    public static SQL _database = null;
    public static SQL _sql = null;
    public static SQL database = null;
    public static SQL _cngesgiac = null;
    public static int _tablenumber = 0;
    public static int _rowheight = 0;
    public static int _itemheight = 0;
    public static int _sdkversion = 0;
    public static String _messagetitle = "";
    public static CanvasWrapper.BitmapWrapper _appicon = null;
    public static CanvasWrapper.BitmapWrapper _alerticon = null;
    public static CanvasWrapper.BitmapWrapper _infoicon = null;
    public static Phone _phone = null;
    /**
     * These hold the codes 1 to 14 that _process_globals assigns, one per named colour.
     */
    public static int _c_rosso = 0;
    public static int _c_blu = 0;
    public static int _c_verde = 0;
    public static int _c_giallo = 0;
    public static int _c_arancione = 0;
    public static int _c_bianco = 0;
    public static int _c_grigio = 0;
    public static int _c_marrone = 0;
    public static int _c_azzurro = 0;
    public static int _c_verdesmeraldo = 0;
    public static int _c_verdechiaro = 0;
    public static int _c_viola = 0;
    public static int _c_rosa = 0;
    public static int _c_nero = 0;
    /**
     * _checkvar joins these two lists into the texts of _label1 and _label4.
     */
    public static List _listprenotazioni = null;
    public static List _listchiamate = null;
    public static Object _notificationsound = null;
    public static _printerstatus _printerstate = null;
    public static boolean _refresharticoli = false;
    public static String _v_ipserver = "";
    public static double _v_screenbrightness = 0;
    public static String _v_matricola = "";
    public static int _v_listino = 0;
    public static int _v_timelock = 0;
    public static int _v_blistinoa = 0;
    public static int _v_blistinot = 0;
    public static String _v_idprinterbt = "";
    public static boolean _v_kiosk = false;
    public static boolean _v_scanner = false;
    public static boolean _v_checkvarianti = false;
    public static boolean _v_consolida = false;
    public static boolean _v_consolidarichiamati = false;
    public static boolean _v_tema2 = false;
    public static boolean _v_temac = false;
    public static boolean _v_nofunzioni = false;
    public static boolean _v_controlloturni = false;
    public static boolean _v_sempret1 = false;
    public static boolean _v_loginlt = false;
    public static boolean _v_nascondilegenda = false;
    public static boolean _v_nooperatore1 = false;
    public static boolean _v_ordinadescrizione = false;
    public static boolean _v_logga = false;
    public static boolean _v_turni = false;
    public static boolean _v_asporto = false;
    public static boolean _v_pwdweb = false;
    public static boolean _v_nolockscreen = false;
    public static boolean _v_showvariazioni = false;
    public static boolean _v_notastiera = false;
    public static boolean _v_terminalesala = false;
    public static int _v_termstalatextsize = 0;
    public static String _v_sblocca = "";
    public static String _v_intmyprinter = "";
    public static boolean _v_obbligocoperto = false;
    public static int _v_frazionaconimporto = 0;
    public static int _v_tipofrazionamentovariazioni = 0;
    /**
     * Eight slots each, filled from the keys Dalle0–7, Alle0–7 and ListinoH0–7.
     */
    public static String[] _v_dalle = null;
    public static String[] _v_alle = null;
    public static int[] _v_listinoh = null;
    public static boolean _v_bt = false;
    public static boolean _v_varautocp = false;
    public static boolean _v_gestcoperti2 = false;
    public static boolean _v_sottoconti = false;
    public static boolean _v_visualizzavariazioni = false;
    public static double _v_maximpo = 0;
    public static int _v_mlistinoofferta = 0;
    public static boolean _v_preconto = false;
    public Common __c = null;
    public PanelWrapper _panelhide = null;
    public PanelWrapper _pnlw = null;
    public PanelWrapper _panel1 = null;
    public PanelWrapper _panel2 = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public LabelWrapper _label3 = null;
    public LabelWrapper _label4 = null;
    public LabelWrapper _label5 = null;
    public LabelWrapper _lblver = null;
    public ButtonWrapper _tapritavolo = null;
    public ButtonWrapper _tasporto = null;
    public ButtonWrapper _sendmsg = null;
    public ButtonWrapper _operatori = null;
    public ButtonWrapper _tristampa = null;
    public ButtonWrapper _listatavoli = null;
    public ButtonWrapper _infotavolo = null;
    public ButtonWrapper _vediarticoli = null;
    public ButtonWrapper _bpwdweb = null;
    public ButtonWrapper _btnstato = null;
    public ImageViewWrapper _imgta = null;
    public ImageViewWrapper _imgta2 = null;
    public ImageViewWrapper _imgsm = null;
    public ImageViewWrapper _imgop = null;
    public ImageViewWrapper _imgpr = null;
    public ImageViewWrapper _imglt = null;
    public ImageViewWrapper _imginfo = null;
    public ImageViewWrapper _imgart = null;
    public ImageViewWrapper _imgweb = null;
    public ImageViewWrapper _imgconf = null;
    public ImageViewWrapper _imglk = null;
    public dateutils _dateutils = null;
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
    public sfun _sfun = null;
    public slidingpanels _slidingpanels = null;
    public statemanager _statemanager = null;
    public httputils2service _httputils2service = null;

    /**
     * Runs the process globals of every module once per process.
     */
    public static void initializeProcessGlobals() {
        if (main.processGlobalsRun == false) {
            main.processGlobalsRun = true;
            try {
                main._process_globals();
                mod1._process_globals();
                orders._process_globals();
                colorsroutine._process_globals();
                configura._process_globals();
                frmvariant._process_globals();
                frmfraziona._process_globals();
                palmarisrv._process_globals();
                printerbts._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
    /**
     * String literals of the release build are hidden with this decoder; no hidden literal is
     * decoded here: the empty array gives "".
     */
    public static String decodeString(byte[] data, int key) {
        if (data.length == 0)
            return "";
        throw new UnsupportedOperationException("main.decodeString");
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
// When mod1 has set _closeapp, the activity finishes at once without loading its layout.
if (mod1._closeapp) {
mostCurrent._activity.Finish();
return "";
 };
// On the first create of the process the two folders are made. A failure is only logged through
// mod1, and the palmarisrv service is started either way.
if (_firsttime) {
try {
Common.File.MakeDir(Common.File.getDirInternal(),"ImgPalm");
Common.File.MakeDir(Common.File.getDirRootExternal(),"Variazioni");
}
catch (Exception e5) {
processBA.setLastException(e5);
mod1._logerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
}
;
Common.StartService(processBA,(Object)(palmarisrv.getObject()));
 };
// Views are removed from the last index down, so the indexes of the remaining views do not shift
// during the loop.
for (int i = mostCurrent._activity.getNumberOfViews()-1; i >= 0; i--) {
mostCurrent._activity.RemoveViewAt(i);
}
mostCurrent._activity.LoadLayout("fmain",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_messagetitle));
// These three panels start hidden after the layout loads.
mostCurrent._panel2.setVisible(Common.False);
mostCurrent._panelhide.setVisible(Common.False);
mostCurrent._pnlw.setVisible(Common.False);
mostCurrent._imgconf.setBitmap(_appicon.getObject());
mostCurrent._lblver.setText(BA.ObjectToCharSequence("Matricola: "+_v_matricola));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
mod1._activemodule = "Main";
mod1._currentsub = "Activity_Resume";
if (_v_kiosk) {
mod1._kioskhelper.SetNoHomeKey(processBA);
 };
// The brightness comes from Config.txt, defaulting to 1, and _checkvar then refreshes the status
// labels on every resume.
mod1._setbrightness(mostCurrent.activityBA,(float) (_v_screenbrightness));
_checkvar();
return "";
}
/**
 * Shows what the services reported: bookings and calls received from the tables, a data update
 * waiting (dati.csv), the printer link.
 */
public static String  _checkvar() throws Exception{
String _s = "";
int _i = 0;
if (mostCurrent == null) {
return "";};
_s = "";
// Each entry is added with a leading space. For entries 3 and 7 the text is " 3 7", and the label
// reads "Prenotazioni dai tavoli: 3 7". An empty list leaves the label blank.
for (_i = 0; _i <= _listprenotazioni.getSize()-1; _i++) {
_s = _s+" "+BA.ObjectToString(_listprenotazioni.Get(_i));
}
mostCurrent._label1.setText(BA.ObjectToCharSequence(((_s).equals("") ? "" : "Prenotazioni dai tavoli:"+_s)));
_s = "";
for (_i = 0; _i <= _listchiamate.getSize()-1; _i++) {
_s = _s+" "+BA.ObjectToString(_listchiamate.Get(_i));
}
mostCurrent._label4.setText(BA.ObjectToCharSequence(((_s).equals("") ? "" : "Chiamate dai tavoli:"+_s)));
// The check looks for dati.csv inside the Variazioni folder that _activity_create makes on
// external storage.
if (Common.File.Exists(Common.File.getDirRootExternal()+"/Variazioni","dati.csv")) {
mostCurrent._label2.setText(BA.ObjectToCharSequence("Nuovi dati ricevuti"));
}else {
mostCurrent._label2.setText(BA.ObjectToCharSequence(""));
 };
// The button text only reports the printer state held in _printerstate.
if (_printerstate.connected) {
mostCurrent._btnstato.setText(BA.ObjectToCharSequence("Stampante BT connessa"));
}else {
mostCurrent._btnstato.setText(BA.ObjectToCharSequence("Stampante BT non connessa"));
 };
return "";
}
/**
 * Reprint button on (True) or off while the printer is searched.
 */
public static String  _statoristampa(boolean _enabled) throws Exception{
if (mostCurrent == null) {
return "";};
mostCurrent._tristampa.setEnabled(_enabled);
return "";
}
public static String  _imgconf_click() throws Exception{
mod1._openactivity(mostCurrent.activityBA,"configura");
return "";
}
/**
 * Asks the table number and opens its order.
 */
public static String  _tapritavolo_click() throws Exception{
InputDialog.NumberDialog _nd = null;
int _r = 0;
mod1._currentsub = "tApriTavolo_Click";
_nd = new InputDialog.NumberDialog();
// Three digits and no decimals limit the input to whole numbers up to 999. The dialog starts from
// the last table number used.
_nd.setDigits((int) (3));
_nd.setNumber(_tablenumber);
_nd.setDecimal((int) (0));
_nd.setShowSign(Common.False);
_r = _nd.Show("Numero del tavolo","Ok","Annulla","",mostCurrent.activityBA,_appicon.getObject());
// Cancelling, or entering 0, keeps the previous table number and opens nothing.
if (_r==Common.DialogResponse.POSITIVE && _nd.getNumber()>0) {
_tablenumber = _nd.getNumber();
mod1._openactivity(mostCurrent.activityBA,"Orders");
 };
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers are created for each activity instance, because afterFirstLayout runs this on
// every create.
mostCurrent._panelhide = new PanelWrapper();
mostCurrent._pnlw = new PanelWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._label4 = new LabelWrapper();
mostCurrent._label5 = new LabelWrapper();
mostCurrent._lblver = new LabelWrapper();
mostCurrent._tapritavolo = new ButtonWrapper();
mostCurrent._tasporto = new ButtonWrapper();
mostCurrent._sendmsg = new ButtonWrapper();
mostCurrent._operatori = new ButtonWrapper();
mostCurrent._tristampa = new ButtonWrapper();
mostCurrent._listatavoli = new ButtonWrapper();
mostCurrent._infotavolo = new ButtonWrapper();
mostCurrent._vediarticoli = new ButtonWrapper();
mostCurrent._bpwdweb = new ButtonWrapper();
mostCurrent._btnstato = new ButtonWrapper();
mostCurrent._imgta = new ImageViewWrapper();
mostCurrent._imgta2 = new ImageViewWrapper();
mostCurrent._imgsm = new ImageViewWrapper();
mostCurrent._imgop = new ImageViewWrapper();
mostCurrent._imgpr = new ImageViewWrapper();
mostCurrent._imglt = new ImageViewWrapper();
mostCurrent._imginfo = new ImageViewWrapper();
mostCurrent._imgart = new ImageViewWrapper();
mostCurrent._imgweb = new ImageViewWrapper();
mostCurrent._imgconf = new ImageViewWrapper();
mostCurrent._imglk = new ImageViewWrapper();
return "";
}
/**
 * Process globals: colour codes, lists, icons, then the settings from Config.txt and the database.
 */
public static String  _process_globals() throws Exception{
_tablenumber = 0;
_sdkversion = android.os.Build.VERSION.SDK_INT;
// Row and item heights are given in dip and converted to pixels for the current screen.
_rowheight = Common.DipToCurrent((int) (50));
_itemheight = Common.DipToCurrent((int) (46));
_messagetitle = Common.Application.getLabelName();
_phone = new Phone();
_c_rosso = (int) (1);
_c_blu = (int) (2);
_c_verde = (int) (3);
_c_giallo = (int) (4);
_c_arancione = (int) (5);
_c_bianco = (int) (6);
_c_grigio = (int) (7);
_c_marrone = (int) (8);
_c_azzurro = (int) (9);
_c_verdesmeraldo = (int) (10);
_c_verdechiaro = (int) (11);
_c_viola = (int) (12);
_c_rosa = (int) (13);
_c_nero = (int) (14);
_listprenotazioni = new List();
_listprenotazioni.Initialize();
_listchiamate = new List();
_listchiamate.Initialize();
_notificationsound = (Object)("");
_printerstate = new _printerstatus();
_printerstate.Initialize();
_refresharticoli = Common.False;
_v_termstalatextsize = (int) (22);
_appicon = Common.LoadBitmap(Common.File.getDirAssets(),"icon.png");
_alerticon = Common.LoadBitmap(Common.File.getDirAssets(),"icon.png");
_infoicon = Common.LoadBitmap(Common.File.getDirAssets(),"icon.png");
// The settings are loaded before the database is opened, and both run inside
// initializeProcessGlobals, so they load once per process.
_loadconfig();
_opendatabase();
return "";
}
/**
 * Settings from Config.txt (the keys configura writes); a missing file or key keeps the default.
 */
public static String  _loadconfig() throws Exception{
Map _m = null;
int _i = 0;
_m = new Map();
// Without Config.txt the map stays empty, so every setting takes its default.
if (Common.File.Exists(Common.File.getDirInternal(),"Config.txt")) {
_m = Common.File.ReadMap(Common.File.getDirInternal(),"Config.txt");
}else {
_m.Initialize();
 };
_v_ipserver = _cfgstring(_m,"Server","");
_v_screenbrightness = _cfgdouble(_m,"ScreenBrightness",1);
_v_matricola = _cfgstring(_m,"Matricola","");
_v_listino = (int) (_cfgdouble(_m,"Listino",1));
_v_timelock = (int) (_cfgdouble(_m,"TimeLock",0));
_v_blistinoa = (int) (_cfgdouble(_m,"bListinoA",0));
_v_blistinot = (int) (_cfgdouble(_m,"bListinoT",0));
_v_idprinterbt = _cfgstring(_m,"IdPrinterBT","");
_v_kiosk = _cfgbool(_m,"Kiosk",false);
_v_scanner = _cfgbool(_m,"Scanner",false);
_v_consolida = _cfgbool(_m,"Consolida",false);
// CheckVarianti is forced off whenever Consolida is on: with both keys set to true,
// _v_checkvarianti is false.
_v_checkvarianti = _cfgbool(_m,"CheckVarianti",false) && Common.Not(_v_consolida);
_v_consolidarichiamati = _cfgbool(_m,"ConsolidaRichiamati",false);
_v_tema2 = _cfgbool(_m,"Tema2",false);
_v_temac = _cfgbool(_m,"TemaC",false);
_v_nofunzioni = _cfgbool(_m,"NoFunzioni",false);
_v_controlloturni = _cfgbool(_m,"ControlloTurni",false);
_v_sempret1 = _cfgbool(_m,"SempreT1",false);
_v_loginlt = _cfgbool(_m,"LoginLT",false);
_v_nascondilegenda = _cfgbool(_m,"NascondiLegenda",false);
_v_nooperatore1 = _cfgbool(_m,"NoOperatore1",false);
_v_ordinadescrizione = _cfgbool(_m,"OrdinaDescrizione",false);
_v_logga = _cfgbool(_m,"Logga",false);
_v_turni = _cfgbool(_m,"Turni",false);
_v_asporto = _cfgbool(_m,"Asporto",false);
_v_pwdweb = _cfgbool(_m,"PwdWeb",false);
_v_nolockscreen = _cfgbool(_m,"NoLockScreen",false);
_v_showvariazioni = _cfgbool(_m,"ShowVariazioni",false);
_v_notastiera = _cfgbool(_m,"NoTastiera",false);
_v_terminalesala = _cfgbool(_m,"TerminaleSala",false);
_v_sblocca = _cfgstring(_m,"Sblocca","");
_v_obbligocoperto = _cfgbool(_m,"ObbligoCopero",false);
_v_frazionaconimporto = (int) (_cfgdouble(_m,"FrazionaImportoN",0));
_v_tipofrazionamentovariazioni = (int) (_cfgdouble(_m,"TipoFrazionamentoVariazioni",0));
_v_dalle = new String[(int) (8)];
_v_alle = new String[(int) (8)];
_v_listinoh = new int[(int) (8)];
// Slots 0 to 7 read the keys with the index appended, for example Dalle0 and ListinoH7. A missing
// key gives "" or 0.
for (_i = 0; _i <= 7; _i++) {
_v_dalle[_i] = _cfgstring(_m,"Dalle"+BA.NumberToString(_i),"");
_v_alle[_i] = _cfgstring(_m,"Alle"+BA.NumberToString(_i),"");
_v_listinoh[_i] = (int) (_cfgdouble(_m,"ListinoH"+BA.NumberToString(_i),0));
}
_v_bt = _cfgbool(_m,"BT",false);
_v_varautocp = _cfgbool(_m,"VarAutoCP",false);
_v_gestcoperti2 = _cfgbool(_m,"GestCoperti2",false);
_v_sottoconti = _cfgbool(_m,"Sottoconti",false);
_v_visualizzavariazioni = _cfgbool(_m,"VisualizzaVariazioni",false);
// With no MaxImpo key or a non-numeric value, the limit is 9999.
_v_maximpo = _cfgdouble(_m,"MaxImpo",9999);
_v_mlistinoofferta = (int) (_cfgdouble(_m,"mListinoOfferta",0));
_v_preconto = _cfgbool(_m,"Preconto",false);
_v_intmyprinter = _cfgstring(_m,"IntMyPrinter","");
return "";
}
public static String  _cfgstring(Map _m,String _key,String _default) throws Exception{
return BA.ObjectToString(_m.GetDefault((Object)(_key),(Object)(_default)));
}
public static boolean  _cfgbool(Map _m,String _key,boolean _default) throws Exception{
// Only a value that reads "true" after trimming and lowercasing counts as true. For example "True"
// and " TRUE " are true, while "1" and "yes" are false. The default is turned into text first so
// that it goes through the same test.
return (_cfgstring(_m,_key,BA.ObjectToString(_default)).trim().toLowerCase()).equals("true");
}
public static double  _cfgdouble(Map _m,String _key,double _default) throws Exception{
// A missing key gives "", which is not a number, so the default is returned. For example "0.8"
// gives 0.8, while "abc" gives the default.
String _s = _cfgstring(_m,_key,"").trim();
if (Common.IsNumber(_s)) {
return Double.parseDouble(_s);};
return _default;
}
/**
 * Opens (or creates) palmare.db in the internal folder with the tables the modules use.
 */
public static String  _opendatabase() throws Exception{
_database = new SQL();
// The true flag creates palmare.db when it does not exist.
_database.Initialize(Common.File.getDirInternal(),"palmare.db",Common.True);
// All the aliases share one connection, so work done through any of them affects the same
// database.
_sql = _database;
database = _database;
_cngesgiac = _database;
// IF NOT EXISTS leaves an existing table as it is, so a column added to these statements does not
// reach a database that was already created.
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS venduto (chiave INTEGER PRIMARY KEY AUTOINCREMENT, tavolo INTEGER, codint TEXT, codice TEXT, descrizione TEXT, des1 TEXT DEFAULT '', qta REAL DEFAULT 1, QtaConDecimali REAL DEFAULT 0, prezzov REAL DEFAULT 0, importo REAL DEFAULT 0, memo TEXT DEFAULT '', totcre INTEGER, matricola TEXT, ChiaveRemota2 TEXT DEFAULT '0', gruppomenu TEXT DEFAULT '', Oldqta INTEGER DEFAULT 0, reparto TEXT DEFAULT '')");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS anagra (codint TEXT, codice TEXT, descrizione TEXT, gruppov INTEGER DEFAULT 0, variazioniauto INTEGER DEFAULT 0, obbligoqta INTEGER DEFAULT 0, obbligodes INTEGER DEFAULT 0, list1 REAL DEFAULT 0, list2 REAL DEFAULT 0, list3 REAL DEFAULT 0, list4 REAL DEFAULT 0, list5 REAL DEFAULT 0, locked INTEGER DEFAULT 0)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS TmpFraziona (chiave INTEGER PRIMARY KEY AUTOINCREMENT, codint TEXT, descrizione TEXT, codice TEXT, Sel REAL)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS ArtBloccati (codint TEXT)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS varauto (codint TEXT, codintvar TEXT)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS dettmnu (codmnu INTEGER, codint TEXT, prezzo REAL)");
_database.ExecNonQuery("CREATE TABLE IF NOT EXISTS gruppovar (codice INTEGER, vEsclusive INTEGER DEFAULT 0)");
return "";
}
}
