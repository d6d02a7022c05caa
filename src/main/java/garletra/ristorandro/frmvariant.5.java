package garletra.ristorandro;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

public class frmvariant extends Activity implements B4AActivity{
	public static frmvariant mostCurrent;
	public static BA processBA;
	// codint of the item being changed while the list is rebuilt
	public static String _currentcodint = "";
	BA activityBA;
	public customlistview _listview = null;
	public SQL.CursorWrapper _cursor = null;
	public Map _variantmap = null;
	public mod1 _mod1 = null;
	public orders _orders = null;

	public static String _buttonfunold_click() throws Exception {
		int i = 0;
		mod1._subname = "buttonFunOld_Click";
		try {
			int itemIndex = (int) Double.parseDouble(frmvariant.mostCurrent._listview._getitemfromview((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
					(View) Common.Sender(frmvariant.mostCurrent.activityBA))));
			PanelWrapper panel = frmvariant.mostCurrent._listview._getpanel(itemIndex);
			LabelWrapper firstLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
					(TextView) panel.GetView(0).getObject());
			LabelWrapper positionLabel = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
					(TextView) panel.GetView(2).getObject());
			// The third label of the row holds, as text, the position of the item in _cursor; the
			// item's codint is read at that position.
			frmvariant.mostCurrent._cursor.setPosition((int) Double.parseDouble(positionLabel.getText()));
			// clear the variants of the matching order row
			int lastRow = orders._ordercursor.getRowCount() - 1;
			// Scans order rows from 0 and stops at the first codint match. An empty order cursor
			// gives lastRow -1, so nothing is scanned, and if no row matches nothing is cleared.
			while (i <= lastRow) {
				orders._ordercursor.setPosition(i);
				if (!orders._ordercursor.GetString("codint")
						.equals(frmvariant.mostCurrent._cursor.GetString("codint"))) {
					i++;
					continue;
				}
				List variants = orders._variantslist;
				// The variants and variant prices lists are indexed by order cursor position and
				// are cleared together.
				variants.Set(orders._ordercursor.getPosition(), "");
				List variantPrices = orders._variantpriceslist;
				variantPrices.Set(orders._ordercursor.getPosition(), "");
				break;
			}
			// The description and status lists are indexed by the _cursor position, not by the
			// order cursor position.
			String description = BA.ObjectToString(orders._descriptionlist.Get(frmvariant.mostCurrent._cursor.getPosition()));
			// drop the variant part that follows "[["
			if (description.trim().indexOf("[[") >= 0) {
				// Keeps the text before "[[", so "Pizza [[olive]]" becomes "Pizza ".
				String baseDescription = description.substring(0, description.trim().indexOf("[["));
				orders._descriptionlist.Set(frmvariant.mostCurrent._cursor.getPosition(),
						baseDescription);
			}
			orders._statuslist.Set(frmvariant.mostCurrent._cursor.getPosition(),
					"D");
			_currentcodint = frmvariant.mostCurrent._cursor.GetString("codint");
			// A negative tag means the row has no map entry. The tag is cut to an int key, so 3.0
			// becomes 3.
			if (BA.ObjectToNumber(positionLabel.getTag()) >= 0.0
					&& frmvariant.mostCurrent._variantmap.getSize()
					> 0) {
				int key = (int) BA.ObjectToNumber(positionLabel.getTag());
				if (frmvariant.mostCurrent._variantmap.ContainsKey(key)) {
					frmvariant.mostCurrent._variantmap.Remove(key);
				}
			}
			// These calls run while _currentcodint holds the changed item.
			_refreshlist();
			_highlightrow(-1);
			_refreshtext();
			_currentcodint = "";
			return "";
		} catch (Exception e) {
			processBA.setLastException(e);
			mod1._showerror(frmvariant.mostCurrent.activityBA,
					Common.LastException(frmvariant.mostCurrent.activityBA).getMessage());
		}
		return "";
	}

	public static String _checkchecked()
			throws Exception {
		mod1._subname = "CheckChecked";
		String s;
		try {
			// The first checked toggle wins, in the order tb1, tb2, tb3. If none is checked, the
			// result is "+ ".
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
	public static String _resetbuttons() throws Exception {
		if (mostCurrent._highlightedbuttons.getSize() > 0) {
			int last = mostCurrent._highlightedbuttons.getSize() - 1;
			for (int index = 0; index <= last; index++) {
				ButtonWrapper button = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(),
						(Button) mostCurrent._highlightedbuttons.Get(index));
				BA activityBA = mostCurrent.activityBA;
				button.setBackground(mod1._roundedbackground(activityBA, Colors.RGB(27, 134, 153), 5, 2).getObject());
			}
		}
		// The list is cleared even when it was already empty.
		mostCurrent._highlightedbuttons.Clear();
		return "";
	}
}
