# frmfax: three buttons in the top band.
# name	type	parent	eventName	text
tok	Button	-		OK
tcancella	Button	-		Cancella
tannulla	Button	-		Annulla
