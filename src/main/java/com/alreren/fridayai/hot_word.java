package com.alreren.fridayai;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4j.object.JavaObject;
import b4a.example.dateutils;
import b4a.example.xspeechrecognizer;

import barxdroid.NotificationBuilder.NotificationBuilder;

import de.torviro.SnowBoyWrapper;

public class hot_word extends  android.app.Service{
    static hot_word mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return hot_word.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        // Static reference to the running instance; the foreground notification code reaches the
        // service through it, so it is only usable between onCreate and onDestroy.
        mostCurrent = this;
        // Process-wide state is built once, by the first instance; later re-creations reuse it and
        // only get a new ServiceHelper.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.alreren.fridayai", "com.alreren.fridayai.hot_word");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Any failure in the main module's global initialization is rethrown unchecked,
                // aborting service creation.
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
            processBA.raiseEvent2(null, true, "CREATE", true, "com.alreren.fridayai.hot_word", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
		// When the starter cannot run now, service_create is not raised here but by the deferred
		// runnable in onStartCommand.
		if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			
		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (hot_word) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		
	@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Legacy entry point forwarded with flags and startId of 0.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// True means the start is handled through the runnable; otherwise creation and start are
    	// queued together, create first.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        }))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (hot_word) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system does not recreate this service after killing it.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override 
	public void onTaskRemoved(android.content.Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
	}
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (hot_word) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// service_start may be declared with or without an intent parameter; the argument is
    		// only built when it takes one.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }

	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (hot_word) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		// Mirrors the unpaused state set during creation.
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static TTS _tts = null;
public static xspeechrecognizer _speechrecognizer = null;
public static PhoneEvents _phoneevents = null;
public httputils2service _httputils2service = null;
public dateutils _dateutils = null;
public static Map _settings = null;
public static boolean _commandenabled = false;
public static boolean _active = false;
public com.alreren.fridayai.main _main = null;
public com.alreren.fridayai.starter _starter = null;
public com.alreren.fridayai.assist _assist = null;
public com.alreren.fridayai.notif_manager _notif_manager = null;
public com.alreren.fridayai.firebasemessaging _firebasemessaging = null;
public com.alreren.fridayai.notificationservice _notificationservice = null;
public com.alreren.fridayai.mark_widget _mark_widget = null;
public com.alreren.fridayai.vr_widget _vr_widget = null;
public com.alreren.fridayai.statemanager _statemanager = null;
public static SnowBoyWrapper _snowboy = null;
public static boolean _blsnowboy_ispaused = false;
public static boolean _hotwordrequested = false;
public static String _hotwordprompt = "";
public static boolean _recording = false;
public static boolean _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
Common.LogColor(_error.getMessage(),Colors.Red);
return true;
}
public static String  _cancel_snowboy() throws Exception{
NotificationBuilder _nb = null;
try {
// A failure at any step skips the remaining ones and is only logged.
_snowboy.stopRecording();
_recording = anywheresoftware.b4a.keywords.Common.False;
_speechrecognizer.stopListening();
_speechrecognizer.releaseRecognizer();
_nb = new NotificationBuilder();
_nb.Initialize(processBA);
// Only notification id 1 is removed; the foreground notification uses id 2 and stays.
_nb.Cancel(processBA,(int) (1));
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.Log("cancel_snowboy: "+BA.ObjectToString(Common.LastException(processBA)));
 };
return "";
}
public static boolean  _hasnetworkconnection() throws Exception{
SocketWrapper.ServerSocketWrapper _ss = null;
boolean _connectivity = false;
_ss = new SocketWrapper.ServerSocketWrapper();
_connectivity = anywheresoftware.b4a.keywords.Common.False;
try {
_ss.Initialize(processBA,(int) (0),"");
anywheresoftware.b4a.keywords.Common.Log("mobile data state: "+Phone.GetDataState()+" wifi_on: "+Phone.GetSettings("wifi_on")+" server ip: "+_ss.GetMyIP()+"\nwifi ip: "+_ss.GetMyWifiIP());
// The double negation reduces to "data state is CONNECTED". Connectivity needs a non-loopback own
// IP plus either mobile data or a non-loopback Wi-Fi IP; any exception leaves it false.
if (_ss.GetMyIP().equals("127.0.0.1") == false && (!anywheresoftware.b4a.keywords.Common.Not(Phone.GetDataState().equalsIgnoreCase("CONNECTED")) || _ss.GetMyWifiIP().equals("127.0.0.1") == false)) { 
_connectivity = anywheresoftware.b4a.keywords.Common.True;
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);};
return _connectivity;
}
public static String  _clean_snowboy() throws Exception{
NotificationBuilder _nb = null;
try {
_nb = new NotificationBuilder();
_nb.Initialize(processBA);
_nb.Cancel(processBA,(int) (1));
_snowboy.sleep();
// Cleared so the next initialize_snowboy picks a model and sensitivity again.
_hotwordrequested = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.Log("clean_snowboy: "+BA.ObjectToString(Common.LastException(processBA)));
 };
return "";
}
public static NotificationWrapper  _showforegroundnotification(String _title,String _message,String _icon,Object _activity,boolean _sound,boolean _vibrate,boolean _ongoing,int _music,int _interval) throws Exception{
NotificationWrapper _notification1 = null;
NotificationBuilder _nb = null;
JavaObject _ct = null;
JavaObject _nm = null;
JavaObject _channel = null;
String _importance = "";
JavaObject _nbobject = null;
_notification1 = new NotificationWrapper();
_nb = new NotificationBuilder();
_nb.Initialize(processBA);
_notification1.Initialize();
_nb.setPriority((int) (1));
_nb.setDefaultSound(_sound);
_nb.setDefaultVibrate(_vibrate);
_nb.setContentTitle(_title);
_nb.setContentText(_message);
_nb.setActivity(processBA,_activity);
_nb.setOnGoingEvent(_ongoing);
_nb.setShowTime(anywheresoftware.b4a.keywords.Common.False);
_nb.setSmallIcon(_icon);
if (_music==1) { 
// getObject makes this service the target of the action button.
_nb.AddAction2(processBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),"Start","Start",getObject());
 }else {
_nb.AddAction2(processBA,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),"Pause","Pause",getObject());
 };
