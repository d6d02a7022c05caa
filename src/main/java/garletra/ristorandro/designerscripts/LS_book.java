/*
 * Positions views by percentages of the width and height passed in, setting each view's left,
 * width, top and height in turn after the LayoutBuilder scale rate is set.
 */
package garletra.ristorandro.designerscripts;

/**
 * Four views sit side by side in one band from 82% to 95% of the height, each a quarter of the
 * width. A name missing from views makes the lookup throw.
 */
public class LS_book{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
			int width, int height, float scale) {
		// This is called on the LayoutBuilder class, not on a view, and every LS_general here
		// passes the same 0.3 before placing anything.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		views.get("btnok").vw.setLeft((int)((0/100.0 * width)));
		// Each width is the right edge minus the left edge, truncated once after the subtraction.
		// With width 1000 this column starts at 250 and is 250 wide, so it ends where the next one
		// begins.
		views.get("btnok").vw.setWidth((int)((25/100.0 * width) - ((0/100.0 * width))));
		views.get("btnok").vw.setTop((int)((82/100.0 * height)));
		views.get("btnok").vw.setHeight((int)((95/100.0 * height) - ((82/100.0 * height))));
		views.get("inizio").vw.setLeft((int)((25/100.0 * width)));
		views.get("inizio").vw.setWidth((int)((50/100.0 * width) - ((25/100.0 * width))));
		views.get("inizio").vw.setTop((int)((82/100.0 * height)));
		views.get("inizio").vw.setHeight((int)((95/100.0 * height) - ((82/100.0 * height))));
		views.get("fine").vw.setLeft((int)((50/100.0 * width)));
		views.get("fine").vw.setWidth((int)((75/100.0 * width) - ((50/100.0 * width))));
		views.get("fine").vw.setTop((int)((82/100.0 * height)));
		views.get("fine").vw.setHeight((int)((95/100.0 * height) - ((82/100.0 * height))));
		views.get("btnannulla").vw.setLeft((int)((75/100.0 * width)));
		// 100% minus 75% makes the last column reach the full width: with width 1000 it starts at
		// 750 and is 250 wide.
		views.get("btnannulla").vw.setWidth((int)((100/100.0 * width) - ((75/100.0 * width))));
		views.get("btnannulla").vw.setTop((int)((82/100.0 * height)));
		views.get("btnannulla").vw.setHeight((int)((95/100.0 * height) - ((82/100.0 * height))));
	}
}
