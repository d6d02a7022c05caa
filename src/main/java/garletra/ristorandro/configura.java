/*
 * Runs a settings screen as an Android activity whose lifecycle is forwarded to the B4A runtime
 * (BA), which resolves event names such as "activity_create" or "conf_ok_click" to the static
 * underscore-prefixed methods further down (processBA.loadHtSubs registers this class for that
 * lookup). onCreate builds the process-wide processBA once, WaitForLayout polls until the root
 * layout has a size, and afterFirstLayout then creates the per-instance BA, resets the view
 * wrappers through _globals and raises create and resume. _activity_create loads the layout and
 * four tab pages, and _caricadati copies the live settings held in mainModule, plus a few values
 * from Config.txt, into the controls. _conf_ok_click checks the serial number, copies the controls
 * back into mainModule, rewrites Config.txt and returns to Main, while _conf_annulla_click returns
 * without saving. The static handlers reach their views through the static mostCurrent, so most of
 * them need an instance to be current when they run.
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
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.TabHostWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import com.maximus.id.id;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Only one instance is kept live: mostCurrent points at the created or resumed one, and a later
 * onCreate finishes any surviving instance held in previousOne.
 */
public class configura extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the static
	 * handlers below read views and modules through it, so those that touch it depend on an
	 * instance being current.
	 */
	public static configura mostCurrent;
	/**
	 * Reset to false by each onCreate and set true by WaitForLayout once the layout has a size;
	 * while true, any further queued polls return at once, so afterFirstLayout runs once per
	 * creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed as the
	 * firstTime argument and also limits the "SHELL" event to that first creation.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime created by the first onCreate from the application context and reused
	 * by later instances; it holds the event lookup, the paused flag and the hooks every callback
	 * consults.
	 */
	public static BA processBA;
    /**
     * Per-instance runtime tied to this layout; it stays null until afterFirstLayout, which is how
     * onResume tells that creation is still waiting for the first layout.
     */
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * A compile-time true, so onCreate always requests FLAG_FULLSCREEN for this screen.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it,
     * and being weak it does not keep a destroyed activity in memory.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the runtime paused nor
     * clears mostCurrent, and it logs that the activity is not really paused.
     */
    public static boolean dontPause;

    public static Class<?> getObject() {
		return configura.class;
	}
    /**
     * Lazily filled on the first key press so subExists is asked once per instance; null means not
     * yet checked, and onKeyUpSubExist below follows the same pattern for key-up.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Key presses go first to any registered hook, then, when the screen defines
	 * activity_keypress, to that handler; only keys neither of them consumes reach the default
	 * Activity handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key before the screen's own handler is consulted.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and above Back is posted to the handler and reported as consumed at once,
            // so the system never acts on it here; if the handler later answers false, runDirectly
            // finishes the activity itself.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
				// Other keys run the handler synchronously; with this screen's _activity_keypress
				// returning False for anything but Back, those keys fall through to
				// super.onKeyDown.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Carries the key code across the handler post; runDirectly is shared by the posted path and
	 * the direct path so both read the handler's answer the same way.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null result or true counts as handled; only false for Back finishes the activity.
			// This screen's _activity_keypress shows a toast and returns True for KEYCODE_BACK, so
			// Back is swallowed and the screen stays open.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    /**
     * Key-up follows the same hook-then-handler order as key-down but without posting; with no
     * activity_keyup handler the cached flag is false and every key goes to super.onKeyUp.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        // setIntent makes later getIntent calls return the newest intent rather than the one that
        // first started the activity.
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    /**
     * Pause order matters: message boxes close, the pause event is raised with isFinishing as its
     * argument, then the runtime is marked paused and mostCurrent cleared, and only then is
     * previousOne recorded.
     */
    @Override 
	public void onPause() {
		super.onPause();
        // An instance that never finished creation (no _activity yet) or that has already been
        // replaced by a newer current one skips the pause event, so the newer instance's state is
        // left alone.
        if (_activity == null || this != mostCurrent)
            return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (configura) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (configura) Pause event (activity is not paused). **");
        // activity_pause receives isFinishing as UserClosed; this screen's _activity_pause does no
        // work with it.
        if (configura.mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the runtime is left unpaused and mostCurrent keeps pointing here, so
        // handlers keep working.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a pause that is not finishing records this instance, so a later onCreate can finish
        // it instead of leaving two copies.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// previousOne is cleared on every destroy, whichever instance it pointed at.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    /**
     * mostCurrent is set before anything else so the posted resume and the handlers see this
     * instance; activity_resume is posted rather than raised, so it runs after onResume returns.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a queued message does not keep a finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            configura current = mostCurrent;
			// If no instance is current, or another one became current before the message ran, the
			// resume is dropped and the runtime stays paused.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (configura) Resume **");
		    if (current == mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The runtime gets the result first, then hooks are told the request and result codes; the
		// data intent is not passed to the hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    /**
     * Raises "globals", which reaches _globals and creates fresh wrappers on mostCurrent; it must
     * precede activity_create because _activity_create calls methods on those wrappers, which are
     * null until then.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    
    /**
     * Walks permissions and grantResults in parallel and raises one activity_permissionresult per
     * entry; for two permissions where only the second is granted, the events carry (first, false)
     * then (second, true).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
	/**
	 * Creation is split: this method sets up the runtime and an empty BALayout, and the screen's
	 * own create logic waits in afterFirstLayout until the layout has been measured.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in the process builds processBA from the application context so it
		// outlives this activity, registers this class's handlers and records the display density
		// for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "garletra.ristorandro", "garletra.ristorandro.configura");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (configura).");
				p.finish();
			}
		}
        // The runtime is kept paused until afterFirstLayout unpauses it, so events raised
        // meanwhile are not delivered as if the screen were running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The shared pointer to the activity runtime is cleared here and replaced in
        // afterFirstLayout once the new activityBA exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only when startFromActivity returns true is the first layout poll scheduled here, 5 ms
        // later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then fixes its layout params to
	 * the measured size; for example, a first run with width 0 reposts itself, and a later run
	 * that finds 800 by 1280 pins those values.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            // If the activity paused before its first layout, polling stops without creating the
            // screen.
            if (mostCurrent == null)
                return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per creation after the first layout; the instance runtime, view-id reset and
	 * activity wrapper must exist before globals and activity_create run, since those handlers use
	 * them.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "garletra.ristorandro", "garletra.ristorandro.configura");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the runtime's view-id counter before any view is created for this instance.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity objects and the activity
        // wrapper is rebuilt for shell use before the usual create steps.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);            
            processBA.raiseEvent2(null, true, "CREATE", true, "garletra.ristorandro.configura", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are initialized through main before this screen's own globals, then
        // activity_create runs with the current isFirst value.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (configura) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, this one returns without
		// raising its resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (configura) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and above so the menu is
        // rebuilt from items added during create; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
						Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
				} catch (Exception e) {
						e.printStackTrace();
				}
		}
	}


	/**
	 * The list is created on first use; items are kept in insertion order, which is the order
	 * onCreateOptionsMenu adds them.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * The action-bar home button is enabled only when an activity_actionbarhomeclick handler
	 * exists; a hook returning true then takes over the whole menu, and with no items the method
	 * returns false and no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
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
			// Event names are lower-cased with BA.cul to match the runtime's lookup; an item whose
			// eventName is "mnuSave" raises "mnusave_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			
		}
        return true;
	}	 
 /**
  * The home button raises activity_actionbarhomeclick and is reported handled; every other item
  * goes to the default handling.
  */
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
/**
 * Always returns true, so the menu is shown whatever the hook did with it.
 */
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
    /**
     * Unlike the key handlers, the existence check here is not cached and runs on every focus
     * change.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Raises eventName plus "_click" with the item title as the sender, and always reports the
     * click as handled.
     */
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

    public static String _lastmessage = "";
    public static int _counter = 0;
    /**
     * _closing is set true by OK and Annulla just before returning to Main and reset to false by
     * _activity_resume and _globals.
     */
    public static boolean _closing = false;
    public static boolean _sessiondone = false;
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * View wrappers below start null, are created empty by _globals and are bound to real views by
     * LoadLayout; several buttons also carry a pending value in their tag (lock seconds,
     * price-list index, printer ID, package name) until OK copies it out.
     */
    public EditTextWrapper _server = null;
    public EditTextWrapper _matricola = null;
    public PanelWrapper _panel1 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _obbligocoperto = null;
    public CompoundButtonWrapper.CheckBoxWrapper _autologin = null;
    public CompoundButtonWrapper.CheckBoxWrapper _frazionaimporto = null;
    public TabHostWrapper _tabhost1 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _checkvarianti = null;
    public EditTextWrapper _listino = null;
    public IME _ime = null;
    public CompoundButtonWrapper.CheckBoxWrapper _controlloturni = null;
    public List _list = null;
    public Timer _timer1 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _kiosk = null;
    public SeekBarWrapper _seekbar1 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _tablet = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cturni = null;
    public ButtonWrapper _timelock = null;
    public ButtonWrapper _conf_annulla = null;
    public ButtonWrapper _conf_ok = null;
    public CompoundButtonWrapper.CheckBoxWrapper _cterminalesala = null;
    public ButtonWrapper _sblocca = null;
    public CompoundButtonWrapper.CheckBoxWrapper _showvariazioni = null;
    public CompoundButtonWrapper.CheckBoxWrapper _notastiera = null;
    public CompoundButtonWrapper.CheckBoxWrapper _nolockscreen = null;
    public CompoundButtonWrapper.CheckBoxWrapper _sempret1 = null;
    public ButtonWrapper _exportdb = null;
    public CompoundButtonWrapper.CheckBoxWrapper _logga = null;
    public CompoundButtonWrapper.CheckBoxWrapper _loginlt = null;
    public CompoundButtonWrapper.CheckBoxWrapper _nascondilegenda = null;
    public CompoundButtonWrapper.CheckBoxWrapper _nooperatore1 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _asporto = null;
    public CompoundButtonWrapper.CheckBoxWrapper _tema2 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _nofunzioni = null;
    public CompoundButtonWrapper.CheckBoxWrapper _ordinadescrizione = null;
    public CompoundButtonWrapper.CheckBoxWrapper _consolida = null;
    public ButtonWrapper _idprinterbt = null;
    public ButtonWrapper _confhm = null;
    public LabelWrapper _lblintmyprinter = null;
    public EditTextWrapper _edtintmyprinter = null;
    public ButtonWrapper _applicazione1 = null;
    public ButtonWrapper _applicazione2 = null;
    public ButtonWrapper _applicazione3 = null;
    public ButtonWrapper _applicazione4 = null;
    public ButtonWrapper _applicazione5 = null;
    public ButtonWrapper _applicazione6 = null;
    public ButtonWrapper _applicazione7 = null;
    public CompoundButtonWrapper.CheckBoxWrapper _temac = null;
    public ButtonWrapper _blistinoa = null;
    public ButtonWrapper _blistinot = null;
    public CompoundButtonWrapper.CheckBoxWrapper _consolidarichiamati = null;
    public CompoundButtonWrapper.CheckBoxWrapper _pwdweb = null;
    public dateutils _dateutils = null;
    /**
     * mainModule holds the live settings: _caricadati reads them into the controls and
     * _conf_ok_click writes them back.
     */
    public main mainModule = null;
    public loginoperatori _loginoperatori = null;
    public mod1 _mod1 = null;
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
     * Calls main.initializeProcessGlobals through reflection, building the class name from the
     * application package name plus ".main"; any failure is rethrown as a RuntimeException, so
     * creation stops rather than continuing with globals not set up.
     */
    public static void initializeProcessGlobals() {
         try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Creates the screen unless _mod1._closeapp is set, in which case it only finishes. The steps run
 * in this order: the layout and the four tab pages are loaded first, and only then does
 * _caricadati write into the views they provide. Moving _caricadati earlier would write into
 * wrappers that are not yet bound.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _p1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _p2 = null;
// When _mod1._closeapp is set the screen finishes straight away and none of the views below are
// loaded.
if (mostCurrent._mod1._closeapp) {
mostCurrent._activity.Finish();}
else {
try {
// Creating the ImgPalm folder is best effort: a failure is stored as the last exception and
// creation continues.
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ImgPalm");
} 
catch (Exception e6) {
processBA.setLastException(e6);
}
// Timer1 gets a 200 ms interval here; nothing in this method enables it.
mostCurrent._timer1.Initialize(processBA,"Timer1",(long) (200));
// remove existing views from the last one down so the indices stay valid
for (int i = mostCurrent._activity.getNumberOfViews()-1; i >= 0; i--) {
mostCurrent._activity.RemoveViewAt(i);
}
mostCurrent._activity.LoadLayout("ConfiguraMain",mostCurrent.activityBA);
_p1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_p2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The two bitmaps are shared by all four tabs; the order of AddTabWithIcon sets tab indices 0 to
// 3, which _btnnext1_click, _btnnext2_click and _tabhost1_tabchanged rely on.
_p1 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"open.png");
_p2 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"openRev.png");
mostCurrent._tabhost1.AddTabWithIcon(mostCurrent.activityBA,"P.1",_p1.getObject(),_p2.getObject(),"Configura");
mostCurrent._tabhost1.AddTabWithIcon(mostCurrent.activityBA,"P.2",_p1.getObject(),_p2.getObject(),"Configura2");
mostCurrent._tabhost1.AddTabWithIcon(mostCurrent.activityBA,"P.3",_p1.getObject(),_p2.getObject(),"Configura3");
mostCurrent._tabhost1.AddTabWithIcon(mostCurrent.activityBA,"P.4",_p1.getObject(),_p2.getObject(),"Configura4");
// The IME object needs initializing before the listino field is registered for action events and
// given its input filter.
mostCurrent._ime.Initialize("IME");
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Configurazioni"));
mostCurrent._ime.AddHandleActionEvent((android.widget.EditText)(mostCurrent._listino.getObject()),mostCurrent.activityBA);
// The custom filter keeps numeric input and accepts only the characters 1 to 5, so the price-list
// field cannot hold 0 or 6 to 9.
mostCurrent._ime.SetCustomFilter((android.widget.EditText)(mostCurrent._listino.getObject()),android.text.InputType.TYPE_CLASS_NUMBER,"12345");
_caricadati();
// Action buttons (Annulla, Sblocca, OK) get blue backgrounds and option buttons light gray, all
// from the same _mod1._rectanglebg call with different colors.
mostCurrent._conf_annulla.setBackground((android.graphics.drawable.Drawable)(mostCurrent._mod1._rectanglebg(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Blue,(int) (5),(int) (2)).getObject()));
mostCurrent._sblocca.setBackground((android.graphics.drawable.Drawable)(mostCurrent._mod1._rectanglebg(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Blue,(int) (5),(int) (2)).getObject()));
mostCurrent._conf_ok.setBackground((android.graphics.drawable.Drawable)(mostCurrent._mod1._rectanglebg(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Blue,(int) (5),(int) (2)).getObject()));
mostCurrent._timelock.setBackground((android.graphics.drawable.Drawable)(mostCurrent._mod1._rectanglebg(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.LightGray,(int) (5),(int) (2)).getObject()));
mostCurrent._idprinterbt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._mod1._rectanglebg(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.LightGray,(int) (5),(int) (2)).getObject()));
mostCurrent._confhm.setBackground((android.graphics.drawable.Drawable)(mostCurrent._mod1._rectanglebg(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.LightGray,(int) (5),(int) (2)).getObject()));
mostCurrent._exportdb.setBackground((android.graphics.drawable.Drawable)(mostCurrent._mod1._rectanglebg(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.LightGray,(int) (5),(int) (2)).getObject()));
mostCurrent._blistinoa.setBackground((android.graphics.drawable.Drawable)(mostCurrent._mod1._rectanglebg(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.LightGray,(int) (5),(int) (2)).getObject()));
mostCurrent._blistinot.setBackground((android.graphics.drawable.Drawable)(mostCurrent._mod1._rectanglebg(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.LightGray,(int) (5),(int) (2)).getObject()));
mostCurrent._mod1._buttoneffect(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._exportdb.getObject()))));
mostCurrent._mod1._buttoneffect(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._timelock.getObject()))));
mostCurrent._mod1._buttoneffect(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._idprinterbt.getObject()))));
}
;
return "";
}
/**
 * Back shows a "not allowed" toast and returns True, which runDirectly reads as handled, so this
 * screen can only be left through OK or Annulla; every other key returns False and reaches the
 * system.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Non Consentito"),anywheresoftware.b4a.keywords.Common.False);
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * The pause event is accepted but nothing is saved here; edits survive only through OK.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * On each resume the screen finishes if _mod1._closeapp was set meanwhile; otherwise it hides the
 * kiosk box when mainModule reports API 16 or above and reapplies the saved brightness.
 */
