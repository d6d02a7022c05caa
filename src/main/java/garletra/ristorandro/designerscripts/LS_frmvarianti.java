/*
 * Sizes and places the views named in the frmvarianti layout from the width and height passed in,
 * keeping no state between calls. LS_general first sets the LayoutBuilder scale rate, then writes
 * left, width, top and height for each view, each taken from a fraction of the width or height.
 * The views form horizontal bands: a thin full-width strip at the very top, a three-view strip,
 * two views sharing one middle rectangle, a second middle band and a four-view bottom row. A
 * six-by-five grid of buttons is also placed within the top 35 percent. Views are looked up by
 * name, one after another, in the order written.
 */
package garletra.ristorandro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Places the views of the frmvarianti layout as fractions of the available width and height. Every
 * name looked up must be a key in views, or views.get throws before the views after it are
 * placed.
 */
public class LS_frmvarianti{
/**
 * Each view gets left = (int)(a*width) and width = (int)(b*width - a*width), where a and b are its
 * left and right fractions, and top and height follow the same rule with height. Each cast
 * truncates on its own, so a right edge can land one pixel short. With width 333, the band from
 * 0.33 to 0.66 gives left 109 and width 109, so it ends at 218, while (int)(0.66*333) is 219.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The scale rate is set before any view is touched, and every placement below is computed from
// width and height alone.
LayoutBuilder.setScaleRate(0.3);
// The top strip is split into three equal thirds between 0.02 and 0.12 of the height. For width
// 1000 and height 800, tconferma gets left 0, width 330, top 16 and height 80.
views.get("tconferma").vw.setLeft((int) (0.0*width));
views.get("tconferma").vw.setWidth((int) ((0.33*width)-(0.0*width)));
views.get("tconferma").vw.setTop((int) (0.02*height));
views.get("tconferma").vw.setHeight((int) ((0.12*height)-(0.02*height)));
// btnhidesearch starts at 0.33, exactly where tconferma ends, so the two sit edge to edge.
views.get("btnhidesearch").vw.setLeft((int) (0.33*width));
views.get("btnhidesearch").vw.setWidth((int) ((0.66*width)-(0.33*width)));
views.get("btnhidesearch").vw.setTop((int) (0.02*height));
views.get("btnhidesearch").vw.setHeight((int) ((0.12*height)-(0.02*height)));
// tannulla stops at 0.99 of the width, not at the full width. With width 1000 it spans 660 to 990,
// so the last 10 pixels of the strip are left uncovered by these three views.
views.get("tannulla").vw.setLeft((int) (0.66*width));
views.get("tannulla").vw.setWidth((int) ((0.99*width)-(0.66*width)));
views.get("tannulla").vw.setTop((int) (0.02*height));
views.get("tannulla").vw.setHeight((int) ((0.12*height)-(0.02*height)));
// p_list1 and tpricerca get the identical rectangle, full width from 0.12 to 0.48 of the height,
// so their bounds coincide. For height 800 both get top 96 and height 288.
views.get("p_list1").vw.setLeft((int) (0.0*width));
views.get("p_list1").vw.setWidth((int) ((1.0*width)-(0.0*width)));
views.get("p_list1").vw.setTop((int) (0.12*height));
views.get("p_list1").vw.setHeight((int) ((0.48*height)-(0.12*height)));
views.get("tpricerca").vw.setLeft((int) (0.0*width));
views.get("tpricerca").vw.setWidth((int) ((1.0*width)-(0.0*width)));
views.get("tpricerca").vw.setTop((int) (0.12*height));
views.get("tpricerca").vw.setHeight((int) ((0.48*height)-(0.12*height)));
// p_list2 starts at 0.48, exactly where p_list1 ends, and runs to 0.88, where the bottom row
// begins, so no gap is left between the bands.
views.get("p_list2").vw.setLeft((int) (0.0*width));
views.get("p_list2").vw.setWidth((int) ((1.0*width)-(0.0*width)));
views.get("p_list2").vw.setTop((int) (0.48*height));
views.get("p_list2").vw.setHeight((int) ((0.88*height)-(0.48*height)));
// label168 covers 0 to 0.05 of the height across the full width, so its bounds overlap the
// three-view strip, which starts at 0.02.
views.get("label168").vw.setLeft((int) (0.0*width));
views.get("label168").vw.setWidth((int) ((1.0*width)-(0.0*width)));
views.get("label168").vw.setTop((int) (0.0*height));
views.get("label168").vw.setHeight((int) ((0.05*height)-(0.0*height)));
// The bottom row runs from 0.88 down to the full height and is split at 0.4, 0.6 and 0.8 of the
// width. lbltotale takes the first 40 percent, and tb1, tb2 and tb3 take 20 percent each, with tb3
// reaching the right edge.
views.get("lbltotale").vw.setLeft((int) (0.0*width));
views.get("lbltotale").vw.setWidth((int) ((0.4*width)-(0.0*width)));
views.get("lbltotale").vw.setTop((int) (0.88*height));
views.get("lbltotale").vw.setHeight((int) ((1.0*height)-(0.88*height)));
views.get("tb1").vw.setLeft((int) (0.4*width));
views.get("tb1").vw.setWidth((int) ((0.6*width)-(0.4*width)));
views.get("tb1").vw.setTop((int) (0.88*height));
views.get("tb1").vw.setHeight((int) ((1.0*height)-(0.88*height)));
views.get("tb2").vw.setLeft((int) (0.6*width));
views.get("tb2").vw.setWidth((int) ((0.8*width)-(0.6*width)));
views.get("tb2").vw.setTop((int) (0.88*height));
views.get("tb2").vw.setHeight((int) ((1.0*height)-(0.88*height)));
views.get("tb3").vw.setLeft((int) (0.8*width));
views.get("tb3").vw.setWidth((int) ((1.0*width)-(0.8*width)));
views.get("tb3").vw.setTop((int) (0.88*height));
views.get("tb3").vw.setHeight((int) ((1.0*height)-(0.88*height)));
views.get("btnhidesearch").vw.setLeft((int) (0.33*width));
views.get("btnhidesearch").vw.setWidth((int) ((0.66*width)-(0.33*width)));
views.get("btnhidesearch").vw.setTop((int) (0.02*height));
views.get("btnhidesearch").vw.setHeight((int) ((0.12*height)-(0.02*height)));
views.get("tannulla").vw.setLeft((int) (0.66*width));
views.get("tannulla").vw.setWidth((int) ((0.99*width)-(0.66*width)));
views.get("tannulla").vw.setTop((int) (0.02*height));
views.get("tannulla").vw.setHeight((int) ((0.12*height)-(0.02*height)));
// In the button grid each column is 0.16 of the width, starting at 0.02 and ending at 0.98, so
// both sides keep a 0.02 margin; each row is 0.07 of the height, starting at 0. For width 1000 and
// height 800, button37 gets left 20, width 160, top 0 and height 56.
views.get("button37").vw.setLeft((int) (0.02*width));
views.get("button37").vw.setWidth((int) ((0.18*width)-(0.02*width)));
views.get("button37").vw.setTop((int) (0.0*height));
views.get("button37").vw.setHeight((int) ((0.07*height)-(0.0*height)));
views.get("button38").vw.setLeft((int) (0.18*width));
views.get("button38").vw.setWidth((int) ((0.34*width)-(0.18*width)));
views.get("button38").vw.setTop((int) (0.0*height));
views.get("button38").vw.setHeight((int) ((0.07*height)-(0.0*height)));
views.get("button39").vw.setLeft((int) (0.34*width));
views.get("button39").vw.setWidth((int) ((0.5*width)-(0.34*width)));
views.get("button39").vw.setTop((int) (0.0*height));
views.get("button39").vw.setHeight((int) ((0.07*height)-(0.0*height)));
views.get("button40").vw.setLeft((int) (0.5*width));
views.get("button40").vw.setWidth((int) ((0.66*width)-(0.5*width)));
views.get("button40").vw.setTop((int) (0.0*height));
views.get("button40").vw.setHeight((int) ((0.07*height)-(0.0*height)));
views.get("button41").vw.setLeft((int) (0.66*width));
views.get("button41").vw.setWidth((int) ((0.82*width)-(0.66*width)));
views.get("button41").vw.setTop((int) (0.0*height));
views.get("button41").vw.setHeight((int) ((0.07*height)-(0.0*height)));
// button42 closes the first row at 0.98 of the width; for width 1000 it gets left 820 and width
// 160.
views.get("button42").vw.setLeft((int) (0.82*width));
views.get("button42").vw.setWidth((int) ((0.98*width)-(0.82*width)));
views.get("button42").vw.setTop((int) (0.0*height));
views.get("button42").vw.setHeight((int) ((0.07*height)-(0.0*height)));
// The second row repeats the column fractions with top 0.07 and bottom 0.14. Each later row adds
// 0.07 to both, and the buttons are numbered left to right, row by row.
views.get("button43").vw.setLeft((int) (0.02*width));
views.get("button43").vw.setWidth((int) ((0.18*width)-(0.02*width)));
views.get("button43").vw.setTop((int) (0.07*height));
views.get("button43").vw.setHeight((int) ((0.14*height)-(0.07*height)));
views.get("button44").vw.setLeft((int) (0.18*width));
views.get("button44").vw.setWidth((int) ((0.34*width)-(0.18*width)));
views.get("button44").vw.setTop((int) (0.07*height));
views.get("button44").vw.setHeight((int) ((0.14*height)-(0.07*height)));
views.get("button45").vw.setLeft((int) (0.34*width));
views.get("button45").vw.setWidth((int) ((0.5*width)-(0.34*width)));
views.get("button45").vw.setTop((int) (0.07*height));
views.get("button45").vw.setHeight((int) ((0.14*height)-(0.07*height)));
views.get("button46").vw.setLeft((int) (0.5*width));
views.get("button46").vw.setWidth((int) ((0.66*width)-(0.5*width)));
views.get("button46").vw.setTop((int) (0.07*height));
views.get("button46").vw.setHeight((int) ((0.14*height)-(0.07*height)));
views.get("button47").vw.setLeft((int) (0.66*width));
views.get("button47").vw.setWidth((int) ((0.82*width)-(0.66*width)));
views.get("button47").vw.setTop((int) (0.07*height));
views.get("button47").vw.setHeight((int) ((0.14*height)-(0.07*height)));
views.get("button48").vw.setLeft((int) (0.82*width));
views.get("button48").vw.setWidth((int) ((0.98*width)-(0.82*width)));
views.get("button48").vw.setTop((int) (0.07*height));
views.get("button48").vw.setHeight((int) ((0.14*height)-(0.07*height)));
// The third row spans 0.14 to 0.21 of the height, with the same six columns.
views.get("button49").vw.setLeft((int) (0.02*width));
views.get("button49").vw.setWidth((int) ((0.18*width)-(0.02*width)));
views.get("button49").vw.setTop((int) (0.14*height));
views.get("button49").vw.setHeight((int) ((0.21*height)-(0.14*height)));
views.get("button50").vw.setLeft((int) (0.18*width));
views.get("button50").vw.setWidth((int) ((0.34*width)-(0.18*width)));
views.get("button50").vw.setTop((int) (0.14*height));
views.get("button50").vw.setHeight((int) ((0.21*height)-(0.14*height)));
views.get("button51").vw.setLeft((int) (0.34*width));
views.get("button51").vw.setWidth((int) ((0.5*width)-(0.34*width)));
views.get("button51").vw.setTop((int) (0.14*height));
views.get("button51").vw.setHeight((int) ((0.21*height)-(0.14*height)));
views.get("button52").vw.setLeft((int) (0.5*width));
views.get("button52").vw.setWidth((int) ((0.66*width)-(0.5*width)));
views.get("button52").vw.setTop((int) (0.14*height));
views.get("button52").vw.setHeight((int) ((0.21*height)-(0.14*height)));
views.get("button53").vw.setLeft((int) (0.66*width));
views.get("button53").vw.setWidth((int) ((0.82*width)-(0.66*width)));
views.get("button53").vw.setTop((int) (0.14*height));
views.get("button53").vw.setHeight((int) ((0.21*height)-(0.14*height)));
views.get("button54").vw.setLeft((int) (0.82*width));
views.get("button54").vw.setWidth((int) ((0.98*width)-(0.82*width)));
views.get("button54").vw.setTop((int) (0.14*height));
views.get("button54").vw.setHeight((int) ((0.21*height)-(0.14*height)));
// The fourth row spans 0.21 to 0.28 of the height.
views.get("button55").vw.setLeft((int) (0.02*width));
views.get("button55").vw.setWidth((int) ((0.18*width)-(0.02*width)));
views.get("button55").vw.setTop((int) (0.21*height));
views.get("button55").vw.setHeight((int) ((0.28*height)-(0.21*height)));
views.get("button56").vw.setLeft((int) (0.18*width));
views.get("button56").vw.setWidth((int) ((0.34*width)-(0.18*width)));
views.get("button56").vw.setTop((int) (0.21*height));
views.get("button56").vw.setHeight((int) ((0.28*height)-(0.21*height)));
views.get("button57").vw.setLeft((int) (0.34*width));
views.get("button57").vw.setWidth((int) ((0.5*width)-(0.34*width)));
views.get("button57").vw.setTop((int) (0.21*height));
views.get("button57").vw.setHeight((int) ((0.28*height)-(0.21*height)));
views.get("button58").vw.setLeft((int) (0.5*width));
views.get("button58").vw.setWidth((int) ((0.66*width)-(0.5*width)));
views.get("button58").vw.setTop((int) (0.21*height));
views.get("button58").vw.setHeight((int) ((0.28*height)-(0.21*height)));
views.get("button59").vw.setLeft((int) (0.66*width));
views.get("button59").vw.setWidth((int) ((0.82*width)-(0.66*width)));
views.get("button59").vw.setTop((int) (0.21*height));
views.get("button59").vw.setHeight((int) ((0.28*height)-(0.21*height)));
views.get("button60").vw.setLeft((int) (0.82*width));
views.get("button60").vw.setWidth((int) ((0.98*width)-(0.82*width)));
views.get("button60").vw.setTop((int) (0.21*height));
views.get("button60").vw.setHeight((int) ((0.28*height)-(0.21*height)));
// The last row spans 0.28 to 0.35, so the grid's bounds reach 35 percent of the height. That
// overlaps the numbers given to label168, the three-view strip and the upper part of the rectangle
// shared by p_list1 and tpricerca.
views.get("button61").vw.setLeft((int) (0.02*width));
views.get("button61").vw.setWidth((int) ((0.18*width)-(0.02*width)));
views.get("button61").vw.setTop((int) (0.28*height));
views.get("button61").vw.setHeight((int) ((0.35*height)-(0.28*height)));
views.get("button62").vw.setLeft((int) (0.18*width));
views.get("button62").vw.setWidth((int) ((0.34*width)-(0.18*width)));
views.get("button62").vw.setTop((int) (0.28*height));
views.get("button62").vw.setHeight((int) ((0.35*height)-(0.28*height)));
views.get("button63").vw.setLeft((int) (0.34*width));
views.get("button63").vw.setWidth((int) ((0.5*width)-(0.34*width)));
views.get("button63").vw.setTop((int) (0.28*height));
views.get("button63").vw.setHeight((int) ((0.35*height)-(0.28*height)));
views.get("button64").vw.setLeft((int) (0.5*width));
views.get("button64").vw.setWidth((int) ((0.66*width)-(0.5*width)));
views.get("button64").vw.setTop((int) (0.28*height));
views.get("button64").vw.setHeight((int) ((0.35*height)-(0.28*height)));
views.get("button65").vw.setLeft((int) (0.66*width));
views.get("button65").vw.setWidth((int) ((0.82*width)-(0.66*width)));
views.get("button65").vw.setTop((int) (0.28*height));
views.get("button65").vw.setHeight((int) ((0.35*height)-(0.28*height)));
views.get("button66").vw.setLeft((int) (0.82*width));
views.get("button66").vw.setWidth((int) ((0.98*width)-(0.82*width)));
views.get("button66").vw.setTop((int) (0.28*height));
views.get("button66").vw.setHeight((int) ((0.35*height)-(0.28*height)));
}
}
