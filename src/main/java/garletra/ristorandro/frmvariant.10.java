package garletra.ristorandro;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;
import de.amberhome.quickaction.QuickAction;

public class frmvariant extends Activity implements B4AActivity{
	public static frmvariant mostCurrent;
	public static boolean _listready = false;
	public static int _selectedindex = 0;
	public static String _searchtext = "";
	public static String _filtertext = "";
	public static boolean _done = false;
	public static int _itemheight = 0;
	public static String _statustext = "";
	public static boolean _isprinting = false;
	public static boolean _isconnected = false;
	public customlistview _itemlistview = null;
	public customlistview _listview = null;
	public QuickAction _quickaction = null;
	public AnimationWrapper _slideanimation = null;
	public List _itemlist = null;
	public Map _variantprices = null;
	public Map _tablemap = null;
	public LabelWrapper _headerlabel = null;
	public ButtonWrapper _btnhidesearch = null;
	public Timer _refreshtimer = null;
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
	 * Every field here is reached through mostCurrent, so mostCurrent must be set before this
	 * runs. Static fields such as _selectedindex are reset along with the instance fields.
	 */
	public static String _globals() throws Exception {
		mostCurrent._itemlistview = new customlistview();
		mostCurrent._listview = new customlistview();
		mostCurrent._quickaction = new QuickAction();
		mostCurrent._slideanimation = new AnimationWrapper();
		_listready = false;
		mostCurrent._itemlist = new List();
		mostCurrent._variantprices = new Map();
		mostCurrent._tablemap = new Map();
		mostCurrent._headerlabel = new LabelWrapper();
		// Starts at -1, which lies outside every valid list index.
		_selectedindex = -1;
		mostCurrent._btnhidesearch = new ButtonWrapper();
		mostCurrent._refreshtimer = new Timer();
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
		_filtertext = "";
		mostCurrent._recordcursor = new SQL.CursorWrapper();
		_done = false;
		mostCurrent._pricemap = new Map();
		// 46 dip is converted to pixels for the screen density, so at a scale of 2 this gives 92.
		_itemheight = Common.DipToCurrent(46);
		_statustext = "";
		mostCurrent._label168 = new LabelWrapper();
		mostCurrent._searchtimer = new Timer();
		mostCurrent._searchresults = new List();
		_isprinting = false;
		mostCurrent._variantmap = new Map();
		_isconnected = false;
		mostCurrent._detailcursor = new SQL.CursorWrapper();
		mostCurrent._optionmap = new Map();
		mostCurrent._lbltotale = new LabelWrapper();
		return "";
	}

	// Removes every view of the activity and loads the given layout in their place.
	public static String _reloadlayout(String layoutName) throws Exception {
		// Count down from the last index, because RemoveViewAt shifts later views down and
		// counting up would skip every other view.
		for (int i = mostCurrent._activity.getNumberOfViews() - 1; i >= 0; i--) {
			mostCurrent._activity.RemoveViewAt(i);
		}
		// The new layout loads only after every old view is gone, so none of the old controls stay
		// under it.
		mostCurrent._activity.LoadLayout(layoutName, mostCurrent.activityBA);
		return "";
	}

	public static String _msgboxact(String message) throws Exception {
		// Only the positive button has a label, so the box offers a single Ok choice.
		Common.Msgbox2(BA.ObjectToCharSequence(message), BA.ObjectToCharSequence("Messaggio:"), "Ok", "", "",
				main._msgicon.getObject(), mostCurrent.activityBA);
		return "";
	}

	/**
	 * Resets the static state shared across activity instances; it does not depend on mostCurrent.
	 */
	public static String _process_globals() throws Exception {
		_variantcursor = new SQL.CursorWrapper();
		_totalamount = 0.0;
		_maxvariations = 0;
		_isediting = false;
		_cancelled = false;
		_editing = false;
		_byweight = false;
		_isdirty = false;
		_discount = 0.0;
		_isenabled = false;
		return "";
	}

	// Fills the list with the variants, three to a row, then jumps to the given position when it is not negative.
	public static boolean _refill(int position) throws Exception {
		mod1._currentsub = "Refill166";
		try {
			mostCurrent._itemlistview._clear();
			new PanelWrapper();
			// On an empty cursor lastRow is -1, so the loop never runs and the list stays cleared.
			int lastRow = orders._itemscursor.getRowCount() - 1;
			int rowCount = 0;
			for (int row = 0; row <= lastRow; row++) {
				orders._itemscursor.setPosition(row);
				// Rows 0, 3, 6 and so on each start a new panel, and the next two rows join it.
				// With 7 rows, panel 0 holds rows 0 to 2, panel 1 holds rows 3 to 5 and panel 2
				// holds row 6 alone.
				if ((row + 1) % 3 == 1) {
					rowCount++;
					customlistview listView = mostCurrent._itemlistview;
					PanelWrapper panel = _createitempanel(BA.NumberToString(row),
							orders._itemscursor.GetString("descrizione"), main._rowheight, "Default");
					listView._add(panel, main._rowheight, orders._itemscursor.GetString("descrizione"));
				} else {
					// The panel at rowCount - 1 is the one added for the nearest earlier row
					// divisible by three.
					PanelWrapper panel = mostCurrent._itemlistview._getpanel(rowCount - 1);
					_additemtopanel(BA.NumberToString(row), orders._itemscursor.GetString("descrizione"),
							main._rowheight, "Default", panel);
				}
			}
			if (position >= 0) {
				// Moves the cursor back from the last row read to the requested row before the
				// list jumps there.
				orders._itemscursor.setPosition(position);
				mostCurrent._itemlistview._jumptoitem(position);
			}
		} catch (Exception e) {
			// Errors are recorded and shown, not rethrown, so the list may be left partly filled.
			processBA.setLastException(e);
			mod1._showerror(mostCurrent.activityBA, Common.LastException(mostCurrent.activityBA).getMessage());
		}
		// Always returns false, whether filling succeeded or failed.
		return false;
	}
}
