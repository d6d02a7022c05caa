package garletra.ristorandro;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

import de.amberhome.quickaction.ActionItem;

public class frmvariant extends Activity implements B4AActivity{
	public static frmvariant mostCurrent;
	public static BA processBA;
    public static boolean byWeight = false;
    public static boolean isEnabled = false;


    //Funzione richiamata quando clicco un elemeto di un gruppo di un'variante il tag della label indica il tipo 0 = libero, 1 = giù scelto, 2= attendere, 3 standby
	public static String  _buttonaddanag_click() throws Exception{
// This is set before the try so it is already in place if anything in the body throws.
mostCurrent.moduleRef.currentHandler = "buttonAddAnag_Click";
try { int xpx; //Dichiaro una variabile intera per la x di posizionamento
xpx=0;
 anywheresoftware.b4a.objects.LabelWrapper selLabel = new anywheresoftware.b4a.objects.LabelWrapper(); //Dichiaro una labelwrapper
selLabel = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(selLabel, (android.widget.TextView) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// The row holds three columns of two views each: the name label at xpx and a hidden index label at
// xpx+1. For example, a label whose left edge is at 70% of the width gives xpx=4, so views 4 and 5
// are used. Between 30% and 60% gives views 2 and 3, otherwise views 0 and 1. Both tests are
// strict, so an edge exactly at 60% counts as the middle column.
if (selLabel.getLeft()>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),(mostCurrent.activityBA))) { //Se la x della label è > del 60% dell'activity
xpx=4; // parto dalla vista 4 della riga
 }
else if (selLabel.getLeft()>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)) { //altrimenti se la x è > del 30%
xpx=2; // parto dalla vista 2
 };
int AnagRec;
AnagRec=(int) (Double.parseDouble(mostCurrent.itemListView.GetViewIndex((anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))))));
anywheresoftware.b4a.objects.PanelWrapper PnlLabel = new anywheresoftware.b4a.objects.PanelWrapper();
PnlLabel = mostCurrent.itemListView.GetPanel(AnagRec);
anywheresoftware.b4a.objects.LabelWrapper nomearticoloLabel = new anywheresoftware.b4a.objects.LabelWrapper();
anywheresoftware.b4a.objects.LabelWrapper singleTableLabel = new anywheresoftware.b4a.objects.LabelWrapper();
nomearticoloLabel = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)PnlLabel.GetView(xpx+0).getObject())); //Converto la riga di riferimento nella cella utilizzata per visualizzare la descrizione del singolo articolo
singleTableLabel = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)PnlLabel.GetView(xpx+1).getObject()));
// The hidden label's text is the cursor row. It is parsed as a double and truncated, so "3.0"
// works, but non-numeric text throws and ends up in the catch below.
mostCurrent._ordersmodule._vcursor.setPosition((int) (Double.parseDouble(singleTableLabel.getText())));
if (mostCurrent._ordersmodule._ingredientslist.Get(mostCurrent._ordersmodule._vcursor.getPosition()).equals("")) { //Se l'articolo non ha ancora uno stato
// A tag of zero or more on the index label is a single-choice group number. _itemsbygroup maps
// each such group to the name label that currently holds its selection.
if (BA.ObjectToNumber(singleTableLabel.getTag())>=0 && mostCurrent._itemsbygroup.getSize()>0) { //Se il gruppo ha il gruppo con selezione di solo uno degli elementi
int alc = (int) (BA.ObjectToNumber(singleTableLabel.getTag())); //Creo una variabile intera al cui interno carico il numero di gruppo
// If another label already owns this group, the click is refused with a message, and neither the
// item state nor the map is changed.
if (mostCurrent._itemsbygroup.ContainsKey((Object)(alc)) && anywheresoftware.b4a.keywords.Common.Not(nomearticoloLabel.equals((android.widget.TextView) (mostCurrent._itemsbygroup.Get((Object)(alc)))))) { //Se il gruppo è stato già assegnato ad un altro elemento
anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("La variazione selezionata fa parte di un gruppo abilitato alla selezione di un elemento alla volta."), BA.ObjectToCharSequence(mostCurrent.mainModule.dialogTitle), "OK", "", "", (android.graphics.Bitmap)(mostCurrent.mainModule.dialogIcon.getObject()), mostCurrent.activityBA);
return ""; //Esco dalla routine
}
else if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._itemsbygroup.ContainsKey((Object)(alc)))) {
mostCurrent._itemsbygroup.Put((Object)(mostCurrent._ordersmodule._vcursor.GetInt("gruppov")),(Object)(nomearticoloLabel.getObject())); //Inserisco nella mappa il bottone di riferimento
}
}
else if (BA.ObjectToNumber(singleTableLabel.getTag())>=0 ) {
mostCurrent._itemsbygroup.Put((Object)(mostCurrent._ordersmodule._vcursor.GetInt("gruppov")),(Object)(nomearticoloLabel.getObject())); //Inserisco nella mappa il bottone di riferimento
};
};
// A standby label (tag "3") is ignored entirely, with no state, tag or colour change.
if (!(nomearticoloLabel.getTag().equals("3"))) { //Se non è uno stand-by
// Tag "2" with the "+ " intensity cycles the item: "+ " becomes "- ", and any other state is
// cleared. Any other intensity simply overwrites the state.
if (nomearticoloLabel.getTag().equals("2")) {
if (getCheckedIntensity().equals("+ ")) { //Se l'intensità selezionata è +
if (mostCurrent._ordersmodule._ingredientslist.Get(mostCurrent._ordersmodule._vcursor.getPosition()).equals("+ ")) { //cerco se l'articolo è quello che devo cambiare
mostCurrent._ordersmodule._ingredientslist.Set(mostCurrent._ordersmodule._vcursor.getPosition(),"- ");
 }//cambio lo stato dell'articolo da + a -
else {
mostCurrent._ordersmodule._ingredientslist.Set(mostCurrent._ordersmodule._vcursor.getPosition(),"");
// The state list and the row keys are cleared together so both stay aligned by cursor position.
mostCurrent._ordersmodule._rowkeys.Set(mostCurrent._ordersmodule._vcursor.getPosition(),"");
// Clearing the item also undoes its edited description and any set price.
if (mostCurrent._changeddescriptions.ContainsKey((Object)(mostCurrent._ordersmodule._vcursor.getPosition()))) { //Se la descrizione dell'articolo è stata modificata
mostCurrent._ordersmodule._categorylist.Set(mostCurrent._ordersmodule._vcursor.getPosition(),(Object)(mostCurrent._ordersmodule._vcursor.GetString("descrizione"))); //Ripristino la descrizione originale
mostCurrent._changeddescriptions.Remove((Object)(mostCurrent._ordersmodule._vcursor.getPosition())); //Rimuovo la modifica
 }
if (mostCurrent._variantprices.ContainsKey((Object)(mostCurrent._ordersmodule._vcursor.getPosition()))) { //se il prezzo dell'articolo è stato settato
mostCurrent._variantprices.Remove((Object)(mostCurrent._ordersmodule._vcursor.getPosition())); //Lo rimuovo
};
if (BA.ObjectToNumber(singleTableLabel.getTag())>=0 && mostCurrent._itemsbygroup.getSize()>0) { //Se ho selezionato un gruppo con una sola scelta
int alc = (int) (BA.ObjectToNumber(singleTableLabel.getTag())); //Metto in una variabile il valore del gruppo
// The group is released only when this label is its owner, so clearing another member does not
// free the group.
if (mostCurrent._itemsbygroup.ContainsKey((Object)(alc))  && nomearticoloLabel.equals((android.widget.TextView) (mostCurrent._itemsbygroup.Get((Object)(alc))))) {
mostCurrent._itemsbygroup.Remove((Object)(alc));
}
}; }
}
else { //imposto lo stato dell'articolo
mostCurrent._ordersmodule._ingredientslist.Set(mostCurrent._ordersmodule._vcursor.getPosition(),getCheckedIntensity());
};
}
else {
mostCurrent._ordersmodule._ingredientslist.Set(mostCurrent._ordersmodule._vcursor.getPosition(),getCheckedIntensity());
};
applyGroupLabel(mostCurrent._ordersmodule._vcursor.GetInt("gruppov")+1,nomearticoloLabel);
// The tag is written before updateLabelColor and resetSelection run, whichever branch set the
// state.
nomearticoloLabel.setTag("0"); //Scrivo 0 nel tag della label
updateLabelColor(nomearticoloLabel);
resetSelection();
}; }
catch (Exception e) {
// Every error is recorded and shown, and the handler still returns "", so the click fails without
// closing the activity.
processBA.setLastException(e); mostCurrent.moduleRef.showError(mostCurrent.activityBA, anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());}
return "";
}
	//Funzione richiamata con un click lungo sulla label di un articolo o variante
	public static String  _buttonaddanag_longclick() throws Exception{
mostCurrent.moduleRef.currentHandler = "buttonAddAnag_LongClick";
try { int xpx; //Dichiaro una variabile intera per la x di posizionamento
xpx = 0;
 anywheresoftware.b4a.objects.LabelWrapper selLabel = new anywheresoftware.b4a.objects.LabelWrapper(); //Dichiaro una labelwrapper
// When byWeight is set, a long click does nothing.
if (byWeight==false) {
selLabel = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView) anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (selLabel.getLeft()>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),(mostCurrent.activityBA))) { //Se la x della label è > del 60% dell'activity
xpx=4; // parto dalla vista 4 della riga
 }
