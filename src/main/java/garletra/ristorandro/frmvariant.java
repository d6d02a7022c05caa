/*
 * Lets the operator pick the variants of one order line, then writes them back to the venduto
 * table. Activity_Resume reads the line from _currentcursor, puts its stored variant lines from
 * _itemcursor in the upper list, and lays out every row of orders._variantcursor three to a row in
 * the lower list. Taps change a variant's state in orders._ingredientslist; _describevariant then
 * redraws the cell and _gettotal rewrites the total label, whose tag carries the total and a
 * status. _confirmvariant checks that tag, rewrites the stored lines or the memo, and opens
 * Orders. The static methods reach the screen through mostCurrent.
 */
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
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import de.amberhome.quickaction.ActionItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import de.amberhome.quickaction.QuickAction;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

/**
 * Android activity whose lifecycle methods forward to the B4A event system through processBA and
 * activityBA; the screen logic lives in the static methods further down. Those methods read
 * instance fields through mostCurrent. onCreate and onResume set it to this instance, and onPause
 * clears it unless dontPause is set, so the static methods need a created, resumed instance.
 */
public class frmvariant extends Activity implements B4AActivity{

    // Runs the activity_keypress event, possibly posted to the handler for the back key.
    private class HandleKeyDelayed implements Runnable {
        /**
         * Key code copied in by onKeyDown before the runnable is posted, because run() takes no
         * arguments.
         */
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Raises activity_keypress synchronously and reports whether the key counts as consumed.
         * onKeyDown returns at once when this is true and otherwise hands the key to the
         * platform's default handling.
         */
        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) frmvariant.processBA.raiseEvent2(frmvariant.this._activity, false,
                    "activity_keypress", false, keyCode);
            // Only an explicit false from activity_keypress lets the key through; a null or true
            // result counts as handled. For the back key the activity then finishes
            // itself instead of deferring to the platform.
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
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
     * Bridges a native menu item to the B4A event named after the item plus "_click", raised with
     * the item's title as sender. Returning true tells the platform the click needs no further
     * handling.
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
            // Polling stops when the first layout pass has already been handled or when no
            // instance is current, for example after onPause cleared mostCurrent.
            if (!frmvariant.afterFirstLayout && frmvariant.mostCurrent != null) {
                // A width of 0 means the root layout has not been measured yet; the runnable posts
                // itself again every 5 ms until it has.
                if (frmvariant.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Writing the measured size into the layout params fixes the root layout at
                    // the size it had on its first pass.
                    frmvariant.mostCurrent.layout.getLayoutParams().height = frmvariant.mostCurrent.layout.getHeight();
                    frmvariant.mostCurrent.layout.getLayoutParams().width = frmvariant.mostCurrent.layout.getWidth();
                    // Set before afterFirstLayout runs, so any other copy of this runnable still
                    // queued returns without acting.
                    frmvariant.afterFirstLayout = true;
                    frmvariant.mostCurrent.afterFirstLayout();
                }
            }
        }
    }

	/**
	 * The instance that is currently created and resumed; each static event method below reaches
	 * the views, timers, lists and maps through it.
	 */
	public static frmvariant mostCurrent;
	/**
	 * True once WaitForLayout has fired for the current instance; onCreate sets it back to false
	 * for every new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as FirstTime and cleared right after the first create, so it is
	 * true only once per process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, built by the first onCreate and reused by later instances;
	 * the timers and the static event methods are tied to it.
	 */
	public static BA processBA;
    /**
     * Per-instance dispatcher for views and dialogs. It stays null until afterFirstLayout, which
     * is why onResume checks it before posting the resume event.
     */
    BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Menu items collected through addMenuItem during activity_create and turned into native items
	 * in onCreateOptionsMenu; null when none were added.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one instance stays alive. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process unpaused and
     * mostCurrent set.
     */
    public static boolean dontPause;
    /**
     * Cached results of subExists for activity_keypress and activity_keyup; null means not looked
     * up yet, so each lookup happens once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Cursor on the order line whose variants are being edited, read at its current row.
     * Activity_Resume, _gettotal and _confirmvariant depend on it being positioned there;
     * _confirmvariant may reopen it from orders._linesquery and move it to a newly split line.
     */
    public static SQL.CursorWrapper _currentcursor = null;
	/**
	 * Quantity of the order line. _confirmvariant splits one unit off only when it is above 1, and
	 * may use it as the quantity of each variant line.
	 */
	public static double _lineqty = 0;
	// 1..10: maximum number of variations; above 10: exactly (value - 10) variations required
	public static int _maxvariations = 0;
	/**
	 * Reentry guard for _tb1_checkedchange: while it is true the handler does nothing, so the
	 * setChecked calls it makes on the other toggles do not run its body a second time.
	 */
	public static boolean _iseditinginprogress = false;
	/**
	 * _cancelled and _done are both set to true when the screen is left through Annulla or a
	 * successful confirmation; Activity_Resume clears _done again.
	 */
	public static boolean _cancelled = false;
	public static boolean _editing = false;
    /**
     * True for a weighed item. The base price is then left out of the total, variant prices are
     * multiplied by _discount, long-clicks on cells do nothing, and the variants go into the memo
     * instead of separate lines.
     */
    public static boolean _byweight = false;
public static boolean _isdirty = false;
	/**
	 * Multiplier applied to prices: a weighed total adds each variant price times this value, and
	 * _confirmvariant multiplies the list price by it, so a list price of 10.00 with 0.9 gives
	 * 9.00.
	 */
	public static double _discount = 0;
    /**
     * Adds the Modifica Prezzo option to the long-click popup.
     */
    public static boolean _priceeditallowed = false;
    /**
     * When set, the next Activity_Resume clears it and returns right after the close-app check,
     * keeping the screen as it is.
     */
    public static boolean _skipnextresume = false;
	/**
	 * Variant cursor row of the last search match, or -1 when there is none; pressing the same key
	 * again looks for a match after this row.
	 */
	public static int _lastmatchindex = 0;
    /**
     * Prefix typed on the search keys, compared with the start of each variant description.
     */
    public static String _searchtext = "";
    /**
     * Key that ties variant lines in venduto to their parent line through the totcre column. Read
     * from the current line on resume; _confirmvariant replaces it with the key of a newly split
     * line.
     */
    public static String _totcre = "";
    public static boolean _done = false;
	public static int _itemheight = 0;
	// codint of the item being changed while the list is rebuilt
	public static String _changedcodint = "";
    /**
     * True when automatic variants apply to the current item; their codes are kept in
     * _autovariantcodes and their prices count as 0.
     */
    public static boolean _autovariants = false;
public static boolean hasExclusiveGroups=false;
    /**
     * Lower list: every variant of orders._variantcursor, three cells to a row, with event prefix
     * clv2.
     */
    public customlistview _itemlistview = null;
	/**
	 * Upper list: the variant lines already stored for this order line, one per _itemcursor row,
	 * with event prefix clv1.
	 */
	public customlistview _listview = null;
	/**
	 * Popup shown on a long-click; it is initialized again on each long-click with event prefix
	 * AC.
	 */
	public QuickAction quickAction = null;
	public AnimationWrapper _pulseanimation = null;
public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Texts of the popup options; the index of each text is the action id that _ac_click receives.
	 */
	public List quickActionOptions = null;
    /**
     * Explicit prices keyed by variant cursor position, set through the Modifica Prezzo dialog or
     * read back from stored lines; _gettotal and _confirmvariant use them in place of the list
     * price.
     */
    public Map _variantprices = null;
    /**
     * Replacement descriptions keyed by variant cursor position; _confirmvariant writes them as
     * the line description unless obbligodes is 1.
     */
    public Map _vardescriptions = null;
	/**
	 * Cell label on which the popup was opened; the price and description dialogs redraw this
	 * label afterwards.
	 */
	public LabelWrapper selectedLabel = null;
    public ButtonWrapper _btnhidesearch = null;
	/**
	 * Timer that opens the description dialog 300 ms after the popup choice; _timer1_tick disables
	 * it on its first tick.
	 */
	public Timer _descriptiontimer = null;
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
    /**
     * _p_list1 holds the upper list and _p_list2 the lower one. Other methods read the visibility
     * of _p_list1 to tell whether stored variant lines are shown.
     */
    public PanelWrapper _p_list1 = null;
    public PanelWrapper _p_list2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _tannulla = null;
    /**
     * Intensity toggles: _tb1 gives "- ", _tb2 "Molto", _tb3 "Poco"; with none checked a tap sets
     * "+ ".
     */
    public CompoundButtonWrapper.ToggleButtonWrapper _tb1 = null;
    public CompoundButtonWrapper.ToggleButtonWrapper _tb2 = null;
    public CompoundButtonWrapper.ToggleButtonWrapper _tb3 = null;
    public ButtonWrapper _tconferma = null;
    /**
     * Panel of search keys, shown while the tag of _btnhidesearch is "S"; its background turns
     * blue on a match and black otherwise.
     */
    public PanelWrapper _tpricerca = null;
    /**
     * Stored variant lines of the current order line. Its row number is the key carried by each
     * upper-list row, and _soldstatus and _rownotes in orders are indexed by that same row number.
     */
    public SQL.CursorWrapper _itemcursor = null;
    /**
     * ChiaveRemota2 values of stored lines keyed by variant cursor position; _confirmvariant
     * passes them on, or "0" when there is none.
     */
    public Map _remotekeys = null;
public anywheresoftware.b4a.objects.LabelWrapper _label168 = null;
public Timer _searchtimer = null;
/**
 * Search keys coloured green since the current search began; _resetsearch restores their
 * background and forgets them.
 */
public List _highlightedbuttons = null;
    /**
     * Exclusive group code mapped to the label holding that group's one chosen variant. Cell
     * building and taps add entries; an entry is removed when its holder is cleared or its stored
     * line is thrown away.
     */
    public Map _itemsbygroup = null;
/**
 * Rows of gruppovar with codice and vEsclusive; _findgroup positions it, and it is only opened
 * when at least one exclusive group exists.
 */
public  SQL.CursorWrapper groupCursor=null;
    /**
     * Codes (codint) of the automatic variants for the current item, used as a set whose values
     * are empty strings.
     */
    public Map _autovariantcodes = null;
    /**
     * Shows the item total. Its tag holds the total, an underscore and a status, such as
     * "12.5_OK", which _confirmvariant splits on the underscore.
     */
    public LabelWrapper _lbltotale = null;
public b4a.example.dateutils _dateutils = null;
    public main _main = null;
public garletra.ristorandro.loginoperatori _loginoperatori = null;
public mod1 _mod1 = null;
public garletra.ristorandro.configura _configura = null;
public orders _orders = null;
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
    public sfun _sfun = null;
public garletra.ristorandro.slidingpanels _slidingpanels = null;
public garletra.ristorandro.statemanager _statemanager = null;
public garletra.ristorandro.httputils2service _httputils2service = null;
    /**
     * These module references are not assigned anywhere in this class and stay null. Members read
     * through them, such as mod1._closeapp and main._v_temac, are also read by class name in this
     * class, so they are static and Java reads them without dereferencing the null reference;
     * mostCurrent itself must still be set.
     */
    public main _mainmodule = null;
    public mod1 _moduleref = null;
    public orders _ordersmodule = null;
	//main
	public main mainModule = null;
	//mod1
	public mod1 moduleRef = null;
	//orders
	public orders ordersModule = null;
	//sfun
	public sfun sfunModule = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // Only the first instance in the process builds processBA and loads its table of subs;
        // later instances reuse it and finish any older instance still held in previousOne.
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
        // Marked paused here; afterFirstLayout unpauses it after activity_create, and later
        // resumes go through ResumeMessage.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The old activity dispatcher is dropped here; afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout layout = new WaitForLayout();
        // The WaitForLayout runnable is handed to the starter helper; only when the call returns
        // true is it posted here, to poll every 5 ms.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, layout, true)) {
            BA.handler.postDelayed(layout, 5L);
        }
    }

    /**
     * Second half of creation, run once the layout has a size: builds activityBA and _activity,
     * sets up the globals, then raises activity_create and activity_resume in that order.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for its layout; in that
        // case nothing is built.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "garletra.ristorandro", "garletra.ristorandro.frmvariant");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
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
            // Process globals go through main's initializeProcessGlobals; the "globals" event then
            // runs this class's _globals, which needs mostCurrent set, as it is here.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (frmvariant) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // Checked again after activity_create: only the current instance is unpaused and gets
            // activity_resume here rather than through ResumeMessage.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (frmvariant) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu is reached by reflection so the menu is rebuilt with the
                // items added during activity_create.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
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
            // The action bar home button is enabled only when a handler for
            // activity_actionbarhomeclick exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            created = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    try {
                        if (item.addToBar) {
                            // Items marked addToBar are shown in the action bar when there is
                            // room.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            created = true;
        }
        return created;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The home button raises activity_actionbarhomeclick; the menu items built above have
        // their own click listeners, which return true.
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
                if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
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
        if (_activity != null && this == mostCurrent) {
            // Any open message box is dismissed before the pause event.
            Msgbox.dismiss(true);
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
            // A paused instance that is not finishing is remembered so the next onCreate can
            // finish it.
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
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { // null during activity create (which waits for AfterLayout)
            // activity_resume is posted rather than raised here, and ResumeMessage drops it if
            // another instance has become current meanwhile.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises activity_permissionresult once per requested permission, with its name and whether it
     * was granted; both arrays are read at the same index.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Reaches main's initializeProcessGlobals by reflection on the package name; any failure, such
     * as a missing class, is rethrown unchecked and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


/**
 * Runs for a choice in the long-click popup, with the variant cursor still on the row that was
 * long-clicked. Choices other than the two below, such as Esci, only close the popup.
 */
