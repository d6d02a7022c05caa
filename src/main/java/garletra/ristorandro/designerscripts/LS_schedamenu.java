/*
 * Stretches pnlmenu over the whole area: the factors 0.0 and 1.0 make left and top 0 and make
 * width and height equal to the values passed in.
 */
package garletra.ristorandro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_schedamenu{
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
views.get("pnlmenu").vw.setLeft((int) (width*0.0));
views.get("pnlmenu").vw.setWidth((int) ((width*1.0)-(width*0.0)));
views.get("pnlmenu").vw.setTop((int) (height*0.0));
views.get("pnlmenu").vw.setHeight((int) ((height*1.0)-(height*0.0)));
}
}
