/*
 * Runs a home-screen widget as an Android service on the BA runtime. A nested receiver forwards
 * each broadcast into the service, which hands the widget intent to named event subs. On creation
 * the service builds the widget's remote views, loads its images and prepares an ongoing
 * notification for automatic foreground starts; each start then routes the intent and leaves the
 * foreground. The handlers fill the text view with random greetings or command hints, toggle a
 * microphone button whose state lives in the static listening flag, and open the main activity.
 * Every handler is static and shares processBA, the remote views and mostCurrent, so
 * service_create must run before any of them.
 */
package com.alreren.fridayai;

import android.app.Notification;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.RemoteViewsWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.contactsutils;
import b4a.example.dateutils;

public class vr_widget extends android.app.Service{
	/**
	 * Relays widget broadcasts to the service. The received intent travels inside the new intent
	 * under the b4a_internal_intent extra, and a null intent starts the service with no extra.
	 */
	public static class vr_widget_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (vr_widget) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, vr_widget.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    /**
     * Live service instance, set in onCreate and cleared in onDestroy; the static subs reach the
     * ServiceHelper through it, so it must be non-null whenever service_create runs.
     */
    static vr_widget mostCurrent;
	/**
	 * Shared for the whole process and not reset in onDestroy, so a later onCreate skips the
	 * one-time setup block and reuses it.
	 */
	public static BA processBA;
    /**
     * Replaced in service_create by views bound to the widget layout; text and image changes made
     * on it only appear after UpdateWidget.
     */
    public static RemoteViewsWrapper _remoteviews = null;
/**
 * True while the mic button shows the recording image; go_Click branches on it, and the two
 * setimage subs force it.
 */
public static boolean _listening = false;
    private ServiceHelper _service;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Module references that this class never assigns; they are read only as mostCurrent._main and
 * mostCurrent._hot_word.
 */
public httputils2service _httputils2service = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public hot_word _hot_word = null;
public assist _assist = null;
public notif_manager _notif_manager = null;
public firebasemessaging _firebasemessaging = null;
public notificationservice _notificationservice = null;
public mark_widget _mark_widget = null;
public statemanager _statemanager = null;

/**
 * Class token for this service, passed to StopService and given as the notification's target.
 */
public static Class<?> getObject() {
    return vr_widget.class;
}

@Override
public void onCreate() {
    super.onCreate();
    mostCurrent = this;
    // One-time setup per process: build the BA, run the main module's process globals by
    // reflection, then index this class's subs so raiseEvent and handleStart can find them by
    // name. Any reflection failure aborts creation as a RuntimeException.
    if (processBA == null) {
        processBA = new BA(this, null, null, "com.alreren.fridayai", "com.alreren.fridayai.vr_widget");
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "SHELL", false);
        }
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
    }
    _service = new ServiceHelper(this);
    processBA.service = this;
    if (BA.isShellModeRuntimeCheck(processBA)) {
        processBA.raiseEvent2(null, true, "CREATE", true, "com.alreren.fridayai.vr_widget", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
    }
    // When the starter helper allows it, service_create is raised here; otherwise onStartCommand
    // raises it later, always before service_start.
    if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (vr_widget) Create ***");
        processBA.raiseEvent(null, "service_create");
    }
    processBA.runHook("oncreate", this, null);
}