public static String  _ac_click(int _position,int _actionitemid) throws Exception{
mod1._currentsub = "AC_Click(Position As Int, ActionItemID As Int)";
try {
// The action id is the index of the option in quickActionOptions (see buttonAddAnag_LongClick).
String _choice = BA.ObjectToString(mostCurrent.quickActionOptions.Get(_actionitemid));
if ((_choice).equals("Modifica Prezzo")) { 
InputDialog _inputdialog_price = new InputDialog();
// parseDoubleCultural reads "12.50" as units, "1250" as cents
_inputdialog_price.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
_inputdialog_price.setInput("");
_inputdialog_price.setPasswordMode(false);
_inputdialog_price.setHint("Prezzo");
_inputdialog_price.setHintColor(Colors.ARGB(196, 255, 140, 0));
// Blocks until the dialog closes; the prompt names the variant at the cursor's current row.
int _id = _inputdialog_price.Show("Inserire il prezzo della variazione " + orders._variantcursor.GetString("descrizione"), main._messagetitle, "Ok", "Annulla", "", mostCurrent.activityBA, main._appicon.getObject());
// Cancel or blank input leaves the price unchanged.
if (_id == DialogResponse.POSITIVE && _inputdialog_price.getInput().trim().length() > 0) { 
// The price is keyed by cursor position. _gettotal uses it in place of list1 unless the state is
// "-", "Molto" or "Poco", which read their own list columns, and _confirmvariant passes it as the
// line price; the cell gains its "* " prefix on redraw.
mostCurrent._variantprices.Put((Object)(orders._variantcursor.getPosition()),(Object)(parseDoubleCultural(_inputdialog_price.getInput().trim())));
_describevariant(mostCurrent.selectedLabel);
_gettotal();
 };
 }else if ((_choice).equals("Modifica Descrizione")) { 
// The description dialog opens from Timer1_Tick, after the QuickAction has closed.
mostCurrent._descriptiontimer.setEnabled(Common.True);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mod1._showerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Loads the layout once per created instance and prepares the lists, timers and maps; the data
 * itself is loaded by Activity_Resume.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
ButtonWrapper _cont1 = null;
mod1._currentsub = "Activity_Create(FirstTime As Boolean)";
// When the app is closing the screen finishes without loading anything.
if (mod1._closeapp) { 
mostCurrent._activity.Finish();
 }else {
_reloadlayout("frmvarianti");
{
// The loop requires every view inside the search panel to be a Button; each one gets the default
// key background, the same colour _resetsearch restores.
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
if (main._v_temac) { 
mostCurrent._p_list1.setColor(Colors.White);
mostCurrent._p_list2.setColor(Colors.White);
mostCurrent._activity.setColor(Colors.White);
 };
// The two list views are created with event prefixes clv1 and clv2 and sized to fill their panels
// at their layout sizes; Activity_Resume changes those sizes later.
mostCurrent._listview._initialize(mostCurrent.activityBA,getObject(),"clv1");
mostCurrent._itemlistview._initialize(mostCurrent.activityBA,getObject(),"clv2");
mostCurrent._p_list1.AddView(mostCurrent._listview._asview().getObject(),0,0,mostCurrent._p_list1.getWidth(),mostCurrent._p_list1.getHeight());
mostCurrent._p_list2.AddView(mostCurrent._itemlistview._asview().getObject(),0,0,mostCurrent._p_list2.getWidth(),mostCurrent._p_list2.getHeight());
// Both timers are only initialized here; _ac_click and _btnk_click enable them when needed.
mostCurrent._descriptiontimer.Initialize(processBA,"Timer1",(long) (300));
mostCurrent._searchtimer.Initialize(processBA,"tmrRicerca",(long) (2000));
mostCurrent.quickActionOptions.Initialize();
mostCurrent._highlightedbuttons.Initialize();
mostCurrent._itemsbygroup.Initialize();
mostCurrent._autovariantcodes.Initialize();
mostCurrent._remotekeys.Initialize();
mostCurrent._variantprices.Initialize();
mostCurrent._vardescriptions.Initialize();
 };
return "";
}
/**
 * Back is consumed and a toast is shown, so this screen is left only through Annulla or Conferma;
 * other keys return false and reach the platform.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _consumed = false;
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Non Consentito"),false);
_consumed = true;
 };
return _consumed;
}
/**
 * Stops both timers so neither the description dialog nor the search reset fires while the screen
 * is in the background.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._descriptiontimer.setEnabled(Common.False);
mostCurrent._searchtimer.setEnabled(Common.False);
return "";
}


/**
 * Reloads everything for the order line in _currentcursor each time the screen comes back, unless
 * _skipnextresume is set. It asks venduto whether stored variant lines exist, which decides the
 * layout of the two lists, marks matching variants as stored ("D"), loads automatic variants, then
 * rebuilds the grid and the total.
 */
public static String _activity_resume() throws Exception{
        // Leave the form when the app is closing or the database is not open
        if (frmvariant.mostCurrent._moduleref._closeapp || Common.Not(frmvariant.mostCurrent._mainmodule._database.IsInitialized())) {
            frmvariant.mostCurrent._activity.Finish();
            return "";
        }
        // _done is cleared on every resume, including the ones that stop early below.
        _done = false;
        frmvariant.mostCurrent._moduleref._currentsub = "Activity_Resume";
        try {
            if (_skipnextresume) {
                _skipnextresume = false;
                return "";
            };
            // Exclusive groups are loaded before any cell is built, because the cell builders read
            // hasExclusiveGroups and groupCursor.
            _loadexclusivegroups();
            _autovariants = false;
            // All toggles start unchecked, so the first tap on a free cell sets "+ ".
            frmvariant.mostCurrent._tb1.setChecked(anywheresoftware.b4a.keywords.Common.False);
            frmvariant.mostCurrent._tb2.setChecked(anywheresoftware.b4a.keywords.Common.False);
            frmvariant.mostCurrent._tb3.setChecked(anywheresoftware.b4a.keywords.Common.False);
            if (frmvariant.mostCurrent._mainmodule._v_temac) {
                frmvariant.mostCurrent._tb1.setTextColor(-9802206);
                frmvariant.mostCurrent._tb2.setTextColor(-9802206);
                frmvariant.mostCurrent._tb3.setTextColor(-9802206);
            }else {
                frmvariant.mostCurrent._tb1.setTextColor(Colors.Yellow);
                frmvariant.mostCurrent._tb2.setTextColor(Colors.Yellow);
                frmvariant.mostCurrent._tb3.setTextColor(Colors.Yellow);
            };
            // The tag is reset to a valid zero total before _gettotal writes the real one.
            frmvariant.mostCurrent._lbltotale.setTag((Object)("0_OK"));
            frmvariant.mostCurrent._remotekeys.Initialize();
            // _totcre must come from the current line before the venduto queries below, which
            // filter on it.
            _totcre = _currentcursor.GetString("totcre");
            frmvariant.mostCurrent._tconferma.setEnabled(anywheresoftware.b4a.keywords.Common.True);
            // Automatic variants apply only when not disabled and the item is marked for them
            _autovariants = ((anywheresoftware.b4a.keywords.Common.Not(frmvariant.mostCurrent._mainmodule._v_varautocp)) && (((double)(Double.parseDouble(frmvariant.mostCurrent._mainmodule._database.ExecQuerySingleResult2("Select count(*) from anagra where variazioniauto=1 and codint = ?", new String[]{_currentcursor.GetString("codint").trim()})))>0)));
            // Explicit prices and descriptions are dropped before stored lines are read back; this
            // first total uses whatever states orders._ingredientslist already holds.
            frmvariant.mostCurrent._variantprices.Initialize();
            frmvariant.mostCurrent._vardescriptions.Initialize();
            _gettotal();
            frmvariant.mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_currentcursor.GetString("descrizione")));
            frmvariant.mostCurrent._p_list1.setVisible(anywheresoftware.b4a.keywords.Common.False);
            // Counts stored variant lines for this table and order line: codice starting with "vv"
            // in any case, the same totcre, and matricola either null or equal to
            // main._v_matricola.
            if ((double)(Double.parseDouble(frmvariant.mostCurrent._mainmodule._database.ExecQuerySingleResult2("Select count(*) from venduto where (matricola is null or matricola = ?) and tavolo ="+BA.NumberToString(frmvariant.mostCurrent._mainmodule._tablenumber)+" and lower(substr(codice,1,2))='vv'  and totcre=?", new String[]{String.valueOf(frmvariant.mostCurrent._mainmodule._v_matricola), String.valueOf(_totcre)})))>0) {
                if (frmvariant.mostCurrent._itemcursor.IsInitialized()) {
                    frmvariant.mostCurrent._itemcursor.Close();
                };
                // Rows are ordered by QtaConDecimali then codice; the inner join leaves out lines
                // whose codint has no anagra row.
                frmvariant.mostCurrent._itemcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), frmvariant.mostCurrent._mainmodule._database.ExecQuery2("Select venduto.codint,qta,venduto.chiave,venduto.descrizione,venduto.codice,venduto.des1,ChiaveRemota2,venduto.prezzov,anagra.gruppov from venduto inner join anagra on anagra.codint=venduto.codint  where (venduto.matricola is null or venduto.matricola = ?) and tavolo ="+BA.NumberToString(frmvariant.mostCurrent._mainmodule._tablenumber)+" and lower(substr(venduto.codice,1,2))='vv' and venduto.totcre=? order by venduto.QtaConDecimali,venduto.codice", new String[]{String.valueOf(frmvariant.mostCurrent._mainmodule._v_matricola), String.valueOf(_totcre)}));
                if (frmvariant.mostCurrent._itemcursor.getRowCount()>0) {
                    // These three lists are rebuilt in _itemcursor order, so index i in each of
                    // them belongs to row i of _itemcursor.
                    frmvariant.mostCurrent._ordersmodule._soldstatus.Clear();
                    frmvariant.mostCurrent._ordersmodule._variantlist.Clear();
                    frmvariant.mostCurrent._ordersmodule._rownotes.Clear();
                    {
                        final int step2 = 1;
                        final int limit2 = (int) (frmvariant.mostCurrent._itemcursor.getRowCount()-1);
                        int i = (int) (0) ;
                        for (;i <= limit2 ;i = i + step2 ) {
                            frmvariant.mostCurrent._itemcursor.setPosition(i);
                            frmvariant.mostCurrent._ordersmodule._soldstatus.Add((Object)(frmvariant.mostCurrent._itemcursor.GetString("des1")));
                            frmvariant.mostCurrent._ordersmodule._rownotes.Add((Object)(frmvariant.mostCurrent._itemcursor.GetString("descrizione")));
                            // Mark the variants already sold for this item
                            {
                                final int step10 = 1;
                                final int limit10 = (int) (frmvariant.mostCurrent._ordersmodule._variantcursor.getRowCount()-1);
                                int i1 = (int) (0) ;
                                // Each stored line marks every variant with the same codint: state
                                // "D", the stored description as category and as stripped
                                // replacement description, plus its price and remote key, all
                                // keyed by the variant's position. A stored "+ Olio" gives the
                                // replacement description "Olio".
                                for (;i1 <= limit10 ;i1 = i1 + step10 ) {
                                    frmvariant.mostCurrent._ordersmodule._variantcursor.setPosition(i1);
                                    if ((frmvariant.mostCurrent._ordersmodule._variantcursor.GetString("codint")).equals(frmvariant.mostCurrent._itemcursor.GetString("codint"))) {
                                        frmvariant.mostCurrent._ordersmodule._ingredientslist.Set(i1,(Object)("D"));
                                        frmvariant.mostCurrent._ordersmodule._categorylist.Set(i1,(Object)(frmvariant.mostCurrent._itemcursor.GetString("descrizione")));
                                        frmvariant.mostCurrent._vardescriptions.Put((Object)(i1),(Object)(frmvariant.mostCurrent._itemcursor.GetString("descrizione").replace("- ","").replace("Poco ","").replace("+ ","").replace("Abb.","")));
                                        frmvariant.mostCurrent._variantprices.Put((Object)(i1),(Object)(frmvariant.mostCurrent._itemcursor.GetDouble("prezzov")));
                                        frmvariant.mostCurrent._remotekeys.Put((Object)(i1),(Object)(frmvariant.mostCurrent._itemcursor.GetString("ChiaveRemota2")));
                                        // A description holding "[[" splits into category name and variant list
                                        if (frmvariant.mostCurrent._ordersmodule._variantcursor.GetString("descrizione").trim().indexOf("[[")>=0) {
                                            // The substring starts one character past "[[", so one
                                            // "[" is kept. For "Pizza[[A,B]]" this gives "[A,B]]",
                                            // stored as row key " [A,B]", and the category becomes
                                            // "Pizza".
                                            String varianti = frmvariant.mostCurrent._ordersmodule._variantcursor.GetString("descrizione").substring((int) (frmvariant.mostCurrent._ordersmodule._variantcursor.GetString("descrizione").indexOf("[[")+1));
                                            String catgName = frmvariant.mostCurrent._ordersmodule._variantcursor.GetString("descrizione");
                                            catgName = catgName.substring((int) (0),(int) (catgName.indexOf("[[")));
                                            frmvariant.mostCurrent._ordersmodule._rowkeys.Set(i1,(Object)(" "+varianti.replace("]]","]")));
                                            frmvariant.mostCurrent._ordersmodule._categorylist.Set(i1,(Object)(catgName));
                                            frmvariant.mostCurrent._vardescriptions.Put((Object)(i1),(Object)(catgName));
                                        };
                                    };
                                }
                            }
                            ;
                        }
                    }
                    ;
                };
                // With stored lines the upper list is shown and the lower list takes 40% of the
                // height, starting at 48% from the top.
                frmvariant.mostCurrent._p_list1.setVisible(anywheresoftware.b4a.keywords.Common.True);
                _refreshvarianti();
                _gettotal();
                frmvariant.mostCurrent._p_list2.setTop(Common.PerYToCurrent(48.0F, frmvariant.mostCurrent.activityBA));
                frmvariant.mostCurrent._p_list2.setHeight(Common.PerYToCurrent(40.0F, frmvariant.mostCurrent.activityBA));
                // The custom list is told the new height separately from its panel.
                frmvariant.mostCurrent._itemlistview._setlistheight(frmvariant.mostCurrent._p_list2.getHeight());
            }else {
                // Without stored lines the lower list moves up to the upper list's top and takes
                // 76% of the height.
                frmvariant.mostCurrent._p_list1.setVisible(anywheresoftware.b4a.keywords.Common.False);
                frmvariant.mostCurrent._p_list2.setTop(frmvariant.mostCurrent._p_list1.getTop());
                frmvariant.mostCurrent._p_list2.setHeight(Common.PerYToCurrent(76.0F, frmvariant.mostCurrent.activityBA));
                frmvariant.mostCurrent._itemlistview._setlistheight(frmvariant.mostCurrent._p_list2.getHeight());
            };
            if (_autovariants) {
                frmvariant.mostCurrent._autovariantcodes.Initialize();
                // Each varauto row for this item adds one codint to the set; _gettotal then counts
                // those variants at 0.
                SQL.CursorWrapper c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), frmvariant.mostCurrent._mainmodule._database.ExecQuery2("select codintvar from varauto where codint = ?", new String[]{_currentcursor.GetString("codint").trim()}));
                if (c.getRowCount()>0) {
                    {
                        final int step52 = 1;
                        final int limit52 = (int) (c.getRowCount()-1);
                        int i = (int) (0) ;
                        for (;i <= limit52 ;i = i + step52 ) {
                            c.setPosition(i);
                            frmvariant.mostCurrent._autovariantcodes.Put((Object)(c.GetString("codintvar")),(Object)(""));
                        }
                    }
                    ;
                    _gettotal();
                };
                c.Close();
            };
            // Emptied before the grid is rebuilt, because cell building registers each exclusive
            // group that already has a choice.
            frmvariant.mostCurrent._itemsbygroup.Initialize();
            _fillvariantgrid((int) (-1));
            // The cursor and the list start on the first variant when there is one.
            if (frmvariant.mostCurrent._ordersmodule._variantcursor.getRowCount()>0) {
                frmvariant.mostCurrent._ordersmodule._variantcursor.setPosition(0);
                frmvariant.mostCurrent._itemlistview._selectitem((int) (0));
            };
            // The search panel starts hidden, matching the "N" tag that _btnhidesearchv_click
            // toggles.
            frmvariant.mostCurrent._tpricerca.setVisible(anywheresoftware.b4a.keywords.Common.False);
            frmvariant.mostCurrent._btnhidesearch.setTag((Object)("N"));
            if (frmvariant.mostCurrent._mainmodule._v_kiosk) {
                frmvariant.mostCurrent._moduleref._kioskhelper.SetNoHomeKey(processBA);
            };
            frmvariant.mostCurrent._moduleref._setbrightness(frmvariant.mostCurrent.activityBA,(float) (frmvariant.mostCurrent._mainmodule._v_screenbrightness));
            // The previous item's search text is not kept.
            _searchtext = "";
            _resetheader();
            return "";
        } catch (Exception e204) {
			processBA.setLastException(e204);
            frmvariant.mostCurrent._moduleref._showerror(frmvariant.mostCurrent.activityBA,Common.LastException(frmvariant.mostCurrent.activityBA).getMessage());
            return "";
        }
    }
/**
 * Toggles the search panel; tag "S" means shown. Hiding restores the list layout Activity_Resume
 * chose and clears every search mark, while showing squeezes the lower list to 40% of the height
 * from 48% down.
 */
