# Configura: tab page P.1 of configura.tabhost1 (the container is the tab page).
# name	type	parent	eventName	text
label1	Label	-		Server
label4	Label	-		Matricola
server	EditText	-		
matricola	EditText	-		
tablet	CheckBox	-		Tablet
cturni	CheckBox	-		Turni
asporto	CheckBox	-		Asporto
pwdweb	CheckBox	-		Password web
loginlt	CheckBox	-		Login lista tavoli
timelock	Button	-		Blocco
nolockscreen	CheckBox	-		Disattiva il blocco del display
notastiera	CheckBox	-		Nessuna tastiera
controlloturni	CheckBox	-		Controllo turni
sempret1	CheckBox	-		Sempre turno 1
showvariazioni	CheckBox	-		Mostra variazioni
sblocca	Button	-		Sblocca
cterminalesala	CheckBox	-		Terminale sala
