# numinput: pmenu covers everything and comes last (top).
# name	type	parent	eventName	text
lblmsg	Label	-		
testo	EditText	-		
testo2	EditText	-		
pmenu	Panel	-		
