package garletra.ristorandro;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.sql.SQL;

public class frmvariant extends android.app.Activity implements B4AActivity{
	public static frmvariant mostCurrent;

	public static BA processBA;
	BA activityBA;
	
	
public static boolean isConnected=false;


public  SQL.CursorWrapper historyCursor=null;


public main mainModule=null;



public static PanelWrapper createListItemOld(String rowKey,String label,int width,String focus) throws Exception{
mostCurrent.moduleRef.currentRoutine="CreateListItemOld";
    try {
        PanelWrapper p = new PanelWrapper();
        p.Initialize(mostCurrent.activityBA, "");
        p.setColor(Colors.Transparent);

        ImageViewWrapper btn = new ImageViewWrapper();
        btn.Initialize(mostCurrent.activityBA, "buttonFunOld");
        btn.setBitmap(Common.LoadBitmap(Common.File.getDirAssets(), "Trashcan.png").getObject());

        LabelWrapper txt = new LabelWrapper();
        txt.Initialize(mostCurrent.activityBA, "");
        txt.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.LEFT));
        if (mostCurrent.mainModule._v_terminalesala==true){
            txt.setTextSize(mostCurrent.mainModule._v_termstalatextsize);
        }
        else{
            txt.setTextSize(16);
        }

        if (Common.Not(mostCurrent.mainModule._v_temac)){
            txt.setTextColor(Colors.White);
        }
        mostCurrent.moduleRef.drawBorder(mostCurrent.activityBA, (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(txt.getObject()))), 1, 2, 2, Colors.Black);
        txt.setBackground(mostCurrent.moduleRef.createBackground(mostCurrent.activityBA, Colors.Yellow,5,2).getObject());
        // rowKey must be numeric: "12" or "12.0" both give index 12, and anything else throws and
        // ends in the catch below.
        if ( mostCurrent.ordersModule.rowStates.Get((int)(Double.parseDouble(rowKey))).equals("D")){
            txt.setText(BA.ObjectToCharSequence(label.trim()+"(Cancellato)"));
        }
        else{
            txt.setText(BA.ObjectToCharSequence(label.trim()));
        }

        if (mostCurrent.mainModule._v_temac){
            txt.setTextColor(Colors.Black);
        }



        // hidden label carrying the row key and, for exclusive variant groups, the group code
        LabelWrapper ltemp=new LabelWrapper();
        ltemp.Initialize(mostCurrent.activityBA,"");
        ltemp.setText(BA.ObjectToCharSequence(rowKey));
        ltemp.setVisible(false);
        ltemp.setTag(-1);

        if (isConnected){
            // The variant's group code is used directly as the row position in historyCursor,
            // which readGroupVars orders by codice.
            mostCurrent.historyCursor.setPosition(mostCurrent.variantCursor.GetInt("gruppov"));
            if (mostCurrent.historyCursor.GetInt("vEsclusive")==1){
                ltemp.setTag(mostCurrent.variantCursor.GetInt("gruppov"));

                // Only groups that already have a selection are recorded; a later label for the
                // same group replaces the earlier one in itemsByGroup.
                if (mostCurrent.ordersModule.groupSelections.Get(mostCurrent.variantCursor.getPosition()).equals("")==false) {
                    mostCurrent.itemsByGroup.Put(mostCurrent.variantCursor.GetInt("gruppov"),txt.getObject());
                }

            }
        }

        // The width argument is used as the row height; text spans 2%–88% and the button 88%–100%
        // of the screen width.
        p.AddView((android.view.View)txt.getObject(),Common.PerXToCurrent(2,mostCurrent.activityBA),Common.DipToCurrent(0),Common.PerXToCurrent(86,mostCurrent.activityBA),(int)width);
        p.AddView((android.view.View)btn.getObject(), Common.PerXToCurrent(88, mostCurrent.activityBA),Common.DipToCurrent(0),Common.PerXToCurrent(12,mostCurrent.activityBA), (int)width);
        p.AddView((android.view.View)ltemp.getObject(),Common.DipToCurrent(330),Common.DipToCurrent(0),Common.DipToCurrent(10),(int)width);

        return p;
    } catch (Exception e) {
        processBA.setLastException(e);
        mostCurrent.moduleRef.logError(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage());
        return null;
    }

}


/**
 * With a dot the value is taken as units and rounded ("12.345" gives 12.35); without one it is
 * cents ("1250" gives 12.5).
 */
public static double parseDoubleCultural(String s) throws Exception{
double returnValue=0;

if (s.indexOf(".")>=0){
//dollar format
     returnValue=(sfun.parseNumber(mostCurrent.activityBA,s));
     returnValue=(Common.Round2(returnValue,2));
}
else{
//cent format
returnValue=(sfun.parseNumber(mostCurrent.activityBA,s))/100;
}

return returnValue;

}

public static String  readGroupVars() throws Exception{

    // Stays false unless at least one exclusive group exists, which keeps createListItemOld away
    // from historyCursor.
    isConnected=false;

   if (Double.parseDouble(mostCurrent.mainModule.database.ExecQuerySingleResult("select count(*) from gruppovar where vEsclusive=1"))>0.0){

        isConnected=true;

       // Close any previous cursor before reopening so repeated calls don't leave one open.
       if (mostCurrent.historyCursor.IsInitialized()){
           mostCurrent.historyCursor.Close();
       }

       mostCurrent.historyCursor=(SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor)(mostCurrent.mainModule.database.ExecQuery("select codice,vEsclusive from gruppovar order by codice")));
   }

    return "";
}

}