public static String _btnhidesearchv_click() throws Exception{
int _ll = 0;
mod1._currentsub = "BtnHideSearchV_Click";
try {
// The button is disabled while working and DoEvents lets the screen update, so a second tap in the
// meantime returns at once.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._btnhidesearch.getEnabled())) { 
if (true) return "";};
mostCurrent._btnhidesearch.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
if (mostCurrent._btnhidesearch.getTag().equals((Object)("S"))) { 
mostCurrent._btnhidesearch.setTag((Object)("N"));
// As in Activity_Resume: with sold variants shown the list stays below them
if (mostCurrent._p_list1.getVisible()) { 
mostCurrent._p_list2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (48),mostCurrent.activityBA));
mostCurrent._p_list2.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
 }else {
mostCurrent._p_list2.setTop(mostCurrent._p_list1.getTop());
mostCurrent._p_list2.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (76),mostCurrent.activityBA));
 };
mostCurrent._itemlistview._setlistheight(mostCurrent._p_list2.getHeight());
// clear the search marks of every row
{
final int step7 = 1;
final int limit7 = (int) (orders._variantcursor.getRowCount()-1);
_ll = (int) (0) ;
for (;(step7 > 0 && _ll <= limit7) || (step7 < 0 && _ll >= limit7) ;_ll = ((int)(0 + _ll + step7))  ) {
orders._variantcursor.setPosition(_ll);
orders._itemlist.Set(orders._variantcursor.getPosition(),(Object)(""));
 }
};
// Rebuilding the grid removes the green search colour from the cells.
_fillvariantgrid((int) (-1));
 }else {
mostCurrent._btnhidesearch.setTag((Object)("S"));
mostCurrent._p_list2.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (48),mostCurrent.activityBA));
mostCurrent._p_list2.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._itemlistview._setlistheight(mostCurrent._p_list2.getHeight());
 };
// Panel visibility always follows the tag set above.
mostCurrent._tpricerca.setVisible((mostCurrent._btnhidesearch.getTag()).equals((Object)("S")));
mostCurrent._btnhidesearch.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e20) {
			processBA.setLastException(e20);
mod1._showerror(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Handles a search key. The key's text extends the search prefix, rows whose description starts
 * with it are marked "F" in orders._itemlist, the grid scrolls to the first new match, and the
 * 2-second timer later ends the search.
 */
public static String _btnk_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _prgbt = null;
boolean _trovato = false;
boolean _repeatkey = false;
int _jj = 0;
int _cc = 0;
int _ll = 0;
boolean _tc = false;
mod1._currentsub = "BtnK_click";
try {
_prgbt = new anywheresoftware.b4a.objects.ButtonWrapper();
_prgbt = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Same double-tap guard as _btnhidesearchv_click; the key is enabled again at the end, or in the
// error handler.
if (anywheresoftware.b4a.keywords.Common.Not(_prgbt.getEnabled())) { 
if (true) return "";};
_prgbt.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
// Keys with empty text do nothing.
if (anywheresoftware.b4a.keywords.Common.Not((_prgbt.getText()).equals(""))) { 
// the same key pressed again continues from the last match
if (_lastmatchindex>=0 && (_searchtext).equals(_prgbt.getText().trim())) { 
_repeatkey = anywheresoftware.b4a.keywords.Common.True;}
else {
_repeatkey = anywheresoftware.b4a.keywords.Common.False;};
// A new key restarts the scan from the top. On the first key of a search the keys highlighted by
// the previous search get their default colour back, and the timer is stopped so it cannot clear
// the text mid-search.
if (anywheresoftware.b4a.keywords.Common.Not(_repeatkey)) { 
_lastmatchindex = (int) (-1);
if ((_searchtext).equals("")) { 
_resetsearch();};
_searchtext = _searchtext+_prgbt.getText().trim();
mostCurrent._searchtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tpricerca.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._highlightedbuttons.Add((Object)(_prgbt.getObject()));
 }else {
// A repeat keeps the same text and continues the scan after _lastmatchindex.
_searchtext = _prgbt.getText().trim();
 };
_jj = 0;
_cc = 0;
_tc = false;
// rows whose description starts with the search text are marked "F" in itemList
{
final int step25 = 1;
final int limit25 = (int) (orders._variantcursor.getRowCount()-1);
_ll = (int) (0) ;
for (;(step25 > 0 && _ll <= limit25) || (step25 < 0 && _ll >= limit25) ;_ll = ((int)(0 + _ll + step25))  ) {
orders._variantcursor.setPosition(_ll);
// Descriptions shorter than the prefix are skipped and keep any mark they have. The prefix is
// compared as typed with the upper-cased start of the description, so only upper-case key texts
// can match.
if (orders._variantcursor.GetString("descrizione").trim().length()>=_searchtext.length()) { 
_tc = (orders._variantcursor.GetString("descrizione").trim().substring((int) (0),_searchtext.length()).toUpperCase()).equals(_searchtext);
if ((_searchtext).equals(" ") && anywheresoftware.b4a.keywords.Common.Not(_trovato)) { 
if ((orders._itemlist.Get(orders._variantcursor.getPosition())).equals((Object)("F"))) { 
orders._itemlist.Set(orders._variantcursor.getPosition(),(Object)(""));
_jj = _cc;
_trovato = anywheresoftware.b4a.keywords.Common.True;
 }else {
_jj = _cc;
_trovato = anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(_tc  && anywheresoftware.b4a.keywords.Common.Not(_trovato)  && _ll>_lastmatchindex) { 
// The first match after _lastmatchindex becomes the row to scroll to and the new _lastmatchindex.
_lastmatchindex = _ll;
if ((orders._itemlist.Get(orders._variantcursor.getPosition())).equals((Object)(""))) { 
orders._itemlist.Set(orders._variantcursor.getPosition(),(Object)("F"));
_jj = _cc;
_trovato = anywheresoftware.b4a.keywords.Common.True;
 }else {
_jj = _cc;
_trovato = anywheresoftware.b4a.keywords.Common.True;
 };
 }else if(_tc) { 
// Later matches are marked too, but _lastmatchindex moves on only while matches are consecutive.
// With matches at rows 3, 4, 5 and 9, the first press ends at 5, so pressing the same key again
// jumps to 9.
if (_ll-1==_lastmatchindex) { 
_lastmatchindex = _ll;};
if ((orders._itemlist.Get(orders._variantcursor.getPosition())).equals((Object)(""))) { 
orders._itemlist.Set(orders._variantcursor.getPosition(),(Object)("F"));
 };
 }else {
// Rows that no longer match lose their mark.
if ((orders._itemlist.Get(orders._variantcursor.getPosition())).equals((Object)("F"))) { 
orders._itemlist.Set(orders._variantcursor.getPosition(),(Object)(""));
 };
 };
_cc = (int) (_cc+1);
 };
 }
};
if (_trovato) { 
// Variants sit three to a list row, so the jump goes to row jj / 3 rounded down: a match at
// variant 7 scrolls to list row 2.
_fillvariantgrid((int) (_jj/(double)3));
// The timer restarts, so 2 seconds without a new key end the search.
mostCurrent._searchtimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_prgbt.setBackground(mod1._rectanglebg(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (48),(int) (197),(int) (86)),(int) (5),(int) (2)).getObject());
mostCurrent._tpricerca.setColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
 }else {
// No match: the message depends on whether an earlier press had found one, and the whole search
// state is reset.
if (_lastmatchindex>=0) { 
_lastmatchindex = (int) (-1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nessun altro articolo trovato"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Nessun articolo trovato"),anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._searchtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tpricerca.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_searchtext = "";
_resetsearch();
 };
 };
_prgbt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 } 
       catch (Exception e71) {
			processBA.setLastException(e71);
_prgbt.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mod1._showerror(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}


    //Funzione richiamata quando clicco un elemeto di un gruppo di un'variante il tag della label indica il tipo 0 = libero, 1 = giù scelto, 2= attendere, 3 standby
	public static String  _buttonaddanag_click() throws Exception{
mostCurrent.moduleRef._currentsub = "buttonAddAnag_Click";
try { int xpx; //Dichiaro una variabile intera per la x di posizionamento
xpx=0;
 anywheresoftware.b4a.objects.LabelWrapper selLabel = new anywheresoftware.b4a.objects.LabelWrapper(); //Dichiaro una labelwrapper
selLabel = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(selLabel, (android.widget.TextView) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// Each row panel holds up to three cells of two views each, a label then its hidden key label, so
// the sender's x picks the first view: 0 up to 30% of the width, 2 up to 60%, 4 beyond.
if (selLabel.getLeft()>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),(mostCurrent.activityBA))) { //Se la x della label è > del 60% dell'activity
xpx=4; // parto dalla vista 4 della riga
 }
else if (selLabel.getLeft()>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)) { //altrimenti se la x è > del 30%
xpx=2; // parto dalla vista 2
 };
int AnagRec;
// Row index of the tapped panel in the lower list, parsed from the value the list returns.
AnagRec=(int) (Double.parseDouble(mostCurrent._itemlistview._getitemfromview((anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))))));
anywheresoftware.b4a.objects.PanelWrapper PnlLabel = new anywheresoftware.b4a.objects.PanelWrapper();
PnlLabel = mostCurrent._itemlistview._getpanel(AnagRec);
anywheresoftware.b4a.objects.LabelWrapper nomearticoloLabel = new anywheresoftware.b4a.objects.LabelWrapper();
anywheresoftware.b4a.objects.LabelWrapper singleTableLabel = new anywheresoftware.b4a.objects.LabelWrapper();
nomearticoloLabel = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)PnlLabel.GetView(xpx+0).getObject())); //Converto la riga di riferimento nella cella utilizzata per visualizzare la descrizione del singolo articolo
singleTableLabel = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)PnlLabel.GetView(xpx+1).getObject()));
// The hidden label's text is the variant's cursor position; everything below reads that row.
mostCurrent._ordersmodule._variantcursor.setPosition((int) (Double.parseDouble(singleTableLabel.getText())));
// The group rule applies only when a variant without a state is being chosen.
if (mostCurrent._ordersmodule._ingredientslist.Get(mostCurrent._ordersmodule._variantcursor.getPosition()).equals("")) { //Se l'articolo non ha ancora uno stato
// A tag of 0 or more is the code of an exclusive group, set only when hasExclusiveGroups is true;
// -1 means no group.
if (BA.ObjectToNumber(singleTableLabel.getTag())>=0 && mostCurrent._itemsbygroup.getSize()>0) { //Se il gruppo ha il gruppo con selezione di solo uno degli elementi
int alc = (int) (BA.ObjectToNumber(singleTableLabel.getTag())); //Creo una variabile intera al cui interno carico il numero di gruppo
// Another label already holds this group: the tap is refused with a message, so at most one
// variant per exclusive group is chosen.
if (mostCurrent._itemsbygroup.ContainsKey((Object)(alc)) && anywheresoftware.b4a.keywords.Common.Not(nomearticoloLabel.equals((android.widget.TextView) (mostCurrent._itemsbygroup.Get((Object)(alc)))))) { //Se il gruppo è stato già assegnato ad un altro elemento
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("La variazione selezionata fa parte di un gruppo abilitato alla selezione di un elemento alla volta."), BA.ObjectToCharSequence(mostCurrent.mainModule._messagetitle), "OK", "", "", (android.graphics.Bitmap)(mostCurrent.mainModule._appicon.getObject()), mostCurrent.activityBA);
return ""; //Esco dalla routine
}
else if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._itemsbygroup.ContainsKey((Object)(alc)))) {
// The group is free, so this label becomes its holder.
mostCurrent._itemsbygroup.Put((Object)(mostCurrent._ordersmodule._variantcursor.GetInt("gruppov")),(Object)(nomearticoloLabel.getObject())); //Inserisco nella mappa il bottone di riferimento
}
}
else if (BA.ObjectToNumber(singleTableLabel.getTag())>=0 ) {
// With the map empty, the first choice in any exclusive group registers here.
mostCurrent._itemsbygroup.Put((Object)(mostCurrent._ordersmodule._variantcursor.GetInt("gruppov")),(Object)(nomearticoloLabel.getObject())); //Inserisco nella mappa il bottone di riferimento
};
};
// Stored variants (tag "3") are left untouched and not redrawn.
if (!(nomearticoloLabel.getTag().equals("3"))) { //Se non è uno stand-by
// Tag "2" marks a cell that already has a state. With no toggle checked the taps cycle through
// none, "+ ", "- " and back to none.
if (nomearticoloLabel.getTag().equals("2")) {
if (getCheckedIntensity().equals("+ ")) { //Se l'intensità selezionata è +
if (mostCurrent._ordersmodule._ingredientslist.Get(mostCurrent._ordersmodule._variantcursor.getPosition()).equals("+ ")) { //cerco se l'articolo è quello che devo cambiare
mostCurrent._ordersmodule._ingredientslist.Set(mostCurrent._ordersmodule._variantcursor.getPosition(),"- ");
 }//cambio lo stato dell'articolo da + a -
else {
// Clearing also drops the row key, puts the base description back in place of a replacement,
// forgets the explicit price, and frees the exclusive group if this label held it.
mostCurrent._ordersmodule._ingredientslist.Set(mostCurrent._ordersmodule._variantcursor.getPosition(),"");
mostCurrent._ordersmodule._rowkeys.Set(mostCurrent._ordersmodule._variantcursor.getPosition(),"");
if (mostCurrent._vardescriptions.ContainsKey((Object)(mostCurrent._ordersmodule._variantcursor.getPosition()))) { //Se la descrizione dell'articolo è stata modificata
mostCurrent._ordersmodule._categorylist.Set(mostCurrent._ordersmodule._variantcursor.getPosition(),(Object)(mostCurrent._ordersmodule._variantcursor.GetString("descrizione"))); //Ripristino la descrizione originale
mostCurrent._vardescriptions.Remove((Object)(mostCurrent._ordersmodule._variantcursor.getPosition())); //Rimuovo la modifica
 }
if (mostCurrent._variantprices.ContainsKey((Object)(mostCurrent._ordersmodule._variantcursor.getPosition()))) { //se il prezzo dell'articolo è stato settato
mostCurrent._variantprices.Remove((Object)(mostCurrent._ordersmodule._variantcursor.getPosition())); //Lo rimuovo
};
if (BA.ObjectToNumber(singleTableLabel.getTag())>=0 && mostCurrent._itemsbygroup.getSize()>0) { //Se ho selezionato un gruppo con una sola scelta
int alc = (int) (BA.ObjectToNumber(singleTableLabel.getTag())); //Metto in una variabile il valore del gruppo
if (mostCurrent._itemsbygroup.ContainsKey((Object)(alc))  && nomearticoloLabel.equals((android.widget.TextView) (mostCurrent._itemsbygroup.Get((Object)(alc))))) {
mostCurrent._itemsbygroup.Remove((Object)(alc));
}
}; }
}
else { //imposto lo stato dell'articolo
// A checked toggle replaces any state with its own.
mostCurrent._ordersmodule._ingredientslist.Set(mostCurrent._ordersmodule._variantcursor.getPosition(),getCheckedIntensity());
};
}
else {
// Free and search-marked cells (tag "0" or "4") take the toggle's state.
mostCurrent._ordersmodule._ingredientslist.Set(mostCurrent._ordersmodule._variantcursor.getPosition(),getCheckedIntensity());
};
// Group colours are applied first; _describevariant then paints over them for cells that have a
// state.
_applygroup(mostCurrent._ordersmodule._variantcursor.GetInt("gruppov")+1,nomearticoloLabel);
// The tag is written before _describevariant and _gettotal run, whichever branch set the
// state.
nomearticoloLabel.setTag("0"); //Scrivo 0 nel tag della label
_describevariant(nomearticoloLabel);
_gettotal();
}; }
catch (Exception e) {
processBA.setLastException(e); mostCurrent.moduleRef._showerror(mostCurrent.activityBA, anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());}
return "";
}
	//Funzione richiamata con un click lungo sulla label di un articolo o variante
	public static String  _buttonaddanag_longclick() throws Exception{
mostCurrent.moduleRef._currentsub = "buttonAddAnag_LongClick";
try { int xpx; //Dichiaro una variabile intera per la x di posizionamento
xpx = 0;
 anywheresoftware.b4a.objects.LabelWrapper selLabel = new anywheresoftware.b4a.objects.LabelWrapper(); //Dichiaro una labelwrapper
if (_byweight==false) {
selLabel = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (selLabel.getLeft()>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),(mostCurrent.activityBA))) { //Se la x della label è > del 60% dell'activity
xpx=4; // parto dalla vista 4 della riga
 }
else if (selLabel.getLeft()>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)) { //altrimenti se la x è > del 30%
xpx=2; // parto dalla vista 2
 };
