// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a, B4A core library): CompoundButtonWrapper
// with CheckBox, ToggleButton and RadioButton over the Android widgets; raises <event>_checkedchange(checked),
// also when the state is changed by code (as Android's listener does).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.ToggleButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper<T extends CompoundButton> extends TextViewWrapper<T> {
	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		if (eventName.length() > 0) {
			getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					ba.raiseEvent(buttonView, eventName + "_checkedchange", isChecked);
				}
			});
		}
	}

	public boolean getChecked() {
		return getObject().isChecked();
	}

	public void setChecked(boolean checked) {
		getObject().setChecked(checked);
	}

	public static class CheckBoxWrapper extends CompoundButtonWrapper<CheckBox> {
		@Override
		protected CheckBox createView(Context context) {
			return new CheckBox(context);
		}
	}

	public static class ToggleButtonWrapper extends CompoundButtonWrapper<ToggleButton> {
		@Override
		protected ToggleButton createView(Context context) {
			return new ToggleButton(context);
		}
	}

	/** Radio buttons with the same parent form one group: checking one unchecks the others. */
	public static class RadioButtonWrapper extends CompoundButtonWrapper<RadioButton> {
		@Override
		protected RadioButton createView(Context context) {
			return new RadioButton(context);
		}

		@Override
		protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
			super.innerInitialize(ba, eventName, keepOldObject);
			getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked && buttonView.getParent() instanceof ViewGroup) {
						ViewGroup parent = (ViewGroup) buttonView.getParent();
						for (int i = 0; i < parent.getChildCount(); i++) {
							View v = parent.getChildAt(i);
							if (v != buttonView && v instanceof RadioButton)
								((RadioButton) v).setChecked(false);
						}
					}
					if (eventName.length() > 0)
						ba.raiseEvent(buttonView, eventName + "_checkedchange", isChecked);
				}
			});
		}
	}
}
