# elencotavoli: loaded by frmelencotavoli. Function-menu buttons (topen..fchiudi, t1) in pfunzioni;
# lblinfo/txtinfo in panelhide; the rest in the activity. Types of t1/txtinfo guessed.
# name	type	parent	eventName	text
button1	Button	-		Tavoli
bsottoconti	Button	-		Sottoconti
panel3	Panel	-		
panel1	Panel	-		
panel2	Panel	-		
imageview1	ImageView	-		
label1	Label	-		Libero
imageview2	ImageView	-		
label2	Label	-		Occupato
imageview3	ImageView	-		
label3	Label	-		Preconto
imageview4	ImageView	-		
label4	Label	-		Bloccato
imageview5	ImageView	-		
label5	Label	-		Avanti
imageview6	ImageView	-		
label6	Label	-		Sottoconto
pfunzioni	Panel	-		
topen	Button	pfunzioni		Apri
fricconto	Button	pfunzioni		Ricconto
fsblocca	Button	pfunzioni		Sblocca
funiscitavolo	Button	pfunzioni		Unisci tavolo
favanti	Button	pfunzioni		Avanti
fspostatavolo	Button	pfunzioni		Sposta tavolo
fgetarticoli	Button	pfunzioni		Articoli
fpreconto	Button	pfunzioni		Preconto
t1	Label	pfunzioni		
fesci	Button	pfunzioni		Esci
fchiudi	Button	pfunzioni		Chiudi
panelhide	Panel	-		
lblinfo	Label	panelhide		Info
txtinfo	EditText	panelhide		
