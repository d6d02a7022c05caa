/*
 * Sizes and positions a fixed set of named views for one screen, setting each view's left, width,
 * top and height from fractions of the width and height passed in. One static method does all the
 * work as straight-line code, with no loops, no branches and nothing read back from a view. Each
 * view's final rectangle therefore depends only on the two size arguments and on the last
 * statement that places it. The views form a header strip, two stacked list bands, several
 * identical lower-right page rectangles holding 3-by-4 button grids, a 6-by-6 button grid, side
 * button columns and full-screen panels.
 */
package garletra.ristorandro.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

/**
 * The class holds no fields, and its only member is a static method, so it is used by name and
 * every call computes from the same constants.
 */
public class LS_orders { 
/**
 * Each view gets left, width, top and height in that order. Width is written as right edge minus
 * left edge, and height as bottom minus top, so neighbours share edges in fraction terms. Every
 * name looked up must be a key in views: a missing key makes the lookup throw, which stops every
 * placement after it. A width or height of zero
 * puts every view at 0 with size 0. The scale argument is not read here.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// Runs once, before any placement, with a fixed rate that does not depend on the
		// arguments. None of the placements below reads it; each value they compute comes only
		// from width and height.
		LayoutBuilder.setScaleRate(0.3);
// Each (int) cast truncates toward zero, and left and width are truncated separately. With width
// 333, tconferma gets width (int)266.4 = 266 and tvedi gets left (int)266.4 = 266, so they meet.
// But tvedi's width is (int)(333 - 266.4) = (int)66.6 = 66, so it ends at 332, one pixel short of
// the right edge.
views.get("tconferma").vw.setLeft((int)(0d));
// No argument is checked, so a negative width gives negative lefts and widths that are passed on
// unchanged. Every fraction is at most 1, so each product stays within int range for any int
// input.
views.get("tconferma").vw.setWidth((int)((0.8d * width) - (0d)));
views.get("tconferma").vw.setTop((int)(0d));
views.get("tconferma").vw.setHeight((int)((0.12d * height) - (0d)));
// ldisplay takes the same top band as the header views, 0 to 0.12 of height, but spans the full
// width, so its rectangle covers all four of them. This method sets no stacking order.
views.get("ldisplay").vw.setLeft((int)(0d));
views.get("ldisplay").vw.setWidth((int)((1d * width) - (0d)));
views.get("ldisplay").vw.setTop((int)(0d));
views.get("ldisplay").vw.setHeight((int)((0.12d * height) - (0d)));
// tvedi fills the rightmost fifth of the header, from 0.8 to 1.0 of width. With width 1000 it gets
// left 800 and width 200.
views.get("tvedi").vw.setLeft((int)((0.8d * width)));
views.get("tvedi").vw.setWidth((int)((1d * width) - ((0.8d * width))));
views.get("tvedi").vw.setTop((int)(0d));
views.get("tvedi").vw.setHeight((int)((0.12d * height) - (0d)));
// tsegue (0.6 to 0.8) and tavanti (0.4 to 0.6) split two fifths of the header. Both fall inside
// tconferma's span of 0 to 0.8, so those rectangles overlap rather than tile.
views.get("tsegue").vw.setLeft((int)((0.6d * width)));
views.get("tsegue").vw.setWidth((int)((0.8d * width) - ((0.6d * width))));
views.get("tsegue").vw.setTop((int)(0d));
views.get("tsegue").vw.setHeight((int)((0.12d * height) - (0d)));
views.get("tavanti").vw.setLeft((int)((0.4d * width)));
views.get("tavanti").vw.setWidth((int)((0.6d * width) - ((0.4d * width))));
views.get("tavanti").vw.setTop((int)(0d));
views.get("tavanti").vw.setHeight((int)((0.12d * height) - (0d)));
// p_list1 fills the middle band from 0.12 to 0.56 of height at full width. With height 2000 that
// is top 240 and height (int)(1120 - 240) = 880.
views.get("p_list1").vw.setLeft((int)(0d));
views.get("p_list1").vw.setWidth((int)((1d * width) - (0d)));
views.get("p_list1").vw.setTop((int)((0.12d * height)));
views.get("p_list1").vw.setHeight((int)((0.56d * height) - ((0.12d * height))));
// tpricerca repeats p_list1's rectangle exactly, so the two overlap completely.
views.get("tpricerca").vw.setLeft((int)(0d));
views.get("tpricerca").vw.setWidth((int)((1d * width) - (0d)));
views.get("tpricerca").vw.setTop((int)((0.12d * height)));
views.get("tpricerca").vw.setHeight((int)((0.56d * height) - ((0.12d * height))));
// p_list2 takes the rest of the height, from 0.56 to 1.0, at full width. Its top uses the same
// 0.56 fraction as p_list1's bottom, so the two bands meet, apart from truncation.
views.get("p_list2").vw.setLeft((int)(0d));
views.get("p_list2").vw.setWidth((int)((1d * width) - (0d)));
views.get("p_list2").vw.setTop((int)((0.56d * height)));
views.get("p_list2").vw.setHeight((int)((1d * height) - ((0.56d * height))));
// panelreparti is placed again further down at full width from 0. The statements run in order, so
// that later left and width are the ones it keeps. Its top and height are the same in both
// placements.
views.get("panelreparti").vw.setLeft((int)((0.25d * width)));
views.get("panelreparti").vw.setWidth((int)((1d * width) - ((0.25d * width))));
views.get("panelreparti").vw.setTop((int)((0.56d * height)));
views.get("panelreparti").vw.setHeight((int)((1d * height) - ((0.56d * height))));
// paginatotale, and pagina0, pagina1 and pagina2 further down, all take this lower-right
// rectangle: 0.25 to 1.0 across and 0.56 to 1.0 down. With width 1000 and height 2000 that is left
// 250, width 750, top 1120 and height 880.
views.get("paginatotale").vw.setLeft((int)((0.25d * width)));
views.get("paginatotale").vw.setWidth((int)((1d * width) - ((0.25d * width))));
views.get("paginatotale").vw.setTop((int)((0.56d * height)));
views.get("paginatotale").vw.setHeight((int)((1d * height) - ((0.56d * height))));
// Four labels stack in a column from 0 to 0.75 of width: tlabel1 from 0 to 0.15, label186 from
// 0.15 to 0.23, lblcoperti from 0.23 to 0.31 and lblatesta from 0.31 to 0.39 of height. Each top
// reuses the bottom fraction of the label above. To move a boundary, change both the bottom of one
// label and the top of the next.
views.get("tlabel1").vw.setLeft((int)(0d));
views.get("tlabel1").vw.setWidth((int)((0.75d * width) - (0d)));
views.get("tlabel1").vw.setTop((int)(0d));
views.get("tlabel1").vw.setHeight((int)((0.15d * height) - (0d)));
views.get("label186").vw.setLeft((int)(0d));
views.get("label186").vw.setWidth((int)((0.75d * width) - (0d)));
views.get("label186").vw.setTop((int)((0.15d * height)));
views.get("label186").vw.setHeight((int)((0.23d * height) - ((0.15d * height))));
views.get("lblcoperti").vw.setLeft((int)(0d));
views.get("lblcoperti").vw.setWidth((int)((0.75d * width) - (0d)));
views.get("lblcoperti").vw.setTop((int)((0.23d * height)));
views.get("lblcoperti").vw.setHeight((int)((0.31d * height) - ((0.23d * height))));
views.get("lblatesta").vw.setLeft((int)(0d));
views.get("lblatesta").vw.setWidth((int)((0.75d * width) - (0d)));
views.get("lblatesta").vw.setTop((int)((0.31d * height)));
views.get("lblatesta").vw.setHeight((int)((0.39d * height) - ((0.31d * height))));
views.get("pagina0").vw.setLeft((int)((0.25d * width)));
views.get("pagina0").vw.setWidth((int)((1d * width) - ((0.25d * width))));
views.get("pagina0").vw.setTop((int)((0.56d * height)));
views.get("pagina0").vw.setHeight((int)((1d * height) - ((0.56d * height))));
views.get("button1").vw.setLeft((int)(0d));
views.get("button1").vw.setWidth((int)((0.25d * width) - (0d)));
views.get("button1").vw.setTop((int)(0d));
views.get("button1").vw.setHeight((int)((0.11d * height) - (0d)));
views.get("button2").vw.setLeft((int)((0.25d * width)));
views.get("button2").vw.setWidth((int)((0.5d * width) - ((0.25d * width))));
views.get("button2").vw.setTop((int)(0d));
views.get("button2").vw.setHeight((int)((0.11d * height) - (0d)));
views.get("button3").vw.setLeft((int)((0.5d * width)));
views.get("button3").vw.setWidth((int)((0.75d * width) - ((0.5d * width))));
views.get("button3").vw.setTop((int)(0d));
views.get("button3").vw.setHeight((int)((0.11d * height) - (0d)));
// Second row, from 0.11 to 0.22 of height. With height 2000 that is top 220 and height (int)(440 -
// 220) = 220.
views.get("button4").vw.setLeft((int)(0d));
views.get("button4").vw.setWidth((int)((0.25d * width) - (0d)));
views.get("button4").vw.setTop((int)((0.11d * height)));
views.get("button4").vw.setHeight((int)((0.22d * height) - ((0.11d * height))));
views.get("button5").vw.setLeft((int)((0.25d * width)));
views.get("button5").vw.setWidth((int)((0.5d * width) - ((0.25d * width))));
views.get("button5").vw.setTop((int)((0.11d * height)));
views.get("button5").vw.setHeight((int)((0.22d * height) - ((0.11d * height))));
views.get("button6").vw.setLeft((int)((0.5d * width)));
views.get("button6").vw.setWidth((int)((0.75d * width) - ((0.5d * width))));
views.get("button6").vw.setTop((int)((0.11d * height)));
views.get("button6").vw.setHeight((int)((0.22d * height) - ((0.11d * height))));
// Third row, from 0.22 to 0.33 of height. The three cells in each row share one top and one height
// expression, so all three change together only if all three are edited.
views.get("button7").vw.setLeft((int)(0d));
views.get("button7").vw.setWidth((int)((0.25d * width) - (0d)));
views.get("button7").vw.setTop((int)((0.22d * height)));
views.get("button7").vw.setHeight((int)((0.33d * height) - ((0.22d * height))));
views.get("button8").vw.setLeft((int)((0.25d * width)));
views.get("button8").vw.setWidth((int)((0.5d * width) - ((0.25d * width))));
views.get("button8").vw.setTop((int)((0.22d * height)));
views.get("button8").vw.setHeight((int)((0.33d * height) - ((0.22d * height))));
views.get("button9").vw.setLeft((int)((0.5d * width)));
views.get("button9").vw.setWidth((int)((0.75d * width) - ((0.5d * width))));
views.get("button9").vw.setTop((int)((0.22d * height)));
views.get("button9").vw.setHeight((int)((0.33d * height) - ((0.22d * height))));
// Fourth and last row, from 0.33 to 0.44 of height. With height 2000 its cells end at 880, which
// is 0.44 of the height.
views.get("button10").vw.setLeft((int)(0d));
views.get("button10").vw.setWidth((int)((0.25d * width) - (0d)));
views.get("button10").vw.setTop((int)((0.33d * height)));
views.get("button10").vw.setHeight((int)((0.44d * height) - ((0.33d * height))));
views.get("button11").vw.setLeft((int)((0.25d * width)));
views.get("button11").vw.setWidth((int)((0.5d * width) - ((0.25d * width))));
views.get("button11").vw.setTop((int)((0.33d * height)));
views.get("button11").vw.setHeight((int)((0.44d * height) - ((0.33d * height))));
views.get("button12").vw.setLeft((int)((0.5d * width)));
views.get("button12").vw.setWidth((int)((0.75d * width) - ((0.5d * width))));
views.get("button12").vw.setTop((int)((0.33d * height)));
views.get("button12").vw.setHeight((int)((0.44d * height) - ((0.33d * height))));
// pagina1 repeats pagina0's rectangle. button13 to button24 repeat the grid of button1 to button12
// cell for cell, so button13 lands exactly on button1, button14 on button2, and so on.
views.get("pagina1").vw.setLeft((int)((0.25d * width)));
views.get("pagina1").vw.setWidth((int)((1d * width) - ((0.25d * width))));
views.get("pagina1").vw.setTop((int)((0.56d * height)));
views.get("pagina1").vw.setHeight((int)((1d * height) - ((0.56d * height))));
views.get("button13").vw.setLeft((int)(0d));
views.get("button13").vw.setWidth((int)((0.25d * width) - (0d)));
views.get("button13").vw.setTop((int)(0d));
views.get("button13").vw.setHeight((int)((0.11d * height) - (0d)));
views.get("button14").vw.setLeft((int)((0.25d * width)));
views.get("button14").vw.setWidth((int)((0.5d * width) - ((0.25d * width))));
views.get("button14").vw.setTop((int)(0d));
views.get("button14").vw.setHeight((int)((0.11d * height) - (0d)));
views.get("button15").vw.setLeft((int)((0.5d * width)));
views.get("button15").vw.setWidth((int)((0.75d * width) - ((0.5d * width))));
views.get("button15").vw.setTop((int)(0d));
views.get("button15").vw.setHeight((int)((0.11d * height) - (0d)));
views.get("button16").vw.setLeft((int)(0d));
views.get("button16").vw.setWidth((int)((0.25d * width) - (0d)));
views.get("button16").vw.setTop((int)((0.11d * height)));
views.get("button16").vw.setHeight((int)((0.22d * height) - ((0.11d * height))));
views.get("button17").vw.setLeft((int)((0.25d * width)));
views.get("button17").vw.setWidth((int)((0.5d * width) - ((0.25d * width))));
views.get("button17").vw.setTop((int)((0.11d * height)));
views.get("button17").vw.setHeight((int)((0.22d * height) - ((0.11d * height))));
views.get("button18").vw.setLeft((int)((0.5d * width)));
views.get("button18").vw.setWidth((int)((0.75d * width) - ((0.5d * width))));
views.get("button18").vw.setTop((int)((0.11d * height)));
views.get("button18").vw.setHeight((int)((0.22d * height) - ((0.11d * height))));
views.get("button19").vw.setLeft((int)(0d));
views.get("button19").vw.setWidth((int)((0.25d * width) - (0d)));
views.get("button19").vw.setTop((int)((0.22d * height)));
views.get("button19").vw.setHeight((int)((0.33d * height) - ((0.22d * height))));
views.get("button20").vw.setLeft((int)((0.25d * width)));
views.get("button20").vw.setWidth((int)((0.5d * width) - ((0.25d * width))));
views.get("button20").vw.setTop((int)((0.22d * height)));
views.get("button20").vw.setHeight((int)((0.33d * height) - ((0.22d * height))));
views.get("button21").vw.setLeft((int)((0.5d * width)));
views.get("button21").vw.setWidth((int)((0.75d * width) - ((0.5d * width))));
views.get("button21").vw.setTop((int)((0.22d * height)));
views.get("button21").vw.setHeight((int)((0.33d * height) - ((0.22d * height))));
views.get("button22").vw.setLeft((int)(0d));
views.get("button22").vw.setWidth((int)((0.25d * width) - (0d)));
views.get("button22").vw.setTop((int)((0.33d * height)));
views.get("button22").vw.setHeight((int)((0.44d * height) - ((0.33d * height))));
views.get("button23").vw.setLeft((int)((0.25d * width)));
views.get("button23").vw.setWidth((int)((0.5d * width) - ((0.25d * width))));
views.get("button23").vw.setTop((int)((0.33d * height)));
views.get("button23").vw.setHeight((int)((0.44d * height) - ((0.33d * height))));
views.get("button24").vw.setLeft((int)((0.5d * width)));
views.get("button24").vw.setWidth((int)((0.75d * width) - ((0.5d * width))));
views.get("button24").vw.setTop((int)((0.33d * height)));
views.get("button24").vw.setHeight((int)((0.44d * height) - ((0.33d * height))));
// pagina2 and button25 to button36 repeat the same page rectangle and grid a third time. button25
// takes button1's cell, and button36 takes button12's.
views.get("pagina2").vw.setLeft((int)((0.25d * width)));
views.get("pagina2").vw.setWidth((int)((1d * width) - ((0.25d * width))));
views.get("pagina2").vw.setTop((int)((0.56d * height)));
views.get("pagina2").vw.setHeight((int)((1d * height) - ((0.56d * height))));
views.get("button25").vw.setLeft((int)(0d));
views.get("button25").vw.setWidth((int)((0.25d * width) - (0d)));
views.get("button25").vw.setTop((int)(0d));
views.get("button25").vw.setHeight((int)((0.11d * height) - (0d)));
views.get("button26").vw.setLeft((int)((0.25d * width)));
views.get("button26").vw.setWidth((int)((0.5d * width) - ((0.25d * width))));
views.get("button26").vw.setTop((int)(0d));
views.get("button26").vw.setHeight((int)((0.11d * height) - (0d)));
views.get("button27").vw.setLeft((int)((0.5d * width)));
views.get("button27").vw.setWidth((int)((0.75d * width) - ((0.5d * width))));
views.get("button27").vw.setTop((int)(0d));
views.get("button27").vw.setHeight((int)((0.11d * height) - (0d)));
views.get("button28").vw.setLeft((int)(0d));
views.get("button28").vw.setWidth((int)((0.25d * width) - (0d)));
views.get("button28").vw.setTop((int)((0.11d * height)));
views.get("button28").vw.setHeight((int)((0.22d * height) - ((0.11d * height))));
views.get("button29").vw.setLeft((int)((0.25d * width)));
views.get("button29").vw.setWidth((int)((0.5d * width) - ((0.25d * width))));
views.get("button29").vw.setTop((int)((0.11d * height)));
views.get("button29").vw.setHeight((int)((0.22d * height) - ((0.11d * height))));
views.get("button30").vw.setLeft((int)((0.5d * width)));
views.get("button30").vw.setWidth((int)((0.75d * width) - ((0.5d * width))));
views.get("button30").vw.setTop((int)((0.11d * height)));
views.get("button30").vw.setHeight((int)((0.22d * height) - ((0.11d * height))));
views.get("button31").vw.setLeft((int)(0d));
views.get("button31").vw.setWidth((int)((0.25d * width) - (0d)));
views.get("button31").vw.setTop((int)((0.22d * height)));
views.get("button31").vw.setHeight((int)((0.33d * height) - ((0.22d * height))));
views.get("button32").vw.setLeft((int)((0.25d * width)));
views.get("button32").vw.setWidth((int)((0.5d * width) - ((0.25d * width))));
views.get("button32").vw.setTop((int)((0.22d * height)));
views.get("button32").vw.setHeight((int)((0.33d * height) - ((0.22d * height))));
views.get("button33").vw.setLeft((int)((0.5d * width)));
views.get("button33").vw.setWidth((int)((0.75d * width) - ((0.5d * width))));
views.get("button33").vw.setTop((int)((0.22d * height)));
views.get("button33").vw.setHeight((int)((0.33d * height) - ((0.22d * height))));
views.get("button34").vw.setLeft((int)(0d));
views.get("button34").vw.setWidth((int)((0.25d * width) - (0d)));
views.get("button34").vw.setTop((int)((0.33d * height)));
views.get("button34").vw.setHeight((int)((0.44d * height) - ((0.33d * height))));
views.get("button35").vw.setLeft((int)((0.25d * width)));
views.get("button35").vw.setWidth((int)((0.5d * width) - ((0.25d * width))));
views.get("button35").vw.setTop((int)((0.33d * height)));
views.get("button35").vw.setHeight((int)((0.44d * height) - ((0.33d * height))));
views.get("button36").vw.setLeft((int)((0.5d * width)));
views.get("button36").vw.setWidth((int)((0.75d * width) - ((0.5d * width))));
views.get("button36").vw.setTop((int)((0.33d * height)));
views.get("button36").vw.setHeight((int)((0.44d * height) - ((0.33d * height))));
// pag1, pag2, pag3 and bmenu stack in the left quarter, 0 to 0.25 of width, using the same four
// rows as the 3-by-4 grids (0, 0.11, 0.22, 0.33 to 0.44). So pag1 shares button1's rectangle and
// bmenu shares button10's.
views.get("pag1").vw.setLeft((int)(0d));
views.get("pag1").vw.setWidth((int)((0.25d * width) - (0d)));
views.get("pag1").vw.setTop((int)(0d));
views.get("pag1").vw.setHeight((int)((0.11d * height) - (0d)));
views.get("pag2").vw.setLeft((int)(0d));
views.get("pag2").vw.setWidth((int)((0.25d * width) - (0d)));
views.get("pag2").vw.setTop((int)((0.11d * height)));
views.get("pag2").vw.setHeight((int)((0.22d * height) - ((0.11d * height))));
views.get("pag3").vw.setLeft((int)(0d));
views.get("pag3").vw.setWidth((int)((0.25d * width) - (0d)));
views.get("pag3").vw.setTop((int)((0.22d * height)));
views.get("pag3").vw.setHeight((int)((0.33d * height) - ((0.22d * height))));
views.get("bmenu").vw.setLeft((int)(0d));
views.get("bmenu").vw.setWidth((int)((0.25d * width) - (0d)));
views.get("bmenu").vw.setTop((int)((0.33d * height)));
views.get("bmenu").vw.setHeight((int)((0.44d * height) - ((0.33d * height))));
// button37 to button72 form a six-by-six grid, filled row by row. The columns start at 0.02 and
// step by 0.16 to end at 0.98, leaving 0.02 on each side. The rows step by 0.07 from 0 to 0.42.
// With width 1000 the columns start at 20, 180, 340, 500, 660 and 820, each 160 wide.
views.get("button37").vw.setLeft((int)((0.02d * width)));
views.get("button37").vw.setWidth((int)((0.18d * width) - ((0.02d * width))));
views.get("button37").vw.setTop((int)(0d));
views.get("button37").vw.setHeight((int)((0.07d * height) - (0d)));
views.get("button38").vw.setLeft((int)((0.18d * width)));
views.get("button38").vw.setWidth((int)((0.34d * width) - ((0.18d * width))));
views.get("button38").vw.setTop((int)(0d));
views.get("button38").vw.setHeight((int)((0.07d * height) - (0d)));
views.get("button39").vw.setLeft((int)((0.34d * width)));
views.get("button39").vw.setWidth((int)((0.5d * width) - ((0.34d * width))));
views.get("button39").vw.setTop((int)(0d));
views.get("button39").vw.setHeight((int)((0.07d * height) - (0d)));
views.get("button40").vw.setLeft((int)((0.5d * width)));
views.get("button40").vw.setWidth((int)((0.66d * width) - ((0.5d * width))));
views.get("button40").vw.setTop((int)(0d));
views.get("button40").vw.setHeight((int)((0.07d * height) - (0d)));
views.get("button41").vw.setLeft((int)((0.66d * width)));
views.get("button41").vw.setWidth((int)((0.82d * width) - ((0.66d * width))));
views.get("button41").vw.setTop((int)(0d));
views.get("button41").vw.setHeight((int)((0.07d * height) - (0d)));
views.get("button42").vw.setLeft((int)((0.82d * width)));
views.get("button42").vw.setWidth((int)((0.98d * width) - ((0.82d * width))));
views.get("button42").vw.setTop((int)(0d));
views.get("button42").vw.setHeight((int)((0.07d * height) - (0d)));
// Second row of the grid, from 0.07 to 0.14 of height. With height 2000 that is top 140 and height
// (int)(280 - 140) = 140.
views.get("button43").vw.setLeft((int)((0.02d * width)));
views.get("button43").vw.setWidth((int)((0.18d * width) - ((0.02d * width))));
views.get("button43").vw.setTop((int)((0.07d * height)));
views.get("button43").vw.setHeight((int)((0.14d * height) - ((0.07d * height))));
views.get("button44").vw.setLeft((int)((0.18d * width)));
views.get("button44").vw.setWidth((int)((0.34d * width) - ((0.18d * width))));
views.get("button44").vw.setTop((int)((0.07d * height)));
views.get("button44").vw.setHeight((int)((0.14d * height) - ((0.07d * height))));
views.get("button45").vw.setLeft((int)((0.34d * width)));
views.get("button45").vw.setWidth((int)((0.5d * width) - ((0.34d * width))));
views.get("button45").vw.setTop((int)((0.07d * height)));
views.get("button45").vw.setHeight((int)((0.14d * height) - ((0.07d * height))));
views.get("button46").vw.setLeft((int)((0.5d * width)));
views.get("button46").vw.setWidth((int)((0.66d * width) - ((0.5d * width))));
views.get("button46").vw.setTop((int)((0.07d * height)));
views.get("button46").vw.setHeight((int)((0.14d * height) - ((0.07d * height))));
views.get("button47").vw.setLeft((int)((0.66d * width)));
views.get("button47").vw.setWidth((int)((0.82d * width) - ((0.66d * width))));
views.get("button47").vw.setTop((int)((0.07d * height)));
views.get("button47").vw.setHeight((int)((0.14d * height) - ((0.07d * height))));
views.get("button48").vw.setLeft((int)((0.82d * width)));
views.get("button48").vw.setWidth((int)((0.98d * width) - ((0.82d * width))));
views.get("button48").vw.setTop((int)((0.07d * height)));
views.get("button48").vw.setHeight((int)((0.14d * height) - ((0.07d * height))));
// Third row, from 0.14 to 0.21. Each row's top reuses the fraction that ended the row above, so
// the rows meet with no gap, apart from truncation.
views.get("button49").vw.setLeft((int)((0.02d * width)));
views.get("button49").vw.setWidth((int)((0.18d * width) - ((0.02d * width))));
views.get("button49").vw.setTop((int)((0.14d * height)));
views.get("button49").vw.setHeight((int)((0.21d * height) - ((0.14d * height))));
views.get("button50").vw.setLeft((int)((0.18d * width)));
views.get("button50").vw.setWidth((int)((0.34d * width) - ((0.18d * width))));
views.get("button50").vw.setTop((int)((0.14d * height)));
views.get("button50").vw.setHeight((int)((0.21d * height) - ((0.14d * height))));
views.get("button51").vw.setLeft((int)((0.34d * width)));
views.get("button51").vw.setWidth((int)((0.5d * width) - ((0.34d * width))));
views.get("button51").vw.setTop((int)((0.14d * height)));
views.get("button51").vw.setHeight((int)((0.21d * height) - ((0.14d * height))));
views.get("button52").vw.setLeft((int)((0.5d * width)));
views.get("button52").vw.setWidth((int)((0.66d * width) - ((0.5d * width))));
views.get("button52").vw.setTop((int)((0.14d * height)));
views.get("button52").vw.setHeight((int)((0.21d * height) - ((0.14d * height))));
views.get("button53").vw.setLeft((int)((0.66d * width)));
views.get("button53").vw.setWidth((int)((0.82d * width) - ((0.66d * width))));
views.get("button53").vw.setTop((int)((0.14d * height)));
views.get("button53").vw.setHeight((int)((0.21d * height) - ((0.14d * height))));
views.get("button54").vw.setLeft((int)((0.82d * width)));
views.get("button54").vw.setWidth((int)((0.98d * width) - ((0.82d * width))));
views.get("button54").vw.setTop((int)((0.14d * height)));
views.get("button54").vw.setHeight((int)((0.21d * height) - ((0.14d * height))));
// Fourth row, from 0.21 to 0.28. This grid's rows and columns do not line up with the 3-by-4 grids
// above, so its cells partly overlap theirs.
views.get("button55").vw.setLeft((int)((0.02d * width)));
views.get("button55").vw.setWidth((int)((0.18d * width) - ((0.02d * width))));
views.get("button55").vw.setTop((int)((0.21d * height)));
views.get("button55").vw.setHeight((int)((0.28d * height) - ((0.21d * height))));
views.get("button56").vw.setLeft((int)((0.18d * width)));
views.get("button56").vw.setWidth((int)((0.34d * width) - ((0.18d * width))));
views.get("button56").vw.setTop((int)((0.21d * height)));
views.get("button56").vw.setHeight((int)((0.28d * height) - ((0.21d * height))));
views.get("button57").vw.setLeft((int)((0.34d * width)));
views.get("button57").vw.setWidth((int)((0.5d * width) - ((0.34d * width))));
views.get("button57").vw.setTop((int)((0.21d * height)));
views.get("button57").vw.setHeight((int)((0.28d * height) - ((0.21d * height))));
views.get("button58").vw.setLeft((int)((0.5d * width)));
views.get("button58").vw.setWidth((int)((0.66d * width) - ((0.5d * width))));
views.get("button58").vw.setTop((int)((0.21d * height)));
views.get("button58").vw.setHeight((int)((0.28d * height) - ((0.21d * height))));
views.get("button59").vw.setLeft((int)((0.66d * width)));
views.get("button59").vw.setWidth((int)((0.82d * width) - ((0.66d * width))));
views.get("button59").vw.setTop((int)((0.21d * height)));
views.get("button59").vw.setHeight((int)((0.28d * height) - ((0.21d * height))));
views.get("button60").vw.setLeft((int)((0.82d * width)));
views.get("button60").vw.setWidth((int)((0.98d * width) - ((0.82d * width))));
views.get("button60").vw.setTop((int)((0.21d * height)));
views.get("button60").vw.setHeight((int)((0.28d * height) - ((0.21d * height))));
// Fifth row, from 0.28 to 0.35.
views.get("button61").vw.setLeft((int)((0.02d * width)));
views.get("button61").vw.setWidth((int)((0.18d * width) - ((0.02d * width))));
views.get("button61").vw.setTop((int)((0.28d * height)));
views.get("button61").vw.setHeight((int)((0.35d * height) - ((0.28d * height))));
views.get("button62").vw.setLeft((int)((0.18d * width)));
views.get("button62").vw.setWidth((int)((0.34d * width) - ((0.18d * width))));
views.get("button62").vw.setTop((int)((0.28d * height)));
views.get("button62").vw.setHeight((int)((0.35d * height) - ((0.28d * height))));
views.get("button63").vw.setLeft((int)((0.34d * width)));
views.get("button63").vw.setWidth((int)((0.5d * width) - ((0.34d * width))));
views.get("button63").vw.setTop((int)((0.28d * height)));
views.get("button63").vw.setHeight((int)((0.35d * height) - ((0.28d * height))));
views.get("button64").vw.setLeft((int)((0.5d * width)));
views.get("button64").vw.setWidth((int)((0.66d * width) - ((0.5d * width))));
views.get("button64").vw.setTop((int)((0.28d * height)));
views.get("button64").vw.setHeight((int)((0.35d * height) - ((0.28d * height))));
views.get("button65").vw.setLeft((int)((0.66d * width)));
views.get("button65").vw.setWidth((int)((0.82d * width) - ((0.66d * width))));
views.get("button65").vw.setTop((int)((0.28d * height)));
views.get("button65").vw.setHeight((int)((0.35d * height) - ((0.28d * height))));
views.get("button66").vw.setLeft((int)((0.82d * width)));
views.get("button66").vw.setWidth((int)((0.98d * width) - ((0.82d * width))));
views.get("button66").vw.setTop((int)((0.28d * height)));
views.get("button66").vw.setHeight((int)((0.35d * height) - ((0.28d * height))));
// Sixth and last row, from 0.35 to 0.42. The whole grid covers less than half the height.
views.get("button67").vw.setLeft((int)((0.02d * width)));
views.get("button67").vw.setWidth((int)((0.18d * width) - ((0.02d * width))));
views.get("button67").vw.setTop((int)((0.35d * height)));
views.get("button67").vw.setHeight((int)((0.42d * height) - ((0.35d * height))));
views.get("button68").vw.setLeft((int)((0.18d * width)));
views.get("button68").vw.setWidth((int)((0.34d * width) - ((0.18d * width))));
views.get("button68").vw.setTop((int)((0.35d * height)));
views.get("button68").vw.setHeight((int)((0.42d * height) - ((0.35d * height))));
views.get("button69").vw.setLeft((int)((0.34d * width)));
views.get("button69").vw.setWidth((int)((0.5d * width) - ((0.34d * width))));
views.get("button69").vw.setTop((int)((0.35d * height)));
views.get("button69").vw.setHeight((int)((0.42d * height) - ((0.35d * height))));
views.get("button70").vw.setLeft((int)((0.5d * width)));
views.get("button70").vw.setWidth((int)((0.66d * width) - ((0.5d * width))));
views.get("button70").vw.setTop((int)((0.35d * height)));
views.get("button70").vw.setHeight((int)((0.42d * height) - ((0.35d * height))));
views.get("button71").vw.setLeft((int)((0.66d * width)));
views.get("button71").vw.setWidth((int)((0.82d * width) - ((0.66d * width))));
views.get("button71").vw.setTop((int)((0.35d * height)));
views.get("button71").vw.setHeight((int)((0.42d * height) - ((0.35d * height))));
views.get("button72").vw.setLeft((int)((0.82d * width)));
views.get("button72").vw.setWidth((int)((0.98d * width) - ((0.82d * width))));
views.get("button72").vw.setTop((int)((0.35d * height)));
views.get("button72").vw.setHeight((int)((0.42d * height) - ((0.35d * height))));
// This is the second placement of panelreparti: full width from 0, in the same vertical band from
// 0.56 to 1.0. It runs after the first, so this is the position the view ends with. Moving either
// statement past the other changes which one takes effect.
views.get("panelreparti").vw.setLeft((int)(0d));
views.get("panelreparti").vw.setWidth((int)((1d * width) - (0d)));
views.get("panelreparti").vw.setTop((int)((0.56d * height)));
views.get("panelreparti").vw.setHeight((int)((1d * height) - ((0.56d * height))));
// btnadd, btnappend and btnannulla stack in a column 0 to 0.15 wide. btnadd runs from 0 to 0.14,
// btnappend from 0.14 to 0.28 and btnannulla from 0.28 to 0.44 of height. That makes btnannulla
// 0.16 tall against 0.14 for the others. They are listed out of top-to-bottom order, which has no
// effect because no placement reads another view.
views.get("btnannulla").vw.setLeft((int)(0d));
views.get("btnannulla").vw.setWidth((int)((0.15d * width) - (0d)));
views.get("btnannulla").vw.setTop((int)((0.28d * height)));
views.get("btnannulla").vw.setHeight((int)((0.44d * height) - ((0.28d * height))));
views.get("btnhidesearch").vw.setLeft((int)((0.7d * width)));
views.get("btnhidesearch").vw.setWidth((int)((1d * width) - ((0.7d * width))));
views.get("btnhidesearch").vw.setTop((int)(0d));
views.get("btnhidesearch").vw.setHeight((int)((0.08d * height) - (0d)));
// btnadd's height of 0.14 ends at the fraction where btnappend's top begins.
views.get("btnadd").vw.setLeft((int)(0d));
views.get("btnadd").vw.setWidth((int)((0.15d * width) - (0d)));
views.get("btnadd").vw.setTop((int)(0d));
views.get("btnadd").vw.setHeight((int)((0.14d * height) - (0d)));
views.get("btnappend").vw.setLeft((int)(0d));
views.get("btnappend").vw.setWidth((int)((0.15d * width) - (0d)));
views.get("btnappend").vw.setTop((int)((0.14d * height)));
views.get("btnappend").vw.setHeight((int)((0.28d * height) - ((0.14d * height))));
views.get("btntmplist").vw.setLeft((int)((0.15d * width)));
views.get("btntmplist").vw.setWidth((int)((0.7d * width) - ((0.15d * width))));
views.get("btntmplist").vw.setTop((int)(0d));
views.get("btntmplist").vw.setHeight((int)((0.08d * height) - (0d)));
// pmenu, pnlcamera and pnlpreview each cover the whole area, 0 to 1.0 both ways, so each overlaps
// every other view placed here. This method does not set which one is in front.
views.get("pmenu").vw.setLeft((int)(0d));
views.get("pmenu").vw.setWidth((int)((1d * width) - (0d)));
views.get("pmenu").vw.setTop((int)(0d));
views.get("pmenu").vw.setHeight((int)((1d * height) - (0d)));
views.get("pnlcamera").vw.setLeft((int)(0d));
views.get("pnlcamera").vw.setWidth((int)((1d * width) - (0d)));
views.get("pnlcamera").vw.setTop((int)(0d));
views.get("pnlcamera").vw.setHeight((int)((1d * height) - (0d)));
views.get("pnlpreview").vw.setLeft((int)(0d));
views.get("pnlpreview").vw.setWidth((int)((1d * width) - (0d)));
views.get("pnlpreview").vw.setTop((int)(0d));
views.get("pnlpreview").vw.setHeight((int)((1d * height) - (0d)));
// btnesciscan is inset by 0.05 of width on each side and spans 0.75 to 0.95 of height, leaving
// 0.05 below it. With width 1000 and height 2000 it gets left 50, width 900, top 1500 and height
// 400.
views.get("btnesciscan").vw.setLeft((int)((0.05d * width)));
views.get("btnesciscan").vw.setWidth((int)((0.95d * width) - ((0.05d * width))));
views.get("btnesciscan").vw.setTop((int)((0.75d * height)));
views.get("btnesciscan").vw.setHeight((int)((0.95d * height) - ((0.75d * height))));
}
}
