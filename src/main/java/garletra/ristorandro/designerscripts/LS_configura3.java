/*
 * Places a top row of paired views and a column of 10%-tall rows below it, all by percentages of
 * the width and height passed in. The pairs split the width at 40% (label1/listino and kiosk) or
 * at 30% (label2 and seekbar1). The other rows span 2% to 98% and follow each other from 20% down
 * to 90%.
 */
package garletra.ristorandro.designerscripts;

public class LS_configura3{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
			int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		views.get("label1").vw.setLeft((int)((2/100.0 * width)));
		views.get("label1").vw.setWidth((int)((40/100.0 * width) - ((2/100.0 * width))));
		views.get("label1").vw.setTop((int)((4/100.0 * height)));
		// The top row is 11% tall (4–15%), unlike the 10% rows below it, and its lower part
		// overlaps kiosk, which starts at 10%.
		views.get("label1").vw.setHeight((int)((15/100.0 * height) - ((4/100.0 * height))));
		views.get("listino").vw.setLeft((int)((40/100.0 * width)));
		// listino ends at 96%, while every view set after it ends at 98%, so its right edge lies
		// 2% further in.
		views.get("listino").vw.setWidth((int)((96/100.0 * width) - ((40/100.0 * width))));
		views.get("listino").vw.setTop((int)((4/100.0 * height)));
		views.get("listino").vw.setHeight((int)((15/100.0 * height) - ((4/100.0 * height))));
		views.get("kiosk").vw.setLeft((int)((2/100.0 * width)));
		views.get("kiosk").vw.setWidth((int)((40/100.0 * width) - ((2/100.0 * width))));
		views.get("kiosk").vw.setTop((int)((10/100.0 * height)));
		views.get("kiosk").vw.setHeight((int)((20/100.0 * height) - ((10/100.0 * height))));
		// seekbar1 starts at 30%, exactly where label2 ends, which gives it 68% of the width
		// beside a label 28% wide in the 30–40% row.
		views.get("seekbar1").vw.setLeft((int)((30/100.0 * width)));
		views.get("seekbar1").vw.setWidth((int)((98/100.0 * width) - ((30/100.0 * width))));
		views.get("seekbar1").vw.setTop((int)((30/100.0 * height)));
		views.get("seekbar1").vw.setHeight((int)((40/100.0 * height) - ((30/100.0 * height))));
		views.get("consolidarichiamati").vw.setLeft((int)((2/100.0 * width)));
		views.get("consolidarichiamati").vw.setWidth((int)((98/100.0 * width) - ((2/100.0 * width))));
		views.get("consolidarichiamati").vw.setTop((int)((20/100.0 * height)));
		views.get("consolidarichiamati").vw.setHeight((int)((30/100.0 * height) - ((20/100.0 * height))));
		views.get("label2").vw.setLeft((int)((2/100.0 * width)));
		views.get("label2").vw.setWidth((int)((30/100.0 * width) - ((2/100.0 * width))));
		views.get("label2").vw.setTop((int)((30/100.0 * height)));
		views.get("label2").vw.setHeight((int)((40/100.0 * height) - ((30/100.0 * height))));
		// From 40% down, each row is 10% tall and spans the full 2–98% width. With height 1000
		// blistinoa starts at 400 and is 100 tall.
		views.get("blistinoa").vw.setLeft((int)((2/100.0 * width)));
		views.get("blistinoa").vw.setWidth((int)((98/100.0 * width) - ((2/100.0 * width))));
		views.get("blistinoa").vw.setTop((int)((40/100.0 * height)));
		views.get("blistinoa").vw.setHeight((int)((50/100.0 * height) - ((40/100.0 * height))));
		views.get("blistinot").vw.setLeft((int)((2/100.0 * width)));
		views.get("blistinot").vw.setWidth((int)((98/100.0 * width) - ((2/100.0 * width))));
		views.get("blistinot").vw.setTop((int)((50/100.0 * height)));
		views.get("blistinot").vw.setHeight((int)((60/100.0 * height) - ((50/100.0 * height))));
		views.get("lblintmyprinter").vw.setLeft((int)((2/100.0 * width)));
		views.get("lblintmyprinter").vw.setWidth((int)((98/100.0 * width) - ((2/100.0 * width))));
		views.get("lblintmyprinter").vw.setTop((int)((60/100.0 * height)));
		views.get("lblintmyprinter").vw.setHeight((int)((70/100.0 * height) - ((60/100.0 * height))));
		// edtintmyprinter sits directly under lblintmyprinter with the same left and width, so
		// moving one alone breaks their alignment.
		views.get("edtintmyprinter").vw.setLeft((int)((2/100.0 * width)));
		views.get("edtintmyprinter").vw.setWidth((int)((98/100.0 * width) - ((2/100.0 * width))));
		views.get("edtintmyprinter").vw.setTop((int)((70/100.0 * height)));
		views.get("edtintmyprinter").vw.setHeight((int)((80/100.0 * height) - ((70/100.0 * height))));
		// logga ends the column at 90%, which leaves the bottom 10% of the height unused.
		views.get("logga").vw.setLeft((int)((2/100.0 * width)));
		views.get("logga").vw.setWidth((int)((98/100.0 * width) - ((2/100.0 * width))));
		views.get("logga").vw.setTop((int)((80/100.0 * height)));
		views.get("logga").vw.setHeight((int)((90/100.0 * height) - ((80/100.0 * height))));
	}
}
