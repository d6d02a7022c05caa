/*
 * Places four views from the width and height passed in: lblmsg, testo and testo2 are stacked down
 * the area with a 0.02 margin on each side, then pmenu is set last to the whole area, so its
 * bounds cover the other three.
 */
package garletra.ristorandro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_numinput{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("lblmsg").vw.setLeft((int) (0.02*width));
views.get("lblmsg").vw.setWidth((int) ((0.98*width)-(0.02*width)));
views.get("lblmsg").vw.setTop((int) (0.04*height));
views.get("lblmsg").vw.setHeight((int) ((0.3*height)-(0.04*height)));
views.get("testo").vw.setLeft((int) (0.02*width));
views.get("testo").vw.setWidth((int) ((0.98*width)-(0.02*width)));
views.get("testo").vw.setTop((int) (0.3*height));
views.get("testo").vw.setHeight((int) ((0.42*height)-(0.3*height)));
views.get("testo2").vw.setLeft((int) (0.02*width));
views.get("testo2").vw.setWidth((int) ((0.98*width)-(0.02*width)));
// testo2 starts at 0.43, not at 0.42 where testo ends, which leaves a gap of 0.01 of the height,
// or 8 pixels for height 800.
views.get("testo2").vw.setTop((int) (0.43*height));
views.get("testo2").vw.setHeight((int) ((0.55*height)-(0.43*height)));
views.get("pmenu").vw.setLeft((int) (0.0*width));
views.get("pmenu").vw.setWidth((int) ((1.0*width)-(0.0*width)));
views.get("pmenu").vw.setTop((int) (0.0*height));
views.get("pmenu").vw.setHeight((int) ((1.0*height)-(0.0*height)));
}
}
