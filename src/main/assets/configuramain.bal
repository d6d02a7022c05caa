# ConfiguraMain: loaded by configura into the activity; tabs P.1..P.4 load configura..configura4.
# panel1 is declared in configura but positioned by no script; kept first (bottom).
# name	type	parent	eventName	text
panel1	Panel	-		
tabhost1	TabHost	-		
conf_annulla	Button	-		Annulla
conf_ok	Button	-		Conferma
