/*
 * Places every view of another layout from fractions of the given width and height. Several panels
 * and a label cover the whole area, and three labels fill the bottom fifth. The remaining views
 * form a column of rows between two percent margins, each row holding a full-width control or a
 * left and right pair. Nine of these row controls are matched with an image view that shares the
 * control's top, height and left edge but stops short of its right end, so the two overlap.
 */
package garletra.ristorandro.designerscripts;

public class LS_fmain {
    /**
     * The rules are the same as in the other layouts: names missing from views throw, and each
     * size is truncated separately from its left or top edge.
     */
    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// panelhide, pnlw, panel1, panel2 and label3 all get the full area; the 0d * width and 0d * height
// terms yield 0 for any width and height passed in, so each view starts at 0,0.
views.get("panelhide").vw.setLeft((int)((0d * width)));
views.get("panelhide").vw.setWidth((int)((1d * width) - ((0d * width))));
views.get("panelhide").vw.setTop((int)((0d * height)));
views.get("panelhide").vw.setHeight((int)((1d * height) - ((0d * height))));
views.get("pnlw").vw.setLeft((int)((0d * width)));
views.get("pnlw").vw.setWidth((int)((1d * width) - ((0d * width))));
views.get("pnlw").vw.setTop((int)((0d * height)));
views.get("pnlw").vw.setHeight((int)((1d * height) - ((0d * height))));
// label5 covers the bottom fifth, 0.8 to 1 of the height, and lblver and label2 split that same
// span at 0.9. With height 800, label5 gets top 640 and height 160, lblver gets top 640 and height
// 80, and label2 gets top 720 and height 80.
views.get("label5").vw.setLeft((int)((0d * width)));
views.get("label5").vw.setWidth((int)((1d * width) - ((0d * width))));
views.get("label5").vw.setTop((int)((0.8d * height)));
views.get("label5").vw.setHeight((int)((1d * height) - ((0.8d * height))));
views.get("panel1").vw.setLeft((int)((0d * width)));
views.get("panel1").vw.setWidth((int)((1d * width) - ((0d * width))));
views.get("panel1").vw.setTop((int)((0d * height)));
views.get("panel1").vw.setHeight((int)((1d * height) - ((0d * height))));
views.get("panel2").vw.setLeft((int)((0d * width)));
views.get("panel2").vw.setWidth((int)((1d * width) - ((0d * width))));
views.get("panel2").vw.setTop((int)((0d * height)));
views.get("panel2").vw.setHeight((int)((1d * height) - ((0d * height))));
views.get("label2").vw.setLeft((int)((0d * width)));
views.get("label2").vw.setWidth((int)((1d * width) - ((0d * width))));
views.get("label2").vw.setTop((int)((0.9d * height)));
views.get("label2").vw.setHeight((int)((1d * height) - ((0.9d * height))));
views.get("lblver").vw.setLeft((int)((0d * width)));
views.get("lblver").vw.setWidth((int)((1d * width) - ((0d * width))));
views.get("lblver").vw.setTop((int)((0.8d * height)));
views.get("lblver").vw.setHeight((int)((0.9d * height) - ((0.8d * height))));
views.get("label3").vw.setLeft((int)((0d * width)));
views.get("label3").vw.setWidth((int)((1d * width) - ((0d * width))));
views.get("label3").vw.setTop((int)((0d * height)));
views.get("label3").vw.setHeight((int)((1d * height) - ((0d * height))));
// The first row runs from 0.01 to 0.15 of the height; with height 800, tapritavolo gets top 8 and
// height int(120 - 8) = 112, with the margins at 0.02 and 0.98 of the width.
views.get("tapritavolo").vw.setLeft((int)((0.02d * width)));
views.get("tapritavolo").vw.setWidth((int)((0.98d * width) - ((0.02d * width))));
views.get("tapritavolo").vw.setTop((int)((0.01d * height)));
views.get("tapritavolo").vw.setHeight((int)((0.15d * height) - ((0.01d * height))));
// imgta shares tapritavolo's left, top and height but is only 0.18 of the width; with width 480 it
// gets left int(9.6) = 9 and width int(96 - 9.6) = 86.
views.get("imgta").vw.setLeft((int)((0.02d * width)));
views.get("imgta").vw.setWidth((int)((0.2d * width) - ((0.02d * width))));
views.get("imgta").vw.setTop((int)((0.01d * height)));
views.get("imgta").vw.setHeight((int)((0.15d * height) - ((0.01d * height))));
views.get("imgta2").vw.setLeft((int)((0.02d * width)));
views.get("imgta2").vw.setWidth((int)((0.2d * width) - ((0.02d * width))));
views.get("imgta2").vw.setTop((int)((0.16d * height)));
views.get("imgta2").vw.setHeight((int)((0.27d * height) - ((0.16d * height))));
views.get("tasporto").vw.setLeft((int)((0.02d * width)));
views.get("tasporto").vw.setWidth((int)((0.5d * width) - ((0.02d * width))));
views.get("tasporto").vw.setTop((int)((0.16d * height)));
views.get("tasporto").vw.setHeight((int)((0.27d * height) - ((0.16d * height))));
// In the right column the image view runs from 0.5 to 0.7 of the width, over the left part of a
// control spanning 0.5 to 0.98; imgop and imgweb follow the same rule.
views.get("imgsm").vw.setLeft((int)((0.5d * width)));
views.get("imgsm").vw.setWidth((int)((0.7d * width) - ((0.5d * width))));
views.get("imgsm").vw.setTop((int)((0.16d * height)));
views.get("imgsm").vw.setHeight((int)((0.27d * height) - ((0.16d * height))));
views.get("sendmsg").vw.setLeft((int)((0.5d * width)));
views.get("sendmsg").vw.setWidth((int)((0.98d * width) - ((0.5d * width))));
views.get("sendmsg").vw.setTop((int)((0.16d * height)));
views.get("sendmsg").vw.setHeight((int)((0.27d * height) - ((0.16d * height))));
views.get("operatori").vw.setLeft((int)((0.5d * width)));
views.get("operatori").vw.setWidth((int)((0.98d * width) - ((0.5d * width))));
views.get("operatori").vw.setTop((int)((0.28d * height)));
views.get("operatori").vw.setHeight((int)((0.39d * height) - ((0.28d * height))));
views.get("imgop").vw.setLeft((int)((0.5d * width)));
views.get("imgop").vw.setWidth((int)((0.7d * width) - ((0.5d * width))));
views.get("imgop").vw.setTop((int)((0.28d * height)));
views.get("imgop").vw.setHeight((int)((0.39d * height) - ((0.28d * height))));
views.get("tristampa").vw.setLeft((int)((0.02d * width)));
views.get("tristampa").vw.setWidth((int)((0.5d * width) - ((0.02d * width))));
views.get("tristampa").vw.setTop((int)((0.28d * height)));
views.get("tristampa").vw.setHeight((int)((0.39d * height) - ((0.28d * height))));
views.get("imgpr").vw.setLeft((int)((0.02d * width)));
views.get("imgpr").vw.setWidth((int)((0.2d * width) - ((0.02d * width))));
views.get("imgpr").vw.setTop((int)((0.28d * height)));
views.get("imgpr").vw.setHeight((int)((0.39d * height) - ((0.28d * height))));
// listatavoli and infotavolo each take a whole row across both columns, with imglt and imginfo at
// their left ends.
views.get("listatavoli").vw.setLeft((int)((0.02d * width)));
views.get("listatavoli").vw.setWidth((int)((0.98d * width) - ((0.02d * width))));
views.get("listatavoli").vw.setTop((int)((0.4d * height)));
views.get("listatavoli").vw.setHeight((int)((0.51d * height) - ((0.4d * height))));
views.get("imglt").vw.setLeft((int)((0.02d * width)));
views.get("imglt").vw.setWidth((int)((0.2d * width) - ((0.02d * width))));
views.get("imglt").vw.setTop((int)((0.4d * height)));
views.get("imglt").vw.setHeight((int)((0.51d * height) - ((0.4d * height))));
views.get("infotavolo").vw.setLeft((int)((0.02d * width)));
views.get("infotavolo").vw.setWidth((int)((0.98d * width) - ((0.02d * width))));
views.get("infotavolo").vw.setTop((int)((0.52d * height)));
views.get("infotavolo").vw.setHeight((int)((0.63d * height) - ((0.52d * height))));
views.get("imginfo").vw.setLeft((int)((0.02d * width)));
views.get("imginfo").vw.setWidth((int)((0.2d * width) - ((0.02d * width))));
views.get("imginfo").vw.setTop((int)((0.52d * height)));
views.get("imginfo").vw.setHeight((int)((0.63d * height) - ((0.52d * height))));
views.get("vediarticoli").vw.setLeft((int)((0.02d * width)));
views.get("vediarticoli").vw.setWidth((int)((0.5d * width) - ((0.02d * width))));
views.get("vediarticoli").vw.setTop((int)((0.64d * height)));
views.get("vediarticoli").vw.setHeight((int)((0.75d * height) - ((0.64d * height))));
views.get("imgart").vw.setLeft((int)((0.02d * width)));
views.get("imgart").vw.setWidth((int)((0.2d * width) - ((0.02d * width))));
views.get("imgart").vw.setTop((int)((0.64d * height)));
views.get("imgart").vw.setHeight((int)((0.75d * height) - ((0.64d * height))));
views.get("bpwdweb").vw.setLeft((int)((0.5d * width)));
views.get("bpwdweb").vw.setWidth((int)((0.98d * width) - ((0.5d * width))));
views.get("bpwdweb").vw.setTop((int)((0.64d * height)));
views.get("bpwdweb").vw.setHeight((int)((0.75d * height) - ((0.64d * height))));
views.get("imgweb").vw.setLeft((int)((0.5d * width)));
views.get("imgweb").vw.setWidth((int)((0.7d * width) - ((0.5d * width))));
views.get("imgweb").vw.setTop((int)((0.64d * height)));
views.get("imgweb").vw.setHeight((int)((0.75d * height) - ((0.64d * height))));
views.get("imgconf").vw.setLeft((int)((0.02d * width)));
views.get("imgconf").vw.setWidth((int)((0.2d * width) - ((0.02d * width))));
views.get("imgconf").vw.setTop((int)((0.76d * height)));
views.get("imgconf").vw.setHeight((int)((0.86d * height) - ((0.76d * height))));
// label4 spans 0.02 to 0.98 of the width and 0.69 to 0.75 of the height, so it overlaps the lower
// part of the row holding vediarticoli, bpwdweb and their images.
views.get("label4").vw.setLeft((int)((0.02d * width)));
views.get("label4").vw.setWidth((int)((0.98d * width) - ((0.02d * width))));
views.get("label4").vw.setTop((int)((0.69d * height)));
views.get("label4").vw.setHeight((int)((0.75d * height) - ((0.69d * height))));
views.get("label1").vw.setLeft((int)((0.2d * width)));
views.get("label1").vw.setWidth((int)((0.8d * width) - ((0.2d * width))));
views.get("label1").vw.setTop((int)((0.76d * height)));
views.get("label1").vw.setHeight((int)((0.82d * height) - ((0.76d * height))));
views.get("imglk").vw.setLeft((int)((0.8d * width)));
views.get("imglk").vw.setWidth((int)((0.98d * width) - ((0.8d * width))));
views.get("imglk").vw.setTop((int)((0.76d * height)));
views.get("imglk").vw.setHeight((int)((0.86d * height) - ((0.76d * height))));
// btnstato spans the margins from 0.88 to 0.98 of the height, which lies within the band where
// label5, lblver and label2 are placed.
views.get("btnstato").vw.setLeft((int)((0.02d * width)));
views.get("btnstato").vw.setWidth((int)((0.98d * width) - ((0.02d * width))));
views.get("btnstato").vw.setTop((int)((0.88d * height)));
views.get("btnstato").vw.setHeight((int)((0.98d * height) - ((0.88d * height))));
	}
}
