/*
 * Lets the user pinch to resize a view around its center, between a minimum and maximum width
 * fixed at initialization. _initialize records the starting width and registers _touch_gestures as
 * the view's touch listener. That handler tracks pointer ids in _touchpoints, resizes the view
 * live during a two-finger move, and adds the step to _currentsize when a finger lifts. The
 * percent accessors read and set the size relative to the original width, and a pending flag makes
 * the next touch reapply the saved screen brightness.
 */
package garletra.ristorandro;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.gestures.Gestures;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pinchzoommove extends B4AClass.ImplB4AClass  implements BA.SubDelegator{
	/**
	 * Sub lookup table shared by all instances; the first instance to initialize fills it.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c;
	public Gestures _gestures;
	public List _touchpoints;
	public int _startdistance ;
	public int _zoomstep ;
	public float _currentsize ;
	public float _originalsize ;
	public float _minwidth ;
	public float _maxwidth ;
	public float _zoomfactor ;
	public boolean _touchenabled ;
	public ConcreteViewWrapper _view ;
	public boolean _brightnessPending = false;
	public dateutils _dateutils;
	public main _main;
	public loginoperatori _loginoperatori;
	public mod1 _mod1;
	public configura _configura;
	public orders _orders;
	public frmvariant _frmvariant;
	public numinput _numinput;
	public book _book;
	public cancelscan _cancelscan;
	public colorsroutine _colorsroutine;
	public frmelencotavoli _frmelencotavoli;
	public frmfax _frmfax;
	public frmfraziona _frmfraziona;
	public kioskservice _kioskservice;
	public multipartpost _multipartpost;
	public palmarisrv _palmarisrv;
	public printerbts _printerbts;
	public sfun _sfun;
	public slidingpanels _slidingpanels;
	public statemanager _statemanager;
	public httputils2service _httputils2service;
/**
 * Builds the BA once per instance, then runs _class_globals, by reflection in shell mode or by
 * event otherwise, which resets every field; _initialize must therefore call this before it sets
 * its own fields.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "garletra.ristorandro.pinchzoommove");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", pinchzoommove.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _class_globals() throws Exception{
_gestures = new Gestures();
_touchpoints = new List();
_startdistance = 0;
_zoomstep = 0;
_currentsize = 0;
_originalsize = 0;
_minwidth = 0;
_maxwidth = 0;
_zoomfactor = 0;
_touchenabled = false;
_view = new ConcreteViewWrapper();
_brightnessPending = false;
return "";
}
public boolean  _getobj_touchenabled() throws Exception{
return _touchenabled;
}
public float  _getobj_percent() throws Exception{
// For example, an original width of 400 and a current width of 600 give 150.
return (float) ((100/(double)_originalsize*_currentsize));
}
/**
 * _minsize and _maxpercentage are fractions of the view's width at this moment, not pixels, so the
 * view must already be laid out or both bounds become 0.
 */
public String  _initialize(BA _ba,ConcreteViewWrapper _vw,float _minsize,float _maxpercentage,float _maxzoomstep) throws Exception{
innerInitialize(_ba);
_touchpoints.Initialize();
_view = _vw;
_originalsize = (float) (_view.getWidth());
_currentsize = _originalsize;
// The width is kept between the bounds, e.g. width 400, 0.5 and 3 give 200 to 1200 pixels.
_minwidth = (float) (_originalsize*_minsize);
_maxwidth = (float) (_originalsize*_maxpercentage);
_zoomfactor = _maxzoomstep;
_touchenabled = __c.True;
_gestures.SetOnTouchListener(ba,_view.getObject(),"Touch_Gestures");
return "";
}
public String  _setobj_touchenabled(boolean _value) throws Exception{
_touchenabled = _value;
return "";
}
public String  _setobj_percent(float _newsize) throws Exception{
// Resizes first, then stores the new base size, so 150 with an original width of 400 gives 600
// pixels; this path does not apply the min and max bounds.
_resize((int) ((_newsize/(double)100*_originalsize)));
_currentsize = (float) ((_originalsize/(double)100*_newsize));
return "";
}
/**
 * Returning True consumes the event; the action index follows the order of the listed constants,
 * so 0 is down and 4 is up.
 */
public boolean  _touch_gestures(Object _viewtag,int _pid,int _action,float _x,float _y) throws Exception{
int _distance = 0;
int _newsize = 0;
// Brightness is reapplied only on the first touch after the flag is set.
if (_brightnessPending) { 
mod1._setbrightness(ba,(float) main._v_screenbrightness);
_brightnessPending = __c.False;
 };
// with touch disabled the gesture is left to the view
if (__c.Not(_touchenabled)) { 
return __c.False;};
switch (BA.switchObjectToInt(_action,_gestures.ACTION_DOWN,_gestures.ACTION_POINTER_DOWN,_gestures.ACTION_MOVE,_gestures.ACTION_POINTER_UP,_gestures.ACTION_UP)) {
case 0: {
_touchpoints.Add((Object)(_pid));
 break; }
case 1: {
_touchpoints.Add((Object)(_pid));
// The start distance is taken only when the second finger lands, for example pointers 300 and 400
// pixels apart on density 2 give 250 dips.
if (_touchpoints.getSize()==2) { 
// distance between the two pointers, in dips
_startdistance = (int) ((__c.Sqrt(__c.Power((int) (_gestures.GetX((int)(BA.ObjectToNumber(_touchpoints.Get((int) (0)))))-_gestures.GetX((int)(BA.ObjectToNumber(_touchpoints.Get((int) (1)))))),2)+__c.Power((int) (_gestures.GetY((int)(BA.ObjectToNumber(_touchpoints.Get((int) (0)))))-_gestures.GetY((int)(BA.ObjectToNumber(_touchpoints.Get((int) (1)))))),2))/(double)__c.Density));
 };
 break; }
case 3: {
{
// Only the first entry matching the id is removed.
final int limit = _touchpoints.getSize()-1;
for (int i = 0; i <= limit; i++) {
if (_touchpoints.Get(i).equals((Object)(_pid))) { 
_touchpoints.RemoveAt(i);
break;
 };
 }
};
// back to one pointer: commit the zoom step within the size bounds
if (_touchpoints.getSize()==1) { 
// This applies the last _zoomstep computed during a move, once: a later
// two-finger tap without a move must not apply it again.
_currentsize = (float) (_currentsize+_zoomstep);
_currentsize = (float) (__c.Min(_currentsize,_maxwidth));
_currentsize = (float) (__c.Max(_currentsize,_minwidth));
_zoomstep = (int) (0);
 };
 break; }
case 2: {
// A single-pointer move changes nothing.
if (_touchpoints.getSize()==1) { 
 }
else if (_touchpoints.getSize()==2) { 
_distance = (int) ((__c.Sqrt(__c.Power((int) (_gestures.GetX((int)(BA.ObjectToNumber(_touchpoints.Get((int) (0)))))-_gestures.GetX((int)(BA.ObjectToNumber(_touchpoints.Get((int) (1)))))),2)+__c.Power((int) (_gestures.GetY((int)(BA.ObjectToNumber(_touchpoints.Get((int) (0)))))-_gestures.GetY((int)(BA.ObjectToNumber(_touchpoints.Get((int) (1)))))),2))/(double)__c.Density));
// A change in pinch distance is scaled by _zoomfactor, e.g. 100 to 150 dips with 2 gives 100 pixels.
_zoomstep = (int) (((_distance-_startdistance)*_zoomfactor));
// The live preview builds on the committed _currentsize, which changes only on pointer up, so
// steps from one pinch do not accumulate during the move.
_newsize = (int) (_currentsize+_zoomstep);
_newsize = (int) (__c.Min(_newsize,_maxwidth));
_resize((int) (__c.Max(_newsize,_minwidth)));
 };
 break; }
case 4: {
// Lifting the last finger drops all ids, so ids left by any unmatched pointer-up are discarded as
// well.
_touchpoints.Clear();
 break; }
}
;
return __c.True;
}
// resizes the view around its center, keeping its aspect ratio
public String  _resize(int _size) throws Exception{
float _height = 0f;
// Height follows the view's current aspect ratio, and the center comes from its current layout, so
// repeated integer layouts can drift slightly.
_height = (float) (_size*((double)_view.getHeight()/(double)_view.getWidth()));
int _centerx = (int) (_view.getLeft()+_view.getWidth()/(double)2);
int _centery = (int) (_view.getTop()+_view.getHeight()/(double)2);
_view.SetLayout((int) (_centerx-_size/(double)2),(int) (_centery-_height/(double)2),(int) (_size),(int) (_height));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