public static String  _activity_resume() throws Exception{
if (mostCurrent._mod1._closeapp) { 
mostCurrent._activity.Finish();
 }else {
_closing = anywheresoftware.b4a.keywords.Common.False;
if (mostCurrent.mainModule._sdkversion>=android.os.Build.VERSION_CODES.JELLY_BEAN) { 
mostCurrent._kiosk.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._mod1._setbrightness(mostCurrent.activityBA,(float)(mostCurrent.mainModule._v_screenbrightness));
// In room-terminal mode the OK and Annulla texts use mainModule's terminal text size.
if (mostCurrent.mainModule._v_terminalesala) { 
mostCurrent._conf_ok.setTextSize((float)(mostCurrent.mainModule._v_termstalatextsize));
mostCurrent._conf_annulla.setTextSize((float)(mostCurrent.mainModule._v_termstalatextsize));
 };
 };
return "";
}
/**
 * Reads the pressed button through Sender, so one handler serves every button whose event name is
 * applicazione; the button's tag holds the package to launch.
 */
public static String  _applicazione_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
String _package = "";
anywheresoftware.b4a.phone.PackageManagerWrapper _p = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_package = BA.ObjectToString(_b.getTag());
// An unbound button has the tag " ", which trims to "" and makes the click do nothing.
if ((_package.trim()).equals("") == false) { 
_p = new anywheresoftware.b4a.phone.PackageManagerWrapper();
try {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_p.GetApplicationIntent(_package).getObject()));
} 
catch (Exception e5) {
processBA.setLastException(e5);
// Any failure while resolving or starting the package is stored as the last exception and reported
// in a message box instead of closing the screen.
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Si sono verificati problemi nell'avvio della applicazione."),BA.ObjectToCharSequence(mostCurrent.mainModule._messagetitle),"OK","","",(android.graphics.Bitmap)(mostCurrent.mainModule._appicon.getObject()),mostCurrent.activityBA);
}
;
 };
