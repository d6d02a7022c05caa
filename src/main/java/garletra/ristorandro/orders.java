/*
 * Activity that shows the lines of the open table and hands the chosen one to the screens that
 * edit it. The first half bridges Android callbacks to the app's event subs through processBA.
 * onCreate waits for the first layout, afterFirstLayout raises activity_create and
 * activity_resume, and the key, pause, resume, menu and permission callbacks are forwarded as
 * events or hooks. The app subs then work on shared static state. _activity_resume reloads the
 * venduto lines into _linescursor and the list, a tap sets _selectedline, and tVedi or tSegue pass
 * a fresh cursor on the chosen line to frmvariant or frmfraziona through their static fields
 * before opening them.
 */
package garletra.ristorandro;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class orders extends Activity implements B4AActivity{
	/**
	 * The instance on screen. It is set in onCreate and onResume and cleared on a real pause, and
	 * the posted runnables check it so that stale instances do nothing.
	 */
	public static orders mostCurrent;
	/**
	 * True once WaitForLayout has handed over; every onCreate resets it.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create and cleared after the first create in the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Instance that paused without finishing; the next onCreate finishes it, so two copies never
     * stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause raises the pause event but leaves the activity marked as running.
     */
    public static boolean dontPause;

    public static Class<?> getObject() {
		return orders.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that handles the key stops all further handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        // Whether an activity_keypress sub exists is asked once and then cached.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // From API 18, Back is always consumed here and handled after the current key dispatch
            // by posting to the handler; runDirectly then decides whether to finish.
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
			// A null or true result from the sub consumes the key. False on Back finishes the
			// activity, and false on any other key lets the system handle it.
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
		// Same rule as keypress: a null or true result from activity_keyup consumes the key.
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // An instance that has already been replaced skips the pause event.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are closed before pausing.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (orders) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (orders) Pause event (activity is not paused). **");
        if (orders.mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the process as paused and clears mostCurrent.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // The instance is kept only when it is not finishing, so the next onCreate can close it.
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
        	// The resume event is posted rather than raised here, and ResumeMessage checks again
        	// that this instance is still current when it runs.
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
            orders current = mostCurrent;
			// Drops the event if another instance took over, or this one was collected, after it
			// was posted.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (orders) Resume **");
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
        // Raises one activity_permissionresult event per permission, with its name and whether it
        // was granted.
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
		// processBA lives for the whole process. The first create loads the sub table and device
		// scale, and later creates instead finish the previous instance if it is still around.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "garletra.ristorandro", "garletra.ristorandro.orders");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (orders).");
				p.finish();
			}
		}
        // The activity stays marked as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // No activity BA is shared until afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is handed to startFromActivity; when that returns true, the wait starts
        // here after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// Polls every 5 ms until the layout has a size, then fixes its params to that size
			// before the create event, so activity_create sees the real width and height of
			// p_list1.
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
	private void afterFirstLayout() {
        // An instance that was replaced before its layout was ready does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "garletra.ristorandro", "garletra.ristorandro.orders");
        
        // The activity BA is shared as a weak reference, so the process does not keep the activity
        // alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids start again for each new activity BA.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: SHELL is raised on the first create, then CREATE with this
        // activity's objects, after which the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);            
            processBA.raiseEvent2(null, true, "CREATE", true, "garletra.ristorandro.orders", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Main's process globals run first through reflection, then this activity's globals; both
        // run before activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (orders) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the create event, so its sub sees true only once per process.
		isFirst = false;
		// activity_create may have started another activity; in that case no resume is raised
		// here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (orders) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so that the menu built from menuItems is shown again.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
						Activity.class.getMethod("invalidateOptionsMenu").invoke(this);
				} catch (Exception e) {
						e.printStackTrace();
				}
		}
	}


	public void addMenuItem(B4AMenuItem item) {
		// Items collected here become real menu items only in onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists.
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
		// With no items collected, no menu is shown.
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
			// Each item raises <eventname>_click in lower case, with its title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			
		}
        return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises activity_actionbarhomeclick; other items go to their own listeners.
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
       // Raised only when the sub exists.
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

    /**
     * Articles offered by the next screen: the vv variants after tVedi, or the unlocked
     * non-variant articles after tSegue.
     */
    public static SQL.CursorWrapper _itemscursor = null;
    public static SQL.CursorWrapper _variantcursor = null;
    public static List _ingredientslist = null;
    public static List _categorylist = null;
    /**
     * _tvedi_click fills this in parallel with _categorylist, one entry per variant row.
     */
    public static List _rowkeys = null;
    public static List _itemlist = null;
    public static List _soldstatus = null;
    public static List _rownotes = null;
    public static List _variantlist = null;
    /**
     * Text of the last lines query; _selectedcursor runs it again to get a cursor of its own.
     */
    public static String _linesquery = "";
    public static SQL.CursorWrapper _linescursor = null;
    /**
     * The chosen line; -1 when none, and every _loadlines resets it.
     */
    public static int _selectedline = 0;
    public Common __c = null;
    public ButtonWrapper _tconferma = null;
    public ButtonWrapper _tvedi = null;
    public ButtonWrapper _tsegue = null;
    public ButtonWrapper _tavanti = null;
    public LabelWrapper _ldisplay = null;
    public PanelWrapper _p_list1 = null;
    public PanelWrapper _p_list2 = null;
    public PanelWrapper _tpricerca = null;
    public PanelWrapper _panelreparti = null;
    public PanelWrapper _paginatotale = null;
    public PanelWrapper _pagina0 = null;
    public PanelWrapper _pagina1 = null;
    public PanelWrapper _pagina2 = null;
    public PanelWrapper _pmenu = null;
    public PanelWrapper _pnlcamera = null;
    public PanelWrapper _pnlpreview = null;
    public customlistview _linesview = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public loginoperatori _loginoperatori = null;
    public mod1 _mod1 = null;
    public configura _configura = null;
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
     * Runs main.initializeProcessGlobals by reflection through the package name; any failure is
     * rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
         try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

