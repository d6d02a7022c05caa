/*
 * Lays out rows of views by percentages of the width and height passed in, so the arrangement
 * scales with the parent rather than using fixed sizes. Paired views split the width into a column
 * from 2% to 40% and a column from 40% to 96%, or into halves at 50%, while single views span 2%
 * to 96%. Most rows are 8% tall, the paired rows at 0% and 34% are 10%, and nolockscreen is 16%.
 * The statements are not in screen order, so a view's vertical place has to be read from its top
 * percentage.
 */
package garletra.ristorandro.designerscripts;

public class LS_configura{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
			int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		views.get("label1").vw.setLeft((int)((2/100.0 * width)));
		// Truncating left and width separately can leave a gap. With width 720, label1 starts at
		// (int)14.4 = 14 and is (int)(288 - 14.4) = 273 wide, so it ends at 287, while server
		// starts at 288, one pixel further right.
		views.get("label1").vw.setWidth((int)((40/100.0 * width) - ((2/100.0 * width))));
		// label1 and server share the 0–10% row, and label4 and matricola repeat the same two
		// columns at 34–44%.
		views.get("label1").vw.setTop((int)((0/100.0 * height)));
		views.get("label1").vw.setHeight((int)((10/100.0 * height) - ((0/100.0 * height))));
		views.get("label4").vw.setLeft((int)((2/100.0 * width)));
		views.get("label4").vw.setWidth((int)((40/100.0 * width) - ((2/100.0 * width))));
		views.get("label4").vw.setTop((int)((34/100.0 * height)));
		views.get("label4").vw.setHeight((int)((44/100.0 * height) - ((34/100.0 * height))));
		views.get("server").vw.setLeft((int)((40/100.0 * width)));
		views.get("server").vw.setWidth((int)((96/100.0 * width) - ((40/100.0 * width))));
		views.get("server").vw.setTop((int)((0/100.0 * height)));
		views.get("server").vw.setHeight((int)((10/100.0 * height) - ((0/100.0 * height))));
		views.get("matricola").vw.setLeft((int)((40/100.0 * width)));
		views.get("matricola").vw.setWidth((int)((96/100.0 * width) - ((40/100.0 * width))));
		views.get("matricola").vw.setTop((int)((34/100.0 * height)));
		views.get("matricola").vw.setHeight((int)((44/100.0 * height) - ((34/100.0 * height))));
		// tablet spans 48–56%, which reaches 4% into showvariazioni (44–52%) above it and 4% into
		// the sblocca/cterminalesala row (52–60%) below it.
		views.get("tablet").vw.setLeft((int)((2/100.0 * width)));
		views.get("tablet").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("tablet").vw.setTop((int)((48/100.0 * height)));
		views.get("tablet").vw.setHeight((int)((56/100.0 * height) - ((48/100.0 * height))));
		// cturni covers the full 60–68% row, the same area that pwdweb (left half) and the top of
		// nolockscreen (right half) also cover, so these views lie on top of each other.
		views.get("cturni").vw.setLeft((int)((2/100.0 * width)));
		views.get("cturni").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("cturni").vw.setTop((int)((60/100.0 * height)));
		views.get("cturni").vw.setHeight((int)((68/100.0 * height) - ((60/100.0 * height))));
		views.get("asporto").vw.setLeft((int)((2/100.0 * width)));
		views.get("asporto").vw.setWidth((int)((50/100.0 * width) - ((2/100.0 * width))));
		views.get("asporto").vw.setTop((int)((68/100.0 * height)));
		views.get("asporto").vw.setHeight((int)((76/100.0 * height) - ((68/100.0 * height))));
		views.get("pwdweb").vw.setLeft((int)((2/100.0 * width)));
		views.get("pwdweb").vw.setWidth((int)((50/100.0 * width) - ((2/100.0 * width))));
		views.get("pwdweb").vw.setTop((int)((60/100.0 * height)));
		views.get("pwdweb").vw.setHeight((int)((68/100.0 * height) - ((60/100.0 * height))));
		views.get("loginlt").vw.setLeft((int)((2/100.0 * width)));
		views.get("loginlt").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("loginlt").vw.setTop((int)((76/100.0 * height)));
		views.get("loginlt").vw.setHeight((int)((84/100.0 * height) - ((76/100.0 * height))));
		views.get("timelock").vw.setLeft((int)((2/100.0 * width)));
		views.get("timelock").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("timelock").vw.setTop((int)((84/100.0 * height)));
		views.get("timelock").vw.setHeight((int)((92/100.0 * height) - ((84/100.0 * height))));
		// nolockscreen runs from 60% to 76%, twice the usual row height, so it sits beside both
		// pwdweb and asporto in the left half.
		views.get("nolockscreen").vw.setLeft((int)((50/100.0 * width)));
		views.get("nolockscreen").vw.setWidth((int)((96/100.0 * width) - ((50/100.0 * width))));
		views.get("nolockscreen").vw.setTop((int)((60/100.0 * height)));
		views.get("nolockscreen").vw.setHeight((int)((76/100.0 * height) - ((60/100.0 * height))));
		views.get("notastiera").vw.setLeft((int)((2/100.0 * width)));
		views.get("notastiera").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("notastiera").vw.setTop((int)((26/100.0 * height)));
		views.get("notastiera").vw.setHeight((int)((34/100.0 * height) - ((26/100.0 * height))));
		// controlloturni, like sempret1 and notastiera, is one of three full-width rows that fill
		// the space from 10% to 34% between the label1/server row and the label4/matricola row.
		views.get("controlloturni").vw.setLeft((int)((2/100.0 * width)));
		views.get("controlloturni").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("controlloturni").vw.setTop((int)((18/100.0 * height)));
		views.get("controlloturni").vw.setHeight((int)((26/100.0 * height) - ((18/100.0 * height))));
		views.get("sempret1").vw.setLeft((int)((2/100.0 * width)));
		views.get("sempret1").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("sempret1").vw.setTop((int)((10/100.0 * height)));
		views.get("sempret1").vw.setHeight((int)((18/100.0 * height) - ((10/100.0 * height))));
		views.get("showvariazioni").vw.setLeft((int)((2/100.0 * width)));
		views.get("showvariazioni").vw.setWidth((int)((96/100.0 * width) - ((2/100.0 * width))));
		views.get("showvariazioni").vw.setTop((int)((44/100.0 * height)));
		views.get("showvariazioni").vw.setHeight((int)((52/100.0 * height) - ((44/100.0 * height))));
		views.get("sblocca").vw.setLeft((int)((50/100.0 * width)));
		views.get("sblocca").vw.setWidth((int)((96/100.0 * width) - ((50/100.0 * width))));
		views.get("sblocca").vw.setTop((int)((52/100.0 * height)));
		views.get("sblocca").vw.setHeight((int)((60/100.0 * height) - ((52/100.0 * height))));
		// cterminalesala and sblocca split the 52–60% row at 50%, the same split used by the
		// pwdweb, asporto and nolockscreen views below.
		views.get("cterminalesala").vw.setLeft((int)((2/100.0 * width)));
		views.get("cterminalesala").vw.setWidth((int)((50/100.0 * width) - ((2/100.0 * width))));
		views.get("cterminalesala").vw.setTop((int)((52/100.0 * height)));
		views.get("cterminalesala").vw.setHeight((int)((60/100.0 * height) - ((52/100.0 * height))));
	}
}