return "";
}
/**
 * Builds two parallel lists, package names in _aap and display labels in _c, each ending with the
 * entry "ANNULLA TUTTO"; for three installed packages both lists have four entries and index 3 is
 * that entry.
 */
public static String  _applicazione_longclick() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.phone.PackageManagerWrapper _p = null;
anywheresoftware.b4a.objects.collections.List _aap = null;
anywheresoftware.b4a.objects.collections.List _c = null;
int _id = 0;
String _s = "";
int _l = 0;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b = (anywheresoftware.b4a.objects.ButtonWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
_p = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_aap = new anywheresoftware.b4a.objects.collections.List();
_aap = _p.GetInstalledPackages();
_aap.Add((Object)("ANNULLA TUTTO"));
_c = new anywheresoftware.b4a.objects.collections.List();
_c.Initialize();
_c.Initialize();
{
final int step6 = 1;
final int limit6 = (int) (_aap.getSize()-1);
// The step is the constant 1, so _id runs from 0 to size-1; the last index is the entry appended
// at 558, so it is copied as is instead of being looked up as an application label.
for (_id = (int) (0); (step6 > 0 && _id <= limit6) || (step6 < 0 && _id >= limit6); _id = ((int)(0 + _id + step6))  ) {
_s = BA.ObjectToString(_aap.Get(_id));
if (_id==_aap.getSize()-1) { 
_c.Add((Object)("ANNULLA TUTTO"));
 }else {
_c.Add((Object)(_p.GetApplicationLabel(_s)));
 };
 }
};
// _l is the value returned by id.InputList1; the code uses it as an index into both lists, and a
// value below zero matches neither branch and leaves the button untouched.
if (_c.getSize()>0) { 
_l = id.InputList1(_c,"Indicare la App da legare al tasto",mostCurrent.activityBA);
 // the last entry clears the binding, and this app itself cannot be bound
if (_l>=0 && _l!=_c.getSize()-1 && (_aap.Get((int) (_l))).equals((Object)("garletra.ristorandro")) == false) { 
// The tag keeps the package name for clicks and is saved as ApplicazioneN, while the text keeps
// the label saved as ApplicazioneNText; green marks a bound button.
_b.setTag(_aap.Get((int) (_l)));
_b.setText(BA.ObjectToCharSequence(_c.Get((int) (_l))));
_b.setBackground((android.graphics.drawable.Drawable)(mostCurrent._mod1._rectanglebg(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Green,(int) (5),(int) (2)).getObject()));
 }else if (_l>=0) {
_b.setTag((Object)(" "));
_b.setText(BA.ObjectToCharSequence("Configura App (Long Click)"));
_b.setBackground((android.graphics.drawable.Drawable)(mostCurrent._mod1._rectanglebg(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (5),(int) (2)).getObject()));
 };
 };
return "";
}
/**
 * Index 0 keeps the price list unchanged and 1 to 4 force that list for take-away; choosing
 * "Listino 3" stores the integer 3 in the tag and shows "Forza Listino 3". A value below zero
 * keeps the previous tag and text.
 */
