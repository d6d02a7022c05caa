# Configura2: tab page P.2 of configura.tabhost1.
# name	type	parent	eventName	text
obbligocoperto	CheckBox	-		Obbligo coperto
autologin	CheckBox	-		Login automatico
frazionaimporto	CheckBox	-		Fraziona importo
checkvarianti	CheckBox	-		Controllo varianti
tema2	CheckBox	-		Tema 2
temac	CheckBox	-		Tema chiaro
nofunzioni	CheckBox	-		Nessuna funzione
nascondilegenda	CheckBox	-		Nascondi legenda
nooperatore1	CheckBox	-		Nessun operatore 1
ordinadescrizione	CheckBox	-		Ordina per descrizione
exportdb	Button	-		Esporta DB
consolida	CheckBox	-		Consolida
idprinterbt	Button	-		ID Stampante BT
