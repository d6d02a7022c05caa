# Configura3: tab page P.3 of configura.tabhost1.
# name	type	parent	eventName	text
label1	Label	-		Listino
listino	EditText	-		
kiosk	CheckBox	-		Kiosk
seekbar1	SeekBar	-		
consolidarichiamati	CheckBox	-		Consolida richiamati
label2	Label	-		Luminosita
blistinoa	Button	-		Listino Asporto
blistinot	Button	-		Listino Tavoli
lblintmyprinter	Label	-		Stampante
edtintmyprinter	EditText	-		
logga	CheckBox	-		Log