public static String  _blistinoa_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
int _l = 0;
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
_list.Add((Object)("Lascia invariato il listino"));
_list.Add((Object)("Listino 1"));
_list.Add((Object)("Listino 2"));
_list.Add((Object)("Listino 3"));
_list.Add((Object)("Listino 4"));
_l = id.InputList1(_list,"Indicare il listino per l'asporto:",mostCurrent.activityBA);
if (_l>=0) { 
mostCurrent._blistinoa.setTag((Object)(_l));
if (_l==0) { 
mostCurrent._blistinoa.setText(BA.ObjectToCharSequence("Listino Asporto: Lascia Invariato"));
 }else {
mostCurrent._blistinoa.setText(BA.ObjectToCharSequence("Listino Asporto: Forza Listino "+BA.NumberToString(_l)));
 };
 };
return "";
}
/**
 * Same scheme as _blistinoa_click for the table price list; the tag is read back by _conf_ok_click
 * as _v_blistinot and saved as bListinoT.
 */
public static String  _blistinot_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _list = null;
int _l = 0;
_list = new anywheresoftware.b4a.objects.collections.List();
_list.Initialize();
_list.Add((Object)("Lascia invariato il listino"));
_list.Add((Object)("Listino 1"));
_list.Add((Object)("Listino 2"));
_list.Add((Object)("Listino 3"));
_list.Add((Object)("Listino 4"));
_l = id.InputList1(_list,"Indicare il listino per la gestione tavoli:",mostCurrent.activityBA);
if (_l>=0) { 
mostCurrent._blistinot.setTag((Object)(_l));
if (_l==0) { 
mostCurrent._blistinot.setText(BA.ObjectToCharSequence("Listino Tavoli: Lascia Invariato"));
 }else {
mostCurrent._blistinot.setText(BA.ObjectToCharSequence("Listino Tavoli: Forza Listino "+BA.NumberToString(_l)));
 };
 };
return "";
}
/**
 * Tab indices are 0-based, so 1 and 2 switch to the second and third pages.
 */
public static String  _btnnext1_click() throws Exception{
mostCurrent._tabhost1.setCurrentTab((int) (1));
return "";
}
public static String  _btnnext2_click() throws Exception{
mostCurrent._tabhost1.setCurrentTab((int) (2));
return "";
}
/**
 * Leaves without touching mainModule or Config.txt, so all edits on the screen are discarded.
 */
public static String  _conf_annulla_click() throws Exception{
_closing = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mod1._openactivity(mostCurrent.activityBA,"Main");
mostCurrent._activity.Finish();
return "";
}
/**
 * Server and brightness are copied into mainModule before the serial-number check, so they change
 * even when the check fails and nothing is written; everything else, and the file, is written only
 * when the check passes.
 */
