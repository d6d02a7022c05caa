/*
 * Lets the user split one ordered article into fractional portions (halves, thirds, quarters, two
 * thirds, three quarters, whole) and write them back as separate sale lines. Android creation
 * waits for the first layout pass, then builds the activity-level BA and raises globals,
 * activity_create and activity_resume, which call the static underscore subs below. On resume, the
 * split rows already stored in venduto for the row in _cursor are copied into the TmpFraziona
 * table. The user adds portions from the article list (orders._itemscursor) and removes them with
 * the trash icon, and every change rebuilds the chosen list and re-evaluates which fractions still
 * fit. When the chosen total passes 0.98, or on confirm, _salvarecord replaces the old venduto
 * split rows through mod1._addvariantline and opens Orders. All subs share static state through
 * mostCurrent and the static flags, so they must run on the UI thread while an instance is
 * current.
 */
package garletra.ristorandro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.StateListDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;

/**
 * Combines the Android lifecycle plumbing, which forwards everything to the processBA event
 * runtime, with the static event subs that the runtime looks up by lowercase name, such as
 * activity_create, btnadd_click and nolimite_checkedchange.
 */
public class frmfraziona extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set. Every static
	 * sub reaches its views through this field, so it is null while the screen is paused.
	 */
	public static frmfraziona mostCurrent;
	/**
	 * Reset by every onCreate and set by WaitForLayout, so afterFirstLayout() runs at most once
	 * for each created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised. It is passed as
	 * FirstTime and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime, created by the first onCreate and reused by every later instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to a paused instance that is not finishing, so that a later onCreate can
     * finish it and keep a single live screen.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Set to true whenever the screen leaves through save or cancel. It is never read here.
     */
    public static boolean _ordersdone = false;
    /**
     * The sale row being split. _activity_resume reads its totcre and reparto columns and
     * _salvarecord reads totcre again, so it must be positioned on a row before this screen
     * resumes.
     */
    public static SQL.CursorWrapper _cursor = null;
    /**
     * Decides which radio button is checked on resume: 2 checks rb12, 3 checks rb13, 4 checks
     * rb14, and any other value falls back to rb12.
     */
    public static int _selectedportion = 0;
    /**
     * True while the lists are being rebuilt. While it is set, _crealistap1 hides all radios
     * instead of saving when the total is full, _createlistitem may switch nolimite on, and
     * nolimite_checkedchange skips its guard.
     */
    public static boolean _refreshing = false;
    /**
     * True only while the "complete the composition" box from _salvarecord is open. A resume
     * raised in that time then skips the rebuild, so TmpFraziona keeps the user's rows.
     */
    public static boolean _incompleteselection = false;
    public static char _letterfilter = '\0';
    /**
     * Code of the portion being added, 0 to 5, turned into a fraction by _portiontotext.
     */
    public static short _portioncode = 0;
    public static boolean _closerequested = false;
    /**
     * Cached lazily on the first key press so subExists is not queried on every key.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first creation in the process builds processBA and loads the subs. Later creations
		// finish the older instance still held in previousOne, unless that instance is this one.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "garletra.ristorandro", "garletra.ristorandro.frmfraziona");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmfraziona).");
				p.finish();
			}
		}
        // The runtime stays paused until afterFirstLayout or a ResumeMessage marks it active.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Dropped so that nothing reaches the previous instance's activity BA before this instance
        // has one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted after 5 ms only when startFromActivity returns true. Otherwise
        // it is not posted from here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A stale instance that has been replaced by a newer one since the layout poll started
        // does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "garletra.ristorandro", "garletra.ristorandro.frmfraziona");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "garletra.ristorandro.frmfraziona", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals are initialized before the per-instance globals, because activity_create
        // uses state of the main module such as _v_temac.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmfraziona) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
		// Subs raised above can let onPause or a newer instance change mostCurrent. Then this
		// instance no longer raises resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmfraziona) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so that menu items added during activity_create show up on API
        // 11 and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on the first added item. It stays null when no sub adds any item,
		// and onCreateOptionsMenu then returns false.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
	        // The action bar home button is enabled only when an activity_actionbarhomeclick sub
	        // exists. A reflection failure is only printed.
	        if (processBA.subExists("activity_actionbarhomeclick")) {
				Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
	        }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the whole menu, so the collected items are not
        // added.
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
			// Each item raises "<eventname>_click" with the event name lowercased, through
			// B4AMenuItemsClickListener.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
        return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
     // A tap on the home button becomes activity_actionbarhomeclick. Every other item goes to the
     // default handling.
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
       // The event is raised only when the sub exists, and it passes hasFocus.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the sender, and the click is always reported as
			// consumed.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		// Passed by _activity_create as the event target when the two customlistview instances are
		// initialized.
		return frmfraziona.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks get the first chance at the key. After that the cached activity_keypress existence
        // decides whether the sub sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the back key is consumed at once and the sub runs later from the
            // handler. Its result then only decides whether the screen finishes.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
                    android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                hkd.kc = keyCode;
                BA.handler.post(hkd);
                return true;
            }
            else {
                HandleKeyDelayed hkd = new HandleKeyDelayed();
                if (hkd.runDirectly(keyCode))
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
            // A null or true result means consumed. A false result for back finishes the screen.
            // Since _activity_keypress returns true for back, back never closes this screen.
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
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
		// Works like onKeyDown: a null or true result from activity_keyup consumes the key.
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
        super.onNewIntent(intent);
		// Stored with setIntent so later getIntent calls see the new intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null before afterFirstLayout, so a pause during the layout wait
        // raises no event.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmfraziona) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmfraziona) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause the runtime stays active and mostCurrent is kept, so static subs can
        // still reach the views.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered for a later onCreate to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that no later creation tries to finish an instance that is already destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted instead of raised directly, so it runs after the Android
        	// lifecycle call returns. On first creation afterFirstLayout raises resume itself.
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
			// A weak reference plus both identity checks drop resume events for an instance that
			// has been paused or replaced meanwhile.
			frmfraziona mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmfraziona) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// The runtime gets the result first, then hooks get the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which resolves to _globals below.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // One activity_permissionresult event per permission, carrying its name and whether the
        // matching grantResults entry equals PERMISSION_GRANTED.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Calls initializeProcessGlobals on the package's main class through reflection. Any
            // failure is rethrown unchecked and stops the creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means the first layout pass has not happened yet, so the poll repeats
			// every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout parameters to the measured size before activity_create places views
			// in percentages of it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

public Common __c = null;
/**
 * Shows the chosen portions, one item per TmpFraziona row, and raises events with the prefix clv2.
 */