int AnagRec;
AnagRec=(int) (Double.parseDouble(mostCurrent._itemlistview._getitemfromview((anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))))));
anywheresoftware.b4a.objects.PanelWrapper PnlLabel = new anywheresoftware.b4a.objects.PanelWrapper();
PnlLabel = mostCurrent._itemlistview._getpanel(AnagRec);
anywheresoftware.b4a.objects.LabelWrapper nomearticoloLabel = new anywheresoftware.b4a.objects.LabelWrapper();
anywheresoftware.b4a.objects.LabelWrapper singleTableLabel = new anywheresoftware.b4a.objects.LabelWrapper();
nomearticoloLabel = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)PnlLabel.GetView(xpx+0).getObject())); //Converto la riga di riferimento nella cella utilizzata per visualizzare la descrizione del singolo articolo
singleTableLabel = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)PnlLabel.GetView(xpx+1).getObject()));
mostCurrent._ordersmodule._variantcursor.setPosition((int) (Double.parseDouble(singleTableLabel.getText())));
if (!(nomearticoloLabel.getTag().equals("3"))) { //Se non ho lo standby
if (!(mostCurrent._ordersmodule._ingredientslist.Get(mostCurrent._ordersmodule._variantcursor.getPosition()).equals(""))) { //Se l'articolo ha già uno stato
mostCurrent.quickActionOptions.Clear(); //Pulisco le azioni effettuabili
// Option order fixes the action ids: with price editing Modifica Prezzo is 0, Modifica Descrizione
// 1 and Esci 2; without it Modifica Descrizione is 0 and Esci 1.
if (_priceeditallowed) {
mostCurrent.quickActionOptions.Add("Modifica Prezzo"); //Aggiungo l'opzione di modifica del prezzo se abilitata
};
mostCurrent.quickActionOptions.Add("Modifica Descrizione"); //Aggiungo opzione di modifica della descrizione della variante
mostCurrent.quickActionOptions.Add("Esci"); //Aggiungo opzione di uscita
if (mostCurrent.quickActionOptions.getSize()>1) { //Se ho almento due elementi
// The popup is initialized again on each long-click with event prefix AC, so choices reach
// _ac_click.
mostCurrent.quickAction.Initialize(processBA,"AC"); //Inizializzo la quickaction
{
final int step = 1;
final int limit = (int) (mostCurrent.quickActionOptions.getSize()-1);
for (int i = (int) (0); (step > 0 && i <= limit) || (step < 0 && i >= limit) ; i = ((int)(0 + i + step)) ) { //ciclo per ogni opzione
anywheresoftware.b4a.objects.drawable.BitmapDrawable qab = new anywheresoftware.b4a.objects.drawable.BitmapDrawable(); //Dichiaro una variabile di tipo bitmap
ActionItem action = new ActionItem(); //Creo un nome per il mio action item
String qa = ""; //Dichiaro una variabile stringa per l'immagine
Object k = mostCurrent.quickActionOptions.Get(i);
// switchObjectToInt gives the index within the texts listed here, not within quickActionOptions,
// and only picks the icon.
switch (BA.switchObjectToInt(k,"Modifica Descrizione","Modifica Prezzo","Esci")) {
case 0: {
qa = "article-32.png"; //Carico dentro la variabile l'immagine desiderata
break;
}
case 1: {
qa = "coins-32x32.png";
break;
}
case 2: {
qa = "menu_cancel.png"; //Immagine di menù
break;
}
}
;
String nome = BA.ObjectToString(mostCurrent.quickActionOptions.Get(i)); //Dichiaro una variabile stringa per il nome dell'opzione
qab.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),qa).getObject())); //Inizializzo l'immagine
// The action id is the option's index, which _ac_click uses to read the text back.
action.Initialize(i,nome,(android.graphics.drawable.Drawable)(qab.getObject())); //Inizializzo l'action item con l'indice, il nome dell'opzione e l'immagine accanto ad esso
action.setSelected(true);
mostCurrent.quickAction.AddActionItem(action); //Aggiungo l'opzione alla quickaction
};
};
// The cell pulses as the popup opens beside it.
_playpulseanimation((anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(nomearticoloLabel.getObject()))));
mostCurrent.quickAction.Show((android.view.View)(nomearticoloLabel.getObject())); //Mostro la quickaction sulla label
// Remembered for the dialogs that later redraw this cell.
mostCurrent.selectedLabel = nomearticoloLabel;
};
if (nomearticoloLabel.getTag().equals("3")) { //Se ho lo standby
 }
 };
};
}; }
catch (Exception e) {
processBA.setLastException(e); mostCurrent.moduleRef._showerror(mostCurrent.activityBA, anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());}
return "";
}

	/**
	 * Trash button on an upper-list row: marks that stored line as removed and frees the first
	 * variant with the same codint. Nothing is deleted from venduto here; _confirmvariant deletes
	 * and rewrites every variant line for _totcre.
	 */
	public static String _buttonfunold_click() throws Exception {
		int i = 0;
		mod1._currentsub = "buttonFunOld_Click";
		try {
			// Row index of the tapped row in the upper list; list row i shows _itemcursor row i.
			int itemIndex = (int) Double.parseDouble(frmvariant.mostCurrent._listview._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
					(View) Common.Sender(frmvariant.mostCurrent.activityBA))));
			PanelWrapper panel = frmvariant.mostCurrent._listview._getpanel(itemIndex);
			LabelWrapper positionLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
					(TextView) panel.GetView(2).getObject());
			// The third view of the row holds, as text, the position of the item in _itemcursor; the
			// item's codint is read at that position.
			frmvariant.mostCurrent._itemcursor.setPosition((int) Double.parseDouble(positionLabel.getText()));
			// clear the variants of the matching order row
			int lastRow = orders._variantcursor.getRowCount() - 1;
			// Finds the first variant with the stored line's codint; later variants with the same
			// codint keep their state, and when none matches the variant lists are left as they
			// are.
			while (i <= lastRow) {
				orders._variantcursor.setPosition(i);
				if (!orders._variantcursor.GetString("codint")
						.equals(frmvariant.mostCurrent._itemcursor.GetString("codint"))) {
					i++;
					continue;
				}
				List variants = orders._ingredientslist;
				// The ingredient and row-key lists are indexed by order cursor position and
				// are cleared together.
				variants.Set(orders._variantcursor.getPosition(), "");
				List rowKeys = orders._rowkeys;
				rowKeys.Set(orders._variantcursor.getPosition(), "");
				break;
			}
			// The description and status lists are indexed by the _itemcursor position, not by the
			// order cursor position.
			String description = BA.ObjectToString(orders._rownotes.Get(frmvariant.mostCurrent._itemcursor.getPosition()));
			// drop the variant part that follows "[["
			if (description.trim().indexOf("[[") >= 0) {
				String baseDescription = description.substring(0, description.indexOf("[["));
				orders._rownotes.Set(frmvariant.mostCurrent._itemcursor.getPosition(),
						baseDescription);
			}
			// "D" makes createListItemOld show the row as cancelled on the next rebuild.
			orders._soldstatus.Set(frmvariant.mostCurrent._itemcursor.getPosition(),
					"D");
			// While set, the cell builders give this codint's variants the variant description
			// instead of the stored line's.
			_changedcodint = frmvariant.mostCurrent._itemcursor.GetString("codint");
			// The hidden key label's tag holds the exclusive group code, or -1, so the group
			// becomes free again.
			if (BA.ObjectToNumber(positionLabel.getTag()) >= 0.0
					&& frmvariant.mostCurrent._itemsbygroup.getSize()
					> 0) {
				int key = (int) BA.ObjectToNumber(positionLabel.getTag());
				if (frmvariant.mostCurrent._itemsbygroup.ContainsKey(key)) {
					frmvariant.mostCurrent._itemsbygroup.Remove(key);
				}
			}
			// These calls run while _changedcodint holds the changed item.
			_refreshvarianti();
			_fillvariantgrid(-1);
			_gettotal();
			_changedcodint = "";
			return "";
		} catch (Exception e) {
			processBA.setLastException(e);
			mod1._showerror(frmvariant.mostCurrent.activityBA,
					Common.LastException(frmvariant.mostCurrent.activityBA).getMessage());
		}
		return "";
	}

	/**
	 * Maps the toggles to a state text, the first checked one winning in the order _tb1 "- ", _tb2
	 * "Molto", _tb3 "Poco"; "+ " when none is checked and "" after an error. _tb1_checkedchange
	 * keeps at most one toggle checked.
	 */
	public static String getCheckedIntensity()
			throws Exception {
		mod1._currentsub = "CheckChecked";
		String s;
		try {
			s = mostCurrent._tb1.getChecked() ? "- "
					: mostCurrent._tb2.getChecked() ? "Molto" : mostCurrent._tb3.getChecked() ? "Poco" : "+ ";
		} catch (Exception e) {
			processBA.setLastException(e);
			mod1._showerror(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA).getMessage());
			s = "";
		}
		return s;
	}

	// restores the default background of the highlighted buttons and forgets them
	public static String _resetsearch() throws Exception {
		if (mostCurrent._highlightedbuttons.getSize() > 0) {
			int last = mostCurrent._highlightedbuttons.getSize() - 1;
			for (int index = 0; index <= last; index++) {
				ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
						(Button) mostCurrent._highlightedbuttons.Get(index));
				BA activityBA = mostCurrent.activityBA;
				// Same colour as the default key background set in Activity_Create.
				button.setBackground(mod1._rectanglebg(activityBA, Colors.RGB(27, 134, 153), 5, 2).getObject());
			}
		}
		mostCurrent._highlightedbuttons.Clear();
		return "";
	}