public static String  _conf_ok_click() throws Exception{
double _luminosita = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _i = 0;
String _s = "";
_luminosita = 0;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
// The seekbar's 0 to 100 range maps to 0.0 to 1.0 with a floor of 0.1: a value of 75 gives 0.75, a
// value of 5 gives 0.1.
_luminosita = mostCurrent._seekbar1.getValue()/(double)100;
if (_luminosita<0.1) { 
_luminosita = 0.1;
 };
mostCurrent.mainModule._v_ipserver = mostCurrent._server.getText();
mostCurrent.mainModule._v_screenbrightness = _luminosita;
 // the serial number must be numeric and within 10001..10019
if ((mostCurrent._matricola.getText()).equals("") == false && anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._matricola.getText())) == false && !(Double.parseDouble(mostCurrent._matricola.getText())>10019) && !(Double.parseDouble(mostCurrent._matricola.getText())<10001)) { 
mostCurrent.mainModule._v_matricola = mostCurrent._matricola.getText();
mostCurrent.mainModule._v_listino = (int)(anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._listino.getText()) ? Double.parseDouble(mostCurrent._listino.getText()) : 1); // empty: main's default
// Button tags are converted back to numbers and strings here; they were set by _caricadati from
// mainModule or later by the dialog handlers.
mostCurrent.mainModule._v_timelock = (int)(BA.ObjectToNumber(mostCurrent._timelock.getTag()));
mostCurrent.mainModule._v_blistinoa = (int)(BA.ObjectToNumber(mostCurrent._blistinoa.getTag()));
mostCurrent.mainModule._v_blistinot = (int)(BA.ObjectToNumber(mostCurrent._blistinot.getTag()));
mostCurrent.mainModule._v_idprinterbt = BA.ObjectToString(mostCurrent._idprinterbt.getTag());
mostCurrent.mainModule._v_kiosk = mostCurrent._kiosk.getChecked();
mostCurrent.mainModule._v_scanner = mostCurrent._frazionaimporto.getChecked();
// Variant checking is stored as on only when consolidation is off: both boxes ticked give false in
// mainModule, while the file at CheckVarianti keeps the box's own state.
mostCurrent.mainModule._v_checkvarianti = (mostCurrent._checkvarianti.getChecked() && anywheresoftware.b4a.keywords.Common.Not(mostCurrent._consolida.getChecked()));
mostCurrent.mainModule._v_consolida = mostCurrent._consolida.getChecked();
mostCurrent.mainModule._v_consolidarichiamati = mostCurrent._consolidarichiamati.getChecked();
mostCurrent.mainModule._v_tema2 = mostCurrent._tema2.getChecked();
mostCurrent.mainModule._v_temac = mostCurrent._temac.getChecked();
mostCurrent.mainModule._v_nofunzioni = mostCurrent._nofunzioni.getChecked();
mostCurrent.mainModule._v_controlloturni = mostCurrent._controlloturni.getChecked();
mostCurrent.mainModule._v_sempret1 = mostCurrent._sempret1.getChecked();
mostCurrent.mainModule._v_loginlt = mostCurrent._loginlt.getChecked();
mostCurrent.mainModule._v_nascondilegenda = mostCurrent._nascondilegenda.getChecked();
mostCurrent.mainModule._v_nooperatore1 = mostCurrent._nooperatore1.getChecked();
mostCurrent.mainModule._v_ordinadescrizione = mostCurrent._ordinadescrizione.getChecked();
mostCurrent.mainModule._v_logga = mostCurrent._logga.getChecked();
mostCurrent.mainModule._v_turni = mostCurrent._cturni.getChecked();
mostCurrent.mainModule._v_asporto = mostCurrent._asporto.getChecked();
mostCurrent.mainModule._v_pwdweb = mostCurrent._pwdweb.getChecked();
mostCurrent.mainModule._v_nolockscreen = mostCurrent._nolockscreen.getChecked();
mostCurrent.mainModule._v_showvariazioni = mostCurrent._showvariazioni.getChecked();
mostCurrent.mainModule._v_notastiera = mostCurrent._notastiera.getChecked();
mostCurrent.mainModule._v_terminalesala = mostCurrent._cterminalesala.getChecked();
mostCurrent.mainModule._v_sblocca = BA.ObjectToString(mostCurrent._sblocca.getTag());
mostCurrent.mainModule._v_intmyprinter = mostCurrent._edtintmyprinter.getText().trim();
// The map gathers every persisted key; Shake, Autologin and Tablet are taken from their boxes and
// go only to the file, which _caricadati reads back for them.
_m.Put((Object)("Server"),(Object)(mostCurrent._server.getText()));
_m.Put((Object)("ScreenBrightness"),(Object)(_luminosita));
_m.Put((Object)("Listino"),(Object)(mostCurrent._listino.getText()));
_m.Put((Object)("bListinoA"),mostCurrent._blistinoa.getTag());
_m.Put((Object)("bListinoT"),mostCurrent._blistinot.getTag());
_m.Put((Object)("TimeLock"),mostCurrent._timelock.getTag());
_m.Put((Object)("IdPrinterBT"),mostCurrent._idprinterbt.getTag());
_m.Put((Object)("Matricola"),(Object)(mostCurrent._matricola.getText()));
_m.Put((Object)("Shake"),(Object)(mostCurrent._obbligocoperto.getChecked()));
_m.Put((Object)("Autologin"),(Object)(mostCurrent._autologin.getChecked()));
_m.Put((Object)("Kiosk"),(Object)(mostCurrent._kiosk.getChecked()));
_m.Put((Object)("Scanner"),(Object)(mostCurrent._frazionaimporto.getChecked()));
_m.Put((Object)("CheckVarianti"),(Object)(mostCurrent._checkvarianti.getChecked()));
_m.Put((Object)("Consolida"),(Object)(mostCurrent._consolida.getChecked()));
_m.Put((Object)("ConsolidaRichiamati"),(Object)(mostCurrent._consolidarichiamati.getChecked()));
_m.Put((Object)("Tema2"),(Object)(mostCurrent._tema2.getChecked()));
_m.Put((Object)("TemaC"),(Object)(mostCurrent._temac.getChecked()));
_m.Put((Object)("NoFunzioni"),(Object)(mostCurrent._nofunzioni.getChecked()));
_m.Put((Object)("Tablet"),(Object)(mostCurrent._tablet.getChecked()));
_m.Put((Object)("ControlloTurni"),(Object)(mostCurrent._controlloturni.getChecked()));
_m.Put((Object)("SempreT1"),(Object)(mostCurrent._sempret1.getChecked()));
_m.Put((Object)("LoginLT"),(Object)(mostCurrent._loginlt.getChecked()));
_m.Put((Object)("NascondiLegenda"),(Object)(mostCurrent._nascondilegenda.getChecked()));
_m.Put((Object)("NoOperatore1"),(Object)(mostCurrent._nooperatore1.getChecked()));
_m.Put((Object)("OrdinaDescrizione"),(Object)(mostCurrent._ordinadescrizione.getChecked()));
_m.Put((Object)("Logga"),(Object)(mostCurrent._logga.getChecked()));
_m.Put((Object)("Turni"),(Object)(mostCurrent._cturni.getChecked()));
_m.Put((Object)("Asporto"),(Object)(mostCurrent._asporto.getChecked()));
_m.Put((Object)("PwdWeb"),(Object)(mostCurrent._pwdweb.getChecked()));
_m.Put((Object)("NoLockScreen"),(Object)(mostCurrent._nolockscreen.getChecked()));
_m.Put((Object)("ShowVariazioni"),(Object)(mostCurrent._showvariazioni.getChecked()));
_m.Put((Object)("NoTastiera"),(Object)(mostCurrent._notastiera.getChecked()));
_m.Put((Object)("TerminaleSala"),(Object)(mostCurrent._cterminalesala.getChecked()));
// These values come straight from mainModule rather than from controls, so settings this screen
// does not edit are written back unchanged.
_m.Put((Object)("Sblocca"),(Object)(mostCurrent.mainModule._v_sblocca));
_m.Put((Object)("ObbligoCopero"),(Object)(mostCurrent.mainModule._v_obbligocoperto));
_m.Put((Object)("FrazionaImportoN"),(Object)(mostCurrent.mainModule._v_frazionaconimporto));
_m.Put((Object)("TipoFrazionamentoVariazioni"),(Object)(mostCurrent.mainModule._v_tipofrazionamentovariazioni));
{
// Runs for i from 0 to 7, writing eight Dalle, Alle and ListinoH keys each, so the three
// mainModule arrays need at least eight elements.
final int step59 = 1;
final int limit59 = (int) (7);
for (_i = (int) (0); (step59 > 0 && _i <= limit59) || (step59 < 0 && _i >= limit59); _i = ((int)(0 + _i + step59))  ) {
_s = "Dalle"+BA.NumberToString(_i);
_m.Put((Object)(_s),(Object)(mostCurrent.mainModule._v_dalle[_i]));
_s = "Alle"+BA.NumberToString(_i);
_m.Put((Object)(_s),(Object)(mostCurrent.mainModule._v_alle[_i]));
_s = "ListinoH"+BA.NumberToString(_i);
_m.Put((Object)(_s),(Object)(mostCurrent.mainModule._v_listinoh[_i]));
 }
};
_m.Put((Object)("BT"),(Object)(mostCurrent.mainModule._v_bt));
_m.Put((Object)("VarAutoCP"),(Object)(mostCurrent.mainModule._v_varautocp));
_m.Put((Object)("GestCoperti2"),(Object)(mostCurrent.mainModule._v_gestcoperti2));
_m.Put((Object)("Sottoconti"),(Object)(mostCurrent.mainModule._v_sottoconti));
_m.Put((Object)("VisualizzaVariazioni"),(Object)(mostCurrent.mainModule._v_visualizzavariazioni));
_m.Put((Object)("MaxImpo"),(Object)(mostCurrent.mainModule._v_maximpo));
_m.Put((Object)("mListinoOfferta"),(Object)(mostCurrent.mainModule._v_mlistinoofferta));
_m.Put((Object)("Preconto"),(Object)(mostCurrent.mainModule._v_preconto));
_m.Put((Object)("IntMyPrinter"),(Object)(mostCurrent.mainModule._v_intmyprinter));
// Package tags, " " for unbound buttons, and the matching button texts are saved so _caricadati
// can redraw the bindings.
_m.Put((Object)("Applicazione1"),mostCurrent._applicazione1.getTag());
_m.Put((Object)("Applicazione2"),mostCurrent._applicazione2.getTag());
_m.Put((Object)("Applicazione3"),mostCurrent._applicazione3.getTag());
_m.Put((Object)("Applicazione4"),mostCurrent._applicazione4.getTag());
_m.Put((Object)("Applicazione5"),mostCurrent._applicazione5.getTag());
_m.Put((Object)("Applicazione6"),mostCurrent._applicazione6.getTag());
_m.Put((Object)("Applicazione7"),mostCurrent._applicazione7.getTag());
_m.Put((Object)("Applicazione1Text"),(Object)(mostCurrent._applicazione1.getText()));
_m.Put((Object)("Applicazione2Text"),(Object)(mostCurrent._applicazione2.getText()));
_m.Put((Object)("Applicazione3Text"),(Object)(mostCurrent._applicazione3.getText()));
_m.Put((Object)("Applicazione4Text"),(Object)(mostCurrent._applicazione4.getText()));
_m.Put((Object)("Applicazione5Text"),(Object)(mostCurrent._applicazione5.getText()));
_m.Put((Object)("Applicazione6Text"),(Object)(mostCurrent._applicazione6.getText()));
_m.Put((Object)("Applicazione7Text"),(Object)(mostCurrent._applicazione7.getText()));
// WriteMap replaces Config.txt as a whole, so any key not put above is no longer in the file after
// saving.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Config.txt",_m);
_closing = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._mod1._openactivity(mostCurrent.activityBA,"Main");
mostCurrent._activity.Finish();
 }else {
// On a rejected serial number nothing else is saved and the screen stays open for correction.
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Inserire un numero di matricola valido (da 10001 a 10019)"),BA.ObjectToCharSequence(mostCurrent.mainModule._messagetitle),"OK","","",(android.graphics.Bitmap)(mostCurrent.mainModule._appicon.getObject()),mostCurrent.activityBA);
 };
