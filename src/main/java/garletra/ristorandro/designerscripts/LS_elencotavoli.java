/*
 * Positions each view of one layout by giving it a left, width, top and height in pixels, all
 * computed from fractions of the width and height passed in. The first group is a top strip, two
 * stacked panels and two bottom rows of icon and label pairs. The second group sets out full-width
 * and half-width controls in bands twelve percent of the height tall. Last comes a panel covering
 * the whole area, with an info label and a text field. Every value depends only on width and
 * height, so moving a view's block of four calls elsewhere in the method changes none of the
 * results.
 */
package garletra.ristorandro.designerscripts;

public class LS_elencotavoli {
    /**
     * Every name looked up here must be a key in views: a missing key makes the lookup throw.
     * A width is (right fraction minus left fraction) and a height is (bottom minus top), each cast
     * to int on its own, so left plus width can fall one pixel short of the intended right edge.
     */
    public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// button1 spans the full width and the top tenth of the height; with width 480 and height 800 it
// gets left 0, width 480, top 0 and height 80.
views.get("button1").vw.setLeft((int)(0d));
views.get("button1").vw.setWidth((int)((1d * width) - (0d)));
views.get("button1").vw.setTop((int)(0d));
views.get("button1").vw.setHeight((int)((0.1d * height) - (0d)));
// bsottoconti starts at the midpoint and runs to the right edge, so it lies over the right half of
// the same strip as button1; with width 480 it gets left 240 and width 480 minus 240, which is
// 240.
views.get("bsottoconti").vw.setLeft((int)((0.5d * width)));
views.get("bsottoconti").vw.setWidth((int)((1d * width) - ((0.5d * width))));
views.get("bsottoconti").vw.setTop((int)(0d));
views.get("bsottoconti").vw.setHeight((int)((0.1d * height) - (0d)));
// pfunzioni and panel3 both get the whole area, from 0,0 to width by height.
views.get("pfunzioni").vw.setLeft((int)(0d));
views.get("pfunzioni").vw.setWidth((int)((1d * width) - (0d)));
views.get("pfunzioni").vw.setTop((int)(0d));
views.get("pfunzioni").vw.setHeight((int)((1d * height) - (0d)));
views.get("panel3").vw.setLeft((int)(0d));
views.get("panel3").vw.setWidth((int)((1d * width) - (0d)));
views.get("panel3").vw.setTop((int)(0d));
views.get("panel3").vw.setHeight((int)((1d * height) - (0d)));
// panel1 takes 0.1 to 0.3 of the height and panel2 takes 0.3 to 0.86, so together they fill the
// space between the top strip and the bottom rows with no gap; with height 800, panel1 gets top 80
// and height 160, and panel2 gets top 240 and height 448.
views.get("panel1").vw.setLeft((int)(0d));
views.get("panel1").vw.setWidth((int)((1d * width) - (0d)));
views.get("panel1").vw.setTop((int)((0.1d * height)));
views.get("panel1").vw.setHeight((int)((0.3d * height) - ((0.1d * height))));
views.get("panel2").vw.setLeft((int)(0d));
views.get("panel2").vw.setWidth((int)((1d * width) - (0d)));
views.get("panel2").vw.setTop((int)((0.3d * height)));
views.get("panel2").vw.setHeight((int)((0.86d * height) - ((0.3d * height))));
// The first bottom row, 0.86 to 0.93 of the height, splits the width into three pairs, each an
// image view ten percent wide and a label twenty-three percent wide, at boundaries 0, 0.1, 0.33,
// 0.43, 0.66, 0.76 and 0.99.
views.get("imageview1").vw.setLeft((int)(0d));
views.get("imageview1").vw.setWidth((int)((0.1d * width) - (0d)));
views.get("imageview1").vw.setTop((int)((0.86d * height)));
views.get("imageview1").vw.setHeight((int)((0.93d * height) - ((0.86d * height))));
// Truncating left and width separately can leave a one-pixel gap: with width 725, label1 gets left
// int(72.5) = 72 and width int(239.25 - 72.5) = 166, so it ends at 238 while imageview2 starts at
// int(239.25) = 239.
views.get("label1").vw.setLeft((int)((0.1d * width)));
views.get("label1").vw.setWidth((int)((0.33d * width) - ((0.1d * width))));
views.get("label1").vw.setTop((int)((0.86d * height)));
views.get("label1").vw.setHeight((int)((0.93d * height) - ((0.86d * height))));
views.get("imageview2").vw.setLeft((int)((0.33d * width)));
views.get("imageview2").vw.setWidth((int)((0.43d * width) - ((0.33d * width))));
views.get("imageview2").vw.setTop((int)((0.86d * height)));
views.get("imageview2").vw.setHeight((int)((0.93d * height) - ((0.86d * height))));
views.get("label2").vw.setLeft((int)((0.43d * width)));
views.get("label2").vw.setWidth((int)((0.66d * width) - ((0.43d * width))));
views.get("label2").vw.setTop((int)((0.86d * height)));
views.get("label2").vw.setHeight((int)((0.93d * height) - ((0.86d * height))));
views.get("imageview3").vw.setLeft((int)((0.66d * width)));
views.get("imageview3").vw.setWidth((int)((0.76d * width) - ((0.66d * width))));
views.get("imageview3").vw.setTop((int)((0.86d * height)));
views.get("imageview3").vw.setHeight((int)((0.93d * height) - ((0.86d * height))));
// label3 ends at 0.99 of the width, so the last percent on the right of this row holds no icon or
// label; label6 does the same in the next row.
views.get("label3").vw.setLeft((int)((0.76d * width)));
views.get("label3").vw.setWidth((int)((0.99d * width) - ((0.76d * width))));
views.get("label3").vw.setTop((int)((0.86d * height)));
views.get("label3").vw.setHeight((int)((0.93d * height) - ((0.86d * height))));
// The second bottom row repeats the same six columns, from 0.93 of the height down to the bottom
// edge.
views.get("imageview4").vw.setLeft((int)(0d));
views.get("imageview4").vw.setWidth((int)((0.1d * width) - (0d)));
views.get("imageview4").vw.setTop((int)((0.93d * height)));
views.get("imageview4").vw.setHeight((int)((1d * height) - ((0.93d * height))));
views.get("label4").vw.setLeft((int)((0.1d * width)));
views.get("label4").vw.setWidth((int)((0.33d * width) - ((0.1d * width))));
views.get("label4").vw.setTop((int)((0.93d * height)));
views.get("label4").vw.setHeight((int)((1d * height) - ((0.93d * height))));
views.get("imageview5").vw.setLeft((int)((0.33d * width)));
views.get("imageview5").vw.setWidth((int)((0.43d * width) - ((0.33d * width))));
views.get("imageview5").vw.setTop((int)((0.93d * height)));
views.get("imageview5").vw.setHeight((int)((1d * height) - ((0.93d * height))));
views.get("label5").vw.setLeft((int)((0.43d * width)));
views.get("label5").vw.setWidth((int)((0.66d * width) - ((0.43d * width))));
views.get("label5").vw.setTop((int)((0.93d * height)));
views.get("label5").vw.setHeight((int)((1d * height) - ((0.93d * height))));
views.get("imageview6").vw.setLeft((int)((0.66d * width)));
views.get("imageview6").vw.setWidth((int)((0.76d * width) - ((0.66d * width))));
views.get("imageview6").vw.setTop((int)((0.93d * height)));
views.get("imageview6").vw.setHeight((int)((1d * height) - ((0.93d * height))));
views.get("label6").vw.setLeft((int)((0.76d * width)));
views.get("label6").vw.setWidth((int)((0.99d * width) - ((0.76d * width))));
views.get("label6").vw.setTop((int)((0.93d * height)));
views.get("label6").vw.setHeight((int)((1d * height) - ((0.93d * height))));
// The lower group keeps a two percent margin on each side. Full-width controls run from 0.02 to
// 0.98 of the width, and paired controls split at 0.5, the left one from 0.02 to 0.5 and the right
// one from 0.5 to 0.98. topen fills the first band, 0 to 0.12 of the height, over the area of
// button1's strip.
views.get("topen").vw.setLeft((int)((0.02d * width)));
views.get("topen").vw.setWidth((int)((0.98d * width) - ((0.02d * width))));
views.get("topen").vw.setTop((int)((0d * height)));
views.get("topen").vw.setHeight((int)((0.12d * height) - ((0d * height))));
views.get("fricconto").vw.setLeft((int)((0.02d * width)));
views.get("fricconto").vw.setWidth((int)((0.5d * width) - ((0.02d * width))));
views.get("fricconto").vw.setTop((int)((0.12d * height)));
views.get("fricconto").vw.setHeight((int)((0.24d * height) - ((0.12d * height))));
views.get("fsblocca").vw.setLeft((int)((0.5d * width)));
views.get("fsblocca").vw.setWidth((int)((0.98d * width) - ((0.5d * width))));
views.get("fsblocca").vw.setTop((int)((0.12d * height)));
views.get("fsblocca").vw.setHeight((int)((0.24d * height) - ((0.12d * height))));
views.get("funiscitavolo").vw.setLeft((int)((0.02d * width)));
views.get("funiscitavolo").vw.setWidth((int)((0.5d * width) - ((0.02d * width))));
views.get("funiscitavolo").vw.setTop((int)((0.24d * height)));
views.get("funiscitavolo").vw.setHeight((int)((0.36d * height) - ((0.24d * height))));
views.get("favanti").vw.setLeft((int)((0.5d * width)));
views.get("favanti").vw.setWidth((int)((0.98d * width) - ((0.5d * width))));
views.get("favanti").vw.setTop((int)((0.24d * height)));
views.get("favanti").vw.setHeight((int)((0.36d * height) - ((0.24d * height))));
views.get("fspostatavolo").vw.setLeft((int)((0.02d * width)));
views.get("fspostatavolo").vw.setWidth((int)((0.5d * width) - ((0.02d * width))));
views.get("fspostatavolo").vw.setTop((int)((0.36d * height)));
views.get("fspostatavolo").vw.setHeight((int)((0.48d * height) - ((0.36d * height))));
views.get("fgetarticoli").vw.setLeft((int)((0.5d * width)));
views.get("fgetarticoli").vw.setWidth((int)((0.98d * width) - ((0.5d * width))));
views.get("fgetarticoli").vw.setTop((int)((0.36d * height)));
views.get("fgetarticoli").vw.setHeight((int)((0.48d * height) - ((0.36d * height))));
// Only fpreconto sits in the 0.48 to 0.6 band, in the right column, unlike the bands above, which
// each hold a left and right pair.
views.get("fpreconto").vw.setLeft((int)((0.5d * width)));
views.get("fpreconto").vw.setWidth((int)((0.98d * width) - ((0.5d * width))));
views.get("fpreconto").vw.setTop((int)((0.48d * height)));
views.get("fpreconto").vw.setHeight((int)((0.6d * height) - ((0.48d * height))));
// t1 spans both columns over the taller band from 0.6 to 0.88, and then fesci and fchiudi share
// the last band down to the bottom edge.
views.get("t1").vw.setLeft((int)((0.02d * width)));
views.get("t1").vw.setWidth((int)((0.98d * width) - ((0.02d * width))));
views.get("t1").vw.setTop((int)((0.6d * height)));
views.get("t1").vw.setHeight((int)((0.88d * height) - ((0.6d * height))));
views.get("fesci").vw.setLeft((int)((0.02d * width)));
views.get("fesci").vw.setWidth((int)((0.5d * width) - ((0.02d * width))));
views.get("fesci").vw.setTop((int)((0.88d * height)));
views.get("fesci").vw.setHeight((int)((1d * height) - ((0.88d * height))));
views.get("fchiudi").vw.setLeft((int)((0.5d * width)));
views.get("fchiudi").vw.setWidth((int)((0.98d * width) - ((0.5d * width))));
views.get("fchiudi").vw.setTop((int)((0.88d * height)));
views.get("fchiudi").vw.setHeight((int)((1d * height) - ((0.88d * height))));
views.get("panelhide").vw.setLeft((int)(0d));
views.get("panelhide").vw.setWidth((int)((1d * width) - (0d)));
views.get("panelhide").vw.setTop((int)((0d * height)));
views.get("panelhide").vw.setHeight((int)((1d * height) - ((0d * height))));
views.get("lblinfo").vw.setLeft((int)(2d));
views.get("lblinfo").vw.setWidth((int)((0.98d * width) - (2d)));
views.get("lblinfo").vw.setTop((int)((0.02d * height)));
views.get("lblinfo").vw.setHeight((int)((0.3d * height) - ((0.02d * height))));
views.get("txtinfo").vw.setLeft((int)(2d));
views.get("txtinfo").vw.setWidth((int)((0.98d * width) - (2d)));
views.get("txtinfo").vw.setTop((int)((0.35d * height)));
views.get("txtinfo").vw.setHeight((int)((0.5d * height) - ((0.35d * height))));
	}
}