public customlistview _list1view = null;
/**
 * Shows the articles of orders._itemscursor, one item per row, and raises events with the prefix
 * clv3.
 */
public customlistview _list2view = null;
/**
 * Its tag is "S" while the letter panel _tpricerca is shown and "N" while it is hidden.
 */
public ButtonWrapper _btnhidesearch = null;
public ButtonWrapper _button37 = null;
public ButtonWrapper _button38 = null;
public ButtonWrapper _button39 = null;
public ButtonWrapper _button40 = null;
public ButtonWrapper _button41 = null;
public ButtonWrapper _button42 = null;
public ButtonWrapper _button43 = null;
public ButtonWrapper _button44 = null;
public ButtonWrapper _button45 = null;
public ButtonWrapper _button46 = null;
public ButtonWrapper _button47 = null;
public ButtonWrapper _button48 = null;
public ButtonWrapper _button49 = null;
public ButtonWrapper _button50 = null;
public ButtonWrapper _button51 = null;
public ButtonWrapper _button52 = null;
public ButtonWrapper _button53 = null;
public ButtonWrapper _button54 = null;
public ButtonWrapper _button55 = null;
public ButtonWrapper _button56 = null;
public ButtonWrapper _button57 = null;
public ButtonWrapper _button58 = null;
public ButtonWrapper _button59 = null;
public ButtonWrapper _button60 = null;
public ButtonWrapper _button61 = null;
public ButtonWrapper _button62 = null;
public ButtonWrapper _button63 = null;
public ButtonWrapper _button64 = null;
public ButtonWrapper _button65 = null;
public ButtonWrapper _button66 = null;
public PanelWrapper _p_list1 = null;
public PanelWrapper _p_list2 = null;
/**
 * Portion radios. In both _btnadd_click and _crealistap1 index 0 is rb12, 1 is rb13, 2 is rb14, 3
 * is rbintero, 4 is rb23 and 5 is rb34, which are the codes given to _portiontotext.
 */
public CompoundButtonWrapper.RadioButtonWrapper _rb12 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb13 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb14 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb23 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rb34 = null;
public CompoundButtonWrapper.RadioButtonWrapper _rbintero = null;
public ButtonWrapper _tannulla = null;
public ButtonWrapper _tconferma = null;
/**
 * Every view inside this panel is cast to Button in _activity_create, so the panel must contain
 * only buttons.
 */
public PanelWrapper _tpricerca = null;
/**
 * Holds the current "Select * from tmpfraziona" result. The hidden label of each list1 item stores
 * its row index in this cursor.
 */
public SQL.CursorWrapper _tmpcursor = null;
/**
 * One entry per row of orders._itemscursor: an empty string means unmarked, "F" marks a row found
 * by the letter search, and after a reset the entries are copied from the Style column.
 */
public List _selectionmarks = null;
/**
 * Maps the rowid that TmpFraziona got for a preloaded split row to that row's ChiaveRemota2 value,
 * so saving can pass the remote key back.
 */
public Map _remotekeys = null;
/**
 * When checked, the fraction limits are off and saved descriptions get no portion prefix.
 */
public CompoundButtonWrapper.ToggleButtonWrapper _nolimite = null;
/**
 * When checked, adding an article that is already chosen adds the portion to the existing row
 * instead of inserting a new one.
 */
public CompoundButtonWrapper.ToggleButtonWrapper _consolida = null;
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
public kioskservice _kioskservice = null;
public multipartpost _multipartpost = null;
public palmarisrv _palmarisrv = null;
public printerbts _printerbts = null;
public sfun _sfun = null;
public slidingpanels _slidingpanels = null;
public statemanager _statemanager = null;
public httputils2service _httputils2service = null;

public static String  _activity_create(boolean _firstTime) throws Exception{
ButtonWrapper _cont1 = null;
StateListDrawable _sel = null;
ColorDrawable _dr1 = null;
ColorDrawable _dr2 = null;
mod1._currentsub = "Activity_Create(FirstTime As Boolean)";
// When mod1._closeapp is set, the screen finishes at once and no layout is loaded.
if (mod1._closeapp) { 
mostCurrent._activity.Finish();
 }else {
_loadlayout("frmFraziona");
{
// Restyles every button of the letter panel with a rounded background. With the _v_temac theme it
// also sets black text.
final BA.IterableList group4 = mostCurrent._tpricerca.GetAllViewsRecursive();
final int groupLen4 = group4.getSize();
int index4 = 0;
for (; index4 < groupLen4;index4++){
_cont1 = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(group4.Get(index4)));
_cont1.setBackground(mod1._rectanglebg(mostCurrent.activityBA,Colors.RGB(27,134,153),5,2).getObject());
if (main._v_temac) { 
_cont1.setTextColor(Colors.Black);
 };
 }
};
_sel = new StateListDrawable();
_dr1 = new ColorDrawable();
_dr2 = new ColorDrawable();
if (main._v_temac) { 
mostCurrent._tpricerca.setColor(Colors.White);
mostCurrent._p_list1.setColor(Colors.White);
mostCurrent._p_list2.setColor(Colors.White);
mostCurrent._activity.setColor(Colors.White);
// Both rounded drawables get radius 25 and a white border of width 3. Only their fill color
// depends on the theme.
_dr1.Initialize2(mod1._themecolor(mostCurrent.activityBA,Colors.RGB(17,87,3)),25,3,Colors.White);
_dr2.Initialize2(mod1._themecolor(mostCurrent.activityBA,Colors.Red),25,3,Colors.White);
mostCurrent._consolida.setTextColor(Colors.Black);
mostCurrent._nolimite.setTextColor(Colors.Black);
mostCurrent._rb12.setTextColor(Colors.Black);
mostCurrent._rb13.setTextColor(Colors.Black);
mostCurrent._rb14.setTextColor(Colors.Black);
mostCurrent._rb23.setTextColor(Colors.Black);
mostCurrent._rb34.setTextColor(Colors.Black);
mostCurrent._rbintero.setTextColor(Colors.Black);
 }else {
_dr1.Initialize2(Colors.RGB(17,87,3),25,3,Colors.White);
_dr2.Initialize2(Colors.Red,25,3,Colors.White);
 };
// Consolida: checked green, unchecked red
_sel.Initialize();
_sel.AddState(android.R.attr.state_checked,_dr1.getObject());
_sel.AddState(-android.R.attr.state_checked,_dr2.getObject());
mostCurrent._consolida.setBackground(_sel.getObject());
mod1._buttoneffect(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._consolida.getObject())));
// Nolimite: checked red, unchecked green
_sel = new StateListDrawable();
_sel.Initialize();
_sel.AddState(android.R.attr.state_checked,_dr2.getObject());
_sel.AddState(-android.R.attr.state_checked,_dr1.getObject());
mostCurrent._nolimite.setBackground(_sel.getObject());
mod1._buttoneffect(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._nolimite.getObject())));
mod1._setviewpadding(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._consolida.getObject())),6.0F);
mod1._setviewpadding(mostCurrent.activityBA,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._nolimite.getObject())),6.0F);
// Both lists use this module as event target. Their prefixes clv2 and clv3 select which subs their
// events reach.
mostCurrent._list1view._initialize(mostCurrent.activityBA,getObject(),"clv2");
mostCurrent._list2view._initialize(mostCurrent.activityBA,getObject(),"clv3");
mostCurrent._list1view._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6 = Colors.Blue;
// list1 starts 18% of the screen height below the top of its panel and fills the rest of it. list2
// fills its whole panel.
mostCurrent._p_list1.AddView(mostCurrent._list1view._asview().getObject(),0,Common.PerYToCurrent(18.0F,mostCurrent.activityBA),mostCurrent._p_list1.getWidth(),mostCurrent._p_list1.getHeight()-Common.PerYToCurrent(18.0F,mostCurrent.activityBA));
mostCurrent._p_list2.AddView(mostCurrent._list2view._asview().getObject(),0,0,mostCurrent._p_list2.getWidth(),mostCurrent._p_list2.getHeight());
// _refreshing stays true until _activity_resume has finished its first rebuild. _activity_resume
// clears it only when it runs that rebuild.
_refreshing = true;
_incompleteselection = false;
_letterfilter = BA.ObjectToChar("");
_portioncode = (short) (0);
mostCurrent._selectionmarks.Initialize();
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Fraziona ..."));
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _consumed = false;
// Back shows a toast and is consumed. Any other key returns false and gets the default handling.
if (_keycode==KeyCodes.KEYCODE_BACK) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Non Consentito"),false);
_consumed = true;
 };
