/*
 * Stacks eight views, each spanning the whole width from 0% to 100%. The seven numbered views
 * start at 0%, 10% and so on up to 60%, and each is 9% tall, which leaves a 1% gap below it. The
 * last view sits at 80–90%, after an empty band from 69% to 80%.
 */
package garletra.ristorandro.designerscripts;

public class LS_configura4{
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, 
			int width, int height, float scale) {
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		views.get("applicazione1").vw.setLeft((int)((0/100.0 * width)));
		// 100% minus 0% gives the full parent width with no margin, unlike the layouts here that
		// start at 2%.
		views.get("applicazione1").vw.setWidth((int)((100/100.0 * width) - ((0/100.0 * width))));
		views.get("applicazione1").vw.setTop((int)((0/100.0 * height)));
		// With height 1000 this row is 90 tall and the next starts at 100, a 10-pixel gap that
		// repeats every 10%.
		views.get("applicazione1").vw.setHeight((int)((9/100.0 * height) - ((0/100.0 * height))));
		views.get("applicazione2").vw.setLeft((int)((0/100.0 * width)));
		views.get("applicazione2").vw.setWidth((int)((100/100.0 * width) - ((0/100.0 * width))));
		views.get("applicazione2").vw.setTop((int)((10/100.0 * height)));
		views.get("applicazione2").vw.setHeight((int)((19/100.0 * height) - ((10/100.0 * height))));
		views.get("applicazione3").vw.setLeft((int)((0/100.0 * width)));
		views.get("applicazione3").vw.setWidth((int)((100/100.0 * width) - ((0/100.0 * width))));
		views.get("applicazione3").vw.setTop((int)((20/100.0 * height)));
		views.get("applicazione3").vw.setHeight((int)((29/100.0 * height) - ((20/100.0 * height))));
		views.get("applicazione4").vw.setLeft((int)((0/100.0 * width)));
		views.get("applicazione4").vw.setWidth((int)((100/100.0 * width) - ((0/100.0 * width))));
		views.get("applicazione4").vw.setTop((int)((30/100.0 * height)));
		views.get("applicazione4").vw.setHeight((int)((39/100.0 * height) - ((30/100.0 * height))));
		views.get("applicazione5").vw.setLeft((int)((0/100.0 * width)));
		views.get("applicazione5").vw.setWidth((int)((100/100.0 * width) - ((0/100.0 * width))));
		views.get("applicazione5").vw.setTop((int)((40/100.0 * height)));
		views.get("applicazione5").vw.setHeight((int)((49/100.0 * height) - ((40/100.0 * height))));
		views.get("applicazione6").vw.setLeft((int)((0/100.0 * width)));
		views.get("applicazione6").vw.setWidth((int)((100/100.0 * width) - ((0/100.0 * width))));
		views.get("applicazione6").vw.setTop((int)((50/100.0 * height)));
		views.get("applicazione6").vw.setHeight((int)((59/100.0 * height) - ((50/100.0 * height))));
		views.get("applicazione7").vw.setLeft((int)((0/100.0 * width)));
		views.get("applicazione7").vw.setWidth((int)((100/100.0 * width) - ((0/100.0 * width))));
		views.get("applicazione7").vw.setTop((int)((60/100.0 * height)));
		views.get("applicazione7").vw.setHeight((int)((69/100.0 * height) - ((60/100.0 * height))));
		// confhm is 10% tall rather than 9%, and its top at 80% skips the 70% slot that would
		// follow applicazione7.
		views.get("confhm").vw.setLeft((int)((0/100.0 * width)));
		views.get("confhm").vw.setWidth((int)((100/100.0 * width) - ((0/100.0 * width))));
		views.get("confhm").vw.setTop((int)((80/100.0 * height)));
		views.get("confhm").vw.setHeight((int)((90/100.0 * height) - ((80/100.0 * height))));
	}
}