// Confirms the chosen variants: stores them as order lines or as the item's memo, then returns to Orders.
public static String  _confirmvariant() throws Exception{
mostCurrent.moduleRef._currentsub = "conferma";
try {
// the total label's tag holds the total and a status text, separated by "_"
final String[] _stot = Regex.Split("_",BA.ObjectToString(mostCurrent._lbltotale.getTag()));
// A numeric total above main._v_maximpo stops the confirmation: a tag of "120_OK" with a maximum
// of 100 shows the message and writes nothing.
if (Common.IsNumber(_stot[(int) (0)])) { 
if ((double)(Double.parseDouble(_stot[(int) (0)]))>mostCurrent.mainModule._v_maximpo) { 
Common.Msgbox2(BA.ObjectToCharSequence("è stato superato l'importo massimo per l'articolo."),BA.ObjectToCharSequence(mostCurrent.mainModule._messagetitle),"OK","","",mostCurrent.mainModule._appicon.getObject(),mostCurrent.activityBA);
mostCurrent.moduleRef.resetState(mostCurrent.activityBA);
if (true) return "";
 };
 };
// The status part must be exactly "OK"; anything else is a message from _gettotal, shown in the
// else branch below.
if ((_stot[(int) (1)]).equals("OK")) { 
// The button stays disabled after a confirmation until Activity_Resume enables it again, so a
// second tap cannot write the lines twice.
mostCurrent._tconferma.setEnabled(Common.False);
_editing = Common.False;
// Every stored variant line of this order line is deleted first; the code below writes the current
// choices again.
mostCurrent.mainModule._database.ExecNonQuery2("Delete from venduto where tavolo = "+BA.NumberToString(mostCurrent.mainModule._tablenumber)+" and lower(substr(codice,1,2))='vv' and totcre = ?",Common.ArrayToList(new Object[]{_totcre}));
double _importo = 0;
boolean _ismenu = false;
_ismenu = Common.False;
// A menu item here is one whose codint does not start with "mnu" but whose gruppomenu is set.
if (Common.Not((_currentcursor.GetString("codint")).startsWith("mnu")) && (_currentcursor.GetString("gruppomenu").trim()).equals("") == false) { 
_ismenu = Common.True;};
// && binds tighter than ||, so this reads as (weighed and codice starting with "ww") or a menu
// item.
if (_byweight && (_currentcursor.GetString("codice")).startsWith("ww") || _ismenu) { 
double _num = 0;
_num = 0;
// Menu items, and weighed items when v_frazionaconimporto is 0 or less, take their price from the
// menu or are zeroed; other weighed items recompute it from a price list.
if (_ismenu || mostCurrent.mainModule._v_frazionaconimporto<=0) { 
if (_ismenu) { 
if ((double)(Double.parseDouble(mostCurrent.mainModule._database.ExecQuerySingleResult2("select count(*) from Venduto where gruppomenu= ? and lower(substr(codint,1,3))='mnu'",new String[]{_currentcursor.GetString("gruppomenu").trim()})))>0) { 
String _tempmnu = "";
// codint of the menu's own "mnu" line without its prefix: "mnu12" gives 12, used as codmnu.
_tempmnu = mostCurrent.mainModule._database.ExecQuerySingleResult2("select codint from Venduto where gruppomenu= ? and lower(substr(codint,1,3))='mnu'",new String[]{_currentcursor.GetString("gruppomenu").trim()}).substring((int) (3));
if ((double)(Double.parseDouble(mostCurrent.mainModule._database.ExecQuerySingleResult2("select count(*) from dettmnu where codmnu= "+_tempmnu+" and codint = ?",new String[]{_currentcursor.GetString("codint")})))>0) { 
_num = (double)(Double.parseDouble(mostCurrent.mainModule._database.ExecQuerySingleResult2("select prezzo from dettmnu where codmnu= "+_tempmnu+" and codint = ?",new String[]{_currentcursor.GetString("codint")})));
// Unit price from dettmnu and amount rounded to 2 places: 4.50 with qta 2 gives 9.00.
mostCurrent.mainModule._database.ExecNonQuery("update Venduto set prezzov = "+BA.NumberToString(_num)+",importo = "+BA.NumberToString(Common.Round2(_num*_currentcursor.GetDouble("qta"),(int) (2)))+" where chiave = "+_currentcursor.GetString("chiave"));
_importo = Common.Round2(_num*_currentcursor.GetDouble("qta"),(int) (2));
 };
 };
 }else {
// Weighed items without amount splitting have their price and amount zeroed.
mostCurrent.mainModule._database.ExecNonQuery("update Venduto set prezzov = 0,importo =0 where chiave = "+_currentcursor.GetString("chiave"));
 };
 }else {
// Price list column: v_listino, or v_frazionaconimporto - 1 when that is 2 or more, so a value of
// 3 reads list2.
int _list = mostCurrent.mainModule._v_listino;
if (mostCurrent.mainModule._v_frazionaconimporto>=2) { 
_list = mostCurrent.mainModule._v_frazionaconimporto-1;
 };
// The list price is multiplied by _discount and rounded to 2 places.
_num = Common.Round2((double)(Double.parseDouble(mostCurrent.mainModule._database.ExecQuerySingleResult2("select list"+BA.NumberToString(_list)+" from anagra where codint = ?",new String[]{_currentcursor.GetString("codint")})))*_discount,(int) (2));
mostCurrent.mainModule._database.ExecNonQuery("update Venduto set prezzov = "+BA.NumberToString(_num)+",importo = "+BA.NumberToString(Common.Round2(_currentcursor.GetDouble("qta")*_num,(int) (2)))+" where chiave = "+_currentcursor.GetString("chiave"));
_importo = Common.Round2(_num*_currentcursor.GetDouble("qta"),(int) (2));
 };
// The memo is emptied before the variants rebuild it below.
mostCurrent.mainModule._database.ExecNonQuery("update Venduto set memo ='' where chiave = "+_currentcursor.GetString("chiave").trim());
 };
boolean _noobbligo = false;
_noobbligo = Common.False;
// Items with obbligoqta = 0 in anagra have no quantity obligation.
if ((double)(Double.parseDouble(mostCurrent.mainModule._database.ExecQuerySingleResult2("select count(*) from anagra where obbligoqta=0 and codint = ?",new String[]{_currentcursor.GetString("codint")})))>0) { 
_noobbligo = Common.True;
 };
boolean _baddp = false;
_baddp = Common.False;
int _z = 0;
int _i = 0;
// A unit is split off only for a non-weighed item with Oldqta 0, when _lineqty is above 1 and
// the item has no quantity obligation.
if (Common.Not(_byweight) && _currentcursor.GetInt("Oldqta")==0 && _lineqty>1) { 
// The split also requires v_checkvarianti to be off.
if ((Common.Not(mostCurrent.mainModule._v_checkvarianti) && _noobbligo)) { 
{
final int step64 = 1;
final int limit64 = (int) (mostCurrent.ordersModule._variantcursor.getRowCount()-1);
// Only the first variant with a state triggers the split; both branches break after it.
for (_z = (int) (0) ; (step64 > 0 && _z <= limit64) || (step64 < 0 && _z >= limit64); _z = ((int)(0 + _z + step64)) ) {
mostCurrent.ordersModule._variantcursor.setPosition(_z);
if ((BA.ObjectToString(mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition()))).trim().equals("") == false) { 
// one unit of the item moves to a separate line that carries the variants
mostCurrent.mainModule._database.ExecNonQuery("update venduto set qta = qta-1,importo = prezzov *(qta-1) where  chiave ="+_currentcursor.GetString("chiave"));
if (Common.Not((_currentcursor.GetString("gruppomenu").trim()).equals(""))) { 
_baddp = Common.True;
// The key of the new one-unit line is kept in _totcre. It is passed to every variant line and
// used for the memo and for the delete at the top on the next confirmation.
mostCurrent._totcre = BA.NumberToString(mostCurrent.moduleRef._addvariantline(mostCurrent.activityBA,_currentcursor.GetString("codint"),(double) (1),Common.True,mostCurrent.mainModule._tablenumber,"",(float) (Double.parseDouble(_currentcursor.GetString("prezzov"))),(long) (0),"",Common.False,Common.False,"",Common.False,"","orders","0",_currentcursor.GetString("gruppomenu"),"",""));
_baddp = Common.True;
double _qcd = 0;
// The new line's QtaConDecimali is set just above the largest in its menu group: a maximum of
// 2.003 gives 2.004.
_qcd = (double)(Double.parseDouble(mostCurrent.mainModule._database.ExecQuerySingleResult2("Select max(QtaConDecimali) from venduto where tavolo = "+Common.SmartStringFormatter("",(Object)(mostCurrent.mainModule._tablenumber))+" and gruppomenu = ?",new String[]{_currentcursor.GetString("gruppomenu").trim()})));
// totcre=chiave makes the new line its own parent, matching the _totcre now held.
mostCurrent.mainModule._database.ExecNonQuery2("update venduto set prezzov="+Common.SmartStringFormatter("",(Object)(_currentcursor.GetString("prezzov")))+",importo="+Common.SmartStringFormatter("",(Object)(_currentcursor.GetString("prezzov")))+", gruppomenu=? ,QtaConDecimali = "+Common.SmartStringFormatter("",(Object)(_qcd+0.001))+",totcre=chiave where chiave = "+Common.SmartStringFormatter("",(Object)(mostCurrent._totcre)),Common.ArrayToList(new Object[]{Common.SmartStringFormatter("",(Object)(_currentcursor.GetString("gruppomenu").trim()))}));
if ((mostCurrent.ordersModule._linesquery).equals("") == false) { 
// The current-line cursor is reopened on orders._linesquery and moved to the new line; when no row
// has that key it is left on the last row.
if (_currentcursor.IsInitialized()) { 
_currentcursor.Close();
 };
_currentcursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),mostCurrent.mainModule._database.ExecQuery(mostCurrent.ordersModule._linesquery));
{
final int step83 = 1;
final int limit83 = (int) (_currentcursor.getRowCount()-1);
for (_i = (int) (0) ; (step83 > 0 && _i <= limit83) || (step83 < 0 && _i >= limit83); _i = ((int)(0 + _i + step83)) ) {
_currentcursor.setPosition(_i);
if (_currentcursor.GetInt("chiave")==(double)(Double.parseDouble(_totcre))) { 
if (true) break;
 };
 }
};
 };
if (true) break;
 }else {
// Non-menu split: a one-unit line is added with the item's codice and its key becomes _totcre, so
// the variant lines below attach to it instead of the original line.
mostCurrent._totcre = BA.NumberToString(mostCurrent.moduleRef._addvariantline(mostCurrent.activityBA,_currentcursor.GetString("codice"),(double) (1),Common.False,mostCurrent.mainModule._tablenumber,"",(float) (-1),(long) (0),"",Common.False,Common.False,"",Common.False,"","variant","0","","",""));
_baddp = Common.False;
if (true) break;
 };
 };
 }
};
 };
 };
String _memo = "";
_memo = "";
{
final int step97 = 1;
final int limit97 = (int) (mostCurrent.ordersModule._variantcursor.getRowCount()-1);
for (_i = (int) (0) ; (step97 > 0 && _i <= limit97) || (step97 < 0 && _i >= limit97); _i = ((int)(0 + _i + step97)) ) {
mostCurrent.ordersModule._variantcursor.setPosition(_i);
// Each variant line's quantity is _lineqty or 1, chosen by sfun._iif on v_checkvarianti.
double _variantqty = Double.parseDouble(mostCurrent.sfunModule._iif(mostCurrent.activityBA,BA.ObjectToString(mostCurrent.mainModule._v_checkvarianti),BA.NumberToString(_lineqty),BA.NumberToString(1)));
String _ck = BA.ObjectToString(mostCurrent.ordersModule._categorylist.Get(mostCurrent.ordersModule._variantcursor.getPosition()));
String _iv = "";
_iv = BA.ObjectToString(mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition()));
String _oldk = "";
_oldk = BA.ObjectToString(mostCurrent.ordersModule._rowkeys.Get(mostCurrent.ordersModule._variantcursor.getPosition()));
if ((_iv.trim()).equals("") == false) { 
if ((_iv.trim()).equals("D")) { 
// Stored variants ("D") get a state back from their description: "abb." at the start or "(molto)"
// inside gives "Molto", "poco" or "(poco)" gives "Poco", a leading "-" gives "- ", anything else
// "+ ". "Poco sale" gives "Poco".
if (_ck.toLowerCase().trim().startsWith("abb.") || _ck.trim().toLowerCase().indexOf("(molto)")>0) { 
_iv = "Molto";
 }else if(_ck.trim().toLowerCase().startsWith("poco") || _ck.trim().toLowerCase().indexOf("(poco)")>0) { 
_iv = "Poco";
 }else {
if (_ck.toLowerCase().trim().startsWith(BA.ObjectToString("+"))) { 
_iv = "+ ";
 }else if(_ck.toLowerCase().trim().startsWith(BA.ObjectToString("-"))) { 
_iv = "- ";
 }else {
_iv = "+ ";
 };
 };
 };
// Ordinary items store each variant as its own line under _totcre.
if (_byweight==Common.False && _ismenu==Common.False) { 
String _remotekey = "";
_remotekey = "0";
// _i equals the cursor position here, so it reads the same keys the resume loop wrote.
if (mostCurrent._remotekeys.ContainsKey((Object)(_i))) { 
_remotekey = BA.ObjectToString(mostCurrent._remotekeys.Get((Object)(_i)));
 };
String _vardescription = "";
_vardescription = "";
if (mostCurrent._vardescriptions.ContainsKey((Object)(mostCurrent.ordersModule._variantcursor.getPosition()))) { 
_vardescription = BA.ObjectToString(mostCurrent._vardescriptions.Get((Object)(mostCurrent.ordersModule._variantcursor.getPosition())));
 };
// Unless obbligodes is 1, the description is replaced by the _vardescriptions entry, which is empty when
// there is none.
if (mostCurrent.ordersModule._variantcursor.GetInt("obbligodes")!=1) { 
_ck = _vardescription;
 };
float _itemprice = 0f;
_itemprice = (float) (-1);
if (mostCurrent._variantprices.ContainsKey((Object)(mostCurrent.ordersModule._variantcursor.getPosition()))) { 
_itemprice = (float)(BA.ObjectToNumber(mostCurrent._variantprices.Get((Object)(mostCurrent.ordersModule._variantcursor.getPosition()))));
 };
// -1 means no explicit price. With automatic variants, an automatic variant's price is forced to 0.
if (_itemprice ==-1 && _autovariants) { 
if (mostCurrent._autovariantcodes.ContainsKey((Object)(mostCurrent.ordersModule._variantcursor.GetString("codint")))) { 
_itemprice = (float) (0);
 };
 };
// _totcre is parsed as the parent key, so it must be numeric; a parse failure is caught and shown
// like any other error.
mostCurrent.moduleRef._addvariantline(mostCurrent.activityBA,mostCurrent.ordersModule._variantcursor.GetString("codice"),_variantqty,Common.False,mostCurrent.mainModule._tablenumber,"",_itemprice,(long) (Double.parseDouble(_totcre)),_iv.trim(),Common.False,Common.False,"",Common.False,_oldk,"variant",_remotekey,"","",_ck);
 }else {
// weighed items and menu items keep their variants in the memo
_memo = _memo+" "+_iv+" "+_ck;
// The row key is appended in brackets and each entry ends with a tab: state "+ ", category "Olio"
// and key "A" give " +  Olio [A]" followed by a tab.
if ((_oldk.trim()).equals("") == false) { 
_memo = _memo+" "+"["+_oldk.trim()+"]";
 };
_memo = _memo+"\t";
SQL.CursorWrapper _rsc = new SQL.CursorWrapper();
// Price by state from the anagra row with the same trimmed, lower-cased codice: list1 normally,
// list2 negated for "-" or "meno", list3 for "Molto", list4 for "Poco", each times the variant
// quantity.
_rsc = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),mostCurrent.mainModule._database.ExecQuery2("Select list1,list2,list3,list4,list5 from anagra where lower(ltrim(rtrim(codice))) = ?",new String[]{mostCurrent.ordersModule._variantcursor.GetString("codice").trim().toLowerCase()}));
if (_rsc.getRowCount()>0) { 
_rsc.setPosition((int) (0));
float _itemprice = 0f;
_itemprice = (float)(_rsc.GetDouble("list1")*_variantqty);
if (_iv.toLowerCase().trim().equals("meno") || _iv.toLowerCase().trim().equals("-")) { 
_itemprice = (float)(_rsc.GetDouble("list2")*-1*_variantqty);
 }else if(_iv.toLowerCase().trim().equals("molto")) { 
_itemprice = (float)(_rsc.GetDouble("list3")*_variantqty);
 }else if(_iv.toLowerCase().trim().equals("poco")) { 
_itemprice = (float)(_rsc.GetDouble("list4")*_variantqty);
 };
if (_ismenu==Common.False) { 
if (_byweight && mostCurrent.mainModule._v_tipofrazionamentovariazioni==3) { 
_importo = Common.Round2(_importo+_itemprice,(int) (2));
 }else if(!(Common.Not((_byweight && mostCurrent.mainModule._v_tipofrazionamentovariazioni==1)==false))) { 
_importo = Common.Round2(_importo+(_itemprice*_discount),(int) (2));
 };
 }else {
_importo = Common.Round2(_importo+_itemprice,(int) (2));
 };
 };
_rsc.Close();
 };
 };
 }
};
// Same precedence as above: (weighed and a non-empty memo) or a menu item.
if (_byweight && (_memo).equals("") == false || _ismenu) { 
if (_baddp==Common.True) { 
// After a split the memo goes on the new line, whose key is _totcre.
mostCurrent.mainModule._database.ExecNonQuery2("update venduto set memo = ? where chiave = "+_totcre,Common.ArrayToList(new Object[]{"\t"+mostCurrent.sfunModule._formatmemo(mostCurrent.activityBA,_memo,(long) (200)).trim()}));
 }else {
// The line's amount becomes _importo and its unit price _importo / qta rounded, so 12.50 over qta
// 2 gives 6.25; the memo is written in either case.
if (mostCurrent.mainModule._v_tipofrazionamentovariazioni>=1 || (mostCurrent.mainModule._v_frazionaconimporto>0 && mostCurrent.mainModule._v_tipofrazionamentovariazioni==0) || _ismenu) { 
mostCurrent.mainModule._database.ExecNonQuery("update Venduto set importo ="+BA.NumberToString(_importo)+" where chiave = "+_currentcursor.GetString("chiave"));
mostCurrent.mainModule._database.ExecNonQuery("update Venduto set prezzov ="+BA.NumberToString(Common.Round2(_importo/_currentcursor.GetDouble("qta"),(int) (2)))+" where chiave = "+_currentcursor.GetString("chiave"));
 };
mostCurrent.mainModule._database.ExecNonQuery2("update venduto set memo = ? where chiave = "+_currentcursor.GetString("chiave").trim(),Common.ArrayToList(new Object[]{"\t"+mostCurrent.sfunModule._formatmemo(mostCurrent.activityBA,_memo,(long) (200)).trim()}));
 };
 };
