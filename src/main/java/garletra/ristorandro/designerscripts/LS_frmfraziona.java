/*
 * Places every view of one screen by hand, using the width and height passed to LS_general. Each
 * view gets a left, width, top and height, each given as thousandths of those two numbers. Each
 * size is the difference of two scaled edges, and the result is truncated to int. The views are
 * set one after another and never read back, so the order of the lines does not change the result.
 * No state is kept between calls, so a new width and height only takes effect when the method is
 * called again.
 */
package garletra.ristorandro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * Holds no fields and only one static method, so nothing needs to be created before that method is
 * called.
 */
public class LS_frmfraziona{

/**
 * Every name looked up below must be a key in views. A missing key makes the lookup throw,
 * leaving earlier views already moved and later ones untouched.
 * With width or height 0, every size becomes 0.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Sets the layout builder's scale rate before any view is moved. None of the position values below
// read this rate; they depend only on width and height.
LayoutBuilder.setScaleRate(0.300);
// Top row, 100 thousandths tall (20 to 120) and starting 20 thousandths down. Left and width are
// truncated separately, so edges can drift by a pixel. With width 720 the right edge is 0 +
// (int)129.6 = 129, which matches nolimite's left of (int)129.6 = 129 on the next line.
views.get("tconferma").vw.setLeft((int)((0d / 1000) * width));views.get("tconferma").vw.setWidth((int)((180d / 1000) * width - (0d / 1000) * width));views.get("tconferma").vw.setTop((int)((20d / 1000) * height));views.get("tconferma").vw.setHeight((int)((120d / 1000) * height - (20d / 1000) * height));
// Starts at top 0 rather than 20, so it is 20 thousandths taller than tconferma, btnhidesearch and
// tannulla. It spans 180 to 400 across, right beside tconferma.
views.get("nolimite").vw.setLeft((int)((180d / 1000) * width));views.get("nolimite").vw.setWidth((int)((400d / 1000) * width - (180d / 1000) * width));views.get("nolimite").vw.setTop((int)((0d / 1000) * height));views.get("nolimite").vw.setHeight((int)((120d / 1000) * height - (0d / 1000) * height));
// Spans 580 to 820 across, leaving the 400 to 580 strip after nolimite for btnhidesearch. Like
// nolimite, it runs from top 0 to 120.
views.get("consolida").vw.setLeft((int)((580d / 1000) * width));views.get("consolida").vw.setWidth((int)((820d / 1000) * width - (580d / 1000) * width));views.get("consolida").vw.setTop((int)((0d / 1000) * height));views.get("consolida").vw.setHeight((int)((120d / 1000) * height - (0d / 1000) * height));
// Fits inside the 400 to 580 gap with 30 and 20 thousandths of space on either side, so it does
// not overlap its neighbours in the top row. With width 720 it gets left (int)309.6 = 309 and
// width (int)(403.2 − 309.6) = 93.
views.get("btnhidesearch").vw.setLeft((int)((430d / 1000) * width));views.get("btnhidesearch").vw.setWidth((int)((560d / 1000) * width - (430d / 1000) * width));views.get("btnhidesearch").vw.setTop((int)((20d / 1000) * height));views.get("btnhidesearch").vw.setHeight((int)((120d / 1000) * height - (20d / 1000) * height));
// Ends at 1000 thousandths, so the last top-row view reaches the right edge. Its right edge can
// still fall a pixel short because width is truncated after the subtraction.
views.get("tannulla").vw.setLeft((int)((820d / 1000) * width));views.get("tannulla").vw.setWidth((int)((1000d / 1000) * width - (820d / 1000) * width));views.get("tannulla").vw.setTop((int)((20d / 1000) * height));views.get("tannulla").vw.setHeight((int)((120d / 1000) * height - (20d / 1000) * height));
// Full width from 120 to 480 thousandths down, directly below the top row, whose bottom is also
// 120. With height 1280 the top is (int)153.6 = 153 and the height is (int)(614.4 − 153.6) = 460.
views.get("p_list1").vw.setLeft((int)((0d / 1000) * width));views.get("p_list1").vw.setWidth((int)((1000d / 1000) * width - (0d / 1000) * width));views.get("p_list1").vw.setTop((int)((120d / 1000) * height));views.get("p_list1").vw.setHeight((int)((480d / 1000) * height - (120d / 1000) * height));
// Gets exactly the same rectangle as p_list1 on the line above. In the same coordinate space the
// two overlap completely, and which one shows depends on code outside this method.
views.get("tpricerca").vw.setLeft((int)((0d / 1000) * width));views.get("tpricerca").vw.setWidth((int)((1000d / 1000) * width - (0d / 1000) * width));views.get("tpricerca").vw.setTop((int)((120d / 1000) * height));views.get("tpricerca").vw.setHeight((int)((480d / 1000) * height - (120d / 1000) * height));
// Covers the rest of the height, from 480 to 1000 thousandths. With height 1280 the top is
// (int)614.4 = 614 and the height is (int)665.6 = 665. The bottom therefore lands at 1279, one
// pixel short, because each value is truncated.
views.get("p_list2").vw.setLeft((int)((0d / 1000) * width));views.get("p_list2").vw.setWidth((int)((1000d / 1000) * width - (0d / 1000) * width));views.get("p_list2").vw.setTop((int)((480d / 1000) * height));views.get("p_list2").vw.setHeight((int)((1000d / 1000) * height - (480d / 1000) * height));
// First of six rb views laid out as a 3-by-2 grid. The columns are 0–300, 330–630 and 660–960, and
// the rows are 0–90 and 90–180. This leaves 30-thousandth gaps between columns and 40 thousandths
// empty on the right. Their top starts at 0 like the top row.
views.get("rbintero").vw.setLeft((int)((0d / 1000) * width));views.get("rbintero").vw.setWidth((int)((300d / 1000) * width - (0d / 1000) * width));views.get("rbintero").vw.setTop((int)((0d / 1000) * height));views.get("rbintero").vw.setHeight((int)((90d / 1000) * height - (0d / 1000) * height));
// Middle column of the first rb row. With width 720 its left is (int)237.6 = 237, so there is a
// 21-pixel gap after rbintero, whose width is (int)216 = 216.
views.get("rb12").vw.setLeft((int)((330d / 1000) * width));views.get("rb12").vw.setWidth((int)((630d / 1000) * width - (330d / 1000) * width));views.get("rb12").vw.setTop((int)((0d / 1000) * height));views.get("rb12").vw.setHeight((int)((90d / 1000) * height - (0d / 1000) * height));
views.get("rb13").vw.setLeft((int)((660d / 1000) * width));views.get("rb13").vw.setWidth((int)((960d / 1000) * width - (660d / 1000) * width));views.get("rb13").vw.setTop((int)((0d / 1000) * height));views.get("rb13").vw.setHeight((int)((90d / 1000) * height - (0d / 1000) * height));
// Second rb row, which starts exactly where the first row's 90-thousandth height ends, so the two
// rows touch with no vertical gap.
views.get("rb14").vw.setLeft((int)((0d / 1000) * width));views.get("rb14").vw.setWidth((int)((300d / 1000) * width - (0d / 1000) * width));views.get("rb14").vw.setTop((int)((90d / 1000) * height));views.get("rb14").vw.setHeight((int)((180d / 1000) * height - (90d / 1000) * height));
views.get("rb23").vw.setLeft((int)((330d / 1000) * width));views.get("rb23").vw.setWidth((int)((630d / 1000) * width - (330d / 1000) * width));views.get("rb23").vw.setTop((int)((90d / 1000) * height));views.get("rb23").vw.setHeight((int)((180d / 1000) * height - (90d / 1000) * height));
views.get("rb34").vw.setLeft((int)((660d / 1000) * width));views.get("rb34").vw.setWidth((int)((960d / 1000) * width - (660d / 1000) * width));views.get("rb34").vw.setTop((int)((90d / 1000) * height));views.get("rb34").vw.setHeight((int)((180d / 1000) * height - (90d / 1000) * height));
// First of 30 buttons, numbered 37 to 66, placed in a grid of 6 columns and 5 rows in numeric
// order. Each column is 160 thousandths wide, from 20 to 980, leaving 20 thousandths on both
// sides. With width 720 this button gets left (int)14.4 = 14 and width (int)115.2 = 115.
views.get("button37").vw.setLeft((int)((20d / 1000) * width));views.get("button37").vw.setWidth((int)((180d / 1000) * width - (20d / 1000) * width));views.get("button37").vw.setTop((int)((0d / 1000) * height));views.get("button37").vw.setHeight((int)((70d / 1000) * height - (0d / 1000) * height));
views.get("button38").vw.setLeft((int)((180d / 1000) * width));views.get("button38").vw.setWidth((int)((340d / 1000) * width - (180d / 1000) * width));views.get("button38").vw.setTop((int)((0d / 1000) * height));views.get("button38").vw.setHeight((int)((70d / 1000) * height - (0d / 1000) * height));
views.get("button39").vw.setLeft((int)((340d / 1000) * width));views.get("button39").vw.setWidth((int)((500d / 1000) * width - (340d / 1000) * width));views.get("button39").vw.setTop((int)((0d / 1000) * height));views.get("button39").vw.setHeight((int)((70d / 1000) * height - (0d / 1000) * height));
views.get("button40").vw.setLeft((int)((500d / 1000) * width));views.get("button40").vw.setWidth((int)((660d / 1000) * width - (500d / 1000) * width));views.get("button40").vw.setTop((int)((0d / 1000) * height));views.get("button40").vw.setHeight((int)((70d / 1000) * height - (0d / 1000) * height));
views.get("button41").vw.setLeft((int)((660d / 1000) * width));views.get("button41").vw.setWidth((int)((820d / 1000) * width - (660d / 1000) * width));views.get("button41").vw.setTop((int)((0d / 1000) * height));views.get("button41").vw.setHeight((int)((70d / 1000) * height - (0d / 1000) * height));
// Last column of the first button row, ending at 980 thousandths. Each row holds six buttons, so
// the next number starts a new row back at 20.
views.get("button42").vw.setLeft((int)((820d / 1000) * width));views.get("button42").vw.setWidth((int)((980d / 1000) * width - (820d / 1000) * width));views.get("button42").vw.setTop((int)((0d / 1000) * height));views.get("button42").vw.setHeight((int)((70d / 1000) * height - (0d / 1000) * height));
// Second button row. Each row is 70 thousandths tall and starts where the row above ends, so there
// are no vertical gaps between rows.
views.get("button43").vw.setLeft((int)((20d / 1000) * width));views.get("button43").vw.setWidth((int)((180d / 1000) * width - (20d / 1000) * width));views.get("button43").vw.setTop((int)((70d / 1000) * height));views.get("button43").vw.setHeight((int)((140d / 1000) * height - (70d / 1000) * height));
views.get("button44").vw.setLeft((int)((180d / 1000) * width));views.get("button44").vw.setWidth((int)((340d / 1000) * width - (180d / 1000) * width));views.get("button44").vw.setTop((int)((70d / 1000) * height));views.get("button44").vw.setHeight((int)((140d / 1000) * height - (70d / 1000) * height));
views.get("button45").vw.setLeft((int)((340d / 1000) * width));views.get("button45").vw.setWidth((int)((500d / 1000) * width - (340d / 1000) * width));views.get("button45").vw.setTop((int)((70d / 1000) * height));views.get("button45").vw.setHeight((int)((140d / 1000) * height - (70d / 1000) * height));
views.get("button46").vw.setLeft((int)((500d / 1000) * width));views.get("button46").vw.setWidth((int)((660d / 1000) * width - (500d / 1000) * width));views.get("button46").vw.setTop((int)((70d / 1000) * height));views.get("button46").vw.setHeight((int)((140d / 1000) * height - (70d / 1000) * height));
views.get("button47").vw.setLeft((int)((660d / 1000) * width));views.get("button47").vw.setWidth((int)((820d / 1000) * width - (660d / 1000) * width));views.get("button47").vw.setTop((int)((70d / 1000) * height));views.get("button47").vw.setHeight((int)((140d / 1000) * height - (70d / 1000) * height));
views.get("button48").vw.setLeft((int)((820d / 1000) * width));views.get("button48").vw.setWidth((int)((980d / 1000) * width - (820d / 1000) * width));views.get("button48").vw.setTop((int)((70d / 1000) * height));views.get("button48").vw.setHeight((int)((140d / 1000) * height - (70d / 1000) * height));
// Third button row, from 140 to 210 thousandths. As with the columns, tops and heights are
// truncated separately, so adjacent rows can be a pixel apart.
views.get("button49").vw.setLeft((int)((20d / 1000) * width));views.get("button49").vw.setWidth((int)((180d / 1000) * width - (20d / 1000) * width));views.get("button49").vw.setTop((int)((140d / 1000) * height));views.get("button49").vw.setHeight((int)((210d / 1000) * height - (140d / 1000) * height));
views.get("button50").vw.setLeft((int)((180d / 1000) * width));views.get("button50").vw.setWidth((int)((340d / 1000) * width - (180d / 1000) * width));views.get("button50").vw.setTop((int)((140d / 1000) * height));views.get("button50").vw.setHeight((int)((210d / 1000) * height - (140d / 1000) * height));
views.get("button51").vw.setLeft((int)((340d / 1000) * width));views.get("button51").vw.setWidth((int)((500d / 1000) * width - (340d / 1000) * width));views.get("button51").vw.setTop((int)((140d / 1000) * height));views.get("button51").vw.setHeight((int)((210d / 1000) * height - (140d / 1000) * height));
views.get("button52").vw.setLeft((int)((500d / 1000) * width));views.get("button52").vw.setWidth((int)((660d / 1000) * width - (500d / 1000) * width));views.get("button52").vw.setTop((int)((140d / 1000) * height));views.get("button52").vw.setHeight((int)((210d / 1000) * height - (140d / 1000) * height));
views.get("button53").vw.setLeft((int)((660d / 1000) * width));views.get("button53").vw.setWidth((int)((820d / 1000) * width - (660d / 1000) * width));views.get("button53").vw.setTop((int)((140d / 1000) * height));views.get("button53").vw.setHeight((int)((210d / 1000) * height - (140d / 1000) * height));
views.get("button54").vw.setLeft((int)((820d / 1000) * width));views.get("button54").vw.setWidth((int)((980d / 1000) * width - (820d / 1000) * width));views.get("button54").vw.setTop((int)((140d / 1000) * height));views.get("button54").vw.setHeight((int)((210d / 1000) * height - (140d / 1000) * height));
// Fourth button row, from 210 to 280 thousandths.
views.get("button55").vw.setLeft((int)((20d / 1000) * width));views.get("button55").vw.setWidth((int)((180d / 1000) * width - (20d / 1000) * width));views.get("button55").vw.setTop((int)((210d / 1000) * height));views.get("button55").vw.setHeight((int)((280d / 1000) * height - (210d / 1000) * height));
views.get("button56").vw.setLeft((int)((180d / 1000) * width));views.get("button56").vw.setWidth((int)((340d / 1000) * width - (180d / 1000) * width));views.get("button56").vw.setTop((int)((210d / 1000) * height));views.get("button56").vw.setHeight((int)((280d / 1000) * height - (210d / 1000) * height));
views.get("button57").vw.setLeft((int)((340d / 1000) * width));views.get("button57").vw.setWidth((int)((500d / 1000) * width - (340d / 1000) * width));views.get("button57").vw.setTop((int)((210d / 1000) * height));views.get("button57").vw.setHeight((int)((280d / 1000) * height - (210d / 1000) * height));
views.get("button58").vw.setLeft((int)((500d / 1000) * width));views.get("button58").vw.setWidth((int)((660d / 1000) * width - (500d / 1000) * width));views.get("button58").vw.setTop((int)((210d / 1000) * height));views.get("button58").vw.setHeight((int)((280d / 1000) * height - (210d / 1000) * height));
views.get("button59").vw.setLeft((int)((660d / 1000) * width));views.get("button59").vw.setWidth((int)((820d / 1000) * width - (660d / 1000) * width));views.get("button59").vw.setTop((int)((210d / 1000) * height));views.get("button59").vw.setHeight((int)((280d / 1000) * height - (210d / 1000) * height));
views.get("button60").vw.setLeft((int)((820d / 1000) * width));views.get("button60").vw.setWidth((int)((980d / 1000) * width - (820d / 1000) * width));views.get("button60").vw.setTop((int)((210d / 1000) * height));views.get("button60").vw.setHeight((int)((280d / 1000) * height - (210d / 1000) * height));
// Fifth and last button row, from 280 to 350 thousandths. Measured against the same width and
// height, the grid overlaps the top row and the upper part of p_list1, which start at 0 and 120.
views.get("button61").vw.setLeft((int)((20d / 1000) * width));views.get("button61").vw.setWidth((int)((180d / 1000) * width - (20d / 1000) * width));views.get("button61").vw.setTop((int)((280d / 1000) * height));views.get("button61").vw.setHeight((int)((350d / 1000) * height - (280d / 1000) * height));
views.get("button62").vw.setLeft((int)((180d / 1000) * width));views.get("button62").vw.setWidth((int)((340d / 1000) * width - (180d / 1000) * width));views.get("button62").vw.setTop((int)((280d / 1000) * height));views.get("button62").vw.setHeight((int)((350d / 1000) * height - (280d / 1000) * height));
views.get("button63").vw.setLeft((int)((340d / 1000) * width));views.get("button63").vw.setWidth((int)((500d / 1000) * width - (340d / 1000) * width));views.get("button63").vw.setTop((int)((280d / 1000) * height));views.get("button63").vw.setHeight((int)((350d / 1000) * height - (280d / 1000) * height));
views.get("button64").vw.setLeft((int)((500d / 1000) * width));views.get("button64").vw.setWidth((int)((660d / 1000) * width - (500d / 1000) * width));views.get("button64").vw.setTop((int)((280d / 1000) * height));views.get("button64").vw.setHeight((int)((350d / 1000) * height - (280d / 1000) * height));
views.get("button65").vw.setLeft((int)((660d / 1000) * width));views.get("button65").vw.setWidth((int)((820d / 1000) * width - (660d / 1000) * width));views.get("button65").vw.setTop((int)((280d / 1000) * height));views.get("button65").vw.setHeight((int)((350d / 1000) * height - (280d / 1000) * height));
// Last view placed. If this name is missing from views, the lookup fails only after every other
// view has already been moved.
views.get("button66").vw.setLeft((int)((820d / 1000) * width));views.get("button66").vw.setWidth((int)((980d / 1000) * width - (820d / 1000) * width));views.get("button66").vw.setTop((int)((280d / 1000) * height));views.get("button66").vw.setHeight((int)((350d / 1000) * height - (280d / 1000) * height));

}
}
