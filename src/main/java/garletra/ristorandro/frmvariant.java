package garletra.ristorandro;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frmvariant extends Activity implements B4AActivity{

    // Runs the activity_keypress event, possibly posted to the handler for the back key.
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) frmvariant.processBA.raiseEvent2(frmvariant.this._activity, false,
                    "activity_keypress", false, keyCode);
            // Only an explicit false from activity_keypress lets the key through; a null or true
            // result counts as handled. For the back key (code 4) the activity then finishes
            // itself instead of deferring to the platform.
            if (result != null && !result) {
                if (keyCode == 4) {
                    frmvariant.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Raises "<eventName>_click" with the item's title as sender and always consumes the click.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            frmvariant.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    // Polls until the layout has a size, then fixes it and continues the activity creation.
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // A runnable left over from an older instance stops polling once the first layout has
            // been handled or no instance is current.
            if (!frmvariant.afterFirstLayout && frmvariant.mostCurrent != null) {
                if (frmvariant.mostCurrent.layout.getWidth() == 0) {
                    // A width of 0 means the layout is not measured yet, so it checks again in 5
                    // ms.
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Pins the layout params to the size measured at first layout, so the content
                    // keeps that size afterwards.
                    frmvariant.mostCurrent.layout.getLayoutParams().height = frmvariant.mostCurrent.layout.getHeight();
                    frmvariant.mostCurrent.layout.getLayoutParams().width = frmvariant.mostCurrent.layout.getWidth();
                    frmvariant.afterFirstLayout = true;
                    frmvariant.mostCurrent.afterFirstLayout();
                }
            }
        }
    }

	public static frmvariant mostCurrent;
	static boolean afterFirstLayout;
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
     * Held weakly so an instance that is paused but not finishing can still be collected.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * null means subExists has not been asked yet; the answer is cached per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static SQL.CursorWrapper _currentcursor = null;
public static double _totalamount = 0;
public static int _maxvariations = 0;
public static boolean _isediting = false;
public static boolean _cancelled = false;
public static boolean _editing = false;
public static boolean _byweight = false;
public static boolean _isdirty = false;
public static double _discount = 0;
public static boolean _isenabled = false;
public static boolean _creditotot = false;
public static int _selectedindex = 0;
public static String _statustext = "";
public static String _ordinekey = "";
public static boolean _done = false;
public static int _numarticoli = 0;
public static String _sprint = "";
public static boolean _sessionvalid = false;
public static boolean _mostra_dettagli = false;
public garletra.ristorandro.customlistview _itemlistview = null;
public garletra.ristorandro.customlistview _listview = null;
public de.amberhome.quickaction.QuickAction _quickaction = null;
public anywheresoftware.b4a.objects.AnimationWrapper _aslidein = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.collections.List _itemslist = null;
public anywheresoftware.b4a.objects.collections.Map _variantprices = null;
public anywheresoftware.b4a.objects.collections.Map _tablemap = null;
public anywheresoftware.b4a.objects.LabelWrapper _label167 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnhidesearch = null;
public anywheresoftware.b4a.objects.Timer _timerquery = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button37 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button38 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button39 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button40 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button41 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button42 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button43 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button44 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button45 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button46 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button47 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button48 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button49 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button50 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button51 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button52 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button53 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button54 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button55 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button56 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button57 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button58 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button59 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button60 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button61 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button62 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button63 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button64 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button65 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button66 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_list1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _p_list2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tannulla = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tb1 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tb2 = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper _tb3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tconferma = null;
public anywheresoftware.b4a.objects.PanelWrapper _tpricerca = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _rscust = null;
public anywheresoftware.b4a.objects.collections.Map _row = null;
public anywheresoftware.b4a.objects.LabelWrapper _label168 = null;
public anywheresoftware.b4a.objects.Timer _timer2 = null;
public anywheresoftware.b4a.objects.collections.List _reslist = null;
public anywheresoftware.b4a.objects.collections.Map _detailslist = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
public anywheresoftware.b4a.objects.collections.Map _quantityindex = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltotale = null;
public b4a.example.dateutils _dateutils = null;
public garletra.ristorandro.main _main = null;
public garletra.ristorandro.loginoperatori _loginoperatori = null;
public garletra.ristorandro.mod1 _mod1 = null;
public garletra.ristorandro.configura _configura = null;
public garletra.ristorandro.orders _orders = null;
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

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // The first creation in the process builds the process-wide BA and loads its subs. Later
        // creations reuse it and finish any older instance still held in previousOne, so only one
        // frmvariant stays alive.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "garletra.ristorandro", "garletra.ristorandro.frmvariant");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (frmvariant).");
                activity.finish();
            }
        }
        // Stays marked paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // 1024 is the platform's fullscreen window flag, passed as both value and mask, matching
        // fullScreen.
        getWindow().setFlags(1024, 1024);
        // Clears the shared activity reference until this instance's activityBA exists.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout layout = new WaitForLayout();
        // The layout wait goes through the starter helper and is posted here only when the helper
        // returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, layout, true)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while this one waited for layout; only the
        // current one builds its BA and raises events.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "garletra.ristorandro", "garletra.ristorandro.frmvariant");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts view id numbering before this activity's views are created.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "garletra.ristorandro.frmvariant", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (frmvariant) Create, isFirst = " + isFirst + " **");
            // isFirst is true only for the first creation in this process and is cleared right
            // after activity_create.
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again because the activity_create handler may have replaced mostCurrent.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (frmvariant) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu exists from API 11 and is called by reflection, so menu
                // items added during activity_create get shown. Failures are only logged.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Created on the first add. While it is null and no hook builds the menu,
        // onCreateOptionsMenu returns false and no menu is shown.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean created = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for it exists. Reflection
            // failures, such as on devices without an action bar, are logged and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that builds the menu takes precedence over menuItems.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            created = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            // 1 is the platform's "show as action if room" mode.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Event names are lowercased with BA.cul, so an item named "mnuSave" raises
                // "mnusave_click".
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            created = true;
        }
        return created;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return frmvariant.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // On API 18 and later the back key is posted to the handler and reported as
                // handled at once. The handler's later result then decides whether the activity
                // finishes.
                if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
                // runDirectly returns false only when the handler returned false for a key other
                // than back. Only then does the default handling run.
                if (new HandleKeyDelayed().runDirectly(kc)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(kc, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                // As with key presses, only an explicit false from activity_keyup passes the key
                // on to the default handling.
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current instance with a created _activity raises pause. An instance pausing
        // after a newer one took over is skipped.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            // With dontPause set, activity_pause is still raised, but the activity stays marked
            // active and mostCurrent is kept.
            if (!dontPause) {
                BA.LogInfo("** Activity (frmvariant) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            } else {
                BA.LogInfo("** Activity (frmvariant) Pause event (activity is not paused). **");
            }
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }
            // An instance paused without finishing is remembered, so the next onCreate can finish
            // it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared by whichever instance is destroyed, even if it is not the one previousOne refers
        // to.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
}
