# orders: loaded by orders._activity_create into the activity. The order lines are listed in p_list1;
# tvedi opens the variants, tsegue the split, tconferma goes back to Main. The function pages,
# the letter grid (tpricerca), pmenu and the camera panels are positioned but hidden by Orders.
# name	type	parent	eventName	text
ldisplay	Label	-		
tconferma	Button	-		Esci
tavanti	Button	-		Avanti
tsegue	Button	-		Fraziona
tvedi	Button	-		Varianti
p_list1	Panel	-		
tpricerca	Panel	-		
p_list2	Panel	-		
panelreparti	Panel	-		
pag1	Button	panelreparti		Pag. 1
pag2	Button	panelreparti		Pag. 2
pag3	Button	panelreparti		Pag. 3
bmenu	Button	panelreparti		Menu
paginatotale	Panel	-		
tlabel1	Label	paginatotale		
label186	Label	paginatotale		
lblcoperti	Label	paginatotale		
lblatesta	Label	paginatotale		
pagina0	Panel	-		
button1	Button	pagina0		
button2	Button	pagina0		
button3	Button	pagina0		
button4	Button	pagina0		
button5	Button	pagina0		
button6	Button	pagina0		
button7	Button	pagina0		
button8	Button	pagina0		
button9	Button	pagina0		
button10	Button	pagina0		
button11	Button	pagina0		
button12	Button	pagina0		
pagina1	Panel	-		
button13	Button	pagina1		
button14	Button	pagina1		
button15	Button	pagina1		
button16	Button	pagina1		
button17	Button	pagina1		
button18	Button	pagina1		
button19	Button	pagina1		
button20	Button	pagina1		
button21	Button	pagina1		
button22	Button	pagina1		
button23	Button	pagina1		
button24	Button	pagina1		
pagina2	Panel	-		
button25	Button	pagina2		
button26	Button	pagina2		
button27	Button	pagina2		
button28	Button	pagina2		
button29	Button	pagina2		
button30	Button	pagina2		
button31	Button	pagina2		
button32	Button	pagina2		
button33	Button	pagina2		
button34	Button	pagina2		
button35	Button	pagina2		
button36	Button	pagina2		
button37	Button	tpricerca		A
button38	Button	tpricerca		B
button39	Button	tpricerca		C
button40	Button	tpricerca		D
button41	Button	tpricerca		E
button42	Button	tpricerca		F
button43	Button	tpricerca		G
button44	Button	tpricerca		H
button45	Button	tpricerca		I
button46	Button	tpricerca		J
button47	Button	tpricerca		K
button48	Button	tpricerca		L
button49	Button	tpricerca		M
button50	Button	tpricerca		N
button51	Button	tpricerca		O
button52	Button	tpricerca		P
button53	Button	tpricerca		Q
button54	Button	tpricerca		R
button55	Button	tpricerca		S
button56	Button	tpricerca		T
button57	Button	tpricerca		U
button58	Button	tpricerca		V
button59	Button	tpricerca		W
button60	Button	tpricerca		X
button61	Button	tpricerca		Y
button62	Button	tpricerca		Z
button63	Button	tpricerca		0
button64	Button	tpricerca		1
button65	Button	tpricerca		2
button66	Button	tpricerca		3
button67	Button	tpricerca		4
button68	Button	tpricerca		5
button69	Button	tpricerca		6
button70	Button	tpricerca		7
button71	Button	tpricerca		8
button72	Button	tpricerca		9
pmenu	Panel	-		
btnadd	Button	pmenu		Aggiungi
btnappend	Button	pmenu		Accoda
btnannulla	Button	pmenu		Annulla
btntmplist	Button	pmenu		Lista
btnhidesearch	Button	pmenu		Cerca
pnlcamera	Panel	-		
btnesciscan	Button	pnlcamera		Esci
pnlpreview	Panel	-		