// Shows a random greeting or usage hint in the widget's text view
public static String  _showrandomgreeting() throws Exception{
int _randomopening = 0;
anywheresoftware.b4a.objects.EditTextWrapper _etest = null;
int _time = 0;
// Rnd excludes its upper bound, so the pick runs from 1 to 40 and each value has its own branch;
// for example, 10 puts a contact name into a call hint.
_randomopening = anywheresoftware.b4a.keywords.Common.Rnd(1,41);
_etest = new anywheresoftware.b4a.objects.EditTextWrapper();
_etest.Initialize(processBA,"");
// the current hour is converted to an int through the EditText's text
_etest.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
_time = (int)(Double.parseDouble(_etest.getText()));
if (_randomopening==1) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Hi there!"));
 }else if(_randomopening==2) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Knock knock"));
 }else if(_randomopening==3) { 
// Hours 2 to 11 give the morning text and 12 to 16 the afternoon text. Every other hour, 0, 1 and
// 17 onward, falls to the evening text.
if (_time>1 && _time<12) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Good morning!"));
 }else if(_time>=12 && _time<17) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Good afternoon!"));
 }else {
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Good evening!"));
 };
 }else if(_randomopening==4) { 
// Uses the same hour bands as the branch above; at hour 14 this shows the afternoon line.
if (_time>1 && _time<12) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Have a great day, "));
 }else if(_time>=12 && _time<17) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Tired yet?"));
 }else {
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("How was your day?"));
 };
 }else if(_randomopening==5) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Hello sunshine!"));
 }else if(_randomopening==6) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Hello"));
 }else if(_randomopening==7) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("What's up?"));
 }else if(_randomopening==8) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Howdy partner!"));
 }else if(_randomopening==9) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("News?"));
 }else if(_randomopening==10) { 
// Each hint branch calls _pickrandomcontactname, which reloads the whole contact list on every
// call.
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Try: 'Call "+_pickrandomcontactname()+"'"));
 }else if(_randomopening==11) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Try: 'Text "+_pickrandomcontactname()+" i am home'"));
 }else if(_randomopening==12) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Try: 'Text "+_pickrandomcontactname()+" are you free today?'"));
 }else if(_randomopening==13) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Try: 'Text "+_pickrandomcontactname()+" Hi!'"));
 }else if(_randomopening==14) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("What can I do for you?"));
 }else if(_randomopening==15) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("What would you like me to do?"));
 }else if(_randomopening==16) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Need anything?"));
 }else if(_randomopening==17) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Can i be of any assistance?"));
 }else if(_randomopening==18) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Anything special?"));
 }else if(_randomopening==19) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("How can i help?"));
 }else if(_randomopening==20) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Try: 'Take a selfie'"));
 }else if(_randomopening==21) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Try: 'Take a picture'"));
 }else if(_randomopening==22) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Try: 'Navigate to nearest restaurant'"));
 }else if(_randomopening==23) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Try: 'Remember my pin is 2048"));
 }else if(_randomopening==24) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Try: 'Skype "+_pickrandomcontactname()+"'"));
 }else if(_randomopening==25) { 
if (_time>1 && _time<12) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Try: 'Text "+_pickrandomcontactname()+" Good morning!'"));
 }else if(_time>=12 && _time<17) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Try: 'Text "+_pickrandomcontactname()+" Good afternoon!'"));
 }else {
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Try: 'Text "+_pickrandomcontactname()+" Good evening!'"));
 };
 }else if(_randomopening==26) { 
if (_time>1 && _time<12) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Try: 'Whatsapp "+_pickrandomcontactname()+" Good morning!'"));
 }else if(_time>=12 && _time<17) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Try: 'Whatsapp "+_pickrandomcontactname()+" Good afternoon!'"));
 }else {
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Try: 'Whatsapp "+_pickrandomcontactname()+" Good evening!'"));
 };
 }else if(_randomopening==27) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Hey howdy hi!"));
 }else if(_randomopening==28) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Peek-a-boo!"));
 }else if(_randomopening==29) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Howdy-doody!"));
 }else if(_randomopening==30) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Hey there freshman!"));
 }else if(_randomopening==31) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("I come in peace!"));
 }else if(_randomopening==32) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Put that cookie down!"));
 }else if(_randomopening==33) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Ahoy matey!"));
 }else if(_randomopening==34) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("What’s crackin’?"));
 }else if(_randomopening==35) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("I'm Batman."));
 }else if(_randomopening==36) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Yo!"));
 }else if(_randomopening==37) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Whaddup"));
 }else if(_randomopening==38) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Greetings and salutations!"));
 }else if(_randomopening==39) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Bonjour"));
 }else if(_randomopening==40) { 
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Hola"));
 };
