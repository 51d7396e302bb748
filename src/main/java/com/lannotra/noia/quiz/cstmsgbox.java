/*
 * Builds a message box over an activity: _initialize lays a transparent full-screen backdrop on
 * the parent activity and centres a dark dialog panel in it. The panel holds a title bar, a body
 * and an optional bottom bar with one (OK) or two (Si/No) buttons. The two text-fitting helpers
 * size each label's text to its box after the label is placed. Touches on a button go to
 * _pressedbutton_touch, which highlights it on press. On release it removes the whole backdrop and
 * calls the <event name>_Click sub on the callback object through CallSubDelayed. The views live
 * in fields, so a later _initialize can remove the previous dialog before building a new one.
 */
package com.lannotra.noia.quiz;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cstmsgbox extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name-to-method table, static so it is loaded once per class and shared by every
     * instance's BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA on the first call only; later calls leave ba and the view fields
     * as they are.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.lannotra.noia.quiz.cstmsgbox");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
            // class_globals runs on the first call only, so a later Initialize still holds the
            // previous dialog's backdrop and takes it off the screen.
            if (BA.isShellModeRuntimeCheck(ba)) 
                this.getClass().getMethod("_class_globals", com.lannotra.noia.quiz.cstmsgbox.class).invoke(this, new Object[] {null});
            else
                ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Object whose <_eventname>_Click sub is called when a button is released; each _initialize sets
 * it.
 */
public Object _callbacktarget = null;
/**
 * Full-screen backdrop on the parent activity; every other view of the dialog sits inside it, so
 * removing it removes the dialog.
 */
public anywheresoftware.b4a.objects.PanelWrapper _backpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _dialogpanel = null;
/**
 * Button panels; both raise "pressedButton" touch events and carry a Tag of "siButton" or
 * "noButton". With one button only _yesbutton is used.
 */
public anywheresoftware.b4a.objects.PanelWrapper _yesbutton = null;
public anywheresoftware.b4a.objects.PanelWrapper _nobutton = null;
/**
 * Prefix of the callback sub name: "Quiz" would call Quiz_Click.
 */
public String _eventname = "";
public com.lannotra.noia.quiz.main _main = null;
/**
 * Touch handler for the backdrop, whose event prefix is "backPanel"; it ignores the action and
 * coordinates.
 */
public String  _backpanel_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Replaces every view field with a fresh wrapper; innerInitialize runs it once per instance.
 */
