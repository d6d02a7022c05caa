# book: bottom band of four; inizio/fine typed Button (guessed from the names).
# name	type	parent	eventName	text
btnok	Button	-		OK
inizio	Button	-		Inizio
fine	Button	-		Fine
btnannulla	Button	-		Annulla