// Android 8+ needs a notification channel
if (Phone.getSdkVersion()>=26) { 
_ct = new JavaObject();
_ct.InitializeContext(processBA);
_nm = new JavaObject();
_nm.InitializeStatic("android.app.NotificationManager");
_channel = new JavaObject();
// Channel importance follows the sound flag: default with sound, low without.
_importance = _sound ? "IMPORTANCE_DEFAULT" : "IMPORTANCE_LOW";
// The channel id must match the one set on the builder below.
_channel.InitializeNewInstance("android.app.NotificationChannel",new Object[]{(Object)("MyChannelId1"),(Object)(B4AApplication.getLabelName()),_nm.GetField(_importance)});
_nm.setObject(_ct.RunMethod("getSystemService",new Object[]{(Object)("notification")}));
_nm.RunMethod("createNotificationChannel",new Object[]{_channel.getObject()});
_nbobject = new JavaObject();
_nbobject.setObject(_nb.getObject());
// Must be set before the notification is built at Notify and GetNotification.
_nbobject.RunMethod("setChannelId",new Object[]{(Object)("MyChannelId1")});
 };
// Same id 2 as StartForeground, so one notification is posted and promoted.
_nb.Notify(processBA,(int) (2));
mostCurrent._service.StartForeground((int) (2),_nb.GetNotification(processBA));
return (NotificationWrapper) AbsObjectWrapper.ConvertToWrapper(new NotificationWrapper(),_nb.GetNotification(processBA));
}
/**
 * Swaps first and second person in a phrase; step order matters because earlier results must not
 * be rewritten by later steps. Example: "i am tired" becomes "yo1u a1re tired", then "you are
 * tired" at the restore step.
 */
