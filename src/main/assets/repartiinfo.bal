# repartiinfo: one list row (loaded into a row panel); lblmaskrep last (on top).
# name	type	parent	eventName	text
imgrep	ImageView	-		
lblqtyrep	Label	-		
lbldesrep	Label	-		
lblmaskrep	Label	-		
