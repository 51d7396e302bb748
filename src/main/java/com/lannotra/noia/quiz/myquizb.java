package com.lannotra.noia.quiz;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class myquizb extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Unlike the BA setup, the class_globals call below runs on every call; here _class_globals
     * does nothing.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lannotra.noia.quiz.myquizb");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.lannotra.noia.quiz.myquizb.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public com.lannotra.noia.quiz.main _main = null;
public String  _class_globals() throws Exception{
return "";
}
/**
 * Shuffles _arr in place and returns "". Each pass walks i from the last index down to 0 and swaps
 * with a random j in 0..i, since Rnd's upper bound is exclusive. An empty array or a _times below
 * 1 leaves it unchanged.
 */
public String  _shufflearr(String[] _arr,int _times) throws Exception{
int _i = 0;
int _j = 0;
String _tmp = "";
// Fisher-Yates shuffle, repeated _times times
for (int _round = 1; _round <= _times; _round++) {
{
final int step1 = -1;
final int limit1 = (int) (0);
for (_i = (int) (_arr.length-1) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_j = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (_i+1));
_tmp = _arr[_j];
_arr[_j] = _arr[_i];
_arr[_i] = _tmp;
 }
};
}
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Expects the list size to be a whole multiple of _righe+1. With _righe 3 and 12 items: step 4,
 * count 3, questions from indices 0, 4 and 8, and answers 1-3, 5-7 and 9-11 stored flat, so block
 * k's answers sit at k*3 to k*3+2. Returns a new list; _list1 is only read.
 */
public List  _mescola(List _list1,int _righe) throws Exception{
List _items = null;
String[] _questions = null;
String[] _answers = null;
String[] _arrmesc = null;
String[] _order = null;
int _step = 0;
int _count = 0;
int _n = 0;
int _i = 0;
int _j = 0;
// the list holds blocks of one question followed by _righe answers
_step = (int) (_righe+1);
_count = (int) (_list1.getSize()/(double)_step);
_questions = new String[_count];
java.util.Arrays.fill(_questions,"");
_answers = new String[(int) (_righe*_count)];
java.util.Arrays.fill(_answers,"");
_arrmesc = new String[(int) (_righe)];
java.util.Arrays.fill(_arrmesc,"");
_order = new String[_count];
java.util.Arrays.fill(_order,"");
_n = 0;
{
final int step1 = _step;
final int limit1 = (int) (_list1.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_questions[_n] = BA.ObjectToString(_list1.Get(_i));
_n = (int) (_n+1);
 }
};
_n = 0;
{
final int step2 = _step;
final int limit2 = (int) (_list1.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
final int limit3 = (int) (_i+_righe);
for (_j = (int) (_i+1) ; _j <= limit3; _j++) {
_answers[_n] = BA.ObjectToString(_list1.Get(_j));
_n = (int) (_n+1);
 }
 }
};
// Block indices are held as the strings "0" to "count-1" so the String shuffle can reorder them;
// they are parsed back below.
for (_i = 0 ; _i <= _count-1; _i++) {
_order[_i] = BA.NumberToString(_i);
 }
// Rnd(5,16) gives 5 to 15 shuffle passes.
_shufflearr(_order,anywheresoftware.b4a.keywords.Common.Rnd((int) (5),(int) (16)));
_items = new List();
_items.Initialize();
for (_i = 0 ; _i <= _count-1; _i++) {
_items.Add((Object)(_questions[(int) (Double.parseDouble(_order[_i]))]));
for (_j = 0 ; _j <= _righe-1; _j++) {
// Copies this block's answers into the scratch array, which is reused for each block since every
// block has exactly _righe answers.
_arrmesc[_j] = _answers[(int) (Double.parseDouble(_order[_i])*_righe+_j)];
 }
_shufflearr(_arrmesc,anywheresoftware.b4a.keywords.Common.Rnd((int) (5),(int) (16)));
for (_j = 0 ; _j <= _righe-1; _j++) {
_items.Add((Object)(_arrmesc[_j]));
 }
 }
return _items;
}
/**
 * _domande*(_righe+1) must be at most the list size, or Get runs past the end. With _righe 3 and
 * _domande 2, items 0-7 of the shuffled list (two full blocks) are kept. Returns a new list of
 * _domande blocks whose items end in "-_-$Q_", "-_-$T_" or "-_-$F_".
 */
