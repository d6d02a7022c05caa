/*
 * Changes the window of the activity reached through ba.sharedProcessBA.activityBA, either by
 * toggling its fullscreen flag or by setting its window type to a keyguard dialog.
 */
package com;

import android.app.Activity;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;

@BA.Author("SampleCoder")
@BA.ShortName("WindowSet")
@BA.Version(1.2f)
public class windowset  {
	
	
	public void SetFullScreen(final BA ba , boolean fullscreen) {
		
		if (fullscreen) {
			Activity act = ba.sharedProcessBA.activityBA.get().activity;
			act.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		} else {
			Activity act = ba.sharedProcessBA.activityBA.get().activity;
			act.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			
		}
	
		
	
		
	}
	
	public void SetNoHomeKey(final BA ba )
	{
		Activity act = ba.sharedProcessBA.activityBA.get().activity;
		// This replaces the window type instead of adding a flag, so SetFullScreen(false) does not
		// undo it.
		act.getWindow().setType(WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG);
		
		
	}

}