public static String  _activity_create(boolean _firsttime) throws Exception{
mod1._currentsub = "Activity_Create";
// After a request to close the app, every activity that is created finishes at once.
if (mod1._closeapp) {
mostCurrent._activity.Finish();
return "";
 };
// Views are removed from the last index down so the remaining indexes stay valid; this clears any
// earlier layout before loading again.
for (int i = mostCurrent._activity.getNumberOfViews()-1; i >= 0; i--) {
mostCurrent._activity.RemoveViewAt(i);
}
mostCurrent._activity.LoadLayout("orders",mostCurrent.activityBA);
// Panels from the layout start hidden; the line list panel and the other buttons stay visible.
mostCurrent._tpricerca.setVisible(Common.False);
mostCurrent._panelreparti.setVisible(Common.False);
mostCurrent._paginatotale.setVisible(Common.False);
mostCurrent._pagina0.setVisible(Common.False);
mostCurrent._pagina1.setVisible(Common.False);
mostCurrent._pagina2.setVisible(Common.False);
mostCurrent._pmenu.setVisible(Common.False);
mostCurrent._pnlcamera.setVisible(Common.False);
mostCurrent._pnlpreview.setVisible(Common.False);
mostCurrent._tavanti.setVisible(Common.False);
// The list raises events with the prefix "lines" and is sized to fill p_list1.
mostCurrent._linesview._initialize(mostCurrent.activityBA,getObject(),"lines");
mostCurrent._p_list1.AddView((android.view.View)(mostCurrent._linesview._asview().getObject()),0,0,mostCurrent._p_list1.getWidth(),mostCurrent._p_list1.getHeight());
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Marks Orders as the module on screen on every resume, not just on create.
mod1._activemodule = "Orders";
mod1._currentsub = "Activity_Resume";
try {
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Tavolo "+BA.NumberToString(main._tablenumber)));
// Lines are reloaded on every resume, so lines added by frmvariant or frmfraziona show when the
// user returns.
_loadlines();
if (main._v_kiosk) {
mod1._kioskhelper.SetNoHomeKey(processBA);
 };
mod1._setbrightness(mostCurrent.activityBA,(float) (main._v_screenbrightness));
}
catch (Exception e) {
// Any failure is shown with "Activity_Resume" as the running sub instead of ending the activity.
processBA.setLastException(e);
mod1._showerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
}
;
return "";
}
/**
 * Lists the lines of the open table: each article followed by its variant ("vv") and portion
 * ("ww") lines. _linesquery keeps the query, which frmvariant runs again.
 */
