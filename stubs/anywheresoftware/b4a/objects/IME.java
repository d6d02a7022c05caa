// Stand-in for the Basic4Android IME library (anywheresoftware.b4a.objects.IME): the editor action
// event and custom character filters over Android's key listeners.
package anywheresoftware.b4a.objects;

import android.text.method.NumberKeyListener;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class IME {
	private String eventName = "";

	public void Initialize(String eventName) {
		this.eventName = eventName == null ? "" : eventName.toLowerCase(BA.cul);
	}

	/**
	 * Raises {@code <event>_handleaction} when the user presses the keyboard's action key in the
	 * EditText. A sub returning True keeps the keyboard; otherwise (or without a sub) it is hidden.
	 */
	public void AddHandleActionEvent(final EditText editText, final BA ba) {
		final String ev = eventName + "_handleaction";
		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				Object r = ba.raiseEvent(editText, ev);
				if (Boolean.TRUE.equals(r))
					return true;
				InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
						android.content.Context.INPUT_METHOD_SERVICE);
				if (imm != null)
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				return false;
			}
		});
	}

	/** Only the characters in acceptedChars can be typed; the keyboard is of defaultInputType. */
	public void SetCustomFilter(EditText editText, final int defaultInputType, final String acceptedChars) {
		editText.setKeyListener(new NumberKeyListener() {
			@Override
			public int getInputType() {
				return defaultInputType;
			}

			@Override
			protected char[] getAcceptedChars() {
				return acceptedChars.toCharArray();
			}
		});
	}
}
