# operatori: caption and the panel that holds the operator list.
# name	type	parent	eventName	text
label1	Label	-		Operatori
panel1	Panel	-		
