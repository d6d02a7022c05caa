/*
 * Stacks single views in 8%-tall rows, each running from 2% to 96% of the width, from the top of
 * the parent down to 96% of its height. Each position comes only from the width and height passed
 * in, as a percentage truncated to int. The rows are set in an order that differs from their order
 * on screen, so a view's place has to be found from its top percentage.
 */
package garletra.ristorandro.designerscripts;

public class LS_configura2{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
			int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		// A missing name makes views.get throw, so each name here must match a view in the
		// loaded layout exactly.
		views.get("obbligocoperto").vw.setLeft((int)((2/100.0 * width)));
		views.get("obbligocoperto").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("obbligocoperto").vw.setTop((int)((0/100.0 * height)));
		// Each row is 8% of the height: with height 1000 this first row runs from 0 to 80, and
		// every later row starts at a multiple of 8%.
		views.get("obbligocoperto").vw.setHeight((int)((8/100.0 * height) - ((0/100.0 * height))));
		// autologin gets exactly the same 8–16% rectangle as nofunzioni, so the two overlap on
		// screen, and moving one leaves the other where it is.
		views.get("autologin").vw.setLeft((int)((2/100.0 * width)));
		views.get("autologin").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("autologin").vw.setTop((int)((8/100.0 * height)));
		views.get("autologin").vw.setHeight((int)((16/100.0 * height) - ((8/100.0 * height))));
		// frazionaimporto is set third here but sits in the last row, 88–96%, which leaves the
		// bottom 4% empty.
		views.get("frazionaimporto").vw.setLeft((int)((2/100.0 * width)));
		views.get("frazionaimporto").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("frazionaimporto").vw.setTop((int)((88/100.0 * height)));
		views.get("frazionaimporto").vw.setHeight((int)((96/100.0 * height) - ((88/100.0 * height))));
		// checkvarianti (32–40%) appears on screen below tema2 (16–24%) and temac (24–32%), even
		// though it is set before them.
		views.get("checkvarianti").vw.setLeft((int)((2/100.0 * width)));
		views.get("checkvarianti").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("checkvarianti").vw.setTop((int)((32/100.0 * height)));
		views.get("checkvarianti").vw.setHeight((int)((40/100.0 * height) - ((32/100.0 * height))));
		views.get("tema2").vw.setLeft((int)((2/100.0 * width)));
		views.get("tema2").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("tema2").vw.setTop((int)((16/100.0 * height)));
		views.get("tema2").vw.setHeight((int)((24/100.0 * height) - ((16/100.0 * height))));
		views.get("temac").vw.setLeft((int)((2/100.0 * width)));
		views.get("temac").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("temac").vw.setTop((int)((24/100.0 * height)));
		views.get("temac").vw.setHeight((int)((32/100.0 * height) - ((24/100.0 * height))));
		views.get("nofunzioni").vw.setLeft((int)((2/100.0 * width)));
		views.get("nofunzioni").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("nofunzioni").vw.setTop((int)((8/100.0 * height)));
		views.get("nofunzioni").vw.setHeight((int)((16/100.0 * height) - ((8/100.0 * height))));
		views.get("nascondilegenda").vw.setLeft((int)((2/100.0 * width)));
		views.get("nascondilegenda").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("nascondilegenda").vw.setTop((int)((40/100.0 * height)));
		views.get("nascondilegenda").vw.setHeight((int)((48/100.0 * height) - ((40/100.0 * height))));
		views.get("nooperatore1").vw.setLeft((int)((2/100.0 * width)));
		views.get("nooperatore1").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("nooperatore1").vw.setTop((int)((48/100.0 * height)));
		views.get("nooperatore1").vw.setHeight((int)((56/100.0 * height) - ((48/100.0 * height))));
		views.get("ordinadescrizione").vw.setLeft((int)((2/100.0 * width)));
		views.get("ordinadescrizione").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("ordinadescrizione").vw.setTop((int)((56/100.0 * height)));
		views.get("ordinadescrizione").vw.setHeight((int)((64/100.0 * height) - ((56/100.0 * height))));
		views.get("exportdb").vw.setLeft((int)((2/100.0 * width)));
		views.get("exportdb").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("exportdb").vw.setTop((int)((64/100.0 * height)));
		views.get("exportdb").vw.setHeight((int)((72/100.0 * height) - ((64/100.0 * height))));
		views.get("consolida").vw.setLeft((int)((2/100.0 * width)));
		views.get("consolida").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("consolida").vw.setTop((int)((72/100.0 * height)));
		views.get("consolida").vw.setHeight((int)((80/100.0 * height) - ((72/100.0 * height))));
		// idprinterbt at 80–88% is the row just above frazionaimporto, so the rows from 0% to 96%
		// follow each other with no gap.
		views.get("idprinterbt").vw.setLeft((int)((2/100.0 * width)));
		views.get("idprinterbt").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("idprinterbt").vw.setTop((int)((80/100.0 * height)));
		views.get("idprinterbt").vw.setHeight((int)((88/100.0 * height) - ((80/100.0 * height))));
	}
}
