/*
 * Splits the parent into a full-width area over the top 80% of the height and a band from 82% to
 * 98% that holds two equal views, one at the left edge and one at the right edge.
 */
package garletra.ristorandro.designerscripts;

public class LS_configuramain{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
			int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		views.get("tabhost1").vw.setLeft((int)((0/100.0 * width)));
		views.get("tabhost1").vw.setWidth((int)((100/100.0 * width) - ((0/100.0 * width))));
		views.get("tabhost1").vw.setTop((int)((0/100.0 * height)));
		views.get("tabhost1").vw.setHeight((int)((80/100.0 * height) - ((0/100.0 * height))));
		views.get("conf_annulla").vw.setLeft((int)((2/100.0 * width)));
		// With width 480, conf_annulla starts at (int)9.6 = 9 and is (int)(134.4 - 9.6) = 124
		// wide, and conf_ok starts at (int)345.6 = 345 and is also 124 wide, so the two mirror
		// each other with a 2% margin at each side.
		views.get("conf_annulla").vw.setWidth((int)((28/100.0 * width) - ((2/100.0 * width))));
		views.get("conf_annulla").vw.setTop((int)((82/100.0 * height)));
		views.get("conf_annulla").vw.setHeight((int)((98/100.0 * height) - ((82/100.0 * height))));
		views.get("conf_ok").vw.setLeft((int)((72/100.0 * width)));
		views.get("conf_ok").vw.setWidth((int)((98/100.0 * width) - ((72/100.0 * width))));
		views.get("conf_ok").vw.setTop((int)((82/100.0 * height)));
		views.get("conf_ok").vw.setHeight((int)((98/100.0 * height) - ((82/100.0 * height))));
	}
}