return _consumed;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
SQL.CursorWrapper _csplit = null;
String _totcre = "";
int _w = 0;
double _dd = 0;
String _ratio = "";
double _total = 0;
// A new visit starts with no close pending.
_closerequested = false;
mod1._currentsub = "Activity_Resume";
// When _salvarecord's message box is open, the whole rebuild is skipped, which keeps the user's
// chosen rows and controls as they were.
if (!_incompleteselection) { 
try {
// The temp table is emptied so it only ever holds the portions of the current row.
main._sql.ExecNonQuery("delete from  TmpFraziona");
_refreshing = true;
mostCurrent._remotekeys.Initialize();
_totcre = _cursor.GetString("totcre");
// Stored split rows are preloaded only when totcre does not start with "VV" (in any case) and
// reparto is not "NESSUNO". Otherwise the screen starts with an empty selection.
if (Common.Not(_totcre.toUpperCase().startsWith("VV")) && !_cursor.GetString("reparto").toUpperCase().equals("NESSUNO")) { 
// Finds the rows for the same table and totcre whose code starts with "ww", which are the rows an
// earlier save wrote.
_csplit = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._sql.ExecQuery2("Select * from venduto where tavolo = "+BA.NumberToString(main._tablenumber)+" and substr(codice,1,2) ='ww' and totcre=?", new String[]{_totcre}));
_total = 0;
if (_csplit.getRowCount()>0) { 
{
final int step9 = 1;
final int limit9 = (int) (_csplit.getRowCount()-1);
for (_w = (int) (0) ; (step9 > 0 && _w <= limit9) || (step9 < 0 && _w >= limit9); _w = ((int)(0 + _w + step9)) ) {
_csplit.setPosition(_w);
// Each preloaded row's fraction comes from its description prefix. For example "1/3 Pizza" gives
// 0.3333, which goes into sel.
_dd = _calcolacoefficente2(_csplit.GetString("descrizione").trim());
_ratio = BA.NumberToString(_dd);
// Any comma in the formatted number is replaced with a dot so the value is valid as an SQL
// literal.
main._sql.ExecNonQuery2("insert into TmpFraziona(codint,descrizione,codice,sel) values('',?,?,"+_ratio.trim().replace(",",".")+")", Common.ArrayToList(new Object[]{_csplit.GetString("descrizione").trim(), _csplit.GetString("codice").trim()}));
// last_insert_rowid must be read right after the insert above, so that the new TmpFraziona row is
// paired with the ChiaveRemota2 of its source row.
mostCurrent._remotekeys.Put((Object)(main._sql.ExecQuerySingleResult("select last_insert_rowid()")),(Object)(_csplit.GetString("ChiaveRemota2")));
_total = _total+_dd;
 }
};
 };
_csplit.Close();
 };
// Resets the toggles to consolidate on and no-limit off. While the list is being rebuilt,
// _createlistitem can still switch no-limit on.
mostCurrent._consolida.setChecked(true);
mostCurrent._consolida.setVisible(true);
mostCurrent._nolimite.setChecked(false);
// With _refreshing set, a full preloaded total such as 0.5 + 0.5 only hides all radios instead of
// saving again.
_crealistap1();
_refilllist();
// -1 with reset rebuilds the article list from the first row and reloads every mark from the Style
// column.
_refill((int) (-1),true);
_createricercamenu();
mostCurrent._btnhidesearch.setTag((Object)("N"));
mostCurrent._tpricerca.setVisible(false);
mostCurrent._rb12.setChecked(false);
mostCurrent._rb13.setChecked(false);
mostCurrent._rb14.setChecked(false);
mostCurrent._rb23.setChecked(false);
mostCurrent._rb34.setChecked(false);
mostCurrent._rbintero.setChecked(false);
// Maps _selectedportion to a checked radio. For example 3 checks rb13, and 5 falls to the default
// rb12.
switch (BA.switchObjectToInt(_selectedportion,(int) (2),(int) (3),(int) (4))) {
case 0: {
mostCurrent._rb12.setChecked(true);
 break; }
case 1: {
mostCurrent._rb13.setChecked(true);
 break; }
case 2: {
mostCurrent._rb14.setChecked(true);
 break; }
default: {
mostCurrent._rb12.setChecked(true);
 break; }
}
;
// No-limit is offered only when main._v_frazionaconimporto equals 0.
mostCurrent._nolimite.setVisible(BA.ObjectToBoolean((main._v_frazionaconimporto==0 ? Common.True : Common.False)));
mostCurrent._nolimite.Invalidate();
// From here on, reaching a full total saves right away, through _refilllist and then _crealistap1.
_refreshing = false;
if (main._v_kiosk) { 
mod1._kioskhelper.SetNoHomeKey(processBA);
 };
mod1._setbrightness(mostCurrent.activityBA,(float) (main._v_screenbrightness));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mod1._showerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
 };
 };