return "";
}
/**
 * Opens the system settings screen through the action android.settings.SETTINGS with an empty data
 * URI.
 */
public static String  _confhm_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.settings.SETTINGS","");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
/**
 * Ticking consolidation while sub-accounts are active is refused: a message is shown and the box
 * is unticked again; the resulting false change passes the first check and does nothing.
 */
public static String  _consolida_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
if (mostCurrent.mainModule._v_sottoconti==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Non consentito con la gestione dei sottoconti attiva."),BA.ObjectToCharSequence(mostCurrent.mainModule._messagetitle),"OK","","",(android.graphics.Bitmap)(mostCurrent.mainModule._appicon.getObject()),mostCurrent.activityBA);
mostCurrent._consolida.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Any change hides the Sblocca button, rewrites the no-lock-screen label with the same two texts
 * _caricadati uses, and asks for confirmation and a restart.
 */
public static String  _cterminalesala_checkedchange(boolean _checked) throws Exception{
mostCurrent._sblocca.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_checked) { 
mostCurrent._nolockscreen.setText(BA.ObjectToCharSequence("Disattiva il blocco del display"));
 }else {
mostCurrent._nolockscreen.setText(BA.ObjectToCharSequence("Disattiva il blocco del display dopo 15' di inattività"));
 };
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Confermare e Riavviare il Tablet per applicare le modifiche"),BA.ObjectToCharSequence(mostCurrent.mainModule._messagetitle),"OK","","",(android.graphics.Bitmap)(mostCurrent.mainModule._appicon.getObject()),mostCurrent.activityBA);
return "";
}
/**
 * Changes to the shifts box are handled only when saving, where its state goes to _v_turni.
 */
public static String  _cturni_checkedchange(boolean _checked) throws Exception{
return "";
}
/**
 * The folder chooser starts at the external storage root; on OK the whole internal directory is
 * zipped into the chosen folder as InternalMemory.zip, and any other answer does nothing.
 */
public static String  _exportdb_click() throws Exception{
InputDialog.FileDialog _d = null;
int _r = 0;
String _path = "";
flm.b4a.archiver.ArchiverForB4A _zip = null;
_d = new InputDialog.FileDialog();
_d.setFastScroll(anywheresoftware.b4a.keywords.Common.True);
_d.TextColor = anywheresoftware.b4a.keywords.Common.Colors.Gray;
_d.setFilePath(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal());
_r = _d.Show(BA.ObjectToCharSequence("Indicare il percorso dove copiare i file della memoria interna."),"OK","ANNULLA","",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent.mainModule._appicon.getObject()));
if (_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_path = _d.getFilePath();
_zip = new flm.b4a.archiver.ArchiverForB4A();
// The success message is shown right after ZipFolder returns.
_zip.ZipFolder(processBA,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_path,"InternalMemory.zip","");
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("File copiati correttamente"),BA.ObjectToCharSequence(mostCurrent.mainModule._messagetitle),"OK","","",(android.graphics.Bitmap)(mostCurrent.mainModule._appicon.getObject()),mostCurrent.activityBA);
 };
return "";
}
/**
 * Replaces every view wrapper with a new empty object and resets _lastmessage, _counter, _closing
 * and _sessiondone; module references are not touched here.
 */
public static String  _globals() throws Exception{
mostCurrent._server = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._matricola = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._obbligocoperto = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._autologin = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._frazionaimporto = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._tabhost1 = new anywheresoftware.b4a.objects.TabHostWrapper();
mostCurrent._checkvarianti = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._listino = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._controlloturni = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_lastmessage = "";
mostCurrent._list = new anywheresoftware.b4a.objects.collections.List();
_counter = (int) (0);
mostCurrent._timer1 = new anywheresoftware.b4a.objects.Timer();
_closing = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._kiosk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_sessiondone = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._tablet = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._cturni = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._timelock = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._conf_annulla = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._conf_ok = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cterminalesala = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._sblocca = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._showvariazioni = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._notastiera = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._nolockscreen = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._sempret1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._exportdb = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._logga = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._loginlt = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._nascondilegenda = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._nooperatore1 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._asporto = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._tema2 = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._nofunzioni = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._ordinadescrizione = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._consolida = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._idprinterbt = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._confhm = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblintmyprinter = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edtintmyprinter = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._applicazione1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._applicazione2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._applicazione3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._applicazione4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._applicazione5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._applicazione6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._applicazione7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._temac = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._blistinoa = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._blistinot = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._consolidarichiamati = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._pwdweb = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
return "";
}
/**
 * On OK the input is stored in the tag as typed, and an empty string shows the "not entered"
 * label; cancelling keeps the previous ID.
 */
