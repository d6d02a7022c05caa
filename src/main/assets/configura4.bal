# Configura4: tab page P.4 of configura.tabhost1; applicazione1..7 share the handlers Applicazione_Click/LongClick.
# name	type	parent	eventName	text
applicazione1	Button	-	Applicazione	Applicazione 1
applicazione2	Button	-	Applicazione	Applicazione 2
applicazione3	Button	-	Applicazione	Applicazione 3
applicazione4	Button	-	Applicazione	Applicazione 4
applicazione5	Button	-	Applicazione	Applicazione 5
applicazione6	Button	-	Applicazione	Applicazione 6
applicazione7	Button	-	Applicazione	Applicazione 7
confhm	Button	-		Configura
