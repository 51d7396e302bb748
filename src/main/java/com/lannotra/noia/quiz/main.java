/*
 * Runs the quiz. onCreate builds this activity's BA and loads its sub table before it raises
 * activity_create, because only that table lets the event reach _activity_create. _activity_create
 * reads the asset's lines into a List, has _quiz turn them into _domande and shows question 0 in
 * _msg. Each press of the dialog's button raises msg_click here. That moves the shared _corrente
 * on, then shows the next block or finishes.
 */
package com.lannotra.noia.quiz;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * The app's activity. It generates a quiz of 3 questions with 3 answers each from the bank in
 * assets/domande.txt and shows the questions one at a time in a cstmsgbox. OK shows the next one;
 * after the last one the activity finishes.
 */
public class main extends android.app.Activity {
public BA ba = null;
public ActivityWrapper _activity = null;
public com.lannotra.noia.quiz.myquizb _quiz = null;
public com.lannotra.noia.quiz.cstmsgbox _msg = null;
public List _domande = null;
public int _corrente = 0;
@Override
public void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
android.widget.AbsoluteLayout _layout = new android.widget.AbsoluteLayout(this);
setContentView(_layout);
ba = new BA(this, this, null, "com.lannotra.noia.quiz.main");
ba.loadHtSubs(this.getClass());
_activity = (ActivityWrapper) AbsObjectWrapper.ConvertToWrapper(new ActivityWrapper(), _layout);
ba.raiseEvent2(null, true, "activity_create", false, true);
}
public String  _activity_create(boolean _firsttime) throws Exception{
List _banca = null;
java.io.BufferedReader _reader = null;
String _riga = "";
_quiz = new com.lannotra.noia.quiz.myquizb();
_quiz._initialize(ba);
// the bank holds one entry a line: a question, then its 3 answers, the right one marked /*/
_banca = new List();
_banca.Initialize();
_reader = new java.io.BufferedReader(new java.io.InputStreamReader(getAssets().open("domande.txt"), "UTF-8"));
while ((_riga = _reader.readLine()) != null) {
_banca.Add((Object)(_riga));
 }
_reader.close();
// _domande comes back as 3 blocks of 4 entries, a question and then its answers, each ending in a
// -_-$ tag. _mostradomanda reads entry _corrente*4+_j, so the limit of 3 in _msg_click must match
// the count passed here.
_domande = _quiz._generaquiz(_banca,(int) (3),(int) (3));
_msg = new com.lannotra.noia.quiz.cstmsgbox();
_corrente = 0;
_mostradomanda();
return "";
}
/**
 * Shows question _corrente with its answers, one a line, the -_-$ tags cut off.
 */
public String  _mostradomanda() throws Exception{
String _testo = "";
String _voce = "";
int _j = 0;
for (_j = 0 ; _j <= 3; _j++) {
_voce = BA.ObjectToString(_domande.Get((int) (_corrente*4+_j)));
// Cuts each entry at its tag, so 3.2-_-$T_ shows as 3.2. An entry without -_-$ makes indexOf give
// -1, and then substring throws.
_testo = _testo+(_j==0 ? "" : "\n")+_voce.substring(0,_voce.indexOf("-_-$"));
 }
// With buttons 1 the dialog has a single OK. On a 540 × 960 px screen it is 486 × 672 px.
_msg._initialize(ba,_activity,this,"Domanda "+BA.NumberToString(_corrente+1)+"/3",_testo,"msg",(int) (1),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),ba));
return "";
}
public String  _msg_click() throws Exception{
_corrente = (int) (_corrente+1);
if (_corrente<3) { 
_mostradomanda();
 }else {
finish();
 };
return "";
}
}
