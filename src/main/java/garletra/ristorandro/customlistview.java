/*
 * Builds a scrolling list from caller-supplied panels: a ScrollView holds a vertical LinearLayout,
 * and each panel added becomes one row. Three lists, _items, _values and _heights, are kept
 * index-aligned with the column's children. _initialize must run first, because it creates the BA
 * context, the scroll view and its column, and wraps the scroll view as _base for the caller to
 * place through _asview. _add and _clear then change the rows and the three lists together.
 * _jumptoitem adds up the stored heights to find where a row starts.
 */
package garletra.ristorandro;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * A scrolling list of panels: a ScrollView holding a vertical column; each item is a panel of its
 * own height with a value.
 */
public class customlistview extends B4AClass.ImplB4AClass  implements BA.SubDelegator{
	/**
	 * The sub table is static, so it is shared by every instance; only the first innerInitialize
	 * loads it, and later instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c;
	public ScrollView _sv;
	public LinearLayout _column;
	public ConcreteViewWrapper _base;
	public List _items;
	public List _values;
	public List _heights;
	public Object _callback;
	public String _eventname;
	/** Background colour of the list. */
	public int _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6;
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
 * The BA is created only when ba is still null, so a second _initialize on the same instance
 * reuses it.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "garletra.ristorandro.customlistview");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
// This raises class_globals, which runs _class_globals and replaces the lists and view references.
// Anything set on the instance before _initialize is therefore lost.
ba.raiseEvent2(null, true, "class_globals", false);
}
public String  _class_globals() throws Exception{
_sv = null;
_column = null;
_base = new ConcreteViewWrapper();
_items = new List();
_values = new List();
_heights = new List();
_callback = null;
_eventname = "";
// Transparent by default, so rows show whatever lies behind the list unless this field is changed
// before the next _add.
_vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6 = Colors.Transparent;
return "";
}
public String  _initialize(BA _ba,Object _vcallback,String _veventname) throws Exception{
innerInitialize(_ba);
_callback = _vcallback;
// The event name is stored lowercased with BA.cul.
_eventname = _veventname.toLowerCase(BA.cul);
_items.Initialize();
_values.Initialize();
_heights.Initialize();
_sv = new ScrollView(_ba.context);
_column = new LinearLayout(_ba.context);
_column.setOrientation(LinearLayout.VERTICAL);
// The column fills the width and wraps its content in height. It grows with every row, and the
// ScrollView scrolls once the column is taller than itself.
_sv.addView(_column,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
_base = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_sv));
return "";
}
/**
 * The view to add to a parent panel.
 */
public ConcreteViewWrapper  _asview() throws Exception{
return _base;
}
/**
 * Appends the panel as an item of the given height, with its value.
 */
public String  _add(PanelWrapper _pnl,int _height,Object _value) throws Exception{
// The background is applied on every add, so a new value of the colour field takes effect at the
// next _add.
_sv.setBackgroundColor(_vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv6);
// The panel gets the full width and exactly _height pixels. The same number goes into _heights,
// and _jumptoitem relies on the two matching.
_column.addView((View)(_pnl.getObject()),new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,_height));
// The raw view is stored, not the wrapper; _getpanel wraps it again on each call.
_items.Add((Object)(_pnl.getObject()));
_values.Add(_value);
_heights.Add((Object)(_height));
return "";
}
public String  _clear() throws Exception{
_column.removeAllViews();
_items.Clear();
_values.Clear();
_heights.Clear();
// Resets the scroll position so a refilled list starts at its top.
_sv.scrollTo(0,0);
return "";
}
public int  _getsize() throws Exception{
// The count comes from _items; the three lists stay the same length as long as only _add and
// _clear change them.
return _items.getSize();
}
public PanelWrapper  _getpanel(int _index) throws Exception{
// The index must be in range for List.Get. The stored view is cast to ViewGroup, which holds
// because _add only stores panel objects.
return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_items.Get(_index)));
}
/**
 * Index (as text) of the item that holds the view, e.g. a label inside an item panel; "-1" when
 * the view is in no item.
 */
public String  _getitemfromview(ConcreteViewWrapper _v) throws Exception{
View _child = (View)(_v.getObject());
// Climbs the parent chain until it reaches the view whose parent is _column. For a label inside
// the panel at row 2, the label's parent is that panel, the loop stops there, and indexOfChild
// gives "2". If the chain reaches a parent that is not a View, the view is outside the list.
while (_child != null && _child.getParent() != _column) {
if (!(_child.getParent() instanceof View)) {
return "-1";};
_child = (View)(_child.getParent());
}
// The view reaches here as null when the wrapper holds no view.
if (_child == null) {
return "-1";};
return BA.NumberToString(_column.indexOfChild(_child));
}
/**
 * Scrolls so that the item is at the top.
 */
public String  _jumptoitem(int _index) throws Exception{
int _y = 0;
// The y position is the sum of the heights of the rows before the index. With heights 50, 60 and
// 70 and index 2, y = 50 + 60 = 110. An index past the end sums every row, and a negative index
// gives 0.
for (int _i = 0; _i < _index && _i < _heights.getSize(); _i++) {
_y = (int) (_y+BA.ObjectToNumber(_heights.Get(_i)));
}
final int _top = _y;
_sv.scrollTo(0,_top);
// The scroll is repeated on the UI thread's next turn, so it also applies after any layout still
// pending for newly added rows.
_sv.post(new Runnable() {
public void run() {
_sv.scrollTo(0,_top);
}
});
return "";
}
/**
 * Shows the item (scrolls to it).
 */
public String  _selectitem(int _index) throws Exception{
_jumptoitem(_index);
return "";
}
public String  _setlistheight(int _height) throws Exception{
_base.setHeight(_height);
return "";
}
/** Top of the list in its parent. */
public String  _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv7(int _top) throws Exception{
_base.setTop(_top);
return "";
}
/** Height of the list. */
public String  _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv5(int _height) throws Exception{
_base.setHeight(_height);
return "";
}
/** Scrolls to the item. */
public String  _vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv4(int _index) throws Exception{
_jumptoitem(_index);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
