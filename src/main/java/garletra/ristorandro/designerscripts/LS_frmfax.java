/*
 * Places three buttons side by side in a strip from 0.02 to 0.12 of the height, each about a third
 * of the width.
 */
package garletra.ristorandro.designerscripts;

public class LS_frmfax {
    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Though it is placed first, tannulla is the rightmost button, at 0.66 to 0.99 of the width; tok
// starts at the left edge and tcancella takes 0.33 to 0.66.
views.get("tannulla").vw.setLeft((int)((0.66d * width)));
views.get("tannulla").vw.setWidth((int)((0.99d * width) - ((0.66d * width))));
views.get("tannulla").vw.setTop((int)((0.02d * height)));
views.get("tannulla").vw.setHeight((int)((0.12d * height) - ((0.02d * height))));
views.get("tok").vw.setLeft((int)((0d)));
views.get("tok").vw.setWidth((int)((0.33d * width) - ((0d))));
views.get("tok").vw.setTop((int)((0.02d * height)));
views.get("tok").vw.setHeight((int)((0.12d * height) - ((0.02d * height))));
views.get("tcancella").vw.setLeft((int)((0.33d * width)));
views.get("tcancella").vw.setWidth((int)((0.66d * width) - ((0.33d * width))));
views.get("tcancella").vw.setTop((int)((0.02d * height)));
views.get("tcancella").vw.setHeight((int)((0.12d * height) - ((0.02d * height))));
	}
}