// Both flags are set before Orders opens, as Annulla does.
_cancelled = Common.True;
_done = Common.True;
mostCurrent.moduleRef._openactivity(mostCurrent.activityBA,"Orders");
 }else {
// The status text from the tag, such as a required number of variants, is shown and nothing is
// written.
Common.Msgbox2(BA.ObjectToCharSequence(_stot[(int) (1)]),BA.ObjectToCharSequence(mostCurrent.mainModule._messagetitle),"OK","","",mostCurrent.mainModule._appicon.getObject(),mostCurrent.activityBA);
mostCurrent.moduleRef.resetState(mostCurrent.activityBA);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
mostCurrent.moduleRef._showerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Shows the search toggle again and clears the typed prefix.
 */
public static String  _resetheader() throws Exception{
mostCurrent._btnhidesearch.setVisible(anywheresoftware.b4a.keywords.Common.True);
_searchtext = "";
return "";
}
/**
 * Builds one cell for the current row of orders._variantcursor, which must already be positioned. Its
 * ingredient, category, suffix and item lists are read by that row's position. Any exception,
 * including a _ktxt that is not numeric, is logged and returns null.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createitempanel(String _ktxt,String _txt,int _height,String _btntag) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.LabelWrapper _lblkey = null;
int _leftpos = 0;
double _labelwidth = 0;
double _keynum = 0;
int _count = 0;
String _pad = "";
String _suffix = "";
String _category = "";
// name of the running sub, used when logging errors
mod1._currentsub = "CreateListItemAnag";
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_lblkey = new anywheresoftware.b4a.objects.LabelWrapper();
try { _p.Initialize(mostCurrent.activityBA,"");
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Event prefix buttonAddAnag sends taps and long-clicks to the two handlers above.
_l.Initialize(mostCurrent.activityBA,"buttonAddAnag");
_l.setText(BA.ObjectToCharSequence(_txt));
if (main._v_terminalesala) { 
_l.setTextSize((float) (main._v_termstalatextsize));}
else {
_l.setTextSize((float) (18));
 };
// "0" marks a free cell; the branches below may change it.
_l.setTag((Object)("0"));
_lblkey.Initialize(mostCurrent.activityBA,"");
// The hidden label's text is the variant position, which the tap handlers parse to move the
// cursor.
_lblkey.setText(BA.ObjectToCharSequence(_ktxt));
_lblkey.setVisible(anywheresoftware.b4a.keywords.Common.False);
// default to no group
_lblkey.setTag((Object)(-1));
_labelwidth = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31),mostCurrent.activityBA);
// three labels per row: the key decides the column
_keynum = (double)(Double.parseDouble(_ktxt));
// Keys 0, 3, 6 go to 2% of the width, 1, 4, 7 to 34%, and 2, 5, 8 to 66%, each cell 31% wide; key
// 4 gives 4 % 3 = 1, the middle column.
if (_keynum%3==1) { 
_leftpos = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA));
 }else 
{ if (_keynum%3==2) { 
_leftpos = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA));
 }else 
{ if (_keynum%3==0) { 
_leftpos = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
 };};};
// The group colour comes first; the state colours below replace its background.
_applygroup(orders._variantcursor.GetInt("gruppov")+1,_l);
if ((orders._ingredientslist.Get((int) (orders._variantcursor.getPosition())).equals("")) || (orders._ingredientslist.Get((int) (orders._variantcursor.getPosition())).equals("D"))) { 
// With stored lines shown, a variant matching one of them takes that line's description as its
// category, except for the item just changed, which keeps the caller's text; the first matching
// line wins.
if (mostCurrent._p_list1.getVisible() && mostCurrent._itemcursor.getRowCount()>0) { 
{
final int step61 = 1;
final int limit61 = (int) (mostCurrent._itemcursor.getRowCount()-1);
_count = (int) (0) ;
for (;(step61 > 0 && _count <= limit61) || (step61 < 0 && _count >= limit61) ;_count = ((int)(0 + _count + step61))  ) {
mostCurrent._itemcursor.setPosition(_count);
if ((mostCurrent._itemcursor.GetString("codint")).equals(orders._variantcursor.GetString("codint"))) { 
// A row of the changed item (_changedcodint) keeps the caller's text instead of the item description.
if ((_changedcodint).equals(mostCurrent._itemcursor.GetString("codint"))) { 
orders._categorylist.Set((int) (orders._variantcursor.getPosition()),(Object)(_txt));
 }else {
orders._categorylist.Set((int) (orders._variantcursor.getPosition()),(Object)(mostCurrent._itemcursor.GetString("descrizione")));
 };
if (true) break;
 };
 }
};
 };
_l.setText(BA.ObjectToCharSequence(orders._categorylist.Get((int) (orders._variantcursor.getPosition()))));
 }else {
// ingredient code padded to six characters, followed by the category
_pad = sfun._spaces(mostCurrent.activityBA,(int) (6L - sfun._strlen(mostCurrent.activityBA,BA.ObjectToString(orders._ingredientslist.Get((int) (orders._variantcursor.getPosition()))))));
_l.setText(BA.ObjectToCharSequence(BA.ObjectToString(orders._ingredientslist.Get((int) (orders._variantcursor.getPosition())))+_pad+BA.ObjectToString(orders._categorylist.Get((int) (orders._variantcursor.getPosition())))));
 };
// A non-blank row key, such as the " [A,B]" set by Activity_Resume, is appended to the text.
_suffix = BA.ObjectToString(orders._rowkeys.Get((int) (orders._variantcursor.getPosition())));
if (_suffix.trim().equals("") == false) { 
_category = BA.ObjectToString(orders._categorylist.Get((int) (orders._variantcursor.getPosition())));
// With a "[[" marker in the category, the text is the category's part before the marker followed
// by the suffix.
if (_category.trim().indexOf("[[") >= 0) { 
_l.setText(BA.ObjectToCharSequence(sfun._fittext(mostCurrent.activityBA,_category.substring(0,_category.indexOf("[["))+" "+_suffix.trim(),(long) (50))));
 }else {
_l.setText(BA.ObjectToCharSequence(sfun._fittext(mostCurrent.activityBA,_l.getText()+" "+_suffix.trim(),(long) (50)).trim()));
 };
 };
_l.setText(BA.ObjectToCharSequence(sfun._fittext(mostCurrent.activityBA,_l.getText(),(long) (50))));
// In an exclusive group the hidden label's tag becomes the group code, and a variant that already
// has a state registers this label as the group's holder.
if (hasExclusiveGroups) { 
if (_findgroup(orders._variantcursor.GetInt("gruppov")) && mostCurrent.groupCursor.GetInt("vEsclusive")==1) { 
_lblkey.setTag((Object)(orders._variantcursor.GetInt("gruppov")));
if ((orders._ingredientslist.Get((int) (orders._variantcursor.getPosition()))).equals("") == false) { 
mostCurrent._itemsbygroup.Put((Object)(orders._variantcursor.GetInt("gruppov")),_l.getObject());
 };
 };
 };
// A variant with a state other than "D" is purple with tag "2" and returns here, before the
// theme's text colour is applied.
if ((orders._ingredientslist.Get((int) (orders._variantcursor.getPosition()))).equals("") == false && (orders._ingredientslist.Get((int) (orders._variantcursor.getPosition()))).equals("D") == false) { 
_l.setBackground(mod1._rectanglebg(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (150),(int) (82),(int) (158)),(int) (5),(int) (2)).getObject());
_l.setTag((Object)("2"));
_p.AddView((android.view.View)(_l.getObject()),_leftpos,Common.DipToCurrent(0),(int) (_labelwidth),_height);
_p.AddView((android.view.View)(_lblkey.getObject()),Common.DipToCurrent(330),Common.DipToCurrent(0),Common.DipToCurrent(10),Common.DipToCurrent(46));
return _p;
 }else 
{ if ((orders._ingredientslist.Get((int) (orders._variantcursor.getPosition()))).equals("D")) { 
// Stored variants are grey with tag "3"; when the upper list is hidden their category becomes the
// caller's text.
_l.setBackground(mod1._rectanglebg(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Gray,(int) (5),(int) (2)).getObject());
if (mostCurrent._p_list1.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
orders._categorylist.Set((int) (orders._variantcursor.getPosition()),(Object)(_txt));};
_l.setText(BA.ObjectToCharSequence(orders._categorylist.Get((int) (orders._variantcursor.getPosition()))));
_l.setTag((Object)("3"));
 }else 
{ if ((orders._itemlist.Get((int) (orders._variantcursor.getPosition()))).equals("") == false) { 
// Search-marked variants are green with tag "4".
_l.setBackground(mod1._rectanglebg(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Green,(int) (5),(int) (2)).getObject());
_l.setTag((Object)("4"));
 };};};
// Label first, hidden key second: the tap handlers rely on this order to find views 2k and 2k + 1
// of a cell.
_p.AddView((android.view.View)(_l.getObject()),_leftpos,Common.DipToCurrent(0),(int) (_labelwidth),_height);
if (main._v_temac==anywheresoftware.b4a.keywords.Common.True) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
_p.AddView((android.view.View)(_lblkey.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (330)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)));
if (true) return _p;
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// Errors are only logged and null is returned, which _fillvariantgrid then passes to the list.
mod1._logerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
return null;
 }
return null;
}
 
 
/**
 * Adds the second or third cell of a row to the existing row panel _f, with the same text, colour,
 * tag and group rules as _createitempanel. Returns the panel as a string, which _fillvariantgrid
 * ignores, or "" after an error.
 */
public static String  _additemtopanel(String _e,String _m,int _altezza,String _c,PanelWrapper _f) throws Exception{
mostCurrent.moduleRef._currentsub = "CreateListItemAnag";
try {
LabelWrapper _it = null;
LabelWrapper _e2 = null;
int _x = 0;
double _w = 0;
_it = new LabelWrapper();
_it.Initialize(mostCurrent.activityBA,"buttonAddAnag");
_it.setText(BA.ObjectToCharSequence(_m));
if (mostCurrent.mainModule._v_terminalesala) { 
_it.setTextSize((float) (mostCurrent.mainModule._v_termstalatextsize));}
else {
_it.setTextSize((float) (18));};
_it.setTag((Object)("0"));
_e2 = new LabelWrapper();
_e2.Initialize(mostCurrent.activityBA,"");
_e2.setText(BA.ObjectToCharSequence(_e));
_e2.setVisible(anywheresoftware.b4a.keywords.Common.False);
// -1 means no exclusive group. When exclusive groups exist it is replaced by the group number.
_e2.setTag((Object)(-1));
_x = (int) (0);
_w = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (31),mostCurrent.activityBA);
// the column follows the item number modulo 3
if (Double.parseDouble(_e)%3==1) { 
_x = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA));
 }else if(Double.parseDouble(_e)%3==2) { 
_x = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (66),mostCurrent.activityBA));
 }else if(Double.parseDouble(_e)%3==0) { 
_x = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
 };
_applygroup(mostCurrent.ordersModule._variantcursor.GetInt("gruppov")+1,_it);
// A variant with a state other than "D" shows the state, padded to six characters, before its
// category.
if ((mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition())).equals("") == false && (mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition())).equals("D") == false) { 
// ingredient mark, padded to six characters, before the category text
String _pad = mostCurrent.sfunModule._spaces(mostCurrent.activityBA,(int) (6L - mostCurrent.sfunModule._strlen(mostCurrent.activityBA,BA.ObjectToString(mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition())))));
String _mark = BA.ObjectToString(mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition()));
_it.setText(BA.ObjectToCharSequence(_mark+_pad+BA.ObjectToString(mostCurrent.ordersModule._categorylist.Get(mostCurrent.ordersModule._variantcursor.getPosition()))));
 }else {
// Free and stored variants take a stored line's description, as in _createitempanel.
if (mostCurrent._p_list1.getVisible() && mostCurrent._itemcursor.getRowCount()>0) { 
{
final int step11 = 1;
final int limit11 = (int) (mostCurrent._itemcursor.getRowCount()-1);
for (int _a = (int) (0); (step11 > 0 && _a <= limit11) || (step11 < 0 && _a >= limit11); _a = ((int)(0 + _a + step11))) {
mostCurrent._itemcursor.setPosition(_a);
if ((mostCurrent._itemcursor.GetString("codint")).equals(mostCurrent.ordersModule._variantcursor.GetString("codint"))) { 
if ((_changedcodint).equals(mostCurrent._itemcursor.GetString("codint"))) { 
mostCurrent.ordersModule._categorylist.Set(mostCurrent.ordersModule._variantcursor.getPosition(),(Object)(_m));
 }else {
mostCurrent.ordersModule._categorylist.Set(mostCurrent.ordersModule._variantcursor.getPosition(),(Object)(mostCurrent._itemcursor.GetString("descrizione")));
 };
if (true) break;
 };
 }
};
 };
_it.setText(BA.ObjectToCharSequence(mostCurrent.ordersModule._categorylist.Get(mostCurrent.ordersModule._variantcursor.getPosition())));
 };
// A non-blank row key is appended. A category containing "[[" is shown as its text before "[["
// followed by the row key.
String _s = BA.ObjectToString(mostCurrent.ordersModule._rowkeys.Get(mostCurrent.ordersModule._variantcursor.getPosition()));
if ((_s.trim()).equals("") == false) { 
String _v = BA.ObjectToString(mostCurrent.ordersModule._categorylist.Get(mostCurrent.ordersModule._variantcursor.getPosition()));
if (_v.trim().indexOf("[[")>=0) { 
_it.setText(BA.ObjectToCharSequence(mostCurrent.sfunModule._fittext(mostCurrent.activityBA,_v.substring((int) (0),(int) (_v.indexOf("[[")))+" "+_s.trim(),(long) (50))));
 }else {
_it.setText(BA.ObjectToCharSequence(mostCurrent.sfunModule._fittext(mostCurrent.activityBA,_it.getText()+" "+_s.trim(),(long) (50)).trim()));
 };
 };
_it.setText(BA.ObjectToCharSequence(mostCurrent.sfunModule._fittext(mostCurrent.activityBA,_it.getText(),(long) (50))));
// Same exclusive-group rule as _createitempanel.
if (hasExclusiveGroups) { 
if (_findgroup(mostCurrent.ordersModule._variantcursor.GetInt("gruppov")) && mostCurrent.groupCursor.GetInt("vEsclusive")==1) { 
_e2.setTag((Object)(mostCurrent.ordersModule._variantcursor.GetInt("gruppov")));
if ((mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition())).equals("") == false) { 
mostCurrent._itemsbygroup.Put(mostCurrent.ordersModule._variantcursor.GetInt("gruppov"),_it.getObject());
 };
 };
 };
// A set state returns early as purple with tag "2"; "D" becomes grey with tag "3"; a search mark
// turns a free cell green with tag "4".
if ((mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition())).equals("") == false) { 
if ((mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition())).equals("D") == false) { 
_it.setBackground(mostCurrent.moduleRef._rectanglebg(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (150),(int) (82),(int) (158)),(int) (5),(int) (2)).getObject());
_it.setTag((Object)("2"));
// Label then hidden key, the order the tap handlers expect.
_f.AddView((android.view.View)(_it.getObject()),_x,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_w),_altezza);
_f.AddView((android.view.View)(_e2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (330)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)));
return BA.ObjectToString(_f);
 };
_it.setBackground(mostCurrent.moduleRef._rectanglebg(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Gray,(int) (5),(int) (2)).getObject());
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._p_list1.getVisible())) { 
mostCurrent.ordersModule._categorylist.Set(mostCurrent.ordersModule._variantcursor.getPosition(),(Object)(_m));};
_it.setText(BA.ObjectToCharSequence(mostCurrent.ordersModule._categorylist.Get(mostCurrent.ordersModule._variantcursor.getPosition())));
_it.setTag((Object)("3"));
 }else {
if ((mostCurrent.ordersModule._itemlist.Get(mostCurrent.ordersModule._variantcursor.getPosition())).equals("") == false) { 
_it.setBackground(mostCurrent.moduleRef._rectanglebg(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Colors.Green,(int) (5),(int) (2)).getObject());
_it.setTag((Object)("4"));
 };
 };
if (mostCurrent.mainModule._v_temac) { 
_it.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);};
_f.AddView((android.view.View)(_it.getObject()),_x,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_w),_altezza);
_f.AddView((android.view.View)(_e2.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (330)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46)));
return BA.ObjectToString(_f);
} catch (Exception e) {
processBA.setLastException(e);
mostCurrent.moduleRef._showerror(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
return "";
}
}



/**
 * Builds one upper-list row for a stored line: the description on a yellow label, with
 * "(Cancellato)" appended when _soldstatus for this row is "D", a trash image whose taps go to
 * _buttonfunold_click, and a hidden key label. _itemcursor must already be on row rowKey. Returns
 * null after logging an error.
 */