public static String  _idprinterbt_click() throws Exception{
InputDialog _d = null;
int _r = 0;
String _t = "";
_d = new InputDialog();
_d.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
_d.setInput("");
_d.setPasswordMode(anywheresoftware.b4a.keywords.Common.False);
_d.setHint("Inserire l'ID della stampante BT");
_d.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (196),(int) (255),(int) (140),(int) (0)));
_r = _d.Show("Inserire l'ID della stampante BT (MYPrinter_xxxxxxxxxxxx) ",mostCurrent.mainModule._messagetitle,"Ok","","Annulla",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent.mainModule._appicon.getObject()));
if (_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_t = _d.getInput();
// The tag is read by _conf_ok_click into _v_idprinterbt and saved as IdPrinterBT.
mostCurrent._idprinterbt.setTag((Object)(_t));
if (_t.equals("")) { 
mostCurrent._idprinterbt.setText(BA.ObjectToCharSequence("ID Stampante BT non inserito"));
 }else {
mostCurrent._idprinterbt.setText(BA.ObjectToCharSequence("ID Stampante BT:"+_t));
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _sblocca_click() throws Exception{
return "";
}
/**
 * Previews brightness live while dragging, with the same floor as OK: a value of 4 becomes 10, or
 * 0.1; mainModule and the file change only when OK is pressed.
 */
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
int _luminosita = 0;
_luminosita = _value;
if (_value<10) { 
_luminosita = (int) (10);}
;
mostCurrent.mainModule._phone.SetScreenBrightness(processBA,(float) (_luminosita/(double)100));
return "";
}
/**
 * Repaints one app button from its tag: " " draws the red placeholder, any other tag draws green
 * with the text saved under _chiave, or "" when that key is missing from _m.
 */
public static String  _applicazione_draw(anywheresoftware.b4a.objects.ButtonWrapper _b,anywheresoftware.b4a.objects.collections.Map _m,String _chiave) throws Exception{
if ((_b.getTag()).equals((Object)(" "))) { 
_b.setText(BA.ObjectToCharSequence("Configura App (Long Click)"));
_b.setBackground((android.graphics.drawable.Drawable)(mostCurrent._mod1._rectanglebg(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (5),(int) (2)).getObject()));
 }else {
_b.setText(BA.ObjectToCharSequence(_m.GetDefault((Object)(_chiave),(Object)(""))));
_b.setBackground((android.graphics.drawable.Drawable)(mostCurrent._mod1._rectanglebg(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Green,(int) (5),(int) (2)).getObject()));
 };
return "";
}
/**
 * Fills every control from mainModule. The app bindings and the Shake, Autologin and Tablet boxes
 * (no mainModule field) are the exception: they are read straight from Config.txt. When the file
 * is absent an empty map is used, so all seven buttons fall back to " " and draw as unbound.
 */
public static String  _caricadati() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
mostCurrent._server.setText(BA.ObjectToCharSequence(mostCurrent.mainModule._v_ipserver));
// Inverse of the OK conversion: a stored brightness of 0.5 sets the seekbar to 50.
mostCurrent._seekbar1.setValue((int) (mostCurrent.mainModule._v_screenbrightness*100));
mostCurrent._matricola.setText(BA.ObjectToCharSequence(mostCurrent.mainModule._v_matricola));
mostCurrent._listino.setText(BA.ObjectToCharSequence(mostCurrent.mainModule._v_listino));
mostCurrent._kiosk.setChecked(mostCurrent.mainModule._v_kiosk);
mostCurrent._frazionaimporto.setChecked(mostCurrent.mainModule._v_scanner);
mostCurrent._checkvarianti.setChecked(mostCurrent.mainModule._v_checkvarianti);
mostCurrent._consolida.setChecked(mostCurrent.mainModule._v_consolida);
mostCurrent._consolidarichiamati.setChecked(mostCurrent.mainModule._v_consolidarichiamati);
mostCurrent._tema2.setChecked(mostCurrent.mainModule._v_tema2);
mostCurrent._temac.setChecked(mostCurrent.mainModule._v_temac);
mostCurrent._nofunzioni.setChecked(mostCurrent.mainModule._v_nofunzioni);
mostCurrent._controlloturni.setChecked(mostCurrent.mainModule._v_controlloturni);
// The shifts check box and the always-T1 box are only visible when shift handling (_v_turni) is
// enabled.
mostCurrent._controlloturni.setVisible(mostCurrent.mainModule._v_turni);
mostCurrent._sempret1.setChecked(mostCurrent.mainModule._v_sempret1);
mostCurrent._loginlt.setChecked(mostCurrent.mainModule._v_loginlt);
mostCurrent._nascondilegenda.setChecked(mostCurrent.mainModule._v_nascondilegenda);
mostCurrent._nooperatore1.setChecked(mostCurrent.mainModule._v_nooperatore1);
mostCurrent._ordinadescrizione.setChecked(mostCurrent.mainModule._v_ordinadescrizione);
mostCurrent._logga.setChecked(mostCurrent.mainModule._v_logga);
mostCurrent._sempret1.setVisible(mostCurrent.mainModule._v_turni);
mostCurrent._cturni.setChecked(mostCurrent.mainModule._v_turni);
mostCurrent._edtintmyprinter.setText(BA.ObjectToCharSequence(mostCurrent.mainModule._v_intmyprinter.trim()));
mostCurrent._nolockscreen.setChecked(mostCurrent.mainModule._v_nolockscreen);
mostCurrent._asporto.setChecked(mostCurrent.mainModule._v_asporto);
mostCurrent._pwdweb.setChecked(mostCurrent.mainModule._v_pwdweb);
mostCurrent._showvariazioni.setChecked(mostCurrent.mainModule._v_showvariazioni);
mostCurrent._notastiera.setChecked(mostCurrent.mainModule._v_notastiera);
mostCurrent._cterminalesala.setChecked(mostCurrent.mainModule._v_terminalesala);
// Sblocca is always hidden; its tag still carries _v_sblocca so OK writes the value back
// unchanged.
mostCurrent._sblocca.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._sblocca.setTag((Object)(mostCurrent.mainModule._v_sblocca));
if (mostCurrent.mainModule._v_terminalesala) { 
mostCurrent._nolockscreen.setText(BA.ObjectToCharSequence("Disattiva il blocco del display"));
 }else {
mostCurrent._nolockscreen.setText(BA.ObjectToCharSequence("Disattiva il blocco del display dopo 15' di inattività"));
 };
mostCurrent._timelock.setTag((Object)(mostCurrent.mainModule._v_timelock));
// A lock time of 0 gets its own label; any other value shows the seconds, for example "Secondi
// prima di bloccare il palmare:30".
if (mostCurrent.mainModule._v_timelock==0) { 
mostCurrent._timelock.setText(BA.ObjectToCharSequence("Blocca subito il palmare all'uscita dal tavolo"));}
else {
mostCurrent._timelock.setText(BA.ObjectToCharSequence("Secondi prima di bloccare il palmare:"+BA.NumberToString(mostCurrent.mainModule._v_timelock)));
 };
mostCurrent._blistinoa.setTag((Object)(mostCurrent.mainModule._v_blistinoa));
if (mostCurrent.mainModule._v_blistinoa==0) { 
mostCurrent._blistinoa.setText(BA.ObjectToCharSequence("Listino Asporto: Lascia Invariato"));}
else {
mostCurrent._blistinoa.setText(BA.ObjectToCharSequence("Listino Asporto: Forza Listino "+BA.NumberToString(mostCurrent.mainModule._v_blistinoa)));
 };
mostCurrent._blistinot.setTag((Object)(mostCurrent.mainModule._v_blistinot));
if (mostCurrent.mainModule._v_blistinot==0) { 
mostCurrent._blistinot.setText(BA.ObjectToCharSequence("Listino Tavoli: Lascia Invariato"));}
else {
mostCurrent._blistinot.setText(BA.ObjectToCharSequence("Listino Tavoli: Forza Listino "+BA.NumberToString(mostCurrent.mainModule._v_blistinot)));
 };
mostCurrent._idprinterbt.setTag((Object)(mostCurrent.mainModule._v_idprinterbt));
if (mostCurrent.mainModule._v_idprinterbt.equals("")) { 
mostCurrent._idprinterbt.setText(BA.ObjectToCharSequence("ID Stampante BT non inserito"));}
else {
mostCurrent._idprinterbt.setText(BA.ObjectToCharSequence("ID Stampante BT:"+mostCurrent.mainModule._v_idprinterbt));};
_m = new anywheresoftware.b4a.objects.collections.Map();
// Only the app bindings and the Shake, Autologin and Tablet boxes come from the file; every other
// control was filled from mainModule above.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Config.txt")) { 
_m = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Config.txt");
 }else {
_m.Initialize();
 };