else if (selLabel.getLeft()>anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)) { //altrimenti se la x è > del 30%
xpx=2; // parto dalla vista 2
 };
int AnagRec;
AnagRec=(int) (Double.parseDouble(mostCurrent.itemListView.GetViewIndex((anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))))));
anywheresoftware.b4a.objects.PanelWrapper PnlLabel = new anywheresoftware.b4a.objects.PanelWrapper();
PnlLabel = mostCurrent.itemListView.GetPanel(AnagRec);
anywheresoftware.b4a.objects.LabelWrapper nomearticoloLabel = new anywheresoftware.b4a.objects.LabelWrapper();
anywheresoftware.b4a.objects.LabelWrapper singleTableLabel = new anywheresoftware.b4a.objects.LabelWrapper();
nomearticoloLabel = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)PnlLabel.GetView(xpx+0).getObject())); //Converto la riga di riferimento nella cella utilizzata per visualizzare la descrizione del singolo articolo
singleTableLabel = (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)PnlLabel.GetView(xpx+1).getObject()));
mostCurrent._ordersmodule._vcursor.setPosition((int) (Double.parseDouble(singleTableLabel.getText())));
if (!(nomearticoloLabel.getTag().equals("3"))) { //Se non ho lo standby
// The option menu is offered only for items that already have a state.
if (!(mostCurrent._ordersmodule._ingredientslist.Get(mostCurrent._ordersmodule._vcursor.getPosition()).equals(""))) { //Se l'articolo ha già uno stato
mostCurrent.quickActionOptions.Clear(); //Pulisco le azioni effettuabili
if (isEnabled) {
mostCurrent.quickActionOptions.Add("Modifica Prezzo"); //Aggiungo l'opzione di modifica del prezzo se abilitata
};
mostCurrent.quickActionOptions.Add("Modifica Descrizione"); //Aggiungo opzione di modifica della descrizione della variante
mostCurrent.quickActionOptions.Add("Esci"); //Aggiungo opzione di uscita
if (mostCurrent.quickActionOptions.getSize()>1) { //Se ho almento due elementi
mostCurrent.quickAction.Initialize(processBA,"AC"); //Inizializzo la quickaction
{
final int step = 1;
final int limit = (int) (mostCurrent.quickActionOptions.getSize()-1);
// Each action item id is its index in quickActionOptions. Without the price option, "Modifica
// Descrizione" is id 0; with it, it is id 1. Whatever handles the choice must read the same list.
for (int i = (int) (0); (step > 0 && i <= limit) || (step < 0 && i >= limit) ; i = ((int)(0 + i + step)) ) { //ciclo per ogni opzione
anywheresoftware.b4a.objects.drawable.BitmapDrawable qab = new anywheresoftware.b4a.objects.drawable.BitmapDrawable(); //Dichiaro una variabile di tipo bitmap
ActionItem action = new ActionItem(); //Creo un nome per il mio action item
String qa = ""; //Dichiaro una variabile stringa per l'immagine
Object k = mostCurrent.quickActionOptions.Get(i);
// switchObjectToInt gives the position of the option among the three strings, which picks its
// asset icon.
switch (BA.switchObjectToInt(k,"Modifica Descrizione","Modifica Prezzo","Esci")) {
case 0: {
qa = "article-32.png"; //Carico dentro la variabile l'immagine desiderata
break;
}
case 1: {
qa = "coins-32x32.png";
break;
}
case 2: {
qa = "menu_cancel.png"; //Immagine di menù
break;
}
}
;
String nome = BA.ObjectToString(mostCurrent.quickActionOptions.Get(i)); //Dichiaro una variabile stringa per il nome dell'opzione
qab.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),qa).getObject())); //Inizializzo l'immagine
action.Initialize(i,nome,(android.graphics.drawable.Drawable)(qab.getObject())); //Inizializzo l'action item con l'indice, il nome dell'opzione e l'immagine accanto ad esso
action.setSelected(true);
mostCurrent.quickAction.AddActionItem(action); //Aggiungo l'opzione alla quickaction
};
};
showPopup((anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(nomearticoloLabel.getObject()))));
mostCurrent.quickAction.Show((android.view.View)(nomearticoloLabel.getObject())); //Mostro la quickaction sulla label
// This records which label the open menu acts on.
mostCurrent.selectedLabel = nomearticoloLabel;
};
if (nomearticoloLabel.getTag().equals("3")) { //Se ho lo standby
 }
 };
};
}; }
catch (Exception e) {
processBA.setLastException(e); mostCurrent.moduleRef.showError(mostCurrent.activityBA, anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());}
return "";
}
}