public static PanelWrapper createListItemOld(String rowKey,String label,int height,String focus) throws Exception{
mostCurrent.moduleRef._currentsub="CreateListItemOld";
    try {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(mostCurrent.activityBA, "");
        p.setColor(Colors.Transparent);

        ImageViewWrapper btn = new ImageViewWrapper();
        btn.Initialize(mostCurrent.activityBA, "buttonFunOld");
        btn.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(), "Trashcan.png").getObject());

        LabelWrapper txt = new LabelWrapper();
        txt.Initialize(mostCurrent.activityBA, "");
        txt.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
        if (mostCurrent.mainModule._v_terminalesala){
            txt.setTextSize(mostCurrent.mainModule._v_termstalatextsize);
        }
        else{
            txt.setTextSize(16);
        }

        if (Common.Not(mostCurrent.mainModule._v_temac)){
            txt.setTextColor(Colors.White);
        }
        mostCurrent.moduleRef._settextshadow(mostCurrent.activityBA, (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(txt.getObject()))), 1, 2, 2, Colors.Black);
        txt.setBackground(mostCurrent.moduleRef._rectanglebg(mostCurrent.activityBA, Colors.Yellow,5,2).getObject());
        // rowKey is the _itemcursor row number, used as index into _soldstatus.
        if ( mostCurrent.ordersModule._soldstatus.Get((int)(Double.parseDouble(rowKey))).equals("D")){
            txt.setText(BA.ObjectToCharSequence(label.trim()+"(Cancellato)"));
        }
        else{
            txt.setText(BA.ObjectToCharSequence(label.trim()));
        }

        if (mostCurrent.mainModule._v_temac){
            txt.setTextColor(Colors.Black);
        }



        // hidden label carrying the row key and, for exclusive variant groups, the group code
        LabelWrapper keyLabel=new LabelWrapper();
        keyLabel.Initialize(mostCurrent.activityBA,"");
        keyLabel.setText(BA.ObjectToCharSequence(rowKey));
        keyLabel.setVisible(false);
        // -1 means no exclusive group; _buttonfunold_click reads this tag to free a group.
        keyLabel.setTag(-1);

        if (hasExclusiveGroups){
            // The group comes from the stored line's gruppov, which the resume query reads from
            // anagra.
            if (_findgroup(mostCurrent._itemcursor.GetInt("gruppov")) && mostCurrent.groupCursor.GetInt("vEsclusive")==1){
                keyLabel.setTag(mostCurrent._itemcursor.GetInt("gruppov"));

                if (mostCurrent.ordersModule._ingredientslist.Get(mostCurrent._itemcursor.getPosition()).equals("")==false) {
                    mostCurrent._itemsbygroup.Put(mostCurrent._itemcursor.GetInt("gruppov"),txt.getObject());
                }

            }
        }

        // Text spans 2%–88% and the button 88%–100% of the screen width.
        p.AddView((android.view.View)txt.getObject(),Common.PerXToCurrent(2,mostCurrent.activityBA),Common.DipToCurrent(0),Common.PerXToCurrent(86,mostCurrent.activityBA),height);
        p.AddView((android.view.View)btn.getObject(), Common.PerXToCurrent(88, mostCurrent.activityBA),Common.DipToCurrent(0),Common.PerXToCurrent(12,mostCurrent.activityBA), height);
        // Third view, index 2, which _buttonfunold_click reads for the row key.
        p.AddView((android.view.View)keyLabel.getObject(),Common.DipToCurrent(330),Common.DipToCurrent(0),Common.DipToCurrent(10),height);

        return p;
    } catch (Exception e) {
        processBA.setLastException(e);
        mostCurrent.moduleRef._logerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
        return null;
    }

}


/**
 * Only the path with a "." is rounded to 2 places; the other divides by 100 as is, so "1234" gives
 * 12.34 and "3.456" gives 3.46.
 */
public static double parseDoubleCultural(String s) throws Exception{
double returnValue=0;

if (s.indexOf(".")>=0){
//dollar format
     returnValue=(sfun.parseNumber(mostCurrent.activityBA,s));
     returnValue=(Common.Round2(returnValue,2));
}
else{
//cent format
returnValue=(sfun.parseNumber(mostCurrent.activityBA,s))/100;
}

return returnValue;

}

// Moves groupCursor to the row of the given group code; false when the group has no row.
public static boolean _findgroup(int _code) throws Exception{
// Linear scan: on a match the cursor is left on that row for the caller to read vEsclusive,
// otherwise on the last row. groupCursor must be open, which callers ensure by checking
// hasExclusiveGroups first.
for (int _r = 0; _r < mostCurrent.groupCursor.getRowCount(); _r++) {
mostCurrent.groupCursor.setPosition(_r);
if (mostCurrent.groupCursor.GetInt("codice")==_code) return true;
}
return false;
}

public static String  _loadexclusivegroups() throws Exception{

    // Stays false unless at least one exclusive group exists, which keeps createListItemOld away
    // from groupCursor.
    hasExclusiveGroups=false;

   // Only the count of exclusive groups decides; the cursor then holds every group, exclusive or
   // not, ordered by codice, and is closed and reopened on each resume.
   if (Double.parseDouble(mostCurrent.mainModule.database.ExecQuerySingleResult("select count(*) from gruppovar where vEsclusive=1"))>0.0){

        hasExclusiveGroups=true;

       if (mostCurrent.groupCursor.IsInitialized()){
           mostCurrent.groupCursor.Close();
       }

       mostCurrent.groupCursor=(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent.mainModule.database.ExecQuery("select codice,vEsclusive from gruppovar order by codice")));
   }

    return "";
}

	/**
	 * Every field here is reached through mostCurrent, so mostCurrent must be set before this
	 * runs. Static fields such as _lastmatchindex are reset along with the instance fields.
	 */
	public static String _globals() throws Exception {
		mostCurrent._itemlistview = new customlistview();
		mostCurrent._listview = new customlistview();
		mostCurrent.quickAction = new QuickAction();
		mostCurrent._pulseanimation = new AnimationWrapper();
		_skipnextresume = false;
		mostCurrent.quickActionOptions = new List();
		mostCurrent._variantprices = new Map();
		mostCurrent._vardescriptions = new Map();
		mostCurrent.selectedLabel = new LabelWrapper();
		_lastmatchindex = -1;
		mostCurrent._btnhidesearch = new ButtonWrapper();
		mostCurrent._descriptiontimer = new Timer();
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
		mostCurrent._tannulla = new ButtonWrapper();
		mostCurrent._tb1 = new CompoundButtonWrapper.ToggleButtonWrapper();
		mostCurrent._tb2 = new CompoundButtonWrapper.ToggleButtonWrapper();
		mostCurrent._tb3 = new CompoundButtonWrapper.ToggleButtonWrapper();
		mostCurrent._tconferma = new ButtonWrapper();
		mostCurrent._tpricerca = new PanelWrapper();
		_searchtext = "";
		_totcre = "";
		// A fresh, unopened cursor, so Activity_Resume's IsInitialized check skips closing it the
		// first time.
		mostCurrent._itemcursor = new SQL.CursorWrapper();
		_done = false;
		mostCurrent._remotekeys = new Map();
		_itemheight = Common.DipToCurrent(46);
		_changedcodint = "";
		mostCurrent._label168 = new LabelWrapper();
		mostCurrent._searchtimer = new Timer();
		mostCurrent._highlightedbuttons = new List();
		_autovariants = false;
		mostCurrent._itemsbygroup = new Map();
		hasExclusiveGroups = false;
		// Stays unopened until _loadexclusivegroups finds an exclusive group.
		mostCurrent.groupCursor = new SQL.CursorWrapper();
		mostCurrent._autovariantcodes = new Map();
		mostCurrent._lbltotale = new LabelWrapper();
		return "";
	}

	// Removes every view of the activity and loads the given layout in their place.
	public static String _reloadlayout(String layoutName) throws Exception {
		// Removed from the last index down so the remaining indices stay valid.
		for (int i = mostCurrent._activity.getNumberOfViews() - 1; i >= 0; i--) {
			mostCurrent._activity.RemoveViewAt(i);
		}
		mostCurrent._activity.LoadLayout(layoutName, mostCurrent.activityBA);
		return "";
	}

	/**
	 * Modal message with an Ok button and the app icon.
	 */
	public static String _msgboxact(String message) throws Exception {
		Common.Msgbox2(BA.ObjectToCharSequence(message), BA.ObjectToCharSequence("Messaggio:"), "Ok", "", "",
				main._appicon.getObject(), mostCurrent.activityBA);
		return "";
	}

	/**
	 * Resets the static fields that describe the line being edited and the rules applied to it.
	 */
	public static String _process_globals() throws Exception {
		_currentcursor = new SQL.CursorWrapper();
		_lineqty = 0.0;
		_maxvariations = 0;
		_iseditinginprogress = false;
		_cancelled = false;
		_editing = false;
		_byweight = false;
		_isdirty = false;
		_discount = 0.0;
		_priceeditallowed = false;
		return "";
	}

	// Fills the list with the variants, three to a row, then jumps to the given position when it is not negative.
	public static boolean _fillvariantgrid(int position) throws Exception {
		mod1._currentsub = "Refill166";
		try {
			mostCurrent._itemlistview._clear();
			int lastRow = orders._variantcursor.getRowCount() - 1;
			int rowCount = 0;
			for (int row = 0; row <= lastRow; row++) {
				orders._variantcursor.setPosition(row);
				// Variant rows 0, 3, 6 start a new list row and the others join the latest one, so
				// variant 4, with (4 + 1) % 3 = 2, goes into list row 1.
				if ((row + 1) % 3 == 1) {
					rowCount++;
					customlistview listView = mostCurrent._itemlistview;
					PanelWrapper panel = _createitempanel(BA.NumberToString(row),
							orders._variantcursor.GetString("descrizione"), main._rowheight, "Default");
					listView._add(panel, main._rowheight, orders._variantcursor.GetString("descrizione"));
				} else {
					PanelWrapper panel = mostCurrent._itemlistview._getpanel(rowCount - 1);
					_additemtopanel(BA.NumberToString(row), orders._variantcursor.GetString("descrizione"),
							main._rowheight, "Default", panel);
				}
			}
			// position is a list row, and the variant cursor is moved to the same number.
			if (position >= 0) {
				orders._variantcursor.setPosition(position);
				mostCurrent._itemlistview._jumptoitem(position);
			}
		} catch (Exception e) {
			processBA.setLastException(e);
			mod1._showerror(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA).getMessage());
		}
		return false;
	}
	/**
	 * Rebuilds the upper list, one row per _itemcursor row with the row number as key; rows are
	 * main._rowheight tall when main._v_terminalesala is set and 40dip otherwise.
	 */
	public static boolean _refreshvarianti() throws Exception{
			mod1._currentsub = "Refill167";
		try {
mostCurrent._listview._clear();
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._itemcursor.getRowCount()-1);
for (int i = (int) (0); (step4 > 0 && i <= limit4) || (step4 < 0 && i >= limit4); i = ((int)(0 + i + step4)) ) {
mostCurrent._itemcursor.setPosition(i);
 if (mostCurrent.mainModule._v_terminalesala) { 
mostCurrent._listview._add(createListItemOld(BA.NumberToString(i),mostCurrent._itemcursor.GetString("descrizione"),mostCurrent.mainModule._rowheight,"Default"),mostCurrent.mainModule._rowheight,mostCurrent._itemcursor.GetString("descrizione"));
 }else {
mostCurrent._listview._add(createListItemOld(BA.NumberToString(i),mostCurrent._itemcursor.GetString("descrizione"),Common.DipToCurrent((int) (40)),"Default"),Common.DipToCurrent((int) (40)),mostCurrent._itemcursor.GetString("descrizione"));
 };
 }
};
		}catch (Exception e) {
			processBA.setLastException(e);mostCurrent.moduleRef._showerror(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA).getMessage());
		};
		return false;
	}
	// Builds the text, colours and tag of the label for the variant at the cursor's current position.
	public static String _describevariant(LabelWrapper _lab) throws Exception{
String _pad = "";
// States other than "" and "D" show the state padded to six characters before the category.
if (mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition()).equals("") == false && mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition()).equals("D") == false) { 
_pad = mostCurrent.sfunModule._spaces(mostCurrent.activityBA,(int) (6L-mostCurrent.sfunModule._strlen(mostCurrent.activityBA,BA.ObjectToString(mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition())))));
// With obbligodes 1, a "+ " state asks for a description through mod1._askdescription each time
// the cell is redrawn, and stores the answer as the category.
if (mostCurrent.ordersModule._variantcursor.GetInt("obbligodes")==1 && mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition()).equals("+ ")) { 
mostCurrent.ordersModule._categorylist.Set(mostCurrent.ordersModule._variantcursor.getPosition(),(Object)(mostCurrent.moduleRef._askdescription(mostCurrent.activityBA)));
 };
String _newcat = BA.ObjectToString(mostCurrent.ordersModule._categorylist.Get(mostCurrent.ordersModule._variantcursor.getPosition()));
// A category that already starts with "+ " loses it, so the mark is not shown twice: state "+ "
// and category "+ Olio" give "+ ", the pad, then "Olio".
if (_newcat.startsWith("+ ") && _newcat.length() > 2) { 
_newcat = _newcat.substring((int) (2));};
_lab.setText(BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition()))+_pad+_newcat));
 }else {
// Free and stored variants show the category alone.
_lab.setText(BA.ObjectToCharSequence(mostCurrent.ordersModule._categorylist.Get(mostCurrent.ordersModule._variantcursor.getPosition())));
 };
String _rkey = BA.ObjectToString(mostCurrent.ordersModule._rowkeys.Get(mostCurrent.ordersModule._variantcursor.getPosition()));
if (_rkey.trim().equals("") == false) { 
String _category = BA.ObjectToString(mostCurrent.ordersModule._categorylist.Get(mostCurrent.ordersModule._variantcursor.getPosition()));
// When the category holds "[[", the text becomes the part before "[[", a space, then the row key.
if (_category.trim().indexOf("[[")>=0) { 
_lab.setText(BA.ObjectToCharSequence(mostCurrent.sfunModule._fittext(mostCurrent.activityBA,_category.substring(0,_category.indexOf("[["))+" "+_rkey.trim(),(long) (50))));
 }else {
_lab.setText(BA.ObjectToCharSequence(mostCurrent.sfunModule._fittext(mostCurrent.activityBA,(_lab.getText()+" "+_rkey.trim()),(long) (50)).trim()));
 };
 };
_lab.setText(BA.ObjectToCharSequence(mostCurrent.sfunModule._fittext(mostCurrent.activityBA,_lab.getText(),(long) (50))));
// The "* " for a priced variant is added after the cut to 50, so the final text can be two
// characters longer.
if (mostCurrent._variantprices.ContainsKey(mostCurrent.ordersModule._variantcursor.getPosition())) { 
_lab.setText(BA.ObjectToCharSequence("* "+BA.ObjectToString(_lab.getText())));
 };
