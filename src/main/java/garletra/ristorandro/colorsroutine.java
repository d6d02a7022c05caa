package garletra.ristorandro;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class colorsroutine {
	private static colorsroutine mostCurrent = new colorsroutine();
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public loginoperatori _loginoperatori = null;
	public mod1 _mod1 = null;
	public configura _configura = null;
	public orders _orders = null;
	public frmvariant _frmvariant = null;
	public numinput _numinput = null;
	public book _book = null;
	public cancelscan _cancelscan = null;
	public frmelencotavoli _frmelencotavoli = null;
	public frmfax _frmfax = null;
	public frmfraziona _frmfraziona = null;
	public kioskservice _kioskservice = null;
	public multipartpost _multipartpost = null;
	public palmarisrv _palmarisrv = null;
	public printerbts _printerbts = null;
	public sfun _sfun = null;
	public slidingpanels _slidingpanels = null;
	public statemanager _statemanager = null;
	public httputils2service _httputils2service = null;
	
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	
	public static String _process_globals() throws Exception {

		return "";
	}
	
	/**
	 * Returns opaque black when luma Y exceeds 127.5 and opaque white otherwise; alpha is ignored.
	 * Yellow 0xFFFFFF00 gives Y of about 225.9, so black.
	 */
	public static int getContrastColor(final BA _ba, int pColor) throws Exception
	{
		int[] argb = splitArgb(_ba, pColor);
		int fg;
		// Counting Y
		double Y=0.299*argb[1] + 0.587 * argb[2] + 0.114 * argb[3];
		// Check the brightness
		if ((1.0-(Y/255.0))< 0.5)
			fg = 0;
		else
			fg = 255;
 
		return Common.Colors.RGB(fg, fg, fg);
	}
	
	/**
	 * Result order is alpha, red, green, blue, each 0 to 255. The unsigned shift keeps alpha
	 * positive for negative ints, so 0xFF336699 gives 255, 51, 102, 153.
	 */
	public static int[] splitArgb(final BA _ba,int pColor) throws Exception
	{
		   int [] result = new int[4];

	       result[0] = Common.Bit.UnsignedShiftRight(Common.Bit.And(pColor,0xff000000), 24); //alpha
	       result[1] = Common.Bit.UnsignedShiftRight(Common.Bit.And(pColor, 0xff0000), 16); //red
	       result[2] = Common.Bit.UnsignedShiftRight(Common.Bit.And(pColor, 0x00ff00), 8);    //green
	       result[3] = Common.Bit.And(pColor, 0x0000ff);    //blue
	      
	       return result;
	}
	
	/**
	 * Hue is in degrees, saturation and brightness 0 to 100. Hue 0 with 100, 100 gives chroma 255
	 * and pure red. A hue of -60 or below matches no branch and yields black.
	 */
	public static int _hsb_to_color(final BA _ba,double _h, double _s, double _b) throws Exception
	{
		double _c;
		int _r;
		int _g;
		int _bb;
		_r = 0;
		_g = 0;
		_bb = 0;
		_h = _h / 60;          //convert hue to be in 0,6
		if (_h > 5) _h -= 6;   //hues above 300 (as _rgb_to_hsb gives) to -60..0, where the branches handle them
		_s = 255 * _s / 100;   //convert saturation to be in 0,255
		_b = 255 * _b / 100;   //convert brightness to be in 0,255
		if (_s == 0) {         //if saturation is 0, the color is a shade of grey
			_r = (int) _b;
			_g = (int) _b;
			_bb = (int) _b;
		} else {               //if saturation > 0, more complex calculations are needed
			_c = _s * _b / 255; //chroma
			if (_h > 3) {
				_bb = (int) Common.Round(_b);
				if (_h > 4) {
					_g = (int) Common.Round(_b - _c);
					_r = (int) (Common.Round((_h - 4) * _c) + _g);
				} else {
					_r = (int) Common.Round(_b - _c);
					_g = (int) (_r - Common.Round((_h - 4) * _c));
				}
			} else if (_h > 1) {
				_g = (int) Common.Round(_b);
				if (_h > 2) {
					_r = (int) Common.Round(_b - _c);
					_bb = (int) (Common.Round((_h - 2) * _c) + _r);
				} else {
					_bb = (int) Common.Round(_b - _c);
					_r = (int) (_bb - Common.Round((_h - 2) * _c));
				}
			} else if (_h > -1) {
				_r = (int) Common.Round(_b);
				if (_h > 0) {
					_bb = (int) Common.Round(_b - _c);
					_g = (int) (Common.Round(_h * _c) + _bb);
				} else {
					_g = (int) Common.Round(_b - _c);
					_bb = (int) (_g - Common.Round(_h * _c));
				}
			}
		}
		return Common.Colors.RGB(_r, _g, _bb);
	}
	
	
	/**
	 * Returns hue in degrees 0 to 360, then saturation and brightness 0 to 100. Input 255, 0, 0
	 * gives 0, 100, 100.
	 */
	public static double[] _rgb_to_hsb(final BA _ba,int _r, int _g, int _bb) throws Exception
	{
		double _h;
		double _s;
		double _b;
		double _m;
		double _c;
		 double[] result = new double[3];
		_h = -1;
		_s = 0;
		_b = 0;
		_m = Common.Min(Common.Min(_r,_g),_bb);                
		_c = Common.Max(Common.Max(_r,_g),_bb);                
		_b = _c;
		if (_c != 0)
			_s = 255 * (_c - _m) / _c;
		if (_s != 0) {           //not a shade of grey
			if (_r == _c)
				_h = (_g - _bb) / (_c - _m);
			else if (_g == _c)
				_h = 2 + (_bb - _r) / (_c - _m);
			else if (_bb == _c)
				_h = 4 + (_r - _g) / (_c - _m);
		}
		// A grey input leaves hue at -1, which becomes -60 and wraps to 300.
		_h = _h * 60;
		if (_h < 0) {
			_h += 360;
		}
		_s = 100 * _s / 255;  //convert saturation to be in 0,100
		_b = 100 * _b / 255;  //convert brightness to be in 0,100
        result[0] = _h;
        result[1] = _s;
        result[2] = _b;
        return result;
		
	}
	
	
}