public static String  _convertpronouns(String _sample) throws Exception{
// Marker spellings (yo1u, a1re, m1yself, ...) keep already swapped words from being swapped back
if (_sample.contains("i am")) { 
_sample = _sample.replace("i am","yo1u a1re");};
if (_sample.contains(" i ")) { 
_sample = _sample.replace(" i "," yo1u ");};
if (_sample.startsWith("i ")) { 
_sample = _sample.replace("i ","yo1u ");};
if (_sample.startsWith("we ")) { 
_sample = _sample.replace("we ","yo1u ");};
if (_sample.contains(" we ")) { 
_sample = _sample.replace(" we "," yo1u ");};
if (_sample.contains(" me ")) { 
_sample = _sample.replace(" me ","yo1u ");};
if (_sample.endsWith("me")) { 
_sample = _sample.replace("me"," yo1u");};
if (_sample.contains("my ")) { 
_sample = _sample.replace("my ","yo1ur ");};
if (_sample.contains(" my ")) { 
_sample = _sample.replace(" my "," yo1ur ");};
if (_sample.contains("myself")) { 
_sample = _sample.replace("myself","yo1urself");};
if (_sample.contains("yourself")) { 
_sample = _sample.replace("yourself","m1yself");};
if (_sample.contains(" am ")) { 
_sample = _sample.replace(" am "," ar1e ");};
if (_sample.contains("are ")) { 
_sample = _sample.replace("are "," am ");};
if (_sample.contains(" are")) { 
_sample = _sample.replace(" are"," am");};
if (_sample.contains("you ")) { 
_sample = _sample.replace("you ","i ");};
// Only a "you" preceded by a space is swapped here; "you " anywhere was handled just above.
if (_sample.contains("you")) { 
_sample = _sample.replace(" you"," i");};
if (_sample.contains("your ")) { 
_sample = _sample.replace("your ","my ");};
if (_sample.contains("your")) { 
_sample = _sample.replace(" your"," my");};
// Markers are restored only after all "you"/"your" swaps, so restored words are not turned back.
if (_sample.contains("yo1urself")) { 
_sample = _sample.replace("yo1urself","yourself");};
if (_sample.contains("m1yself")) { 
_sample = _sample.replace("m1yself","myself");};
if (_sample.contains("yo1u a1re")) { 
_sample = _sample.replace("yo1u a1re","you are");};
if (_sample.contains("yo1u")) { 
_sample = _sample.replace("yo1u"," you");};
if (_sample.contains("yo1ur ")) { 
_sample = _sample.replace("yo1ur ","your ");};
if (_sample.contains(" yo1ur")) { 
_sample = _sample.replace(" yo1ur "," your ");};
if (_sample.contains(" ar1e ")) { 
_sample = _sample.replace(" ar1e "," are ");};
return _sample;
}
public static String  _initialize_snowboy() throws Exception{
String _mode = "";
String _model = "";
try {
_model = "";
// When a hotword was already requested, no model or sensitivity is chosen before initsnowboy is
// called.
if (_hotwordrequested==anywheresoftware.b4a.keywords.Common.False) { 
// The "jarvis" model wins whenever its file exists; otherwise "hey friday" is used.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/snowboy","jarvis.umdl")) { 
_model = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/snowboy","jarvis.umdl");
_hotwordprompt = "Say: 'Jarvis'";
 }else {
_model = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/snowboy","hey friday.umdl");
_hotwordprompt = "Say: 'Hey Friday'";
 };
try {
// Sensitivity comes from settings as a string, defaulting to "0.5" when the key is absent or
// reading it throws.
_mode = _settings.Get((Object)("hotwordsensitivity")) != null ? BA.ObjectToString(_settings.Get((Object)("hotwordsensitivity"))) : "0.5";
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_mode = "0.5";
 };
 };
_initsnowboy(_model,_mode);
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.Log(BA.ObjectToString(Common.LastException(processBA)));
// Restore the bundled hotword files so a restart can load them
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"snowboy");
// Only the "hey friday" model and common.res are restored; the "jarvis" model is not copied back.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"hey friday.umdl",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/snowboy","hey friday.umdl");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"common.res",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/snowboy","common.res");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to load hotword files, please restart the app."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
}