public String  _class_globals() throws Exception{
_callbacktarget = new Object();
_backpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_dialogpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_yesbutton = new anywheresoftware.b4a.objects.PanelWrapper();
_nobutton = new anywheresoftware.b4a.objects.PanelWrapper();
_eventname = "";
return "";
}
/**
 * _width and _height are pixel sizes, and _height must exceed twice the bar height or the body
 * gets a zero or negative height. _buttons picks the bottom row: 1 draws an OK button, 2 draws Si
 * and No, and any other value adds no button row.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _ParentActivity,Object _callbackobject,String _titolo,String _testo,String _eventname_passed,int _buttons,int _width,int _height) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _titlep = null;
anywheresoftware.b4a.objects.LabelWrapper _titlel = null;
int _barheight = 0;
anywheresoftware.b4a.objects.PanelWrapper _bodyp = null;
anywheresoftware.b4a.objects.LabelWrapper _bodyl = null;
anywheresoftware.b4a.objects.LabelWrapper _oklab = null;
anywheresoftware.b4a.objects.PanelWrapper _buttonbar = null;
anywheresoftware.b4a.objects.LabelWrapper _sibl = null;
anywheresoftware.b4a.objects.LabelWrapper _nobl = null;
innerInitialize(_ba);
// Takes the previous dialog's backdrop off the screen, if an earlier call built one, before the
// fields are reused.
if (_backpanel.IsInitialized()) { 
_backpanel.RemoveAllViews();
_backpanel.RemoveView();};
_callbacktarget = _callbackobject;
_eventname = _eventname_passed;
_backpanel.Initialize(ba,"backPanel");
// Alpha 0 makes the backdrop fully transparent; it serves as a full-screen container for the
// dialog.
_backpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (0),(int) (255),(int) (255),(int) (255)));
_ParentActivity.AddView((android.view.View)(_backpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
_dialogpanel.Initialize(ba,"");
_dialogpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// Centres the dialog in the backdrop: with a backdrop 1080 wide and _width 800, the left edge is
// (1080-800)/2 = 140.
_backpanel.AddView((android.view.View)(_dialogpanel.getObject()),(int) ((_backpanel.getWidth()-_width)/(double)2),(int) ((_backpanel.getHeight()-_height)/(double)2),_width,_height);
_titlep = new anywheresoftware.b4a.objects.PanelWrapper();
_titlel = new anywheresoftware.b4a.objects.LabelWrapper();
_barheight = 0;
// title and button bars are taller in landscape
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Width>anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(ba).Height) { 
// With 90%y = 1000 px, the bar is 166 px in landscape (1000/6) and 100 px in portrait (1000/10).
_barheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),ba)/(double)6);
 }else {
_barheight = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),ba)/(double)10);
 };
_titlep.Initialize(ba,"");
_titlep.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (19),(int) (220),(int) (242)));
_dialogpanel.AddView((android.view.View)(_titlep.getObject()),(int) (0),(int) (0),_width,_barheight);
_titlel.Initialize(ba,"");
_titlel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.LEFT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_titlel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (19),(int) (220),(int) (242)));
_titlel.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// The label is 2dip shorter than the title panel, so a 2dip strip of the panel's colour shows
// below it as an underline.
_titlep.AddView((android.view.View)(_titlel.getObject()),(int) (0),(int) (0),_width,(int) (_barheight-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
// Fitting runs after AddView because it measures against the label's width and height; the fitting
// call is also what puts the title text on the label.
_titlel.setTextSize((float) (_fitlabeltextsizehigh(_titlel,"  "+_titolo)));
_bodyp = new anywheresoftware.b4a.objects.PanelWrapper();
_bodyl = new anywheresoftware.b4a.objects.LabelWrapper();
_bodyp.Initialize(ba,"");
_bodyp.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128)));
// The body fills the space between the title bar and the bottom bar: with _height 600 and a bar of
// 100, it starts at 100 and is 400 tall.
_dialogpanel.AddView((android.view.View)(_bodyp.getObject()),(int) (0),_barheight,_width,(int) (_height-(_barheight*2)));
_bodyl.Initialize(ba,"");
_bodyl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_bodyl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
_bodyl.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// The label is 1dip shorter than the body panel, so a thin line of the panel's grey shows above
// the bottom row.
_bodyp.AddView((android.view.View)(_bodyl.getObject()),(int) (0),(int) (0),_width,(int) (_height-_barheight*2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))));
_bodyl.setTextSize((float) (_fitlabeltextsizehigh(_bodyl," "+_testo+" ")));
// Single-button case: the OK panel spans the full width of the bottom row.
if (_buttons==1) { 
_yesbutton.Initialize(ba,"pressedButton");
_yesbutton.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// The tag names the button; _pressedbutton_touch does not read it.
_yesbutton.setTag((Object)("siButton"));
_dialogpanel.AddView((android.view.View)(_yesbutton.getObject()),(int) (0),(int) (_height-_barheight),_width,_barheight);
_oklab = new anywheresoftware.b4a.objects.LabelWrapper();
_oklab.Initialize(ba,"");
_oklab.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_oklab.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
_oklab.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_yesbutton.AddView((android.view.View)(_oklab.getObject()),(int) (0),(int) (0),_width,_barheight);
// Button captions use the low variant, which keeps 60% of the first size that overflowed.
_oklab.setTextSize((float) (_fitlabeltextsizelow(_oklab,"OK")));
 };
if (_buttons==2) { 
// Grey bar behind both halves; it shows through as the divider between Si and No.
_buttonbar = new anywheresoftware.b4a.objects.PanelWrapper();
_buttonbar.Initialize(ba,"");
_buttonbar.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (128),(int) (128),(int) (128)));
_dialogpanel.AddView((android.view.View)(_buttonbar.getObject()),(int) (0),(int) (_height-_barheight),_width,_barheight);
_yesbutton.Initialize(ba,"pressedButton");
_yesbutton.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_yesbutton.setTag((Object)("siButton"));
// Each half is _width/2 - 1dip wide, and No starts at _width/2 + 1dip. This leaves a 2dip strip of
// the grey button bar between them. With _width 800 and 1dip = 1px, Si covers 0-398 and No covers
// 401-799.
_buttonbar.AddView((android.view.View)(_yesbutton.getObject()),(int) (0),(int) (0),(int) (_width/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_barheight);
_sibl = new anywheresoftware.b4a.objects.LabelWrapper();
_sibl.Initialize(ba,"");
_sibl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_sibl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
_sibl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_yesbutton.AddView((android.view.View)(_sibl.getObject()),(int) (0),(int) (0),(int) (_width/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_barheight);
_sibl.setTextSize((float) (_fitlabeltextsizelow(_sibl,"Si")));
_nobutton.Initialize(ba,"pressedButton");
_nobutton.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_nobutton.setTag((Object)("noButton"));
_buttonbar.AddView((android.view.View)(_nobutton.getObject()),(int) (_width/(double)2+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),(int) (0),(int) (_width/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_barheight);
_nobl = new anywheresoftware.b4a.objects.LabelWrapper();
_nobl.Initialize(ba,"");
_nobl.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_nobl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
_nobl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_nobutton.AddView((android.view.View)(_nobl.getObject()),(int) (0),(int) (0),(int) (_width/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),_barheight);
_nobl.setTextSize((float) (_fitlabeltextsizelow(_nobl,"No")));
 };
return "";
}
/**
 * Sender is the button panel that was touched, so Si and No share this handler. Action 0 is a
 * press and 1 a release; other actions change nothing.
 */
