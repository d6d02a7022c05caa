# frmFraziona: loaded by frmfraziona._loadlayout into the activity.
# rb* sit in p_list1 (above list1view, added at 18%y); button37..66 sit in tpricerca (cast to Button by the code).
# name	type	parent	eventName	text
tconferma	Button	-		Conferma
nolimite	ToggleButton	-		Nessun limite
consolida	ToggleButton	-		Consolida
btnhidesearch	Button	-	BtnHideSearchV	Cerca
tannulla	Button	-		Annulla
p_list1	Panel	-		
tpricerca	Panel	-		
p_list2	Panel	-		
rbintero	RadioButton	p_list1		Intero
rb12	RadioButton	p_list1		1/2
rb13	RadioButton	p_list1		1/3
rb14	RadioButton	p_list1		1/4
rb23	RadioButton	p_list1		2/3
rb34	RadioButton	p_list1		3/4
button37	Button	tpricerca	BtnK	A
button38	Button	tpricerca	BtnK	B
button39	Button	tpricerca	BtnK	C
button40	Button	tpricerca	BtnK	D
button41	Button	tpricerca	BtnK	E
button42	Button	tpricerca	BtnK	F
button43	Button	tpricerca	BtnK	G
button44	Button	tpricerca	BtnK	H
button45	Button	tpricerca	BtnK	I
button46	Button	tpricerca	BtnK	J
button47	Button	tpricerca	BtnK	K
button48	Button	tpricerca	BtnK	L
button49	Button	tpricerca	BtnK	M
button50	Button	tpricerca	BtnK	N
button51	Button	tpricerca	BtnK	O
button52	Button	tpricerca	BtnK	P
button53	Button	tpricerca	BtnK	Q
button54	Button	tpricerca	BtnK	R
button55	Button	tpricerca	BtnK	S
button56	Button	tpricerca	BtnK	T
button57	Button	tpricerca	BtnK	U
button58	Button	tpricerca	BtnK	V
button59	Button	tpricerca	BtnK	W
button60	Button	tpricerca	BtnK	X
button61	Button	tpricerca	BtnK	Y
button62	Button	tpricerca	BtnK	Z
button63	Button	tpricerca	BtnK	1
button64	Button	tpricerca	BtnK	2
button65	Button	tpricerca	BtnK	3
button66	Button	tpricerca	BtnK	4