return "";
}
public static String  _btnadd_click() throws Exception{
PanelWrapper _panel = null;
LabelWrapper _lbl = null;
int _pos = 0;
boolean _consol = false;
String _des = "";
String _comodi = "";
int _w = 0;
mod1._currentsub = "Sub BtnAdd_Click";
try {
// The sender is the tapped list2 label, and _getitemfromview returns the item value as a string,
// which is parsed as the position.
_pos = (int) (Double.parseDouble(mostCurrent._list2view._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))))));
_panel = new PanelWrapper();
_lbl = new LabelWrapper();
_panel = mostCurrent._list2view._getpanel(_pos);
// View 1 of a list2 item is the hidden label that _createlistitem2 filled with the article's row
// index in orders._itemscursor.
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_panel.GetView((int) (1)).getObject()));
// Nothing is added unless a radio that is both visible and checked exists. This keeps out
// fractions that _crealistap1 has hidden.
if ((mostCurrent._rb12.getVisible() && mostCurrent._rb12.getChecked()) || (mostCurrent._rb13.getVisible() && mostCurrent._rb13.getChecked()) || (mostCurrent._rb14.getVisible() && mostCurrent._rb14.getChecked()) || (mostCurrent._rbintero.getVisible() && mostCurrent._rbintero.getChecked()) || (mostCurrent._rb23.getVisible() && mostCurrent._rb23.getChecked()) || (mostCurrent._rb34.getVisible() && mostCurrent._rb34.getChecked())) { 
orders._itemscursor.setPosition((int) (Double.parseDouble(_lbl.getText())));
// The checks run in order, so if several radios were checked the last match (rb34) would win.
if (mostCurrent._rbintero.getChecked()) { 
_portioncode = (short) (3);};
if (mostCurrent._rb12.getChecked()) { 
_portioncode = (short) (0);};
if (mostCurrent._rb13.getChecked()) { 
_portioncode = (short) (1);};
if (mostCurrent._rb14.getChecked()) { 
_portioncode = (short) (2);};
if (mostCurrent._rb23.getChecked()) { 
_portioncode = (short) (4);};
if (mostCurrent._rb34.getChecked()) { 
_portioncode = (short) (5);};
_consol = false;
// Adds the portion to an existing row of the same article
if (mostCurrent._tmpcursor.getRowCount()>0 && mostCurrent._consolida.getChecked() && Common.Not(mostCurrent._nolimite.getChecked()) && Common.Not(orders._itemscursor.GetInt("obbligodes")==1)) { 
{
final int step38 = 1;
final int limit38 = (int) (mostCurrent._tmpcursor.getRowCount()-1);
for (_w = (int) (0) ; (step38 > 0 && _w <= limit38) || (step38 < 0 && _w >= limit38); _w = ((int)(0 + _w + step38)) ) {
mostCurrent._tmpcursor.setPosition(_w);
// Only the first row with the same codice grows. For example a row holding 0.25 plus another
// quarter becomes 0.5.
if (Common.Not(_consol) && mostCurrent._tmpcursor.GetString("codice").equals(orders._itemscursor.GetString("codice"))) { 
main._sql.ExecNonQuery2("update tmpfraziona set sel = sel + "+_portiontotext(_portioncode)+" where chiave = ?", Common.ArrayToList(new Object[]{mostCurrent._tmpcursor.GetString("chiave")}));
_consol = true;
 };
 }
};
 };
if (Common.Not(_consol)) { 
_des = orders._itemscursor.GetString("descrizione");
_comodi = _des;
if (orders._itemscursor.GetInt("obbligodes")==1) { 
// When obbligodes is 1, the user types the description, which replaces the article's own
// description.
_comodi = mod1._askdescription(mostCurrent.activityBA);
 };
main._sql.ExecNonQuery2("insert into tmpfraziona(codint,descrizione,codice,sel) values('',?,?,"+_portiontotext(_portioncode)+")", Common.ArrayToList(new Object[]{_comodi, orders._itemscursor.GetString("codice")}));
 };
// The rebuild ends in _crealistap1, so this add can complete the whole and trigger the save at
// once.
_refilllist();
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mod1._showerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
public static String  _btnhidesearchv_click() throws Exception{
int _w = 0;
mod1._currentsub = "BtnHideSearchV_Click";
try {
// The button is disabled while it works, and DoEvents lets the disabled state show before the loop
// runs.
if (mostCurrent._btnhidesearch.getEnabled()) { 
mostCurrent._btnhidesearch.setEnabled(false);
Common.DoEvents();
// Hiding the panel clears every mark and refills the articles without reloading Style. Showing the
// panel only changes visibility.
if (mostCurrent._btnhidesearch.getTag().equals((Object)("S"))) { 
mostCurrent._btnhidesearch.setTag((Object)("N"));
{
final int step7 = 1;
final int limit7 = (int) (orders._itemscursor.getRowCount()-1);
for (_w = (int) (0) ; (step7 > 0 && _w <= limit7) || (step7 < 0 && _w >= limit7); _w = ((int)(0 + _w + step7)) ) {
orders._itemscursor.setPosition(_w);
mostCurrent._selectionmarks.Set(orders._itemscursor.getPosition(),(Object)(""));
 }
};
_refill((int) (-1),false);
 }else {
mostCurrent._btnhidesearch.setTag((Object)("S"));
 };
mostCurrent._tpricerca.setVisible(mostCurrent._btnhidesearch.getTag().equals((Object)("S")));
mostCurrent._btnhidesearch.setEnabled(true);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mod1._showerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
public static String  _btnk_click() throws Exception{
ButtonWrapper _btn = null;
int _w = 0;
String _ch = "";
int _posclick = 0;
boolean _aind = false;
mod1._currentsub = "BtnK_click";
try {
_btn = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA)));
// The pressed button stays disabled until the work ends, so repeated taps are ignored meanwhile.
if (_btn.getEnabled()) { 
_btn.setEnabled(false);
Common.DoEvents();
// A button without text does nothing.
if (Common.Not(_btn.getText().equals(""))) { 
// The pressed letter is compared with the upper-cased first character of each trimmed description,
// so only upper-case button letters can match.
_letterfilter = BA.ObjectToChar(_btn.getText());
_posclick = (int) (0);
{
final int step15 = 1;
final int limit15 = (int) (orders._itemscursor.getRowCount()-1);
for (_w = (int) (0) ; (step15 > 0 && _w <= limit15) || (step15 < 0 && _w >= limit15); _w = ((int)(0 + _w + step15)) ) {
orders._itemscursor.setPosition(_w);
_ch = orders._itemscursor.GetString("descrizione").trim().substring((int) (0),(int) (1)).toUpperCase();
// The blank button clears an "F" mark on the first row and jumps there. Every later row then goes
// through the next branch, and since a trimmed description cannot start with a blank, their "F"
// marks are cleared too.
if (_letterfilter==BA.ObjectToChar(" ") && Common.Not(_aind)) { 
if (mostCurrent._selectionmarks.Get(orders._itemscursor.getPosition()).equals((Object)("F"))) { 
mostCurrent._selectionmarks.Set(orders._itemscursor.getPosition(),(Object)(""));
_posclick = _w;
_aind = true;
 }else {
_posclick = _w;
_aind = true;
 };
 }else if(!_ch.equals(BA.ObjectToString(_letterfilter)) || _aind) { 
// Marks further matches and clears marks of other letters
if (_ch.equals(BA.ObjectToString(_letterfilter))) { 
if (mostCurrent._selectionmarks.Get(orders._itemscursor.getPosition()).equals((Object)(""))) { 
mostCurrent._selectionmarks.Set(orders._itemscursor.getPosition(),(Object)("F"));
 };
 }else {
if (mostCurrent._selectionmarks.Get(orders._itemscursor.getPosition()).equals((Object)("F"))) { 
mostCurrent._selectionmarks.Set(orders._itemscursor.getPosition(),(Object)(""));
 };
 };
 }else {
// First article starting with the chosen letter
if (mostCurrent._selectionmarks.Get(orders._itemscursor.getPosition()).equals((Object)(""))) { 
mostCurrent._selectionmarks.Set(orders._itemscursor.getPosition(),(Object)("F"));
_posclick = _w;
_aind = true;
 }else {
_posclick = _w;
_aind = true;
 };
 };
 }
};
// The list is refilled only when something matched. When nothing matched, cleared marks show up
// only at a later refill.
if (_aind) { 
_refill(_posclick,false);
 };
 };
_btn.setEnabled(true);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mod1._showerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
_btn.setEnabled(true);
 };
return "";
}
public static String  _buttondel_click() throws Exception{
PanelWrapper _panel = null;
LabelWrapper _txt = null;
ImageViewWrapper _img = null;
LabelWrapper _lbl = null;
int _pos = 0;
mod1._currentsub = "buttonDel_Click";
try {
// Works like _btnadd_click, but on list1, whose items come from _createlistitem.
_pos = (int) (Double.parseDouble(mostCurrent._list1view._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Sender(mostCurrent.activityBA))))));
_panel = new PanelWrapper();
_txt = new LabelWrapper();
_img = new ImageViewWrapper();
_lbl = new LabelWrapper();
_panel = mostCurrent._list1view._getpanel(_pos);
_txt = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_panel.GetView((int) (0)).getObject()));
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_panel.GetView((int) (1)).getObject()));
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_panel.GetView((int) (2)).getObject()));
// View 2 of a list1 item is the hidden label that holds the row index in _tmpcursor.
mostCurrent._tmpcursor.setPosition((int) (Double.parseDouble(_lbl.getText())));
// The row is deleted by its chiave value. The rebuild that follows re-opens the fractions that fit
// again.
main._sql.ExecNonQuery("delete from tmpfraziona where chiave ="+mostCurrent._tmpcursor.GetString("chiave"));
_refilllist();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mod1._showerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
// Maps a portion code to the fraction written into the sel column.
public static String  _portiontotext(short _code) throws Exception{
String _res = "";
// Codes outside 0 to 5 give an empty string. Two thirds is stored as 0.6666, so 0.3333 + 0.6666 =
// 0.9999, which still passes the 0.98 test used for a full item.
switch (BA.switchObjectToInt(_code,(short) (0),(short) (1),(short) (2),(short) (3),(short) (4),(short) (5))) {
case 0: {
_res = "0.5";
 break; }
case 1: {
_res = "0.3333";
 break; }
case 2: {
_res = "0.25";
 break; }
case 3: {
_res = "1";
 break; }
case 4: {
_res = "0.6666";
 break; }
case 5: {
_res = "0.75";
 break; }
default: {
_res = "";
 break; }
}
;
return _res;
}
// Reads the fraction prefix ("1/2", "2/3", ...) of a description.
public static double  _calcolacoefficente2(String _descrizione) throws Exception{
double _ratio = 0;
mod1._currentsub = "CalcolaCoefficente2(Descrizione As String) As Double";
// Only the first three characters are compared, for example "3/4 Margherita" gives 0.75. Any other
// prefix leaves 0, and a description shorter than three characters makes substring throw.
switch (BA.switchObjectToInt(_descrizione.substring((int) (0),(int) (3)),"1/1","1/2","1/3","1/4","2/3","3/4")) {
case 0: {
_ratio = 1;
 break; }
case 1: {
_ratio = 0.5;
 break; }
case 2: {
_ratio = 0.3333;
 break; }
case 3: {
_ratio = 0.25;
 break; }
case 4: {
_ratio = 0.6666;
 break; }
case 5: {
_ratio = 0.75;
 break; }
}
;
return _ratio;
}
// Shows only the portions that still fit into a whole item.
public static String  _crealistap1() throws Exception{
int _w = 0;
double _sumsel = 0;
boolean[] _pos = null;
mod1._currentsub = "Crealistap1()";
try {
// With no-limit on, nothing is checked and the radios keep their current visibility.
if (!mostCurrent._nolimite.getChecked()) { 
_pos = new boolean[(int) (6)];
_sumsel = Double.parseDouble(main._sql.ExecQuerySingleResult("Select CASE WHEN  round(sum(sel),4)  is null then 0 else round(sum(sel),4) end as tot from tmpfraziona"));
_pos[(int) (0)] = true;
_pos[(int) (1)] = true;
_pos[(int) (2)] = true;
_pos[(int) (3)] = true;
_pos[(int) (4)] = true;
_pos[(int) (5)] = true;
// With nothing chosen, all six fractions including whole are offered.
if (_sumsel>0) { 
if (_sumsel==0.25 || _sumsel==0.5 || _sumsel==0.75) { 
_pos[(int) (1)] = false;
 };
if (_sumsel==0.6666 || _sumsel==0.3333) { 
_pos[(int) (2)] = false;
 };
if (_sumsel==0.6666 || _sumsel==0.75 || _sumsel==0.3333) { 
_pos[(int) (0)] = false;
 };
if (_sumsel==0.5 || _sumsel==0.6666 || _sumsel==0.75 || _sumsel==0.3333) { 
_pos[(int) (5)] = false;
 };
if (_sumsel==0.25 || _sumsel==0.5 || _sumsel==0.6666 || _sumsel==0.75) { 
_pos[(int) (4)] = false;
 };
// Whole is never offered once anything has been chosen.
_pos[(int) (3)] = false;
// A full item saves and leaves the screen right away, except during a rebuild, where all radios
// are only hidden.
if (_sumsel>0.98) { 
if (Common.Not(_refreshing)) { 
_salvarecord();
return "";
 }else {
mostCurrent._rb12.setVisible(false);
mostCurrent._rb13.setVisible(false);
mostCurrent._rb14.setVisible(false);
mostCurrent._rbintero.setVisible(false);
mostCurrent._rb23.setVisible(false);
mostCurrent._rb34.setVisible(false);
return "";
 }
 };
 };
// Visibility changes only when at least one fraction is allowed.
if (_pos[(int) (0)] || _pos[(int) (1)] || _pos[(int) (2)] || _pos[(int) (3)] || _pos[(int) (4)] || _pos[(int) (5)]) { 
{
final int step67 = 1;
final int limit67 = (int) (5);
for (_w = (int) (0) ; (step67 > 0 && _w <= limit67) || (step67 < 0 && _w >= limit67); _w = ((int)(0 + _w + step67)) ) {
if (_w==0) { 
mostCurrent._rb12.setVisible(_pos[_w]);};
if (_w==1) { 
mostCurrent._rb13.setVisible(_pos[_w]);};
if (_w==2) { 
mostCurrent._rb14.setVisible(_pos[_w]);};
if (_w==3) { 
mostCurrent._rbintero.setVisible(_pos[_w]);};
if (_w==4) { 
mostCurrent._rb23.setVisible(_pos[_w]);};
if (_w==5) { 
mostCurrent._rb34.setVisible(_pos[_w]);};
 }
};
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mod1._showerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
public static String  _createricercamenu() throws Exception{
// Shows the search toggle and resets the letter filter.
mostCurrent._btnhidesearch.setVisible(true);
_letterfilter = BA.ObjectToChar("");
return "";
}
public static PanelWrapper  _createlistitem(String _cursore,String _text,int _height,String _style) throws Exception{
PanelWrapper _pnl = null;
ImageViewWrapper _img = null;
LabelWrapper _lbl = null;
double _op = 0;
LabelWrapper _txt = null;
mod1._currentsub = "Sub CreateListItem(cursore As String,Text As String, Height As Int,style As String) As Panel";
try {
_pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(Colors.Transparent);
_img = new ImageViewWrapper();
// The trash image uses the event name buttonDel, so a tap on it raises _buttondel_click.
_img.Initialize(mostCurrent.activityBA,"buttonDel");
_img.setVisible(true);
_img.setBitmap(Common.LoadBitmap(File.getDirAssets(),"Trashcan.png").getObject());
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER));
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextSize((float) (20));
if (main._v_temac) { 
_lbl.setTextColor(Colors.Black);
 }else {
_lbl.setTextColor(Colors.White);
 };
_lbl.setBackground(mod1._rectanglebg(mostCurrent.activityBA,Colors.Red,5,2).getObject());
_style = "";
// Reads Sel from _tmpcursor, which the caller must have positioned on the row being drawn.
_op = mostCurrent._tmpcursor.GetDouble("Sel");
if (_op==0.5) { 
_style = "1/2   ";};
if (_op==0.3333) { 
_style = "1/3   ";};
if (_op==0.25) { 
_style = "1/4   ";};
// Any value above 0.98 is labelled 1/1.
if (_op>0.98) { 
_style = "1/1   ";};
if (_op==0.6666) { 
_style = "2/3   ";};
if (_op==0.75) { 
_style = "3/4   ";};
// During a rebuild, a stored value that matches no known fraction, such as 0.2, switches no-limit
// on while that toggle is enabled.
if (_refreshing && _style.equals("") && mostCurrent._nolimite.getEnabled()) { 
mostCurrent._nolimite.setChecked(true);
 };
// Descriptions that already start with a fraction, such as preloaded "1/2 Pizza", get no second
// prefix.
if (_text.trim().startsWith("1/") || _text.trim().startsWith("2/") || _text.trim().startsWith("3/")) { 
_style = "";};
_style = BA.ObjectToString((mostCurrent._nolimite.getChecked() ? (Object)("") : (Object)(_style)));
_lbl.setText(BA.ObjectToCharSequence(_style+_text));
_txt = new LabelWrapper();
_txt.Initialize(mostCurrent.activityBA,"");
_txt.setText(BA.ObjectToCharSequence(_cursore));
_txt.setVisible(false);
_pnl.AddView((View)(_lbl.getObject()),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (86),mostCurrent.activityBA),_height);
_pnl.AddView((View)(_img.getObject()),Common.PerXToCurrent((float) (88),mostCurrent.activityBA),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (12),mostCurrent.activityBA),Common.DipToCurrent((int) (46)));
// Added third, at index 2, which is where _buttondel_click looks for the hidden row index.
_pnl.AddView((View)(_txt.getObject()),Common.DipToCurrent((int) (330)),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (10)),_height);
return _pnl;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mod1._showerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
return null;
 }
}
public static PanelWrapper  _createlistitem2(String _cursore,String _text,int _height,String _style) throws Exception{
PanelWrapper _pnl = null;
LabelWrapper _lbl = null;
LabelWrapper _txt = null;
mod1._currentsub = "Sub CreateListItem2(cursore As String,Text As String, Height As Int,style As String) As Panel";
try {
_pnl = new PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"");
_pnl.setColor(Colors.Transparent);
_lbl = new LabelWrapper();
// The label uses the event name btnAdd, so tapping an article raises _btnadd_click.
_lbl.Initialize(mostCurrent.activityBA,"btnAdd");
_lbl.setGravity(Bit.Or(Gravity.CENTER_VERTICAL,Gravity.CENTER_HORIZONTAL));
_lbl.setText(BA.ObjectToCharSequence(_text));
_lbl.setTextSize((float) (16));
if (main._v_temac) { 
_lbl.setTextColor(Colors.Black);
 }else {
_lbl.setTextColor(Colors.White);
 };
_lbl.setBackground(mod1._rectanglebg(mostCurrent.activityBA,Colors.Blue,5,2).getObject());
_txt = new LabelWrapper();
_txt.Initialize(mostCurrent.activityBA,"");
_txt.setText(BA.ObjectToCharSequence(_cursore));
_txt.setVisible(false);
// Articles marked by the letter search are shown in green
if (!mostCurrent._selectionmarks.Get(orders._itemscursor.getPosition()).equals((Object)(""))) { 
_lbl.setBackground(mod1._rectanglebg(mostCurrent.activityBA,Colors.Green,5,2).getObject());
 };
_pnl.AddView((View)(_lbl.getObject()),Common.DipToCurrent((int) (2)),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (96),mostCurrent.activityBA),_height);
// Added second, at index 1, which is where _btnadd_click reads the article's row index.
_pnl.AddView((View)(_txt.getObject()),Common.DipToCurrent((int) (330)),Common.DipToCurrent((int) (0)),Common.DipToCurrent((int) (10)),_height);
return _pnl;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mod1._showerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
return null;
 }
}
/**
 * Raised on every afterFirstLayout before activity_create. It gives each new instance fresh
 * wrappers and resets the per-screen flags, while _cursor, _selectedportion and _ordersdone keep
 * their values.
 */