public String  _pressedbutton_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(__c.Sender(ba)));
if (_action==0) { 
// Paints the pressed button in the title bar's colour while the finger is down.
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (19),(int) (220),(int) (242)));
 };
if (_action==1) { 
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
// Removing the backdrop takes the whole dialog off the activity.
_backpanel.RemoveAllViews();
_backpanel.RemoveView();
// SubExists skips callback objects without a matching sub; CallSubDelayed runs the sub after this
// touch event returns. Both buttons call the same sub with no argument.
if (__c.SubExists(ba,_callbacktarget,_eventname+"_Click")) { 
__c.CallSubDelayed(ba,_callbacktarget,_eventname+"_Click");};
 };
return "";
}
/**
 * Finds a text size by measuring. It pads the text with a space on each side, tries sizes 2, 3,
 * ... up to 80 and stops at the first size that is wider or taller than the label. It returns 60%
 * of that size as an int: a break at 30 returns 18, and if no size overflows the loop ends at 81
 * and returns 48. The label keeps the overflowing size and the padded text; the caller then sets
 * the returned size.
 */
public int  _fitlabeltextsizelow(anywheresoftware.b4a.objects.LabelWrapper _klabel,String _inputtext) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
float _f = 0f;
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// A 1x1 bitmap is enough because the canvas is only used for MeasureStringWidth and nothing is
// drawn.
_b.InitializeMutable((int) (1),(int) (1));
_cvs.Initialize2((android.graphics.Bitmap)(_b.getObject()));
_f = 0f;
_su = new anywheresoftware.b4a.objects.StringUtils();
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_klabel.getObject());
// Zero padding and no font padding give the text the label's full box, which is what the
// measurements below are compared against.
_ref.RunMethod4("setPadding",new Object[]{(Object)(0),(Object)(0),(Object)(0),(Object)(0)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_ref.RunMethod4("setIncludeFontPadding",new Object[]{(Object)(__c.False)},new String[]{"java.lang.boolean"});
_klabel.setText(BA.ObjectToCharSequence(" "+_inputtext+" "));
// grow the text size until the text no longer fits the label
_f = (float) (2);
while (_f<=80) {
_klabel.setTextSize(_f);
// Width is measured on a single line and height with wrapping to the label's width; either
// overflow ends the search.
if (_cvs.MeasureStringWidth(_klabel.getText(),_klabel.getTypeface(),_f)>_klabel.getWidth() || _su.MeasureMultilineTextHeight((android.widget.TextView)(_klabel.getObject()),BA.ObjectToCharSequence(_klabel.getText()))>_klabel.getHeight()) { 
break;};
_f = (float) (_f+1);
 }
;
return (int) (_f*0.6);
}
/**
 * Same search as _fitlabeltextsizelow, but returns 80% of the overflow size: a break at 30 gives
 * 24, and no overflow gives 64.
 */
public int  _fitlabeltextsizehigh(anywheresoftware.b4a.objects.LabelWrapper _klabel,String _inputtext) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
float _f = 0f;
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b.InitializeMutable((int) (1),(int) (1));
_cvs.Initialize2((android.graphics.Bitmap)(_b.getObject()));
_f = 0f;
_su = new anywheresoftware.b4a.objects.StringUtils();
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_klabel.getObject());
_ref.RunMethod4("setPadding",new Object[]{(Object)(0),(Object)(0),(Object)(0),(Object)(0)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_ref.RunMethod4("setIncludeFontPadding",new Object[]{(Object)(__c.False)},new String[]{"java.lang.boolean"});
_klabel.setText(BA.ObjectToCharSequence(" "+_inputtext+" "));
// grow the text size until the text no longer fits the label
_f = (float) (2);
while (_f<=80) {
_klabel.setTextSize(_f);
if (_cvs.MeasureStringWidth(_klabel.getText(),_klabel.getTypeface(),_f)>_klabel.getWidth() || _su.MeasureMultilineTextHeight((android.widget.TextView)(_klabel.getObject()),BA.ObjectToCharSequence(_klabel.getText()))>_klabel.getHeight()) { 
break;};
_f = (float) (_f+1);
 }
;
return (int) (_f*0.8);
}
/**
 * Stores the sender for Sender(ba) and reports every sub as not found here.
 */
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception {
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