public static String  _loadlines() throws Exception{
LabelWrapper _lbl = null;
PanelWrapper _pnl = null;
String _txt = "";
int _i = 0;
// The table number is joined into the SQL as a number. Ordering by totcre keeps each parent with
// its lines: article 10 (totcre 10) is followed by its variant 11 (totcre 10) before article 12
// comes.
_linesquery = "Select chiave,codint,codice,descrizione,des1,gruppomenu,prezzov,qta,importo,memo,Oldqta,totcre,reparto,matricola,ChiaveRemota2 from venduto where tavolo = "+BA.NumberToString(main._tablenumber)+" order by totcre,QtaConDecimali,chiave";
_linescursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery(_linesquery));
// Any earlier choice is forgotten, because the rows may have changed.
_selectedline = (int) (-1);
mostCurrent._ldisplay.setText(BA.ObjectToCharSequence("Tavolo "+BA.NumberToString(main._tablenumber)));
mostCurrent._linesview._clear();
for (_i = 0; _i <= _linescursor.getRowCount()-1; _i++) {
_linescursor.setPosition(_i);
// An article line reads like "2 x Pizza   16"; the variant and portion lines below it drop the
// quantity and are indented by six spaces.
_txt = BA.NumberToString(_linescursor.GetDouble("qta"))+" x "+_linescursor.GetString("descrizione")+"   "+BA.NumberToString(_linescursor.GetDouble("importo"));
if (_isvariantorportion(_linescursor.GetString("codice"))) {
_txt = "      "+_linescursor.GetString("descrizione")+"   "+BA.NumberToString(_linescursor.GetDouble("importo"));};
_pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_lbl = new LabelWrapper();
// Each label raises lineSel events, which _linesel_click handles.
_lbl.Initialize(mostCurrent.activityBA,"lineSel");
_lbl.setText(BA.ObjectToCharSequence(_txt));
_lbl.setTextColor(Colors.Black);
_lbl.setGravity(Gravity.CENTER_VERTICAL);
_pnl.AddView((android.view.View)(_lbl.getObject()),Common.DipToCurrent((int) (5)),0,mostCurrent._p_list1.getWidth()-Common.DipToCurrent((int) (10)),main._itemheight);
// The value stored with each item is the line's chiave.
mostCurrent._linesview._add(_pnl,main._itemheight,(Object)(_linescursor.GetString("chiave")));
}
return "";
}
public static boolean  _isvariantorportion(String _codice) throws Exception{
// "vv" matches in any case but "ww" only in lower case, so "VV12" counts as a variant and "WW3"
// does not.
return _codice.toLowerCase().startsWith("vv") || _codice.startsWith("ww");
}
/**
 * Chooses a line: it is highlighted and shown in ldisplay.
 */
public static String  _linesel_click() throws Exception{
int _i = 0;
LabelWrapper _lbl = null;
_selectedline = (int) (Double.parseDouble(mostCurrent._linesview._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(Common.Sender(mostCurrent.activityBA))))));
// Only the chosen row turns blue; all the others are reset to black.
for (_i = 0; _i <= mostCurrent._linesview._getsize()-1; _i++) {
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(mostCurrent._linesview._getpanel(_i).GetView((int) (0)).getObject()));
if (_i==_selectedline) {
_lbl.setTextColor(Colors.Blue);
}else {
_lbl.setTextColor(Colors.Black);
 };
}
_linescursor.setPosition(_selectedline);
mostCurrent._ldisplay.setText(BA.ObjectToCharSequence("Tavolo "+BA.NumberToString(main._tablenumber)+": "+_linescursor.GetString("descrizione")));
return "";
}
/**
 * The chosen line as a cursor on the Orders query, or null (with a message) when no article line
 * is chosen.
 */
public static SQL.CursorWrapper  _selectedcursor() throws Exception{
SQL.CursorWrapper _cur = null;
// The range check also covers -1, the state right after _loadlines.
if (_selectedline<0 || _selectedline>=_linescursor.getRowCount()) {
Common.ToastMessageShow(BA.ObjectToCharSequence("Selezionare un articolo"),Common.False);
return null;
 };
_linescursor.setPosition(_selectedline);
// Variant and portion lines cannot be chosen as the base for these actions.
if (_isvariantorportion(_linescursor.GetString("codice"))) {
Common.ToastMessageShow(BA.ObjectToCharSequence("Selezionare un articolo"),Common.False);
return null;
 };
// A cursor of its own at the same row, independent of _linescursor, which the next _loadlines
// replaces.
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery(_linesquery));
_cur.setPosition(_selectedline);
return _cur;
}
/**
 * Variants of the chosen line (frmvariant).
 */