mostCurrent._applicazione1.setTag(_m.GetDefault((Object)("Applicazione1"),(Object)(" ")));
mostCurrent._applicazione2.setTag(_m.GetDefault((Object)("Applicazione2"),(Object)(" ")));
mostCurrent._applicazione3.setTag(_m.GetDefault((Object)("Applicazione3"),(Object)(" ")));
mostCurrent._applicazione4.setTag(_m.GetDefault((Object)("Applicazione4"),(Object)(" ")));
mostCurrent._applicazione5.setTag(_m.GetDefault((Object)("Applicazione5"),(Object)(" ")));
mostCurrent._applicazione6.setTag(_m.GetDefault((Object)("Applicazione6"),(Object)(" ")));
mostCurrent._applicazione7.setTag(_m.GetDefault((Object)("Applicazione7"),(Object)(" ")));
// Missing keys default to the string "false", which ObjectToBoolean turns into an unticked box.
mostCurrent._obbligocoperto.setChecked(BA.ObjectToBoolean(_m.GetDefault((Object)("Shake"),(Object)("false"))));
mostCurrent._autologin.setChecked(BA.ObjectToBoolean(_m.GetDefault((Object)("Autologin"),(Object)("false"))));
mostCurrent._tablet.setChecked(BA.ObjectToBoolean(_m.GetDefault((Object)("Tablet"),(Object)("false"))));
// Runs after the tags are set, since _applicazione_draw decides colour and text from each button's
// tag.
_applicazione_draw(mostCurrent._applicazione1,_m,"Applicazione1Text");
_applicazione_draw(mostCurrent._applicazione2,_m,"Applicazione2Text");
_applicazione_draw(mostCurrent._applicazione3,_m,"Applicazione3Text");
_applicazione_draw(mostCurrent._applicazione4,_m,"Applicazione4Text");
_applicazione_draw(mostCurrent._applicazione5,_m,"Applicazione5Text");
_applicazione_draw(mostCurrent._applicazione6,_m,"Applicazione6Text");
_applicazione_draw(mostCurrent._applicazione7,_m,"Applicazione7Text");
return "";
}
/**
 * The title shows the 1-based page number: tab index 2 gives "Pagina selezionata : 3".
 */
public static String  _tabhost1_tabchanged() throws Exception{
String _numero = "";
_numero = BA.NumberToString(mostCurrent._tabhost1.getCurrentTab()+1);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Pagina selezionata : "+_numero));
return "";
}
/**
 * The shifts box is only shown while the tablet box is ticked, and unticking tablet also unticks
 * shifts, so OK then saves _v_turni as false.
 */
public static String  _tablet_checkedchange(boolean _checked) throws Exception{
mostCurrent._cturni.setVisible(mostCurrent._tablet.getChecked());
if (anywheresoftware.b4a.keywords.Common.Not(_checked)) { 
mostCurrent._cturni.setChecked(anywheresoftware.b4a.keywords.Common.False);};
return "";
}
/**
 * Any change, ticking or unticking, asks for a restart before the theme takes effect;
 * _temac_checkedchange below does the same.
 */
public static String  _tema2_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Riavviare il terminale per applicare il nuovo tema."),BA.ObjectToCharSequence(mostCurrent.mainModule._messagetitle),"OK","","",(android.graphics.Bitmap)(mostCurrent.mainModule._appicon.getObject()),mostCurrent.activityBA);
return "";
}
public static String  _temac_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("Riavviare il terminale per applicare il nuovo tema."),BA.ObjectToCharSequence(mostCurrent.mainModule._messagetitle),"OK","","",(android.graphics.Bitmap)(mostCurrent.mainModule._appicon.getObject()),mostCurrent.activityBA);
return "";
}
/**
 * The number dialog allows two digits, no decimals and no sign, starting from the current tag
 * value; only 0 to 60 is accepted, so entering 75 is ignored without a message and the old value
 * stays.
 */
public static String  _timelock_click() throws Exception{
InputDialog.NumberDialog _d = null;
int _r = 0;
_d = new InputDialog.NumberDialog();
_d.setDigits((int) (2));
_d.setNumber((int)(BA.ObjectToNumber(mostCurrent._timelock.getTag())));
_d.setDecimal((int) (0));
_d.setShowSign(anywheresoftware.b4a.keywords.Common.False);
_r = _d.Show("Numero di secondi prima di bloccare il palmare ","Ok","Annulla","",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent.mainModule._appicon.getObject()));
if (_r==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
// 0 means lock immediately on leaving the table; for example 30 stores 30 in the tag and shows the
// seconds in the label.
if (_d.getNumber()>=0 && _d.getNumber()<=60) { 
mostCurrent._timelock.setTag((Object)(_d.getNumber()));
if (_d.getNumber()==0) { 
mostCurrent._timelock.setText(BA.ObjectToCharSequence("Blocca subito il palmare all'uscita dal tavolo"));}
else {
mostCurrent._timelock.setText(BA.ObjectToCharSequence("Secondi prima di bloccare il palmare:"+BA.NumberToString(_d.getNumber())));
 };
 };
 };
return "";
}
}
