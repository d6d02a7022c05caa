# fmain: loaded by main._activity_create into the activity. panel1 is the background; panel2,
# panelhide (with label3) and pnlw are overlays that main hides. Each icon follows the button it
# sits on, so it lies on top; imgta uses the tApriTavolo handler.
# name	type	parent	eventName	text
panel1	Panel	-		
panel2	Panel	-		
tapritavolo	Button	-		Apri Tavolo
imgta	ImageView	-	tapritavolo	
tasporto	Button	-		Asporto
imgta2	ImageView	-		
sendmsg	Button	-		Messaggi
imgsm	ImageView	-		
operatori	Button	-		Operatori
imgop	ImageView	-		
tristampa	Button	-		Ristampa
imgpr	ImageView	-		
listatavoli	Button	-		Lista Tavoli
imglt	ImageView	-		
infotavolo	Button	-		Info Tavolo
imginfo	ImageView	-		
vediarticoli	Button	-		Articoli
imgart	ImageView	-		
bpwdweb	Button	-		Password Web
imgweb	ImageView	-		
label4	Label	-		
label1	Label	-		
imgconf	ImageView	-		
imglk	ImageView	-		
label5	Label	-		
lblver	Label	-		
label2	Label	-		
btnstato	Button	-		Stato
panelhide	Panel	-		
label3	Label	panelhide		
pnlw	Panel	-		
