/*
 * Splits the area into a header and a body: label1 sits between 0.04 and 0.15 of the height with a
 * 0.02 side margin, and panel1 fills the full width from 0.15, where label1 ends, down to the
 * bottom.
 */
package garletra.ristorandro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_operatori{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("label1").vw.setLeft((int) (0.02*width));
views.get("label1").vw.setWidth((int) ((0.98*width)-(0.02*width)));
views.get("label1").vw.setTop((int) (0.04*height));
views.get("label1").vw.setHeight((int) ((0.15*height)-(0.04*height)));
views.get("panel1").vw.setLeft((int) (0.0*width));
views.get("panel1").vw.setWidth((int) ((1.0*width)-(0.0*width)));
views.get("panel1").vw.setTop((int) (0.15*height));
views.get("panel1").vw.setHeight((int) ((1.0*height)-(0.15*height)));
}
}