public List  _generaquiz(List _mescplesta,int _domande,int _righe) throws Exception{
List _roundlistmesc = null;
List _roundlist = null;
List _items = null;
String[] _questions = null;
String[] _answers = null;
String[] _arrmesc = null;
String[] _order = null;
int _step = 0;
int _count = 0;
int _n = 0;
int _i = 0;
int _j = 0;
_roundlistmesc = new List();
_roundlistmesc.Initialize();
_roundlist = new List();
_roundlist.Initialize();
_items = new List();
_items.Initialize();
// A first full shuffle makes the kept blocks a random pick from all questions.
_roundlistmesc.AddAll(_mescola(_mescplesta,_righe));
_step = (int) (_righe+1);
// keep only the first _domande questions with their answers
final int limit0 = (int) (_domande*_step-1);
for (_i = 0 ; _i <= limit0; _i++) {
_roundlist.Add(_roundlistmesc.Get(_i));
 }
// the rest works on the chosen blocks; the caller's list stays whole
_mescplesta = _roundlist;
_count = (int) (_mescplesta.getSize()/(double)_step);
_questions = new String[_count];
java.util.Arrays.fill(_questions,"");
_answers = new String[(int) (_righe*_count)];
java.util.Arrays.fill(_answers,"");
_arrmesc = new String[(int) (_righe)];
java.util.Arrays.fill(_arrmesc,"");
_order = new String[_count];
java.util.Arrays.fill(_order,"");
_n = 0;
{
final int step1 = _step;
final int limit1 = (int) (_mescplesta.getSize()-1);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
_questions[_n] = BA.ObjectToString(_mescplesta.Get(_i));
_n = (int) (_n+1);
 }
};
_n = 0;
{
final int step2 = _step;
final int limit2 = (int) (_mescplesta.getSize()-1);
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
final int limit3 = (int) (_i+_righe);
for (_j = (int) (_i+1) ; _j <= limit3; _j++) {
_answers[_n] = BA.ObjectToString(_mescplesta.Get(_j));
_n = (int) (_n+1);
 }
 }
};
for (_i = 0 ; _i <= _count-1; _i++) {
_order[_i] = BA.NumberToString(_i);
 }
_shufflearr(_order,anywheresoftware.b4a.keywords.Common.Rnd((int) (5),(int) (16)));
for (_i = 0 ; _i <= _count-1; _i++) {
_items.Add((Object)(_questions[(int) (Double.parseDouble(_order[_i]))]));
for (_j = 0 ; _j <= _righe-1; _j++) {
_arrmesc[_j] = _answers[(int) (Double.parseDouble(_order[_i])*_righe+_j)];
 }
_shufflearr(_arrmesc,anywheresoftware.b4a.keywords.Common.Rnd((int) (5),(int) (16)));
for (_j = 0 ; _j <= _righe-1; _j++) {
_items.Add((Object)(_arrmesc[_j]));
 }
 }
// tag questions with $Q_, answers containing "/*/" as correct ($T_), the rest as wrong ($F_)
final int limit4 = (int) (_items.getSize()-1);
for (_i = 0 ; _i <= limit4; _i++) {
// Each block starts at a multiple of _step, so i % step == 0 marks a question.
if (_i%_step==0) { 
_items.Set(_i,(Object)(BA.ObjectToString(_items.Get(_i))+"-_-$Q_"));
 }else if (BA.ObjectToString(_items.Get(_i)).contains("/*/")) { 
_items.Set(_i,(Object)((BA.ObjectToString(_items.Get(_i))+"-_-$T_").replace("/*/","")));
 }else {
_items.Set(_i,(Object)(BA.ObjectToString(_items.Get(_i))+"-_-$F_"));
 };
 }
return _items;
}
/**
 * Stores the sender and reports every sub as not found here.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
