# schedamenu: one full panel.
# name	type	parent	eventName	text
pnlmenu	Panel	-		