// Tags record the row kind: "3" for "D", "2" for any other ingredient, "4" for an extra. A row
// with neither gets no tag, colour or shadow.
if (mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition()).equals("") == false) { 
if (mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition()).equals("D")) { 
if (Common.Not(mostCurrent.mainModule._v_temac)) { 
_lab.setTextColor(Colors.White);};
_lab.setBackground(mostCurrent.moduleRef._rectanglebg(mostCurrent.activityBA,Colors.Gray,(int) (5),(int) (2)).getObject());
_lab.setTag((Object)("3"));
// The shadow contrasts with the text colour. When _v_temac is set the text colour is left
// unchanged, so either shadow can result.
if (_lab.getTextColor()==Colors.White) { 
mostCurrent.moduleRef._settextshadow(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lab.getObject()))),1.0F,2.0F,2.0F,Colors.Black);
 }else {
mostCurrent.moduleRef._settextshadow(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lab.getObject()))),1.0F,2.0F,2.0F,Colors.White);
 };
 }else {
// "Molto", "Poco" and "+ " share the purple background. "- " gets orange-red. Any other value
// keeps its background but still gets the shadow and tag "2".
switch (BA.switchObjectToInt(mostCurrent.ordersModule._ingredientslist.Get(mostCurrent.ordersModule._variantcursor.getPosition()),"Molto","Poco","+ ","- ")) {
case 0: 
case 1: 
case 2:
if (Common.Not(mostCurrent.mainModule._v_temac)) { 
_lab.setTextColor(Colors.White);};
_lab.setBackground(mostCurrent.moduleRef._rectanglebg(mostCurrent.activityBA,Colors.RGB((int) (150),(int) (82),(int) (158)),(int) (5),(int) (2)).getObject());
 break;
case 3: 
if (Common.Not(mostCurrent.mainModule._v_temac)) { 
_lab.setTextColor(Colors.White);};
_lab.setBackground(mostCurrent.moduleRef._rectanglebg(mostCurrent.activityBA,Colors.RGB((int) (255),(int) (104),(int) (73)),(int) (5),(int) (2)).getObject());
 break;
default:
 break;
}
;
if (_lab.getTextColor()==Colors.White) { 
mostCurrent.moduleRef._settextshadow(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lab.getObject()))),1.0F,2.0F,2.0F,Colors.Black);
 }else {
mostCurrent.moduleRef._settextshadow(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lab.getObject()))),1.0F,2.0F,2.0F,Colors.White);
 };
_lab.setTag((Object)("2"));
 }
 }else 
{ 
if (mostCurrent.ordersModule._itemlist.Get(mostCurrent.ordersModule._variantcursor.getPosition()).equals("") == false) { 
if (Common.Not(mostCurrent.mainModule._v_temac)) { 
_lab.setTextColor(Colors.White);};
if (_lab.getTextColor()==Colors.White) { 
mostCurrent.moduleRef._settextshadow(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lab.getObject()))),1.0F,2.0F,2.0F,Colors.Black);
 }else {
mostCurrent.moduleRef._settextshadow(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lab.getObject()))),1.0F,2.0F,2.0F,Colors.White);
 };
_lab.setBackground(mostCurrent.moduleRef._rectanglebg(mostCurrent.activityBA,Colors.Green,(int) (5),(int) (2)).getObject());
_lab.setTag((Object)("4"));
 }}
;
return "";
}

 /**
  * Computes the item total and a validation status and writes both to _lbltotale. The total is the
  * line's unit price plus each variant with a state, or for weighed items the variants alone times
  * _discount; the status checks the number of counted variants against _maxvariations.
  */
 public static String _gettotal() throws Exception{
double t;
boolean canSkip;
mod1._currentsub = "Sub ShowTotArticolo";
int i;
int numValid = 0;
String comment;
float n;
try {
t = 0;
canSkip = false;
// Weighed items start at 0, so their total is the variant part alone.
if (anywheresoftware.b4a.keywords.Common.Not(_byweight)) { 
t = anywheresoftware.b4a.keywords.Common.Round2(_currentcursor.GetDouble("prezzov"),2);
 };
// Weighed items without amount splitting skip the variants, leaving the total at 0.
if (_byweight==anywheresoftware.b4a.keywords.Common.True && main._v_frazionaconimporto==0) { 
canSkip = true;
 };
if (anywheresoftware.b4a.keywords.Common.Not(canSkip)) { 
i = 0;
{
final int step9 = 1;
final int limit9 = (int) (orders._variantcursor.getRowCount()-1);

for (i = (int) (0) ; (step9 > 0 && i <= limit9) || (step9 < 0 && i >= limit9); i = ((int)(0 + i + step9)) ) {
orders._variantcursor.setPosition(i);
comment = BA.ObjectToString(orders._ingredientslist.Get((int) (orders._variantcursor.getPosition())));
if (anywheresoftware.b4a.keywords.Common.Not(comment.trim().equals(""))) { 
n = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cvar = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The variant's anagra row is found by trimmed, lower-cased codice; with no row it adds 0 and is
// not counted.
_cvar = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(main._sql.ExecQuery2("Select * from anagra where lower(ltrim(rtrim(codice))) = ?",
new String[] {orders._variantcursor.GetString("codice").trim().toLowerCase()})));
if (_cvar.getRowCount()>0) { 
_cvar.setPosition((int) (0));
numValid = (int) (numValid+1);
// list1 by default, or the explicit price when one is set; "-", "Molto" and "Poco" then use list2
// negated, list3 and list4 even when a price was set. A base of 8.00 with two "+ " variants at
// 1.00 and 0.50 gives 9.50.
n = (float) (1*_cvar.GetDouble("list1"));
if (frmvariant.mostCurrent._variantprices.ContainsKey(i)) { 
n = (float) (BA.ObjectToNumber(frmvariant.mostCurrent._variantprices.Get(i)));
 };
switch (BA.switchObjectToInt(comment.trim().toLowerCase(),"-","molto","poco")) {
case 0: {
n = (float) (-1*_cvar.GetDouble("list2"));
break; }
case 1: {
n = (float) (1*_cvar.GetDouble("list3"));
break; }
case 2: {
n = (float) (1*_cvar.GetDouble("list4"));
break; }
}
;
 };
_cvar.Close();
// Automatic variants add zero but still count toward numValid.
if (_autovariants && frmvariant.mostCurrent._autovariantcodes.IsInitialized()) { 
if (frmvariant.mostCurrent._autovariantcodes.ContainsKey((Object) (orders._variantcursor.GetString("codint")))) { 
n = 0;
 };
 };
// Weighed items add the variant price times _discount, each rounded to 2 places; others add it as
// is.
if (_byweight==anywheresoftware.b4a.keywords.Common.True) { 
t = t+anywheresoftware.b4a.keywords.Common.Round2(n*_discount,2);
}else {
t = t+n;
};
 };
 }
};
 };
// the tag carries the total followed by "_" and a validation message
String sMsg;
sMsg = "_OK";
// With _maxvariations 12 exactly 2 counted variants are needed, so 1 gives the "Devi inserire 2
// variazioni" status; with 3, a fourth counted variant gives the maximum-exceeded status. Stored
// ("D") variants count too.
if (_maxvariations>0) { 
if (_maxvariations<=10) { 
if (numValid>_maxvariations) { 
sMsg = "_Superato il numero massimo di variazioni per questo articolo";
 };
}else {
if (numValid!=_maxvariations-10) { 
sMsg = "_"+"Devi inserire "+BA.NumberToString((_maxvariations-10))+" variazioni";
 };
};
 };
// The text shows the total with two decimals and a euro sign; the tag keeps the raw number for
// _confirmvariant.
frmvariant.mostCurrent._lbltotale.setText(BA.ObjectToCharSequence("Totale Articolo: "+anywheresoftware.b4a.keywords.Common.NumberFormat2(t,1,2,2,anywheresoftware.b4a.keywords.Common.False)+" €"));
frmvariant.mostCurrent._lbltotale.setTag(BA.NumberToString(t)+sMsg);
}
catch (Exception e15) {
processBA.setLastException(e15); mod1._showerror(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());};
return "";
}
/**
 * Colours a label for a variant group: white text on the group's background, or black text under
 * the theme and on light backgrounds, with a matching shadow and centred text. Callers pass
 * gruppov + 1.
 */
public static String  _applygroup(int _colorcode,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
int bgcol;
// Blue stays when a code in 1..14 matches none of the main._c_ constants.
bgcol = anywheresoftware.b4a.keywords.Common.Colors.Blue;
if (main._v_temac) { 
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
}else {
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
};
// Codes 1..14 stay as they are, higher codes wrap round into 1..14; a code of 0 or a real colour
// (negative ARGB) takes the else branch and is used as the colour itself (0 is fully transparent).
if (_colorcode>0) _colorcode = ((_colorcode-1)%14)+1;
// known colour codes map to a background colour, other codes are used as the colour itself
if (_colorcode>0 && _colorcode<15) { 
// switchObjectToInt returns the position of the matching constant in this list, which picks the
// colour; gruppov 15 gives code 16, wrapped to 2.
switch (BA.switchObjectToInt((Object) (_colorcode),(Object) (main._c_rosso),(Object) (main._c_blu),(Object) (main._c_verde),(Object) (main._c_giallo),(Object) (main._c_arancione),(Object) (main._c_bianco),(Object) (main._c_grigio),(Object) (main._c_marrone),main._c_azzurro,main._c_verdesmeraldo,main._c_verdechiaro,main._c_viola,main._c_rosa,main._c_nero)) {
case 0: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.Red;
break; }
case 1: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.Blue;
break; }
case 2: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.Green;
break; }
case 3: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
break; }
case 4: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (153),(int) (50));
break; }
case 5: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.White;
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
break; }
case 6: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.Gray;
break; }
case 7: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (167),(int) (25),(int) (36));
break; }
case 8: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.Cyan;
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
break; }
case 9: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (255),(int) (89));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
break; }
case 10: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (178),(int) (255),(int) (102));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
break; }
case 11: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (178),(int) (0),(int) (255));
break; }
case 12: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (127),(int) (237));
break; }
case 13: {
bgcol = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (0),(int) (0),(int) (0));
break; }
default: {
break; }
}
;
}else {
bgcol = _colorcode;
};
// Shadow: black under white text; under dark text grey when the code equals main._c_bianco, white
// otherwise.
if (_lbl.getTextColor()==anywheresoftware.b4a.keywords.Common.Colors.White) { 
mod1._settextshadow(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject()))),1,2,2,anywheresoftware.b4a.keywords.Common.Colors.Black);
}else {
mod1._settextshadow(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lbl.getObject()))),1,2,2,(int)(Double.parseDouble(sfun._iif(mostCurrent.activityBA,BA.ObjectToString(_colorcode==main._c_bianco),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.Gray),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Colors.White)))));
};
_lbl.setBackground(mod1._rectanglebg(mostCurrent.activityBA,bgcol,5,2).getObject());
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
return "";
}
/**
 * Scales the view from full size to half around its centre over 600 ms, then back once in reverse;
 * one animation object is reused for every cell.
 */
public static String  _playpulseanimation(anywheresoftware.b4a.objects.ConcreteViewWrapper _vw) throws Exception{
mostCurrent._pulseanimation.InitializeScaleCenter(mostCurrent.activityBA,"",1f,1f,0.5f,0.5f,(android.view.View)(_vw.getObject()));
mostCurrent._pulseanimation.setDuration((long) (600));
mostCurrent._pulseanimation.setRepeatCount((int) (1));
mostCurrent._pulseanimation.setRepeatMode(android.view.animation.Animation.REVERSE);
mostCurrent._pulseanimation.Start((android.view.View)(_vw.getObject()));
return "";
}
/**
 * Leaves for Orders without writing anything to venduto; sets the same two flags as a
 * confirmation.
 */
public static String  _tannulla_click() throws Exception{
_cancelled = true;
_done = true;
mod1._openactivity(mostCurrent.activityBA,"Orders");
return "";
}
/**
 * Shared handler for the three intensity toggles, told apart by their tags "1", "2" and "3". Every
 * toggle's text colour is reset, the checked one turns black and the other two are unchecked, so
 * at most one stays checked; unchecking leaves none checked, which means "+ ".
 */
public static String  _tb1_checkedchange(boolean _checked) throws Exception{
anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper l;
if (_iseditinginprogress==anywheresoftware.b4a.keywords.Common.False) { 
_iseditinginprogress = anywheresoftware.b4a.keywords.Common.True;
l = new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper();
l = (anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.ToggleButtonWrapper(), (android.widget.ToggleButton)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (main._v_temac) { 
// dark olive text
mostCurrent._tb1.setTextColor(-9802206);
mostCurrent._tb2.setTextColor(-9802206);
mostCurrent._tb3.setTextColor(-9802206);
}else {
mostCurrent._tb1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._tb2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._tb3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
};
if (l.getChecked()) { 
l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
switch (BA.switchObjectToInt((Object) (l.getTag()),(Object) ("1"),(Object) ("2"),(Object) ("3"))) {
case 0: {
mostCurrent._tb2.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb3.setChecked(anywheresoftware.b4a.keywords.Common.False);
break; }
case 1: {
mostCurrent._tb1.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb3.setChecked(anywheresoftware.b4a.keywords.Common.False);
break; }
case 2: {
mostCurrent._tb2.setChecked(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._tb1.setChecked(anywheresoftware.b4a.keywords.Common.False);
break; }
}
;
};
_iseditinginprogress = anywheresoftware.b4a.keywords.Common.False;
};
return "";
}
/**
 * Confirm button; all the work is in _confirmvariant.
 */
public static String  _tconferma_click() throws Exception{
_confirmvariant();
return "";
}
    /**
     * Raises activity_resume after onResume has returned. The weak reference lets a finished
     * activity be collected, and the event is dropped if another instance has become current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            frmvariant current = mostCurrent;
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmvariant) Resume **");
		    if (current == mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
/**
 * Opens the description dialog for the variant the popup was shown on, 300 ms after _ac_click
 * enabled the timer. The timer is disabled first so the dialog opens only once.
 */
public static String  _timer1_tick() throws Exception{
mostCurrent._mod1._currentsub = "Sub Timer1_Tick";
try {
mostCurrent._descriptiontimer.setEnabled(false);
InputDialog _inputdialog_input = new InputDialog();
_inputdialog_input.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
// Prefilled with the base description from the cursor row, not the current replacement.
_inputdialog_input.setInput(mostCurrent._orders._variantcursor.GetString("descrizione"));
_inputdialog_input.setPasswordMode(false);
_inputdialog_input.setHint("Descrizione");
_inputdialog_input.setHintColor(Colors.ARGB(196, 255, 140, 0));
int _id = _inputdialog_input.Show("Inserire la descrizione della variazione " + mostCurrent._orders._variantcursor.GetString("descrizione"), mostCurrent._main._messagetitle, "Ok", "Annulla", "", mostCurrent.activityBA, mostCurrent._main._appicon.getObject());
if (_id == DialogResponse.POSITIVE) {
// strip characters that are not allowed in a variant description, then cut it to 50 characters
String _newname = mostCurrent._sfun._fittext(mostCurrent.activityBA, _inputdialog_input.getInput().replace("'","").replace("%","").replace("[","").replace("#","").replace(",",""), 50L);
// An empty result, for instance after every character was stripped, changes nothing.
if (_newname.length() > 0) {
// Both the map and the list are keyed by the same cursor position, and both are updated before
// the cell and the total are redrawn.
mostCurrent._vardescriptions.Put(mostCurrent._orders._variantcursor.getPosition(), _newname);
mostCurrent._orders._categorylist.Set(mostCurrent._orders._variantcursor.getPosition(), _newname);
_describevariant(mostCurrent.selectedLabel);
_gettotal();
}
}
} catch (Exception e) {
processBA.setLastException(e);
mostCurrent._mod1._showerror(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA).getMessage());
}
return "";
}
/**
 * Ends a search 2 seconds after the last match: the prefix is cleared so the next key starts a new
 * search, while the marks and _lastmatchindex stay. Pressing the same key again therefore
 * continues a search only within those 2 seconds.
 */
public static String  _tmrricerca_tick() throws Exception{
_searchtext = "";
mostCurrent._searchtimer.setEnabled(false);
mostCurrent._tpricerca.setColor(Colors.Black);
return "";
}
}