public static String  _tvedi_click() throws Exception{
SQL.CursorWrapper _cur = null;
String _des = "";
int _i = 0;
mod1._currentsub = "tVedi_Click";
_cur = _selectedcursor();
if (_cur == null) {
return "";};
// frmvariant receives its input through these static fields, all of which are set before
// _openactivity.
frmvariant._currentcursor = _cur;
frmvariant._lineqty = _cur.GetDouble("qta");
frmvariant._maxvariations = (int) (10);
frmvariant._byweight = Common.False;
frmvariant._discount = 1;
frmvariant._priceeditallowed = Common.True;
// Variants are the anagra articles whose code starts with vv in any case, sorted by description.
_variantcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("Select codint,codice,descrizione,gruppov,obbligodes,'' as Style from anagra where lower(substr(codice,1,2)) = 'vv' order by descrizione"));
_itemscursor = _variantcursor;
// The lists are cleared each time so that they match the new variant cursor row for row.
_ingredientslist.Initialize();
_categorylist.Initialize();
_rowkeys.Initialize();
_itemlist.Initialize();
_soldstatus.Initialize();
_rownotes.Initialize();
_variantlist.Initialize();
for (_i = 0; _i <= _variantcursor.getRowCount()-1; _i++) {
_variantcursor.setPosition(_i);
_des = _variantcursor.GetString("descrizione");
_ingredientslist.Add((Object)(""));
_itemlist.Add((Object)(""));
// A description containing [[ is split. "Sale[[x]]" gives the category "Sale" and the row key "
// [x]", with one bracket of each pair dropped. Without [[ the row key is empty.
if (_des.trim().indexOf("[[")>=0) {
_categorylist.Add((Object)(_des.substring((int) (0),(int) (_des.indexOf("[[")))));
_rowkeys.Add((Object)(" "+_des.substring((int) (_des.indexOf("[[")+1)).replace("]]","]")));
}else {
_categorylist.Add((Object)(_des));
_rowkeys.Add((Object)(""));
 };
}
mod1._openactivity(mostCurrent.activityBA,"frmvariant");
return "";
}
/**
 * Split of the chosen line into portions (frmfraziona); the articles to choose are in
 * _itemscursor.
 */
public static String  _tsegue_click() throws Exception{
SQL.CursorWrapper _cur = null;
mod1._currentsub = "tSegue_Click";
_cur = _selectedcursor();
if (_cur == null) {
return "";};
frmfraziona._cursor = _cur;
// frmfraziona receives the chosen line and portion 2 through its static fields before it opens.
frmfraziona._selectedportion = (int) (2);
// The candidates exclude the vv variants and locked articles.
_itemscursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._database.ExecQuery("Select codint,codice,descrizione,obbligodes,'' as Style from anagra where lower(substr(codice,1,2)) <> 'vv' and locked = 0 order by descrizione"));
mod1._openactivity(mostCurrent.activityBA,"frmfraziona");
return "";
}
/**
 * Leaves the table and goes back to Main.
 */
public static String  _tconferma_click() throws Exception{
mod1._openactivity(mostCurrent.activityBA,"Main");
// Finished after Main is started, so Back does not return to this table.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// Runs before activity_create on every create, so each new instance gets its own wrappers.
mostCurrent._tconferma = new ButtonWrapper();
mostCurrent._tvedi = new ButtonWrapper();
mostCurrent._tsegue = new ButtonWrapper();
mostCurrent._tavanti = new ButtonWrapper();
mostCurrent._ldisplay = new LabelWrapper();
mostCurrent._p_list1 = new PanelWrapper();
mostCurrent._p_list2 = new PanelWrapper();
mostCurrent._tpricerca = new PanelWrapper();
mostCurrent._panelreparti = new PanelWrapper();
mostCurrent._paginatotale = new PanelWrapper();
mostCurrent._pagina0 = new PanelWrapper();
mostCurrent._pagina1 = new PanelWrapper();
mostCurrent._pagina2 = new PanelWrapper();
mostCurrent._pmenu = new PanelWrapper();
mostCurrent._pnlcamera = new PanelWrapper();
mostCurrent._pnlpreview = new PanelWrapper();
mostCurrent._linesview = new customlistview();
return "";
}
public static String  _process_globals() throws Exception{
// Runs once per process; the lists start initialized and empty so that _tvedi_click can fill them.
_itemscursor = new SQL.CursorWrapper();
_variantcursor = new SQL.CursorWrapper();
_ingredientslist = new List();
_ingredientslist.Initialize();
_categorylist = new List();
_categorylist.Initialize();
_rowkeys = new List();
_rowkeys.Initialize();
_itemlist = new List();
_itemlist.Initialize();
_soldstatus = new List();
_soldstatus.Initialize();
_rownotes = new List();
_rownotes.Initialize();
_variantlist = new List();
_variantlist.Initialize();
_linesquery = "";
_linescursor = new SQL.CursorWrapper();
// No line is chosen until the user taps one.
_selectedline = (int) (-1);
return "";
}
}