public static String  _globals() throws Exception{
mostCurrent._list1view = new customlistview();
mostCurrent._list2view = new customlistview();
mostCurrent._btnhidesearch = new ButtonWrapper();
mostCurrent._button37 = new ButtonWrapper();
mostCurrent._button38 = new ButtonWrapper();
mostCurrent._button39 = new ButtonWrapper();
mostCurrent._button40 = new ButtonWrapper();
mostCurrent._button41 = new ButtonWrapper();
mostCurrent._button42 = new ButtonWrapper();
mostCurrent._button43 = new ButtonWrapper();
mostCurrent._button44 = new ButtonWrapper();
mostCurrent._button45 = new ButtonWrapper();
mostCurrent._button46 = new ButtonWrapper();
mostCurrent._button47 = new ButtonWrapper();
mostCurrent._button48 = new ButtonWrapper();
mostCurrent._button49 = new ButtonWrapper();
mostCurrent._button50 = new ButtonWrapper();
mostCurrent._button51 = new ButtonWrapper();
mostCurrent._button52 = new ButtonWrapper();
mostCurrent._button53 = new ButtonWrapper();
mostCurrent._button54 = new ButtonWrapper();
mostCurrent._button55 = new ButtonWrapper();
mostCurrent._button56 = new ButtonWrapper();
mostCurrent._button57 = new ButtonWrapper();
mostCurrent._button58 = new ButtonWrapper();
mostCurrent._button59 = new ButtonWrapper();
mostCurrent._button60 = new ButtonWrapper();
mostCurrent._button61 = new ButtonWrapper();
mostCurrent._button62 = new ButtonWrapper();
mostCurrent._button63 = new ButtonWrapper();
mostCurrent._button64 = new ButtonWrapper();
mostCurrent._button65 = new ButtonWrapper();
mostCurrent._button66 = new ButtonWrapper();
mostCurrent._p_list1 = new PanelWrapper();
mostCurrent._p_list2 = new PanelWrapper();
mostCurrent._rb12 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rb13 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rb14 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rb23 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rb34 = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._rbintero = new CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._tannulla = new ButtonWrapper();
mostCurrent._tconferma = new ButtonWrapper();
mostCurrent._tpricerca = new PanelWrapper();
_refreshing = false;
_incompleteselection = false;
_letterfilter = '\0';
_portioncode = (short) (0);
mostCurrent._tmpcursor = new SQL.CursorWrapper();
mostCurrent._selectionmarks = new List();
_closerequested = false;
mostCurrent._remotekeys = new Map();
mostCurrent._nolimite = new CompoundButtonWrapper.ToggleButtonWrapper();
mostCurrent._consolida = new CompoundButtonWrapper.ToggleButtonWrapper();
return "";
}
public static String  _loadlayout(String _mlayout) throws Exception{
mod1._currentsub = "Sub loadLayout(mLayout As String)";
try {
// Views are removed from the last index down, so each removal leaves the indexes still to visit
// unchanged.
for (int i = mostCurrent._activity.getNumberOfViews()-1 ; i >= 0; i--) {
mostCurrent._activity.RemoveViewAt(i);
 }
mostCurrent._activity.LoadLayout(_mlayout,mostCurrent.activityBA);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mod1._showerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
public static String  _msgboxact(String _testo) throws Exception{
// Shows a modal box titled "Messaggio:" with only an OK button and the main module's info icon.
Common.Msgbox2(BA.ObjectToCharSequence(_testo),BA.ObjectToCharSequence("Messaggio:"),"Ok","","",main._infoicon.getObject(),mostCurrent.activityBA);
return "";
}
public static String  _nolimite_checkedchange(boolean _checked) throws Exception{
// Once portions are chosen, the toggle is set back and a warning is shown, because switching it
// would change how the existing rows are limited and labelled.
if (mostCurrent._list1view._getsize()>0 && Common.Not(_refreshing)) { 
Common.Msgbox2(BA.ObjectToCharSequence("Non possibile con articoli selezionati"),BA.ObjectToCharSequence(main._messagetitle),"OK","","",main._alerticon.getObject(),mostCurrent.activityBA);
mostCurrent._nolimite.setChecked(Common.Not(_checked));
 }else {
// Consolidation is offered only while no-limit is off.
mostCurrent._consolida.setVisible(Common.Not(_checked));
if (_checked) { 
// Passes 0 and 34% of the screen height to list1view's
// _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv7 and _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5
// when checked, and 18% for both when unchecked.
mostCurrent._list1view._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv7((int) (0));
mostCurrent._list1view._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5(Common.PerYToCurrent((float) (34),mostCurrent.activityBA));
 }else {
mostCurrent._list1view._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv7(Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
mostCurrent._list1view._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5(Common.PerYToCurrent((float) (18),mostCurrent.activityBA));
 };
 };
return "";
}
public static String  _process_globals() throws Exception{
_ordersdone = false;
_cursor = new SQL.CursorWrapper();
// The default of 2 makes rb12 the radio checked on resume.
_selectedportion = (int) (2);
return "";
}
public static boolean  _refill(int _fromrow, boolean _resetmarks) throws Exception{
PanelWrapper _ni = null;
int _i = 0;
mod1._currentsub = "refill166(FromRow As Int) As Boolean";
try {
// list2 is always cleared. An empty orders._itemscursor leaves it empty and the marks unchanged.
mostCurrent._list2view._clear();
if (orders._itemscursor.getRowCount()>0) { 
if (_resetmarks) { 
mostCurrent._selectionmarks.Clear();};
{
final int step5 = 1;
final int limit5 = (int) (orders._itemscursor.getRowCount()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
orders._itemscursor.setPosition(_i);
// With a reset, each mark is appended before its item is built, because _createlistitem2 reads the
// mark at the same index.
if (_resetmarks) { 
mostCurrent._selectionmarks.Add((Object)(orders._itemscursor.GetString("Style")));};
_ni = _createlistitem2(BA.NumberToString(_i),orders._itemscursor.GetString("descrizione"),main._itemheight,"Default");
mostCurrent._list2view._add(_ni,main._itemheight,orders._itemscursor.GetString("descrizione"));
 }
};
// A non-negative _fromrow is passed to list2view's _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4,
// and -1 passes 0. The sub always returns false.
if (_fromrow>=0) { 
mostCurrent._list2view._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4(_fromrow);
 }else {
mostCurrent._list2view._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4((int) (0));
 };
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mod1._showerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
 };
return false;
}
public static String  _refilllist() throws Exception{
PanelWrapper _ni = null;
int _i = 0;
mod1._currentsub = "RefillList()";
try {
mostCurrent._list1view._clear();
// The previous cursor is closed before the query runs again, so at most one TmpFraziona cursor is
// open.
if (mostCurrent._tmpcursor.IsInitialized()) { 
mostCurrent._tmpcursor.Close();};
mostCurrent._tmpcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._sql.ExecQuery("Select * from tmpfraziona"));
if (mostCurrent._tmpcursor.getRowCount()>0) { 
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._tmpcursor.getRowCount()-1);
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
mostCurrent._tmpcursor.setPosition(_i);
// Each item keeps its cursor row index in a hidden label, which _buttondel_click later uses to
// find chiave.
_ni = _createlistitem(BA.NumberToString(_i),mostCurrent._tmpcursor.GetString("descrizione"),main._itemheight,"Default");
mostCurrent._list1view._add(_ni,main._itemheight,mostCurrent._tmpcursor.GetString("descrizione"));
 }
};
 };
// Every change to the selection ends here, so the fractions on offer and the automatic save always
// follow the current total.
_crealistap1();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mod1._showerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
public static String  _salvarecord() throws Exception{
SQL.CursorWrapper _records = null;
int _w = 0;
String _style = "";
double _op = 0;
String _rc = "";
mod1._currentsub = "SalvaRecord()";
try {
// When main._v_frazionaconimporto is above 0, the whole must be covered. For example 0.5 + 0.25 =
// 0.75 shows the message and saves nothing.
if (main._v_frazionaconimporto>0) { 
if (Double.parseDouble(main._sql.ExecQuerySingleResult("Select  CASE WHEN  round(sum(sel),4)  is null then 0 else round(sum(sel),4) end as tot from tmpfraziona"))<0.98) { 
// Set around the modal box so that a resume raised while it is open does not wipe TmpFraziona.
_incompleteselection = true;
Common.Msgbox2(BA.ObjectToCharSequence("Completare la composizione."),BA.ObjectToCharSequence(main._messagetitle),"OK","","",main._alerticon.getObject(),mostCurrent.activityBA);
_incompleteselection = false;
return "";
 };
 };
_records = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), main._sql.ExecQuery("Select * from tmpfraziona"));
if (_records.getRowCount()>0) { 
// The old "ww" split rows of this table and totcre are removed once before the new lines are
// written, and only when there is something to write.
main._sql.ExecNonQuery2("delete from venduto where tavolo = "+BA.NumberToString(main._tablenumber)+" and substr(codice,1,2) ='ww' and totcre=?", Common.ArrayToList(new Object[]{_cursor.GetString("totcre")}));
{
final int step16 = 1;
final int limit16 = (int) (_records.getRowCount()-1);
for (_w = (int) (0) ; (step16 > 0 && _w <= limit16) || (step16 < 0 && _w >= limit16); _w = ((int)(0 + _w + step16)) ) {
_records.setPosition(_w);
_style = "";
_op = _records.GetDouble("Sel");
if (_op==0.5) { 
_style = "1/2   ";};
if (_op==0.3333) { 
_style = "1/3   ";};
if (_op==0.25) { 
_style = "1/4   ";};
if (_op>0.98) { 
_style = "1/1   ";};
if (_op==0.6666) { 
_style = "2/3   ";};
if (_op==0.75) { 
_style = "3/4   ";};
if (_records.GetString("descrizione").trim().startsWith("1/") || _records.GetString("descrizione").trim().startsWith("2/") || _records.GetString("descrizione").trim().startsWith("3/")) { 
_style = "";};
// The saved description gets the same fraction prefix as in the list, and no prefix when no-limit
// is on.
_style = BA.ObjectToString((mostCurrent._nolimite.getChecked() ? (Object)("") : (Object)(_style)));
_rc = "0";
// Rows without an entry in _remotekeys are saved with the remote key "0".
if (mostCurrent._remotekeys.ContainsKey((Object)(_records.GetString("chiave")))) { 
_rc = BA.ObjectToString(mostCurrent._remotekeys.Get((Object)(_records.GetString("chiave"))));
 };
// The code is lowercased and "ww" is removed before the line is added. totcre is parsed as a
// double and cast to long.
mod1._addvariantline(mostCurrent.activityBA,_records.GetString("codice").toLowerCase().replace("ww",""),1.0,true,main._tablenumber,"",-1.0F,(long) (Double.parseDouble(_cursor.GetString("totcre"))),"",false,false,_style+_records.GetString("descrizione").trim(),false,"","fraziona",_rc,"","","");
 }
};
 };
_records.Close();
// Leaves for Orders even when TmpFraziona was empty. Any failure above shows the error and stays
// on this screen instead.
_ordersdone = true;
_closerequested = true;
mod1._openactivity(mostCurrent.activityBA,"Orders");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mod1._showerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
public static String  _tannulla_click() throws Exception{
// Returns to Orders without writing anything. The temp rows are cleared again on the next resume.
_ordersdone = true;
_closerequested = true;
mod1._openactivity(mostCurrent.activityBA,"Orders");
return "";
}
public static String  _tconferma_click() throws Exception{
// Confirming goes through the same completeness check and save as the automatic save.
_salvarecord();
return "";
}
}
