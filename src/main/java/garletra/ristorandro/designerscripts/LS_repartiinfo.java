/*
 * Lays out one row of four views from the parent's width, height and scale: each fills the full
 * height, imgrep is pinned to the right edge, and the labels fill the space to its left.
 */
package garletra.ristorandro.designerscripts;

public class LS_repartiinfo
{

 public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
 		int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		 // Each name must be a key in views, or get returns null and the .vw access throws
		 // NullPointerException.
		 views.get("imgrep").vw.setTop((int)((0d / 100 * height) + 0));
views.get("imgrep").vw.setHeight((int)((100d / 100 * height) - (0d / 100 * height)));
views.get("lblqtyrep").vw.setTop((int)((0d / 100 * height) + 0));
views.get("lblqtyrep").vw.setHeight((int)((100d / 100 * height) - (0d / 100 * height)));
views.get("lbldesrep").vw.setTop((int)((0d / 100 * height) + 0));
views.get("lbldesrep").vw.setHeight((int)((100d / 100 * height) - (0d / 100 * height)));
views.get("lblmaskrep").vw.setTop((int)((0d / 100 * height) + 0));
views.get("lblmaskrep").vw.setHeight((int)((100d / 100 * height) - (0d / 100 * height)));
// With width 400 and scale 2, imgrep gets left 304 and width 96, ending at the right edge.
views.get("imgrep").vw.setLeft((int)((100d / 100 * width) - ( 48d * scale)));
views.get("imgrep").vw.setWidth((int)((100d / 100 * width) - ((100d / 100 * width) - ( 48d * scale))));
views.get("lblqtyrep").vw.setLeft((int)((0d / 100 * width) + ( 0d * scale)));
views.get("lblqtyrep").vw.setWidth((int)(( 60d * scale) - (0d / 100 * width) - ( 0d * scale)));
views.get("lbldesrep").vw.setLeft((int)(( 63d * scale) + ( 0d * scale)));
// Starts 3 units past the quantity strip and stops at the image: left 126, width 400-96-126 = 178.
views.get("lbldesrep").vw.setWidth((int)((100d / 100 * width) - ( 48d * scale) - ( 63d * scale) - ( 0d * scale)));
views.get("lblmaskrep").vw.setLeft((int)(( 60d * scale) + ( 0d * scale)));
// Spans from 60*scale to 60% of width, here left 120 and width 120, overlapping the start of
// lbldesrep.
views.get("lblmaskrep").vw.setWidth((int)((60d / 100 * width) - ( 60d * scale) - ( 0d * scale)));

}
}
