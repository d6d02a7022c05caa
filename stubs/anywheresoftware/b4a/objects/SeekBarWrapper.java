// Stand-in for the Basic4Android core runtime (anywheresoftware.b4a, B4A core library): SeekBarWrapper
// over android.widget.SeekBar; raises <event>_valuechanged(value, userChanged).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

/**
 * Builds a SeekBar with a maximum of 100; given a non-empty event name, each progress change
 * raises _valuechanged with the value and whether the user made it.
 */
public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	@Override
	protected SeekBar createView(Context context) {
		SeekBar sb = new SeekBar(context);
		sb.setMax(100);
		return sb;
	}

	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		super.innerInitialize(ba, eventName, keepOldObject);
		if (eventName.length() > 0) {
			getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					ba.raiseEvent(seekBar, eventName + "_valuechanged", progress, fromUser);
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
					// B4A raises only ValueChanged.
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					// B4A raises only ValueChanged.
				}
			});
		}
	}

	public int getValue() {
		return getObject().getProgress();
	}

	public void setValue(int value) {
		getObject().setProgress(value);
	}
}