// The chosen text only reaches the RemoteViews object, so callers such as rv_requestupdate must
// still call UpdateWidget.
return "";
}
public static String  _process_globals() throws Exception{
// Starts with an uninitialized wrapper and the flag off; service_create replaces the wrapper
// before any widget event is handled.
_remoteviews = new RemoteViewsWrapper();
_listening = anywheresoftware.b4a.keywords.Common.False;
return "";
}
// Returns a random contact's display name, or a fallback name on failure
public static String  _pickrandomcontactname() throws Exception{
contactsutils _contacts = null;
List _names = null;
BA.IterableList _allcontacts = null;
 String _randomname = "";
try {
_contacts = new contactsutils();
_contacts._initialize(processBA);
_names = new List();
_names.Initialize();
// The loop copies only each contact's display name into a plain list that is used for the random
// pick.
_allcontacts = _contacts._findallcontacts(anywheresoftware.b4a.keywords.Common.True);
final int _count = _allcontacts.getSize();
for (int _i = 0; _i < _count; _i++) {
_names.Add((Object)(((contactsutils._cucontact)_allcontacts.Get(_i)).DisplayName));
 }
// Rnd(0, size) gives an index from 0 to size minus one, for example 0 to 4 for five contacts. Any
// exception while loading or picking is logged and replaced by the fixed fallback name, so callers
// always get text.
_randomname = BA.ObjectToString(_names.Get(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_names.getSize())));
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);Common.Log(BA.ObjectToString(Common.LastException(processBA)));
_randomname = "Mike";
 };
return _randomname;
}
public static String  _rv_disabled() throws Exception{
// The rv disabled event stops this service, and its onDestroy then clears mostCurrent.
anywheresoftware.b4a.keywords.Common.StopService(processBA,vr_widget.getObject());
return "";
}
public static String  _rv_requestupdate() throws Exception{
// For a refresh request, new text is chosen first and the views are pushed afterwards, so the
// widget shows the new greeting.
_showrandomgreeting();
_remoteviews.UpdateWidget(processBA);
return "";
}
public static String  _service_create() throws Exception{
NotificationWrapper _n = null;
// Binds the layout with the event prefix rv, so widget intents reach the rv_ subs, and clicks on
// the layout's views reach subs named after the view, such as _vr_widget_go_click.
_remoteviews = RemoteViewsWrapper.createRemoteViews(processBA,R.layout.vr_widget_layout,"VR_Widget","rv");
_remoteviews.SetImage(processBA,"VR_Widget_mark",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"friday_widget.png").getObject());
_remoteviews.SetImage(processBA,"VR_Widget_go",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"VR_Widget_mic_friday.png").getObject());
try {
_listening = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e9) {
			processBA.setLastException(e9);
Common.Log(BA.ObjectToString(Common.LastException(processBA)));
 };
// Builds an ongoing, silent notification and hands it to the helper for use whenever the service
// must run in the foreground automatically; service_start leaves that state after each start.
_n = new NotificationWrapper();
_n.Initialize2(1);
_n.setIcon("icon");
_n.setOnGoingEvent(anywheresoftware.b4a.keywords.Common.True);
_n.setSound(anywheresoftware.b4a.keywords.Common.False);
_n.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_n.SetInfoNew(processBA,BA.ObjectToCharSequence("Friday widget"),BA.ObjectToCharSequence("Friday widget service is running"),vr_widget.getObject());
mostCurrent._service.AutomaticForegroundNotification = (Notification)(_n.getObject());
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static void  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Runs as a resumable sub with a null parent. The members it reads through parent are static, so
// Java resolves them without dereferencing.
ResumableSub_Service_Start rsub = new ResumableSub_Service_Start(null,_startingintent);
rsub.resume(processBA, null);
}
public static class ResumableSub_Service_Start extends BA.ResumableSub {
public ResumableSub_Service_Start(vr_widget parent,anywheresoftware.b4a.objects.IntentWrapper _startingintent) {
this.parent = parent;
this._startingintent = _startingintent;
}
vr_widget parent;
anywheresoftware.b4a.objects.IntentWrapper _startingintent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Works as a state machine: state 0 routes the intent and suspends in Sleep(0). The runtime
    // resumes with state 2, which leaves the foreground, then state 1 moves to -1 and the loop
    // returns.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._remoteviews.HandleWidgetEvents(processBA,(android.content.Intent)(_startingintent.getObject()));
// Sleep(0) yields to the message queue, so queued work can run before the foreground state is
// dropped.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (0));
this.state = 2;
return;
case 2:
this.state = 1;
parent.mostCurrent._service.StopAutomaticForeground();
 if (true) break;

case 1:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Toggles on the shared flag. When idle, it asks the hot_word module through a delayed call to
 * startlistening and swaps in the recording image. When listening, it asks for stop_snowboy, logs
 * any failure under this sub's name and restores the idle image. Both paths end in a single
 * UpdateWidget.
 */
public static String  _vr_widget_go_click() throws Exception{
if (_listening==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._hot_word.getObject()),"startlistening");
_remoteviews.SetImage(processBA,"VR_Widget_go",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"VR_Widget_mic-rec.png").getObject());
_listening = anywheresoftware.b4a.keywords.Common.True;
 }else if(_listening==anywheresoftware.b4a.keywords.Common.True) { 
try {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._hot_word.getObject()),"stop_snowboy");
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.Log("VR_Widget_go_Click: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
_remoteviews.SetImage(processBA,"VR_Widget_go",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"VR_Widget_mic_friday.png").getObject());
_listening = anywheresoftware.b4a.keywords.Common.False;
 };
