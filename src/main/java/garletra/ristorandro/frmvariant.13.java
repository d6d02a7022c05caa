package garletra.ristorandro;

import android.app.Activity;
import android.view.MenuItem;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;

import java.lang.ref.WeakReference;

public class frmvariant extends Activity implements B4AActivity{
	public static frmvariant mostCurrent;
	static boolean afterFirstLayout;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so this check is re-posted
			// every 5 ms until it has a size.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is fixed into the layout params before afterFirstLayout runs.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
private class HandleKeyDelayed implements Runnable {
	int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
	Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
	// A null or true result means the key was handled. Only a false result lets the back key close
	// the activity.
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
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            frmvariant current = mostCurrent;
            // The weak reference skips the resume if this instance was collected or a newer
            // instance has replaced mostCurrent.
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmvariant) Resume **");
		    if (current == mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        
		public boolean onMenuItemClick(MenuItem item) { 
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
		}
    }

public anywheresoftware.b4a.objects.PanelWrapper _tpricerca = null;
public Timer _tmrricerca = null;
public static String _searchtext = "";
public static String  _timer1_tick() throws Exception{
mostCurrent._mod1._currentsub = "Sub Timer1_Tick";
try {
// The timer is switched off first so it fires only once per start, before the dialog opens.
mostCurrent._timer1.setEnabled(false);
InputDialog _inputdialog_input = new InputDialog();
_inputdialog_input.setInputType(1);
_inputdialog_input.setInput(mostCurrent._orders._variantcursor.GetString("descrizione"));
_inputdialog_input.setPasswordMode(false);
_inputdialog_input.setHint("Descrizione");
_inputdialog_input.setHintColor(Colors.ARGB(196, 255, 140, 0));
int _id = _inputdialog_input.Show("Inserire la descrizione della variazione " + mostCurrent._orders._variantcursor.GetString("descrizione"), mostCurrent._main._dialogtitle, "Ok", "Annulla", "", mostCurrent.activityBA, mostCurrent._main._dialogview.getObject());
if (_id == DialogResponse.POSITIVE) {
// strip characters that are not allowed in a variant description, then cut it to 50 characters
String _newname = mostCurrent._sfun._limittext(mostCurrent.activityBA, _inputdialog_input.getInput().replace("'","").replace("%","").replace("[","").replace("#","").replace(",",""), 50L);
// If stripping leaves nothing, the variant is left unchanged.
if (_newname.length() > 0) {
// Both the map and the list are keyed by the same cursor position, and both are updated before
// saving and reloading.
mostCurrent._tablemap.Put(mostCurrent._orders._variantcursor.getPosition(), _newname);
mostCurrent._orders._variantlist.Set(mostCurrent._orders._variantcursor.getPosition(), _newname);
_updatevariant(mostCurrent._variantlist);
_reloadvariants();
}
}
} catch (Exception e) {
processBA.setLastException(e);
mostCurrent._mod1._showerror(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA).getMessage());
}
return "";
}
public static String  _tmrricerca_tick() throws Exception{
// Clears the typed search text and resets the panel color. Disabling the timer makes this run once
// per start.
_searchtext = "";
mostCurrent._tmrricerca.setEnabled(false);
mostCurrent._tpricerca.setColor(Colors.Black);
return "";
}
}