_remoteviews.UpdateWidget(processBA);
return "";
}
/**
 * Resets the button to idle from outside: it pushes the view and clears the flag, so the next
 * click starts listening again.
 */
public static String  _vr_widget_go_setimagemic() throws Exception{
_remoteviews.SetImage(processBA,"VR_Widget_go",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"vr_widget_mic_friday.png").getObject());
_remoteviews.UpdateWidget(processBA);
_listening = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * The opposite of setimagemic: it shows the recording image and sets the flag, so the next click
 * takes the stop path.
 */
public static String  _vr_widget_go_setimagemicrec() throws Exception{
_remoteviews.SetImage(processBA,"VR_Widget_go",anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"VR_Widget_mic-rec.png").getObject());
_remoteviews.UpdateWidget(processBA);
_listening = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _vr_widget_mark_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
return "";
}
public static String  _vr_widget_usertalk_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
// StartActivity returns before the activity runs, and the main module's startup action is set
// right after it with this click's name.
mostCurrent._main._startupaction = "usertalk_Click";
return "";
}
/**
 * If setting the text throws, the fixed hint text is shown instead and the error is logged; the
 * widget is updated in both cases.
 */
public static String  _vr_widget_usertalk_settext(String _text) throws Exception{
try {
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence(_text));
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
_remoteviews.SetText(processBA,"VR_Widget_usertalk",BA.ObjectToCharSequence("Say: 'Hey Extreme' or 'Jarvis'"));
Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
 };
_remoteviews.UpdateWidget(processBA);
return "";
}
public void onStart(android.content.Intent intent, int startId) {
onStartCommand(intent, 0, 0);
}
/**
 * If the starter helper takes the start, handleStart is passed to it as a runnable. Otherwise the
 * creation event and the start are queued together until the layout wait ends, which keeps
 * service_create ahead of service_start.
 */
public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
public void run() {
handleStart(intent);
}}))
;
else {
ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
public void run() {
processBA.setActivityPaused(false);
BA.LogInfo("** Service (vr_widget) Create **");
processBA.raiseEvent(null, "service_create");
handleStart(intent);
ServiceHelper.StarterHelper.removeWaitForLayout();
}
});
}
processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
// With START_NOT_STICKY, Android does not recreate the service after killing it unless new start
// intents are pending.
return android.app.Service.START_NOT_STICKY;
}
public void onTaskRemoved(android.content.Intent rootIntent) {
super.onTaskRemoved(rootIntent);
}
private void handleStart(android.content.Intent intent) {
    BA.LogInfo("** Service (vr_widget) Start **");
    // Looks up service_start in the sub index built in onCreate. Its parameter count decides
    // whether the start intent is wrapped and passed; here the sub takes one parameter.
    java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    if (startEvent != null) {
    if (startEvent.getParameterTypes().length > 0) {
        anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
        processBA.raiseEvent(null, "service_start", iw);
    }
    else {
        processBA.raiseEvent(null, "service_start");
    }
    }
}
/**
 * Clears the service link and mostCurrent after the destroy event, so static subs no longer reach
 * this instance. processBA itself survives for the next onCreate.
 */
public void onDestroy() {
    super.onDestroy();
    BA.LogInfo("** Service (vr_widget) Destroy **");
    processBA.raiseEvent(null, "service_destroy");
    processBA.service = null;
    mostCurrent = null;
    processBA.setActivityPaused(true);
    processBA.runHook("ondestroy", this, null);
}
@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; the service can only be started.
		return null;
	}
}
