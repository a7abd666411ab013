/*
 * Hot word detection, speech recognition and command handling meet here. _snowboy_hotworddetected
 * hands the microphone to the recognizer, and _vrs_onresults cleans the heard text and either
 * sends it to translateToEnglish or passes it to _processcommand2. Phrases that match no keyword
 * there go on to the _mainfunctions_2 state machine and from it to handleCommand. Replies go
 * through _speakout, which speaks the text or first sends it for translation, in which case
 * _jobdone speaks the translated reply. _start_snowboy, _cancel_snowboy and _startlistening use
 * _recording so the detector and the recognizer do not record at the same time. The subs expect
 * onCreate to have set processBA and mostCurrent, and _service_create to have set _settings and
 * the engines, before they run.
 */
package com.alreren.fridayai;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.speech.SpeechRecognizer;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.expressionevaluator.Evaluator;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SocketWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.phone.PhoneEvents;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4j.object.JavaObject;
import b4a.example.dateutils;
import b4a.example.xspeechrecognizer;
import b4a.util.BClipboard;
import barxdroid.NotificationBuilder.NotificationBuilder;
import com.WelnoLin.WelnoLinPlus;
import com.rootsoft.togglelibrary.ToggleLibrary;
import de.torviro.SnowBoyWrapper;
import java.net.URLEncoder;

/**
 * Service that listens for the hot word, then routes the spoken command that follows it to the
 * matching action (answers, calculations, bookings, spelling, jokes, or the main activity) and
 * speaks the reply; after that the hot-word listener or the foreground notification is restored.
 * Its state lives in static fields, so the other modules (through processBA and mostCurrent) and
 * the resumable subs below can reach it without an instance.
 */
public class hot_word extends  android.app.Service{
	/**
	 * Broadcast entry point tied to this service. It does no work of its own: any broadcast it
	 * receives is turned into a start of hot_word, so the service's start handling (handleStart
	 * and then _service_start) decides what happens.
	 */
	public static class hot_word_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (hot_word) OnReceive **");
			Intent in = new Intent(context, hot_word.class);
			// The received broadcast travels inside the service intent as the extra
			// b4a_internal_intent. A null broadcast intent still starts the service, only without
			// that extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy. The static subs reach the running instance through
     * it, for example mostCurrent._service for StartForeground and StopForeground and
     * mostCurrent._main or _assist for the other modules, so those calls need a created, not yet
     * destroyed service.
     */
    static hot_word mostCurrent;
	/**
	 * Built once per process by the first onCreate and kept across service instances. Every
	 * raiseEvent, notification, HTTP job and resumable sub in this class runs against it, which is
	 * why the subs can be static.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    /**
     * Returns the class itself. Framework calls use it as the target module, for example as the
     * activity of a notification, the target of HTTP job events, or the recognizer's event owner.
     */
    public static Class<?> getObject() {
		return hot_word.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        // mostCurrent is assigned before processBA is built, so code run from
        // initializeProcessGlobals and from service_create already sees this instance.
        mostCurrent = this;
        // Only the first creation in a process builds the BA, runs the process globals and loads
        // the sub table. A later instance, created after onDestroy, reuses them and so keeps the
        // values the static fields had.
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.alreren.fridayai", "com.alreren.fridayai.hot_word");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // The main module's initializeProcessGlobals is called by reflection. Any failure,
                // including a missing method, is rethrown as a RuntimeException, which aborts the
                // creation of the service.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills processBA.htSubs with this class's subs by name; handleStart looks up
            // service_start in this table, so a renamed sub would not be found there.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // A new ServiceHelper for each instance. StartForeground and StopForeground elsewhere go
        // through mostCurrent._service, so they always act on the instance created last.
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.alreren.fridayai.hot_word", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
        }
		// service_create is raised here only when startFromServiceCreate returns true. Otherwise
		// nothing is raised at creation, and onStartCommand raises it from its queued Runnable
		// just before handling the start.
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
		// Older entry point. It forwards to onStartCommand with flags and startId both 0, so both
		// paths share one start handling.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper returns true, starting is left to it with the given Runnable. When it
    	// returns false, the create event and the start handling are queued together through
    	// addWaitForLayout.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }
        }))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    // The queued path raises service_create, then handles the start, then removes
                    // the wait marker. The order matters: _service_start calls handleCommand,
                    // which reads _settings, and _settings is set in _service_create.
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (hot_word) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY the system does not restart the service by itself after killing
		// the process; a new start intent, such as a notification action, creates it again.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override 
	public void onTaskRemoved(android.content.Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
	}
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (hot_word) Start **");
    	// service_start is looked up by name. If the sub declares a parameter, the start intent is
    	// wrapped and passed to it, which is the case for _service_start in this class.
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

	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (hot_word) Destroy **");
		// service_destroy runs while processBA.service and mostCurrent still point at this
		// instance, so subs called from it still see them; both are cleared only afterwards.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		// From here on mostCurrent is null, so static calls that dereference it, such as
		// _showforegroundnotification or the restore steps, throw until the service is created
		// again.
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not offered. The service is only started, by intents from notifications,
		// other modules and the broadcast receiver above.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Text-to-speech engine. _service_create initializes it with the event prefix TTS, which routes
 * its ready callback to _tts_ready; _speakout and _jobdone speak only while it reports
 * initialized.
 */
public static TTS _tts = null;
/**
 * Speech recognizer wrapper with the event prefix VRS, so its results, partial results, readiness
 * and errors arrive in the _vrs_ subs. _startlistening starts it, and _cancel_snowboy and
 * _stoplistening stop and release it.
 */
public static xspeechrecognizer _speechrecognizer = null;
public static PhoneEvents _phoneevents = null;
public httputils2service _httputils2service = null;
public dateutils _dateutils = null;
    /**
     * Settings map shared with the whole process. It stays null until loaded; the dispatcher reads
     * it after every command, and the key "chkttlqc" must be present in it.
     */
public static Map _settings = null;
    /**
     * When true, hot word detection restarts after every command instead of waiting for a tap on
     * the notification. start_snowboy only acts while this is true and the main activity is paused.
     */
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
/**
 * Hot word detector. _initsnowboy initializes it with the event prefix snowboy, so a detection
 * calls _snowboy_hotworddetected. It and the recognizer are not left recording at the same time.
 */
public static SnowBoyWrapper _snowboy = null;
public static boolean _blsnowboy_ispaused = false;
/**
 * True once _initsnowboy has run and false again after _clean_snowboy. While it is false,
 * _start_snowboy loads a model instead of recording, and _initialize_snowboy picks a model only
 * while it is false.
 */
public static boolean _hotwordrequested = false;
/**
 * Text telling the user which phrase to say, set together with the model choice. It is shown in
 * the listening notification and sent to the widget when setting the widget text fails.
 */
public static String _hotwordprompt = "";
/**
 * Tracks whether the detector is recording. _start_snowboy checks it before and again after its
 * one second wait, so startRecording is not called on a detector that is already running.
 */
public static boolean _recording = false;
/**
 * Logs the error message in red and returns true to the framework; the stack trace argument is not
 * read.
 */
public static boolean _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
Common.LogColor(_error.getMessage(),Colors.Red);
return true;
}
public static String  _cancel_snowboy() throws Exception{
NotificationBuilder _nb = null;
try {
// All steps sit in one try. If stopping the detector throws, the recognizer is neither stopped nor
// released and the notification stays; the exception is only logged.
_snowboy.stopRecording();
_recording = anywheresoftware.b4a.keywords.Common.False;
_speechrecognizer._stoplistening();
_speechrecognizer._releaserecognizer();
_nb = new NotificationBuilder();
_nb.Initialize(processBA);
// This cancels id 1, while the listening and tap notifications posted by
// _showforegroundnotification use id 2.
_nb.Cancel(processBA,(int) (1));
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.Log("cancel_snowboy: "+BA.ObjectToString(Common.LastException(processBA)));
 };
return "";
}
/**
 * Decides connectivity from local addresses, without contacting any server. A server socket is
 * opened only to read the device's own IP and Wi-Fi IP.
 */
public static boolean  _hasnetworkconnection() throws Exception{
SocketWrapper.ServerSocketWrapper _ss = null;
boolean _connectivity = false;
_ss = new SocketWrapper.ServerSocketWrapper();
_connectivity = anywheresoftware.b4a.keywords.Common.False;
try {
// Port 0 lets the system pick a free port, since only the address queries matter, not the socket
// itself.
_ss.Initialize(processBA,(int) (0),"");
anywheresoftware.b4a.keywords.Common.Log("mobile data state: "+Phone.GetDataState()+" wifi_on: "+Phone.GetSettings("wifi_on")+" server ip: "+_ss.GetMyIP()+"\nwifi ip: "+_ss.GetMyWifiIP());
if (_ss.GetMyIP().equals("127.0.0.1") == false && (!anywheresoftware.b4a.keywords.Common.Not(Phone.GetDataState().equalsIgnoreCase("CONNECTED")) || _ss.GetMyWifiIP().equals("127.0.0.1") == false)) { 
_connectivity = anywheresoftware.b4a.keywords.Common.True;
 };
_ss.Close();
 } 
       catch (Exception e) {
			processBA.setLastException(e);};
// Any exception leaves the result false, so a failure in the address queries reads as offline.
return _connectivity;
}
public static String  _clean_snowboy() throws Exception{
NotificationBuilder _nb = null;
try {
_nb = new NotificationBuilder();
_nb.Initialize(processBA);
_nb.Cancel(processBA,(int) (1));
// Putting the detector to sleep and clearing _hotwordrequested make the next _start_snowboy run
// _initialize_snowboy, which loads a model before any recording.
_snowboy.sleep();
_hotwordrequested = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e) {
			processBA.setLastException(e);Common.Log("clean_snowboy: "+BA.ObjectToString(Common.LastException(processBA)));
 };
return "";
}
/**
 * Posts the notification with id 2 and puts the service in the foreground with the same
 * notification. _activity is what a tap opens, _ongoing keeps it from being swiped away, and
 * _music picks the action button. It uses mostCurrent, so it needs a running service.
 */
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
// The action's tag comes back to _service_start as Notification_Action_Tag: Start sets
// _commandenabled, anything else calls _stop_snowboy. _music 1 gives Start; any other value, such
// as the 2 from _start_snowboy or the 0 from the other callers, gives Pause.
if (_music==1) { 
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
// Importance follows _sound: IMPORTANCE_DEFAULT when sound is on, IMPORTANCE_LOW otherwise.
// Android keeps the settings of a channel id once it exists, so whichever call first creates
// MyChannelId1 fixes its importance.
_importance = _sound ? "IMPORTANCE_DEFAULT" : "IMPORTANCE_LOW";
_channel.InitializeNewInstance("android.app.NotificationChannel",new Object[]{(Object)("MyChannelId1"),(Object)(B4AApplication.getLabelName()),_nm.GetField(_importance)});
// The channel is registered with the system NotificationManager, then the builder's underlying
// object is pointed at the same channel id so the notification is posted in it.
_nm.setObject(_ct.RunMethod("getSystemService",new Object[]{(Object)("notification")}));
_nm.RunMethod("createNotificationChannel",new Object[]{_channel.getObject()});
_nbobject = new JavaObject();
_nbobject.setObject(_nb.getObject());
_nbobject.RunMethod("setChannelId",new Object[]{(Object)("MyChannelId1")});
 };
// Notify and StartForeground both use id 2, so the foreground notification replaces the posted one
// instead of adding a second. The cancel and StopForeground calls elsewhere also use 2.
_nb.Notify(processBA,(int) (2));
mostCurrent._service.StartForeground((int) (2),_nb.GetNotification(processBA));
// GetNotification is called again to build the returned wrapper; the callers in this class do not
// use the result.
return (NotificationWrapper) AbsObjectWrapper.ConvertToWrapper(new NotificationWrapper(),_nb.GetNotification(processBA));
}
/**
 * Swaps first and second person in a lower-case phrase so it can be repeated back. First-person
 * words become marker spellings, then second-person words become first person, and last the
 * markers become second person. For example "i am tired" becomes "yo1u a1re tired" and then "you
 * are tired". Words are matched with spaces around them.
 */
public static String  _convertpronouns(String _sample) throws Exception{
// Marker spellings (yo1u, a1re, m1yself, ...) keep already swapped words from being swapped back
if (_sample.contains("i am")) { 
_sample = _sample.replace("i am","yo1u a1re");};
if (_sample.contains(" i ")) { 
_sample = _sample.replace(" i "," yo1u ");};
// A leading "i " has no space before it, so it is handled by position: "i left" becomes "yo1u
// left", and the marker later becomes "you".
if (_sample.startsWith("i ")) { 
_sample = "yo1u "+_sample.substring((int) (2));};
if (_sample.startsWith("we ")) { 
_sample = _sample.replace("we ","yo1u ");};
if (_sample.contains(" we ")) { 
_sample = _sample.replace(" we "," yo1u ");};
if (_sample.contains(" me ")) { 
_sample = _sample.replace(" me ","yo1u ");};
if (_sample.endsWith(" me")) { 
_sample = _sample.substring((int) (0),(int) (_sample.length()-2))+" yo1u";};
if (_sample.startsWith("my ")) { 
_sample = "yo1ur "+_sample.substring((int) (3));};
if (_sample.contains(" my ")) { 
_sample = _sample.replace(" my "," yo1ur ");};
if (_sample.contains("myself")) { 
_sample = _sample.replace("myself","yo1urself");};
// yourself gets a marker of its own, so the later you and your replacements do not touch it; it
// becomes myself only at the end.
if (_sample.contains("yourself")) { 
_sample = _sample.replace("yourself","m1yself");};
if (_sample.contains(" am ")) { 
_sample = _sample.replace(" am "," ar1e ");};
if (_sample.contains("are ")) { 
_sample = _sample.replace("are "," am ");};
if (_sample.contains(" are")) { 
_sample = _sample.replace(" are"," am");};
// From here the second-person words are rewritten. The marker spellings contain no you, your or
// are, so the words swapped above pass through these steps untouched.
if (_sample.contains("you ")) { 
_sample = _sample.replace("you ","i ");};
if (_sample.contains("you")) { 
_sample = _sample.replace(" you"," i");};
if (_sample.contains("your ")) { 
_sample = _sample.replace("your ","my ");};
if (_sample.contains("your")) { 
_sample = _sample.replace(" your"," my");};
// The markers are turned back in a fixed order, with yo1u a1re before yo1u, so "yo1u a1re" becomes
// "you are" and keeps its verb.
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
/**
 * Loads the detector only when none is loaded. With _hotwordrequested already true, _model stays
 * empty, and _initsnowboy keeps the loaded model while setting the flag again.
 */
public static String  _initialize_snowboy() throws Exception{
String _mode = "";
String _model = "";
try {
_model = "";
if (_hotwordrequested==anywheresoftware.b4a.keywords.Common.False) { 
// A jarvis.umdl file in the snowboy folder of internal storage takes priority; otherwise the hey
// friday model in the same folder is used, and the prompt text matches the chosen model.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/snowboy","jarvis.umdl")) { 
_model = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/snowboy","jarvis.umdl");
_hotwordprompt = "Say: 'Jarvis'";
 }else {
_model = anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/snowboy","hey friday.umdl");
_hotwordprompt = "Say: 'Hey Friday'";
 };
try {
// Sensitivity is the hotwordsensitivity setting as text, or 0.5 when the key is missing. If
// reading the settings throws, 0.5 is used as well, so the model still loads.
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
			// Any failure in choosing or loading the model ends here. Only the hey friday model
			// and common.res are copied back from the assets; the detector stays unloaded and
			// _hotwordrequested keeps its value until the next start.
			processBA.setLastException(e);Common.Log(BA.ObjectToString(Common.LastException(processBA)));
// Restore the bundled hotword files so a restart can load them
anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"snowboy");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"hey friday.umdl",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/snowboy","hey friday.umdl");
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"common.res",anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"/snowboy","common.res");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to load hotword files, please restart the app."),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}

/**
 * Resets the shared objects to new instances and the flags to false. These values hold until
 * _service_create takes the starter's settings and initializes the engines.
 */
public static String  _process_globals() throws Exception{
_tts = new TTS();
_speechrecognizer = new xspeechrecognizer();
_phoneevents = new PhoneEvents();
_settings = new Map();
_commandenabled = anywheresoftware.b4a.keywords.Common.False;
_snowboy = new SnowBoyWrapper();
_hotwordrequested = anywheresoftware.b4a.keywords.Common.False;
_hotwordprompt = "";
_recording = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _service_create() throws Exception{
// _settings takes the starter's map object, so entries the starter puts later are visible here,
// until _tts_ready replaces _settings with the map read from the settings file.
_settings = mostCurrent._starter._settings;
// The prefix TTS routes the engine's ready callback to _tts_ready, where the voice language is
// chosen.
_tts.Initialize(processBA,"TTS");
_speechrecognizer._initialize(processBA,getObject(),"VRS",(int) (1000));
// Runs last, after _settings is set, since it reads the hotwordsensitivity entry from it.
_initialize_snowboy();
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// The notification's Start and Pause actions switch the hot word on and off; a tap on the
// notification itself starts listening; any other start sets the state as after a command.
if (_startingintent.HasExtra("Notification_Action_Tag")) { 
if (_startingintent.GetExtra("Notification_Action_Tag").equals((Object)("Start"))) { 
_commandenabled = anywheresoftware.b4a.keywords.Common.True;
 }else {
_stop_snowboy();
 };
 }else if (_startingintent.HasExtra("Notification_Tapped")) { 
_startlistening();
// Returning here skips the restore step of handleCommand while the recognizer listens for the
// command.
return "";
 };
// After a Start or Pause action, and for any other start, handleCommand with empty text skips the
// phrase routing and runs only its restore step.
handleCommand("");
return "";
}
public static String  _service_destroy() throws Exception{
_cancel_snowboy();
return "";
}
public static String  _startlistening() throws Exception{
// The hot word engine does not record while the recognizer listens.
_snowboy.stopRecording();
_recording = anywheresoftware.b4a.keywords.Common.False;
// _startrecognizer runs before _startlistening on every call, because _cancel_snowboy and
// _stoplistening release the recognizer after each session.
_speechrecognizer._startrecognizer();
_speechrecognizer._startlistening();
return "";
}
public static String  _stop_snowboy() throws Exception{
// Switched off, so the step after a command does not re-arm it.
_commandenabled = anywheresoftware.b4a.keywords.Common.False;
_snowboy.stopRecording();
_recording = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _initsnowboy(String _model,String _sensitivity) throws Exception{
// An empty model keeps the one loaded; common.res is taken from the model's folder.
if (_model.length()>0) { 
// The resource path is built from the model's folder: a model at .../snowboy/hey friday.umdl uses
// .../snowboy/common.res. The prefix snowboy routes detections to _snowboy_hotworddetected.
_snowboy.Initialize(processBA,"snowboy",new java.io.File(_model).getParent()+"/common.res",_model,_sensitivity);
 };
_hotwordrequested = anywheresoftware.b4a.keywords.Common.True;
return "";
}
public static String  _snowboy_hotworddetected() throws Exception{
// Runs on a detection. The command that follows the wake phrase is captured by the recognizer, not
// by the detector.
_startlistening();
return "";
}
/**
 * The number of the first contact whose name contains _name, of the given type ("" for any,
 * "Mobile", "Work", "Home"); null when the name is empty or the contact or such a number is unknown.
 */
public static String  _findphonenumber(String _name,String _type) throws Exception{
b4a.example.contactsutils _cu = new b4a.example.contactsutils();
Map _phones = null;
_cu._initialize(processBA);
List _found = _cu._findcontactsbyname(_name,anywheresoftware.b4a.keywords.Common.False);
// Only the first matching contact is used. If it has several numbers, the first whose type equals
// _type exactly wins; with _type empty, the first number of any type.
if (_name.equals("") || _found.getSize()==0) { 
return null;};
_phones = _cu._getphones(((b4a.example.contactsutils._cucontact)(_found.Get((int) (0)))).Id);
for (int _k = 0; _k < _phones.getSize(); _k++) {
// The phones map holds numbers as keys and their type labels as values, so the type is compared on
// the value and the key is returned.
if (_type.equals("") || _phones.GetValueAt(_k).equals((Object)(_type))) { 
return BA.ObjectToString(_phones.GetKeyAt(_k));};
}
return null;
}
/**
 * The first e-mail address of the first contact whose name contains _name, "" when unknown.
 */
public static String  _findemailaddress(String _name) throws Exception{
b4a.example.contactsutils _cu = new b4a.example.contactsutils();
List _emails = null;
_cu._initialize(processBA);
List _found = _cu._findcontactsbyname(_name,anywheresoftware.b4a.keywords.Common.False);
if (_found.getSize()==0) { 
return "";};
_emails = _cu._getemails(((b4a.example.contactsutils._cucontact)(_found.Get((int) (0)))).Id);
// An empty string, not null, marks a missing address; _processcommand2 puts this value into the To
// list as it is.
return _emails.getSize()==0 ? "" : BA.ObjectToString(_emails.Get((int) (0)));
}
public static String  _setalarm(String _time) throws Exception{
// "7 am", "7:30 pm" and "19 45" give the hour and minute of the alarm.
anywheresoftware.b4a.objects.IntentWrapper _alarm = new anywheresoftware.b4a.objects.IntentWrapper();
// Only the first number group is read: one or two digits for the hour, then optionally a ':', '.'
// or space and exactly two digits for the minutes.
java.util.regex.Matcher _m = java.util.regex.Pattern.compile("(\\d{1,2})(?:[:. ](\\d{2}))?").matcher(_time);
_alarm.Initialize("android.intent.action.SET_ALARM","");
if (_m.find()) { 
int _hour = Integer.parseInt(_m.group(1));
// Dots are removed before the am/pm test so "p.m." reads as pm. "7:30 p.m." gives hour 19 and
// minutes 30, "12 am" gives hour 0 and minutes 0, "12 pm" stays 12, and "19 45" gives 19 and 45.
String _ampm = _time.toLowerCase().replace(".","");
if (_ampm.contains("pm") && _hour<12) { 
_hour = _hour+12;}
else if (_ampm.contains("am") && _hour==12) { 
_hour = 0;};
_alarm.PutExtra("android.intent.extra.alarm.HOUR",(Object)(_hour));
_alarm.PutExtra("android.intent.extra.alarm.MINUTES",(Object)(_m.group(2)== null ? 0 : Integer.parseInt(_m.group(2))));
 };
// Text without any digit attaches no hour or minutes, and the alarm intent starts with its action
// only.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_alarm.getObject()));
return "";
}
public static String  _setaudiomode(boolean _on) throws Exception{
((android.media.AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE)).setSpeakerphoneOn(_on);
return "";
}
/**
 * The innermost bracketed lists of the translation reply, each as a String[] of its items without
 * quotes: [[["Hola","Hello",null]],null,"en"] gives one array {"Hola","Hello","null"}.
 */
public static List  _parsebracketedlists(String _s) throws Exception{
List _result = new List();
_result.Initialize();
// The pattern matches a bracket pair with no other bracket inside, so only the innermost lists are
// found, in the order they appear; lists that contain lists are never matched themselves.
java.util.regex.Matcher _m = java.util.regex.Pattern.compile("\\[([^\\[\\]]*)\\]").matcher(_s);
while (_m.find()) {
// The split happens only at commas followed by an even number of quotes up to the end, which are
// commas outside quoted strings: "a, b","c" gives two items. Empty brackets give an empty array,
// not one empty item.
String[] _items = _m.group(1).trim().length()==0 ? new String[0] : _m.group(1).split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)");
for (int _k = 0; _k < _items.length; _k++) {
// Each item is trimmed and loses one leading and one trailing quote; quotes inside the text stay
// as they are.
_items[_k] = _items[_k].trim().replaceAll("^\"|\"$","");}
_result.Add((Object)(_items));
}
return _result;
}
public static String  _handleresultcount(String _count) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Translation results: "+_count);
return "";
}
	/**
	 * For any non-empty text, the main activity is opened and handed the phrase, and then
	 * listening is restored. With empty text only the restore step runs, which is how
	 * _service_start uses it.
	 */
	public static String handleCommand(String text) throws Exception {
		if (!text.equals("")) {
			// Every recognised phrase opens the main activity and hands it the spoken text
			if (text.contains("search for")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("google")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("bing")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("search")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("what is")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("tell me about")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("what's")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("what")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("who is")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("who was")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("who")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("when")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("define")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("who")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("what") && text.contains("time") && text.contains("in ")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("look like")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("pictures of")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("images of")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("show me")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("show")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("news on")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("suggest me")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("where is")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("update me on")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else if (text.contains("news")) {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			} else {
				Common.StartActivity(processBA, main.getObject());
				main._currentcommand = text;
			}
			// A 30 ms buzz confirms that a phrase was handed on; empty text gets no buzz.
			new Phone.PhoneVibrate().Vibrate(processBA, (long) (30));
		}
		// The restore step has three outcomes: re-arm the detector when _commandenabled is set,
		// otherwise show the Tap To Listen notification when chkttlqc is "1", otherwise remove
		// that notification and leave the foreground.
		if (_commandenabled) {
			_start_snowboy();
		} else {
			if (_settings.Get("chkttlqc").equals("1")) {
				_showforegroundnotification("Friday", "Tap To Listen", "notif", hot_word.getObject(), false, false, true, 0, 2);
			} else {
				NotificationWrapper _n = new NotificationWrapper();
				_n.Initialize();
				// Id 2 is the same notification id used by _showforegroundnotification in this
				// class, so this cancel and StopForeground remove that notification.
				_n.Cancel(2);
				mostCurrent._service.StopForeground(2);
			}
		}
		return "";
	}

	/**
	 * Receives the finished HTTP jobs that target this module. Only the job names xlate and
	 * xlatefrom are handled; jobs created with an empty name, such as those waited on by _wit_ai
	 * and _mainfunctions_2, match neither branch.
	 */
	public static String _jobdone(httpjob job) throws Exception {
		int _i = 0;
		String _s = "";
		List _tempresult = null;
		String[] _array = null;
		try {
			if (job._success) {
				if ((job._jobname).equals("xlate")) {
					_s = job._getstring();
					Common.Log(_s);
					// Each innermost list of the reply is one array, and the first item of each
					// non-empty array is a translated piece; the pieces are joined with line
					// breaks. For the reply [[["Hola","Hello",null]],null,"en"] the spoken text is
					// "Hola".
					_tempresult = _parsebracketedlists(_s);
					Common.Log(BA.NumberToString(_tempresult.getSize()));
					_s = "";
					{
						final int step27 = 1;
						final int limit27 = (int) (_tempresult.getSize() - 1);
						for (_i = (int) (0); (step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27); _i = ((int) (0 + _i + step27))) {
							_array = (String[]) (_tempresult.Get(_i));
							if (_array.length > 0) {
								if (_array.length > 0) {
									if ((_s).equals("") == false) {
										_s = _s + Common.CRLF;
									}
									_s = _s + _array[(int) (0)];
								}
							}
						}
					}
					if (_tts.IsInitialized()) {
						// Drop the text between the first "(" and the last ")" before speaking
						if ((_s.contains("(") && _s.contains(")"))) {
							// With "a (b) c" the cut keeps "a " and " c". A ")" that comes before
							// the first "(" fails the index test and nothing is cut.
							int _s1 = _s.indexOf("(");
							int _s2 = _s.lastIndexOf(")");
							if ((_s1 < _s2)) {
								_s = _s.substring((int) (0), _s1) + _s.substring((int) (_s2 + 1));
							}
						}
						// Speak gets true as its clear-queue flag, so speech still queued is
						// dropped before the translation is spoken.
						_tts.Speak(_s, (boolean) (Common.True));
						_tts.setPitch((float) (1));
						_tts.setSpeechRate((float) (1));
					}
				} else if ((job._jobname).equals("xlatefrom")) {
					// The reply to translateToEnglish. The notification, widget and re-arming
					// steps run once for each non-empty list, so a reply with several lists
					// repeats them.
					_s = job._getstring();
					Common.Log(_s);
					_tempresult = _parsebracketedlists(_s);
					Common.Log(BA.NumberToString(_tempresult.getSize()));
					{
						final int step55 = 1;
						final int limit55 = (int) (_tempresult.getSize() - 1);
						for (_i = (int) (0); (step55 > 0 && _i <= limit55) || (step55 < 0 && _i >= limit55); _i = ((int) (0 + _i + step55))) {
							_array = (String[]) (_tempresult.Get(_i));
							if (_array.length > 0) {
								// This Processing notification is posted with _ongoing false,
								// unlike the other calls, so the user can swipe it away.
								_showforegroundnotification("Processing", "Loading", "ic_loop_white_24dp", hot_word.getObject(), false, false, false, 0, 2);
								// The widget is updated only while it runs and the language
								// setting is neither hi nor ta; the array itself is passed as the
								// text argument.
								if (Common.Not(Common.IsPaused(processBA, vr_widget.getObject()))
										&& (!_settings.Get("language").equals("hi") && !_settings.Get("language").equals("ta"))) {
									try {
										Common.CallSubNew2(processBA, (Object) (vr_widget.getObject()), "VR_Widget_usertalk_settext", (Object) (_array));
									} catch (Exception e68) {
										processBA.setLastException(e68);
										if (Common.Not(Common.IsPaused(processBA, vr_widget.getObject()))) {
											// If setting the text throws, the widget shows the hot
											// word prompt instead, and only if it is still
											// running.
											Common.CallSubNew2(processBA, (Object) (vr_widget.getObject()), "VR_Widget_usertalk_settext", (Object) (hot_word._hotwordprompt));
										}
										Common.Log(BA.ObjectToString(Common.LastException(processBA)));
									}
									Common.CallSubDelayed(processBA, (Object) (vr_widget.getObject()), "VR_Widget_go_setimagemic");
								}
								_start_snowboy();
								_handleresultcount(BA.NumberToString(_array.length));
							}
						}
					}
				}
			}
		} catch (Exception e76) {
			// Any failure while parsing or updating the screens stops the rest of the job handling
			// and shows the message as a toast; the remaining lists are not processed.
			processBA.setLastException(e76);
			Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()), Common.False);
		}
		return "";
	}

	/**
	 * Launches the first installed package whose label matches the spoken name, trying an exact
	 * match before a partial one, and tells the user when neither pass finds one.
	 */
	public static String _openappbyname(String _appname) throws Exception {
		PackageManagerWrapper _pkg = null;
		List _packagenames = null;
		boolean _found = false;
		_pkg = new PackageManagerWrapper();
		_packagenames = _pkg.GetInstalledPackages();
		_found = Common.False;
		// First pass: exact label match
		try {
			final int limit4 = _packagenames.getSize() - 1;
			for (int _i = 0; _i <= limit4; _i++) {
				if (_pkg.GetApplicationLabel(BA.ObjectToString(_packagenames.Get(_i))).toLowerCase().equalsIgnoreCase(_appname.trim().toLowerCase())) {
					_launchpackage(BA.ObjectToString(_packagenames.Get(_i)));
					_found = Common.True;
					break;
				}
			}
		} catch (Exception e15) {
			// A failure during this pass is spoken and _found is reset, so the partial pass still
			// runs and may speak its own error, and then the not-installed message follows.
			processBA.setLastException(e15);
			_speakout("Can't open the specified app", Common.True);
			_found = Common.False;
		}
		// Second pass: label contains the spoken name
		if (Common.Not(_found)) {
			// The partial pass takes the first package, in the order GetInstalledPackages returns
			// them, whose label contains the name: "calc" matches "Calculator".
			try {
				final int limit22 = _packagenames.getSize() - 1;
				for (int _i = 0; _i <= limit22; _i++) {
					// Here the lower-cased label is searched for the trimmed, lower-cased _appname.
					if (_pkg.GetApplicationLabel(BA.ObjectToString(_packagenames.Get(_i))).toLowerCase().contains(_appname.trim().toLowerCase())) {
						_launchpackage(BA.ObjectToString(_packagenames.Get(_i)));
						_found = Common.True;
						break;
					}
				}
			} catch (Exception e30) {
				processBA.setLastException(e30);
				_speakout("Can't open the specified app", Common.True);
				_found = Common.False;
			}
		}
		// Reached when neither pass launched anything, including after the errors above. The reply
		// suggests the download phrase that _processcommand2 handles.
		if (Common.Not(_found)) {
			_speakout("It appears that the app " + _appname + " is not installed. Please say 'Download " + _appname + "' to Install the app.", Common.True);
		}
		return "";
	}

	public static String _launchpackage(String _packageid) throws Exception {
		PackageManagerWrapper _pkg = null;
		IntentWrapper _in = null;
		_pkg = new PackageManagerWrapper();
		try {
			// Any exception while getting or starting the package's launch intent is answered with
			// "App not found".
			_in = _pkg.GetApplicationIntent(_packageid);
			Common.StartActivity(processBA, (Object) (_in.getObject()));
		} catch (Exception e8) {
			processBA.setLastException(e8);
			_speakout("App not found", Common.True);
		}
		return "";
	}

    // Interprets a spoken command and carries it out.
    public static String _processcommand2(String _command) throws Exception {
        // Keywords are tested in order and the first match wins, so "stop listening" is checked
        // before "start listening" and "sms" before "call ". Phrases without "open" and "launch"
        // go through the long middle chain, which ends in _mainfunctions_2; phrases with them go
        // to the app chain at the end. Each branch is followed by a buzz and the restore step.
        anywheresoftware.b4a.phone.Phone.Email _e = null;
        String _contact = "";
        int _length = 0;
        String _query = "";
        String _host = "";
        String _body = "";
        String _person = "";
        String _a = "";
        int _speakerphone = 0;
        anywheresoftware.b4a.objects.IntentWrapper _btnintent = null;
        anywheresoftware.b4a.objects.IntentWrapper _sms = null;
        anywheresoftware.b4a.agraham.reflection.Reflection _ar = null;
        String _text = "";
        String _time = "";
        anywheresoftware.b4a.objects.EditTextWrapper _t1 = null;
        int _seconds = 0;
        anywheresoftware.b4a.objects.IntentWrapper _alarm = null;
        anywheresoftware.b4a.objects.IntentWrapper _message = null;
        anywheresoftware.b4a.objects.IntentWrapper _i = null;
        anywheresoftware.b4a.phone.Phone.PhoneVibrate _vo = null;
        anywheresoftware.b4a.gps.GPS _g = null;
        BClipboard _cp = null;
        ToggleLibrary _tl = null;
        JavaObject _jo = null;
        String _search = "";
        anywheresoftware.b4a.objects.collections.List _to = null;
        anywheresoftware.b4a.objects.NotificationWrapper _n = null;

        if (_command.contains("stop listening")) {
            // _stop_snowboy clears _commandenabled, so the restore step at the end shows the tap
            // notification or leaves the foreground instead of re-arming.
            _stop_snowboy();
            _speakout("Listening stopped. To restart listening, open the app.",anywheresoftware.b4a.keywords.Common.True);
        } else if (_command.contains("pause listening")) {
            _stop_snowboy();
            _speakout("Listening paused. To restart listening, open the app, or say start listening from the widget",anywheresoftware.b4a.keywords.Common.True);
        } else if (_command.contains("start listening")) {
            // The flag is set before _start_snowboy, since that sub does nothing while it is
            // false.
            _commandenabled = anywheresoftware.b4a.keywords.Common.True;
            _start_snowboy();
            _speakout("Listening started.",anywheresoftware.b4a.keywords.Common.True);
        } else if (_command.contains("sms")) {
            // The +4 skips "sms " and its space: "sms bob hello" gives the name "bob" and the body
            // "hello". With no space after the name, the body is empty.
            _contact = _command.substring((int) (Math.min(_command.indexOf("sms")+4,_command.length())));
            _length = _contact.indexOf(" ");
            if (_length==-1) { _contact = _contact+" "; _length = _contact.length()-1; }
            _query = _contact.substring((int) (0),_length);
            _host = _contact.substring((int) (_length+1));
            // After "sms to ", the next word is the name.
            if (_query.equals("to")) {
                _length = _host.indexOf(" ");
                if (_length==-1) { _host = _host+" "; _length = _host.length()-1; }
                _query = _host.substring((int) (0),_length);
                _host = _host.substring((int) (_length+1));
            }
            // The number is looked up twice, once to test and once for the URI. The sms: intent
            // opens the messaging app with the body filled in; sending is left to the user.
            if (_findphonenumber(_query,"")!= null) {
                _sms = new anywheresoftware.b4a.objects.IntentWrapper();
                _sms.Initialize("android.intent.action.VIEW","sms:"+_findphonenumber(_query,""));
                _sms.PutExtra("sms_body",(Object)(_host));
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_sms.getObject()));
            } else {
                _speakout("To whom should I send this message to?",anywheresoftware.b4a.keywords.Common.True);
            }
        } else if (_command.contains("call ")) {
            // " to " is removed first, so "call to bob" becomes "call bob". " on speaker phone" is
            // tested before " on speaker" so the longer phrase goes whole instead of leaving "
            // phone" behind. Either sets the speaker flag.
            if (_command.contains(" to ")) {
                _command = _command.replace(" to "," ");
            }
            _speakerphone = (int) (0);
            if (_command.contains(" on speaker phone")) {
                _command = _command.replace(" on speaker phone","");
                _speakerphone = (int) (1);
            }
            if (_command.contains(" on speaker")) {
                _command = _command.replace(" on speaker","");
                _speakerphone = (int) (1);
            }
            if (_command.contains("call ")) {
                // Only the text after "call " is kept, as the name to call.
                _command = _command.substring((int) (_command.indexOf("call ")+5));
            } else if (_command.contains("dial ")) {
                _command = _command.substring((int) (_command.indexOf("dial ")+5));
            } else if (_command.contains("contact ")) {
                _command = _command.substring((int) (_command.indexOf("contact ")+8));
            }
            if (_command.contains("skype")) {
                _speakout("say: Skype 'name of person' to skype the person.",anywheresoftware.b4a.keywords.Common.True);
            } else {
                // The whole rest is tried as the contact name first and its first word second:
                // "call bob smith" tries "bob smith", then "bob".
                if (_command.contains(" ")) {
                    _contact = _command.substring((int) (0),_command.indexOf(" "));
                }
                if (anywheresoftware.b4a.keywords.Common.Not(_findphonenumber(_command,"")== null)) {
                    _speakout("Calling "+_command,anywheresoftware.b4a.keywords.Common.True);
                    _i = new anywheresoftware.b4a.objects.IntentWrapper();
                    try {
                        _i.Initialize("android.intent.action.CALL","tel:"+_findphonenumber(_command,""));
                        anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                        if (_speakerphone==1) {
                            // turn on the speaker through the audio service
                            _ar = new anywheresoftware.b4a.agraham.reflection.Reflection();
                            // The reflection calls setSpeakerphoneOn(true) on the context's audio
                            // service, right after the call activity has been started.
                            _ar.Target = (Object)(_ar.GetContext(processBA));
                            _ar.Target = _ar.RunMethod2("getSystemService","audio","java.lang.String");
                            _ar.RunMethod2("setSpeakerphoneOn",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
                        }
                    } catch (Exception e) {
                        processBA.setLastException(e);
                        // An exception while starting the call, for example from a missing call
                        // permission, is answered with the user name from the starter and logged.
                        _speakout(mostCurrent._starter._username+", could not carry out your command, because of insufficient permissions...",anywheresoftware.b4a.keywords.Common.True);
                        anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
                    }
                } else if (anywheresoftware.b4a.keywords.Common.Not(_findphonenumber(_contact,"")== null)) {
                    _speakout("Calling "+_contact,anywheresoftware.b4a.keywords.Common.True);
                    _i = new anywheresoftware.b4a.objects.IntentWrapper();
                    try {
                        _i.Initialize("android.intent.action.CALL","tel:"+_findphonenumber(_contact,""));
                        anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                        if (_speakerphone==1) {
                            _ar = new anywheresoftware.b4a.agraham.reflection.Reflection();
                            _ar.Target = (Object)(_ar.GetContext(processBA));
                            _ar.Target = _ar.RunMethod2("getSystemService","audio","java.lang.String");
                            _ar.RunMethod2("setSpeakerphoneOn",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
                        }
                    } catch (Exception e) {
                        processBA.setLastException(e);
                        _speakout(mostCurrent._starter._username+", could not carry out your command, because of insufficient permissions...",anywheresoftware.b4a.keywords.Common.True);
                        anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
                    }
                } else {
                    _speakout("Sorry, "+mostCurrent._starter._username+", but no such contact found.",anywheresoftware.b4a.keywords.Common.True);
                }
            }
        } else if (!_command.contains("open") && !_command.contains("launch")) {
            if (_command.contains("battery") && _command.contains("save")) {
                _i = new anywheresoftware.b4a.objects.IntentWrapper();
                _i.Initialize("android.settings.BATTERY_SAVER_SETTINGS","");
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
            } else if (_command.contains("email ")) {
                _e = new anywheresoftware.b4a.phone.Phone.Email();
                // The offset 6 skips "email ", and a following "to " is dropped: "email to bob hi"
                // leaves "bob hi".
                _contact = _command.substring((int) (_command.indexOf("email ")+6));
                if (_contact.startsWith("to ")) {
                    _contact = _contact.substring((int) (_contact.indexOf("to ")+3));
                }
                // With no space after the recipient word, the whole rest is the recipient.
                _length = _contact.indexOf(" ");
                if (_length==-1) { _length = _contact.length(); }
                // The first word is the recipient's name; everything after it, starting with its
                // space, holds the subject and body.
                _query = _findemailaddress(_contact.substring((int) (0),_length));
                _host = _contact.substring(_length,_contact.length());
                // bring the different phrasings to "with body " and "with subject "
                _host = _host.replace("saying ","with body ");
                _host = _host.replace("with the body ","with body ");
                _host = _host.replace("with the message ","with body ");
                _host = _host.replace("with message ","with body ");
                _host = _host.replace("having body ","with body ");
                _host = _host.replace("having the body ","with body ");
                _host = _host.replace("and with the subject ","with subject ");
                _host = _host.replace("and with subject ","with subject ");
                _host = _host.replace("with the subject ","with subject ");
                _host = _host.replace("having the subject ","with subject ");
                _host = _host.replace("having subject ","with subject ");
                _host = _host.replace("with subject of ","with subject ");
                _body = "";
                // For "email bob with subject hi with body see you" the body is "see you" and the
                // subject "hi " with its trailing space. Without "with body", the whole rest less
                // the subject part is the body.
                if (_host.contains("with body ")) {
                    _body = _host.substring((int) (_host.indexOf("with body ")+10));
                } else {
                    _body = _host;
                }
                _person = "";
                if (_host.contains("with subject ")) {
                    _person = _host.substring((int) (_host.indexOf("with subject ")+13));
                    if (_person.contains("with body")) {
                        _person = _person.replace(_person.substring(_person.indexOf("with body"),_person.length()),"");
                    }
                    _body = _body.replace("with subject "+_person,"");
                }
                _to = new anywheresoftware.b4a.objects.collections.List();
                _to.Initialize();
                _to.Add((Object)(_query));
                _e.To = _to;
                if (anywheresoftware.b4a.keywords.Common.Not(_person== null)) {
                    _e.Subject = _person;
                }
                _e.Body = _body;
                // GetIntent builds a compose intent with To, Subject and Body; the mail app opens
                // with them and the user sends the message.
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_e.GetIntent()));
            } else if (_command.contains("email")) {
                _speakout("Whom do you want to send the email to?",anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("whatsapp message ") && _command.contains("to ")) {
                try {
                    // For "whatsapp message hello to bob 12345" the text is "hello " (the rest
                    // with "to " and the recipient part removed) and the recipient part "bob
                    // 12345"; when it has a space, only what follows its first space, "12345", is
                    // used as the phone value.
                    _contact = _command.replace(_command.substring((int) (0),(int) (_command.indexOf("whatsapp message ")+17)),"");
                    _contact = _contact.replace("to ","");
                    _person = _command.substring((int) (_command.indexOf("to ")+3));
                    _contact = _contact.replace(_person,"");
                    _a = "";
                    if (_person.contains(" ")) {
                        _a = _person.substring((int) (_person.indexOf(" ")+1));
                    } else {
                        _a = _person;
                    }
                    _btnintent = new anywheresoftware.b4a.objects.IntentWrapper();
                    _btnintent.Initialize("android.intent.action.VIEW","https://api.whatsapp.com/send?phone="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a))+"&text="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_contact)));
                    anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_btnintent.getObject()));
                    _speakout("Sending the message on whatsapp",anywheresoftware.b4a.keywords.Common.True);
                } catch (Exception e) {
                    // If building or starting the link throws, the store page of the messaging app
                    // opens instead.
                    processBA.setLastException(e);
                    _i = new anywheresoftware.b4a.objects.IntentWrapper();
                    _i.Initialize(_i.ACTION_VIEW,"https://play.google.com/store/apps/details?id=com.whatsapp");
                    anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                }
            } else if (_command.contains("whatsapp ")) {
                _launchpackage("com.whatsapp");
            } else if (_command.contains("skype")) {
                // The fixed offset 6 assumes the command starts with "skype ". A command of
                // "skype" with no name of two or more characters after it gets the hint.
                if (_command.length()>7) {
                    _contact = _command.substring((int) (_command.indexOf("skype ")+6),_command.length());
                    if (anywheresoftware.b4a.keywords.Common.Not(_findphonenumber(_contact,"")== null)) {
                        _i = new anywheresoftware.b4a.objects.IntentWrapper();
                        _i.Initialize("android.intent.action.VIEW","skype:"+_findphonenumber(_contact,""));
                        _i.SetComponent("com.skype.raider");
                        _i.PutExtra("confirm",(Object)("Yes"));
                        anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                    } else {
                        _speakout("Sorry, "+mostCurrent._starter._username+", but no such contact found.",anywheresoftware.b4a.keywords.Common.True);
                    }
                } else {
                    _speakout("say: Skype 'name of person' to skype the person.",anywheresoftware.b4a.keywords.Common.True);
                }
            } else if (_command.contains("camera")) {
                _openappbyname("camera");
            } else if (_command.contains("take") && _command.contains("picture") || _command.contains("selfie")) {
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
                mostCurrent._main._currentcommand = _command;
            } else if (_command.contains("timer for")) {
                // The offset 10 skips "timer for " with its space: "set a timer for 5 minutes"
                // leaves "5 minutes", the number before "minute" is 5, and the timer gets 300
                // seconds.
                _text = _command.substring((int) (_command.indexOf("timer for")+10));
                _t1 = new anywheresoftware.b4a.objects.EditTextWrapper();
                _t1.Initialize(processBA,"");
                _seconds = (int) (0);
                // Units are tried as hour, minute, second. With none of them the length stays 0,
                // while the text still goes in as the timer message.
                if (_text.contains("hour") || _text.contains("hours")) {
                    _t1.setText(BA.ObjectToCharSequence(_text.substring((int) (0),_text.indexOf("hour")).trim()));
                    // The cast applies after the multiplication, so "1.5 hours" gives 5400 seconds.
                    // Text that is not a number throws NumberFormatException.
                    _seconds = (int) (Double.parseDouble(_t1.getText())*3600);
                } else if (_text.contains("minute") || _text.contains("minutes")) {
                    _t1.setText(BA.ObjectToCharSequence(_text.substring((int) (0),_text.indexOf("minute")).trim()));
                    _seconds = (int) (Double.parseDouble(_t1.getText())*60);
                } else if (_text.contains("second") || _text.contains("seconds")) {
                    _t1.setText(BA.ObjectToCharSequence(_text.substring((int) (0),_text.indexOf("second")).trim()));
                    _seconds = (int) Double.parseDouble(_t1.getText());
                }
                _alarm = new anywheresoftware.b4a.objects.IntentWrapper();
                _alarm.Initialize("android.intent.action.SET_TIMER","");
                _alarm.PutExtra("android.intent.extra.alarm.MESSAGE",(Object)(_text));
                _alarm.PutExtra("android.intent.extra.alarm.LENGTH",(Object)(_seconds));
                // SKIP_UI asks the clock app to start the timer without showing its screen.
                _alarm.PutExtra("android.intent.extra.alarm.SKIP_UI",(Object)(anywheresoftware.b4a.keywords.Common.True));
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_alarm.getObject()));
                _speakout("deploying the timer, "+mostCurrent._starter._username,anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("show") && _command.contains("alarm")) {
                _i = new anywheresoftware.b4a.objects.IntentWrapper();
                _i.Initialize("android.intent.action.SHOW_ALARMS","");
                _i.AddCategory("android.intent.category.DEFAULT");
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
            } else if (_command.contains("wake me up at")) {
                // The tests run from the longest phrase down, "wake me up at", "wake me up", "wake
                // me", so each offset skips exactly its phrase and space: "wake me up at 7 am"
                // leaves "7 am" for _setalarm.
                _time = _command.substring((int) (_command.indexOf("wake me up at")+14));
                _speakout(mostCurrent._starter._username+", deploying alarm for "+_time,anywheresoftware.b4a.keywords.Common.True);
                _setalarm(_time);
            } else if (_command.contains("wake me up")) {
                _time = _command.substring((int) (_command.indexOf("wake me up")+11),_command.length());
                _speakout(mostCurrent._starter._username+", setting up alarm for"+_time,anywheresoftware.b4a.keywords.Common.True);
                _setalarm(_time);
            } else if (_command.contains("wake me")) {
                _time = _command.substring((int) (_command.indexOf("wake me")+8),_command.length());
                _speakout(mostCurrent._starter._username+", I will wake you up at "+_time,anywheresoftware.b4a.keywords.Common.True);
                _setalarm(_time);
            } else if (_command.contains("set alarm for")) {
                _time = _command.substring((int) (_command.indexOf("set alarm for")+14),_command.length());
                _speakout(mostCurrent._starter._username+"Alarm set for "+_time,anywheresoftware.b4a.keywords.Common.True);
                _setalarm(_time);
            } else if (_command.contains("remember that")) {
                // The offset 13 skips "remember that" but not the following space, so the text
                // starts with a space, which lets _convertpronouns match " i " on its first word.
                _text = _command.substring((int) (_command.indexOf("remember that")+13),_command.length());
                _text = _convertpronouns(_text);
                try {
                    _message = new anywheresoftware.b4a.objects.IntentWrapper();
                    // The note is created through a note app's action; if no app takes it, the
                    // exception opens that app's store page instead.
                    _message.Initialize("com.evernote.action.CREATE_NEW_NOTE","");
                    _message.PutExtra("android.intent.extra.TEXT",(Object)(_text));
                    _message.PutExtra("android.intent.extra.TITLE",(Object)(""));
                    anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_message.getObject()));
                } catch (Exception e) {
                    processBA.setLastException(e);
                    _i = new anywheresoftware.b4a.objects.IntentWrapper();
                    _i.Initialize(_i.ACTION_VIEW,"https://play.google.com/store/apps/details?id=com.evernote");
                    anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                }
            } else if (_command.contains("remember")) {
                // Tested after "remember that" so the longer phrase wins; the offset 8 again
                // leaves the leading space in the text.
                _text = _command.substring((int) (_command.indexOf("remember")+8),_command.length());
                _text = _convertpronouns(_text);
                try {
                    _message = new anywheresoftware.b4a.objects.IntentWrapper();
                    _message.Initialize("com.evernote.action.CREATE_NEW_NOTE","");
                    _message.PutExtra("android.intent.extra.TEXT",(Object)(_text));
                    _message.PutExtra("android.intent.extra.TITLE",(Object)(""));
                    anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_message.getObject()));
                } catch (Exception e) {
                    processBA.setLastException(e);
                    _i = new anywheresoftware.b4a.objects.IntentWrapper();
                    _i.Initialize(_i.ACTION_VIEW,"https://play.google.com/store/apps/details?id=com.evernote");
                    anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                }
            } else if (_command.contains("remind me") || _command.contains("reminder")) {
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
                mostCurrent._main._currentcommand = _command;
            } else if ((_command.contains("what") && _command.contains("time")) || _command.equals("time")) {
                // GetDayOfWeek counts from 1 for Sunday to 7 for Saturday; hour and minute come
                // from the current time each time they are read.
                if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==1) {
                    _speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Sunday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==2) {
                    _speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Monday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==3) {
                    _speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Tuesday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==4) {
                    _speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Wednesday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==5) {
                    _speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Thursday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==6) {
                    _speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Friday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==7) {
                    _speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Saturday",anywheresoftware.b4a.keywords.Common.True);
                }
            } else if ((_command.contains("what") && _command.contains("day")) || _command.equals("day")) {
                if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==1) {
                    _speakout("Today is Sunday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==2) {
                    _speakout("Today is Monday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==3) {
                    _speakout("Today is Tuesday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==4) {
                    _speakout("Today is Wednesday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==5) {
                    _speakout("Today is Thursday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==6) {
                    _speakout("Today is Friday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==7) {
                    _speakout("Today is Saturday",anywheresoftware.b4a.keywords.Common.True);
                }
            } else if ((_command.contains("what") && _command.contains("date")) || _command.equals("date")) {
                // GetMonth gives 1 to 12; each branch speaks the day of the month, the month name
                // and the year.
                if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==1) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th January "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==2) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th February "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==3) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th March "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==4) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th April "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==5) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th May "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==6) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th June "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==7) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th July "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==8) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th August "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==9) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th September "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==10) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th October "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==11) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th November "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==12) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th December "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                }
            } else if (_command.contains("remind me") || _command.contains("reminder")) {
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
                mostCurrent._main._currentcommand = _command;
            } else if (_command.contains("events")) {
                _openappbyname("calendar");
                _speakout("Here are all your events",anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("clear") && _command.contains("notifications")) {
                // CallSubDelayed runs ClearAll on the notification service after this code returns
                // to the message loop, starting that service if it is not running.
                anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._notificationservice.getObject()),"ClearAll");
                _speakout("All notifications cleared.",anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("download")) {
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
                mostCurrent._main._currentcommand = _command;
                // The offset 9 skips "download ". When the query mentions app, play, store or
                // game, a store search opens through the market: scheme.
                _query = _command.substring((int) (_command.indexOf("download ")+9),_command.length());
                _i = new anywheresoftware.b4a.objects.IntentWrapper();
                if (_query.contains("app") || _query.contains("play") || _query.contains("store") || _query.contains("game")) {
                    _i.Initialize("android.intent.action.VIEW","market://search?q="+_query);
                    anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                } else {
                    _i.Initialize("android.intent.action.VIEW","https://play.google.com/store/search?q="+_query);
                }
                _speakout(mostCurrent._starter._username+", Getting your download",anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("install")) {
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
                mostCurrent._main._currentcommand = _command;
                _query = _command.substring((int) (_command.indexOf("install ")+8),_command.length());
                _i = new anywheresoftware.b4a.objects.IntentWrapper();
                if (_query.contains("app") || _query.contains("play") || _query.contains("store") || _query.contains("game")) {
                    _i.Initialize("android.intent.action.VIEW","market://search?q="+_query);
                    anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                } else {
                    _i.Initialize("android.intent.action.VIEW","https://play.google.com/store/search?q="+_query);
                }
                _speakout(mostCurrent._starter._username+", Getting your download",anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("bluetooth")) {
                // ToggleLibrary flips the current Bluetooth state, and the reply only says that it
                // changed.
                _tl = new ToggleLibrary();
                _tl.Initialize(processBA);
                _tl.ToggleBluetooth();
                _speakout(mostCurrent._starter._username+", bluetooth status has been changed.",anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("gps") || _command.contains("location")) {
                _tl = new ToggleLibrary();
                _g = new anywheresoftware.b4a.gps.GPS();
                _g.Initialize("gps");
                _tl.Initialize(processBA);
                // The state before the toggle picks the direction, and the state is read again
                // after it: a spoken confirmation is given only when the new state is the one
                // asked for.
                if (_tl.getGPS()) {
                    _tl.TurnGPSOff();
                    // fall back to the location settings if the toggle had no effect
                    if (_tl.getGPS()) {
                        anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_g.getLocationSettingsIntent()));
                    } else {
                        _speakout(mostCurrent._starter._username+", GPS turned off",anywheresoftware.b4a.keywords.Common.True);
                    }
                } else {
                    _tl.TurnGPSOn();
                    if (_tl.getGPS()==anywheresoftware.b4a.keywords.Common.False) {
                        anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_g.getLocationSettingsIntent()));
                    } else {
                        _speakout(mostCurrent._starter._username+", gps turned on",anywheresoftware.b4a.keywords.Common.True);
                    }
                }
            } else if (_command.contains("wifi") || _command.contains("wi-fi")) {
                _tl = new ToggleLibrary();
                _tl.Initialize(processBA);
                if (_tl.getWiFi()) {
                    _tl.TurnWiFiOff();
                    _speakout(mostCurrent._starter._username+", wifi turned off",anywheresoftware.b4a.keywords.Common.True);
                } else {
                    _tl.TurnWiFiOn();
                    _speakout(mostCurrent._starter._username+", wifi turned on",anywheresoftware.b4a.keywords.Common.True);
                }
            } else if (_command.contains("silent")) {
                _tl = new ToggleLibrary();
                _tl.Initialize(processBA);
                _tl.TurnRingerMode(_tl.RINGER_MODE_SILENT);
                _speakout(mostCurrent._starter._username+", your phone Is now on silent mode",anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("normal") || (_command.contains("full") && _command.contains("volume"))) {
                _tl = new ToggleLibrary();
                _tl.Initialize(processBA);
                _tl.TurnRingerMode(_tl.RINGER_MODE_NORMAL);
                _speakout(mostCurrent._starter._username+", your phone Is now on normal mode",anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("vibrate")) {
                _tl = new ToggleLibrary();
                _tl.Initialize(processBA);
                _tl.TurnRingerMode(_tl.RINGER_MODE_VIBRATE);
                _speakout(mostCurrent._starter._username+", your phone Is now on vibrate mode",anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("read")) {
                // The clipboard text is appended right after the lead-in sentence and spoken as
                // one utterance.
                _cp = new BClipboard();
                if (_cp.hasText(processBA)) {
                    _speakout(mostCurrent._starter._username+", I am reading out the clipboard text."+_cp.getText(processBA),anywheresoftware.b4a.keywords.Common.True);
                } else {
                    _speakout(mostCurrent._starter._username+", first copy the text To read.",anywheresoftware.b4a.keywords.Common.True);
                }
            } else if (_command.contains("play video of")) {
                // The offline test is _hasnetworkconnection, which only looks at local addresses.
                if (_hasnetworkconnection()==anywheresoftware.b4a.keywords.Common.False) {
                    // keep the search for later, when the device is online
                    mostCurrent._starter._settings.Put((Object)("search"),(Object)(_command));
                    anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"basic settings.txt",mostCurrent._starter._settings);
                    _speakout(mostCurrent._starter._username+", the device is offline. Would you like to schedule it later when you are online?",anywheresoftware.b4a.keywords.Common.True);
                } else {
                    // The offset 9 skips "video of ". The query goes into a web search set to jump
                    // to the first result on the video site.
                    _search = _command.substring((int) (_command.indexOf("video of ")+9),_command.length());
                    if (_search== null) {
                        _speakout("First, please tell me, "+mostCurrent._starter._username+" what do you want to search.",anywheresoftware.b4a.keywords.Common.True);
                    } else {
                        _i = new anywheresoftware.b4a.objects.IntentWrapper();
                        _i.Initialize(_i.ACTION_VIEW,"https://duckduckgo.com/?q=!ducky+"+_search+"+site%3Ayoutube.com");
                        _i.SetType("text/plain");
                        anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                        _speakout(mostCurrent._starter._username+", the Youtube video coming right up!",anywheresoftware.b4a.keywords.Common.True);
                    }
                }
            } else if (_command.contains("trailer of ")) {
                if (_hasnetworkconnection()==anywheresoftware.b4a.keywords.Common.False) {
                    mostCurrent._starter._settings.Put((Object)("search"),(Object)(_command));
                    anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"basic settings.txt",mostCurrent._starter._settings);
                    _speakout(mostCurrent._starter._username+", the device is offline. Would you like to schedule it later when you are online?",anywheresoftware.b4a.keywords.Common.True);
                } else {
                    _search = _command.substring((int) (_command.indexOf("trailer of ")+11),_command.length());
                    if (_search== null) {
                        _speakout("First, please tell me, "+mostCurrent._starter._username+" what do you want to search.",anywheresoftware.b4a.keywords.Common.True);
                    } else {
                        _i = new anywheresoftware.b4a.objects.IntentWrapper();
                        _i.Initialize(_i.ACTION_VIEW,"https://duckduckgo.com/?q=!ducky+"+_search+"+site%3Ayoutube.com");
                        _i.SetType("text/plain");
                        anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                        _speakout(mostCurrent._starter._username+", the Youtube video coming right up!",anywheresoftware.b4a.keywords.Common.True);
                    }
                }
            } else if (_command.contains("briefing") || _command.contains("feed") || _command.contains("day like") || _command.contains("my day")) {
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
                mostCurrent._main._currentcommand = _command;
            } else if (_command.contains("play ") || _command.contains("music") || _command.contains("listen to") || _command.contains("song") || _command.contains("mp3") || _command.contains(" album ")) {
                _i = new anywheresoftware.b4a.objects.IntentWrapper();
                if (_command.contains("pause")) {
                    // Player commands go out as the music service command action with a command
                    // extra of pause, play, previous or next.
                    _i.Initialize("com.android.music.musicservicecommand","");
                    _i.PutExtra("command",(Object)("pause"));
                    anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                } else if (!_command.contains("stop")) {
                    if (_command.contains("resume")) {
                        _i.Initialize("com.android.music.musicservicecommand","");
                        _i.PutExtra("command",(Object)("play"));
                        anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                    } else if (_command.contains("previous")) {
                        _i.Initialize("com.android.music.musicservicecommand","");
                        _i.PutExtra("command",(Object)("previous"));
                        anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                    } else if (_command.contains("next")) {
                        _i.Initialize("com.android.music.musicservicecommand","");
                        _i.PutExtra("command",(Object)("next"));
                        anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                    } else if (!_command.contains("play ") && !_command.contains("listen to ") || !anywheresoftware.b4a.keywords.Common.Not(_command.contains("play music") || _command.contains("another song") || _command.contains("next song") || _command.contains("next track"))) {
                        // no particular song asked for: let the default player pick
                        try {
                            _i = new anywheresoftware.b4a.objects.IntentWrapper();
                            _i.Initialize("android.media.action.MEDIA_PLAY_FROM_SEARCH","");
                            _i.PutExtra("query",(Object)(""));
                            anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                            _speakout("playing music",anywheresoftware.b4a.keywords.Common.True);
                        } catch (Exception e) {
                            processBA.setLastException(e);
                            _speakout("Sorry, due to some reason, I could not play music.",anywheresoftware.b4a.keywords.Common.True);
                            mostCurrent._starter._logger.LogError(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
                            anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
                        }
                    } else {
                        try {
                            _i = new anywheresoftware.b4a.objects.IntentWrapper();
                            _i.Initialize("android.media.action.MEDIA_PLAY_FROM_SEARCH","");
                            // App phrases are removed longest first, " on X", then " in X", then "
                            // X", so no stray "on" or "in" stays in the query: "play hello on"
                            // plus the app name becomes "play hello".
                            if (_command.contains("spotify")) {
                                if (_command.contains(" on spotify")) {
                                    _command = _command.replace(" on spotify","");
                                }
                                if (_command.contains(" in spotify")) {
                                    _command = _command.replace(" in spotify","");
                                }
                                if (_command.contains(" spotify")) {
                                    _command = _command.replace(" spotify","");
                                }
                                // A named app is targeted by component or package, so the search
                                // opens there instead of the default player.
                                _i.SetComponent("com.spotify.mobile.android.ui/.activity.MainActivity");
                            } else if (_command.contains("youtube")) {
                                if (_command.contains(" on youtube")) {
                                    _command = _command.replace(" on youtube","");
                                }
                                if (_command.contains(" in youtube")) {
                                    _command = _command.replace(" in youtube","");
                                }
                                if (_command.contains(" youtube")) {
                                    _command = _command.replace(" youtube","");
                                }
                                _jo = new JavaObject();
                                _jo.setObject((Object)(_i.getObject()));
                                _jo.RunMethod("setPackage",new Object[]{(Object)("com.google.android.youtube")});
                            } else if (!_command.contains(" play music") && !_command.contains(" google play")) {
                                if (_command.contains("saavn")) {
                                    if (_command.contains(" in saavn")) {
                                        _command = _command.replace(" in saavn","");
                                    }
                                    if (_command.contains(" on saavn")) {
                                        _command = _command.replace(" on saavn","");
                                    }
                                    if (_command.contains(" saavn")) {
                                        _command = _command.replace(" saavn","");
                                    }
                                    _jo = new JavaObject();
                                    _jo.setObject((Object)(_i.getObject()));
                                    _jo.RunMethod("setPackage",new Object[]{(Object)("com.saavn.android")});
                                } else if (_command.contains("pandora")) {
                                    if (_command.contains(" in pandora")) {
                                        _command = _command.replace(" in pandora","");
                                    }
                                    if (_command.contains(" on pandora")) {
                                        _command = _command.replace(" on pandora","");
                                    }
                                    if (_command.contains(" pandora")) {
                                        _command = _command.replace(" pandora","");
                                    }
                                    _jo = new JavaObject();
                                    _jo.setObject((Object)(_i.getObject()));
                                    _jo.RunMethod("setPackage",new Object[]{(Object)("com.pandora.android")});
                                }
                            } else {
                                if (_command.contains(" in play music")) {
                                    _command = _command.replace(" in play music","");
                                }
                                if (_command.contains(" on play music")) {
                                    _command = _command.replace(" on play music","");
                                }
                                if (_command.contains(" play music")) {
                                    _command = _command.replace(" play music","");
                                }
                                if (_command.contains(" in google play")) {
                                    _command = _command.replace(" in google play","");
                                }
                                if (_command.contains(" on google play")) {
                                    _command = _command.replace(" on google play","");
                                }
                                if (_command.contains(" google play")) {
                                    _command = _command.replace(" google play","");
                                }
                                _jo = new JavaObject();
                                _jo.setObject((Object)(_i.getObject()));
                                _jo.RunMethod("setPackage",new Object[]{(Object)("com.google.android.music")});
                            }
                            // The query extra is added only for more than two characters. The
                            // query keeps the word play, so the receiving app searches "play
                            // hello".
                            if (_command.length()>2) {
                                _i.PutExtra("query",(Object)(_command));
                            }
                            anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                            _speakout("playing "+_command,anywheresoftware.b4a.keywords.Common.True);
                        } catch (Exception e) {
                            processBA.setLastException(e);
                            mostCurrent._starter._logger.LogError(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
                            _speakout("Sorry, due to some reason, I could not play music.",anywheresoftware.b4a.keywords.Common.True);
                            anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
                        }
                    }
                }
            } else if ((_command).equals("play")) {
                _speakout(mostCurrent._starter._username+", which song do you want me to play?",anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("play ")) {
                _query = _command.substring((int) (_command.indexOf("play ")+5));
                _i = new anywheresoftware.b4a.objects.IntentWrapper();
                _i.Initialize("android.media.action.MEDIA_PLAY_FROM_SEARCH","");
                _i.setAction("android.media.action.MEDIA_PLAY_FROM_SEARCH");
                _i.PutExtra("query",(Object)(_query));
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                _speakout("playing music",anywheresoftware.b4a.keywords.Common.True);
                _speakout("playing "+_query,anywheresoftware.b4a.keywords.Common.True);
            } else {
                // Everything not matched above goes to the resumable handler for chat,
                // calculations and bookings, which restores listening at its own end as well.
                _mainfunctions_2(_command);
            }
        } else if (_command.contains("gmail")) {
            // Reached only for phrases with "open" or "launch". Known app names are tested first,
            // in this order, before the label search below.
            _launchpackage("com.google.android.gm");
        } else if (_command.contains("whatsapp")) {
            _launchpackage("com.whatsapp");
        } else if (_command.contains("map")) {
            _launchpackage("com.google.android.apps.maps");
        } else if (_command.contains("youtube")) {
            _launchpackage("com.google.android.youtube");
        } else if (_command.contains("vlc")) {
            _launchpackage("org.videolan.vlc");
        } else if (_command.contains("facebook")) {
            _launchpackage("com.facebook.katana");
        } else if (_command.contains("messenger")) {
            _launchpackage("com.facebook.orca");
        } else if (_command.contains("chrome")) {
            _launchpackage("com.android.chrome");
        } else if (_command.contains("insta")) {
            _launchpackage("com.instagram.android");
        } else if (_command.contains("skype")) {
            _launchpackage("com.skype.raider");
        } else if (_command.contains("twitter")) {
            _launchpackage("com.twitter.android");
        } else if (_command.contains("snapchat")) {
            _launchpackage("com.snapchat.android");
        } else if (_command.contains("uc")) {
            _launchpackage("com.UCMobile.intl");
        } else if (_command.contains("hike")) {
            _launchpackage("com.bsb.hike");
        } else if (_command.contains("play store")) {
            _launchpackage("com.android.vending");
        } else if (_command.contains("setting")) {
            _i = new anywheresoftware.b4a.objects.IntentWrapper();
            _i.Initialize("android.settings.SETTINGS","");
            anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
        } else if (_command.equals("open")) {
            _speakout(mostCurrent._starter._username+", which app or service would you like me to open?",anywheresoftware.b4a.keywords.Common.True);
        } else {
            // For "open calculator" the +5 skips "open " and its space, leaving "calculator"; the +7
            // skips "launch " in the same way.
            if (_command.contains("open")) {
                _openappbyname(_command.substring((int) (_command.indexOf("open")+5),_command.length()));
            } else {
                _openappbyname(_command.substring((int) (_command.indexOf("launch")+7),_command.length()));
            }
        }
        // Runs after every branch, including those that only started another component.
        _vo = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
        anywheresoftware.b4a.phone.Phone.PhoneVibrate.Vibrate(processBA,(long) (30));
        // The same restore rule as handleCommand: re-arm, else the tap notification, else leave
        // the foreground.
        if (_commandenabled==anywheresoftware.b4a.keywords.Common.True) {
            _start_snowboy();
        } else if ((_settings.Get((Object)("chkttlqc"))).equals((Object)("1"))) {
            _showforegroundnotification(anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"Tap To Listen","notif",getObject(),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,(int) (0),(int) (2));
        } else {
            _n = new anywheresoftware.b4a.objects.NotificationWrapper();
            _n.Initialize();
            _n.Cancel((int) (2));
            mostCurrent._service.StopForeground((int) (2));
        }
        return "";
    }

	/**
	 * Ends a recognizer session and re-arms the detector. _cancel_snowboy leaves _hotwordrequested
	 * set, so _start_snowboy takes its recording path and waits its second instead of loading the
	 * model again.
	 */
	public static String _stoplistening() throws Exception{
		// The detector is stopped only when one has been loaded; the recognizer is stopped and
		// released in both cases.
		if (hot_word._hotwordrequested) {
			_cancel_snowboy() ;
		}
		try {
			_speechrecognizer._stoplistening();
			_speechrecognizer._releaserecognizer() ;
			_start_snowboy() ;
		} catch (Exception e1) {
			processBA.setLastException(e1);
			Common.Log("VR.stoplistening :" + BA.ObjectToString(Common.LastException(processBA)));
		}


		return "";
	}

	/**
	 * Cancels notification 2 only; StopForeground is not called here, unlike in the restore steps.
	 */
	public static String  _stopnotif2() throws Exception{
		NotificationBuilder builder = new NotificationBuilder();
		builder.Initialize(processBA);
		builder.Cancel(processBA, 2);
		return "";
	}


	/**
	 * Sends msg for translation from English into lang. The reply comes back to _jobdone as the
	 * job xlate, which speaks the translated text. Only msg is URL-encoded; lang goes into the URL
	 * as given.
	 */
	public static String translateFromEnglish(String lang,String msg) throws Exception{
		anywheresoftware.b4a.samples.httputils2.httpjob j = new anywheresoftware.b4a.samples.httputils2.httpjob();
		j._initialize(processBA, "xlate", hot_word.getObject());
		j._tag = "xlate";
		// The query is carried in the URL, and the posted body is empty.
		j._poststring("https://Translate.googleapis.com/translate_a/single?client=gtx&sl=en&tl=" + lang + "&dt=t&q=" + URLEncoder.encode(msg, "UTF-8") , "");

		// The headers are set on the request that the job built in _poststring.
		j._getrequest().SetHeader("Content-Type", "application/json");
		j._getrequest().SetHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.3; rv:36.0) Gecko/20100101 Firefox/36.0");
		j._getrequest().SetContentType("application/json");
		j._getrequest().SetContentEncoding("text/plain");
		return "";
	}

	/**
	 * The same request in the other direction, named xlatefrom; _jobdone shows that reply on the
	 * widget and re-arms the detector.
	 */
	public static String translateToEnglish(String lang,String msg) throws Exception{
		anywheresoftware.b4a.samples.httputils2.httpjob j = new anywheresoftware.b4a.samples.httputils2.httpjob();
		j._initialize(processBA, "xlatefrom", hot_word.getObject());
		j._tag = "xlatefrom";
		j._poststring("https://Translate.googleapis.com/translate_a/single?client=gtx&sl=" + lang + "&tl=en&dt=t&q=" + URLEncoder.encode(msg, "UTF-8") , "");
		j._getrequest().SetHeader("Content-Type", "application/json");
		j._getrequest().SetHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.3; rv:36.0) Gecko/20100101 Firefox/36.0");
		j._getrequest().SetContentType("application/json");
		j._getrequest().SetContentEncoding("text/plain");
		return "";
	}

	/**
	 * Shows the tap notification only while the main activity is paused; a tap opens notif_manager
	 * rather than this service.
	 */
	public static String _ttl() throws Exception{
		if (Common.IsPaused(processBA, mostCurrent._main.getObject())) { // If activity is not active
			_showforegroundnotification(Common.Application.getLabelName(), "Tap and say a Command",
					"icon", notif_manager.getObject(), false, false, true, 0, 2);
		}
		return "";
	}

	/**
	 * Ready event of the engine created in _service_create. On success the settings are read again
	 * from basic settings.txt and the voice language is chosen from them; on failure nothing is
	 * done.
	 */
	public static String _tts_ready(boolean success) throws Exception{
		if (success) {
			try {
				if (Common.File.Exists(Common.File.getDirInternal(), "basic settings.txt")) {
					// This replaces _settings with a new map read from the file, so from here on
					// it is no longer the starter's map object that _service_create took.
					_settings = Common.File.ReadMap(Common.File.getDirInternal(), "basic settings.txt");

					// A missing language key makes Get return null and equals throw; the catch
					// below logs it and no language is set.
					if (_settings.Get("language").equals("en")) {
						_tts.SetLanguage("en", "");
					} else {
						// SetLanguage returns false for a language the engine cannot use, and
						// English is set then: "ta" on an engine without it falls back to en.
						if (!_tts.SetLanguage(BA.ObjectToString(_settings.Get("language")), "")) {
							_tts.SetLanguage("en", "");
						}

					}
				}
			} catch (Exception e) {
				processBA.setLastException(e);
				Common.Log("Voice initialization failed");
			}
		}
		return "";
	}

	/**
	 * Called with the recognizer's error code. Only server, client and no-match errors get a
	 * spoken apology; every error removes the listening notification and then restores listening.
	 */
	public static String _vrs_onerror(int error, String errorMsg) throws Exception{
		try {
			if (error == SpeechRecognizer.ERROR_SERVER || error == SpeechRecognizer.ERROR_CLIENT
					|| error == SpeechRecognizer.ERROR_NO_MATCH) {
				// i is 0 to 4, one value for each of the five replies below.
				int i = Common.Rnd(0, 5);
				if (i == 0) {
					_speakout("I beg your pardon.",true);
				} else if (i == 1) {
					_speakout("Sorry, I could not recognize your voice.",true);
				} else if (i == 2) {
					_speakout("Can you repeat that, please?",true);
				} else if (i == 3) {
					_speakout("Come again?",true);
				} else if (i == 4) {
					_speakout("I beg your pardon. Can you repeat what you just said?",true);
				}
			}

			// The foreground state is dropped first. It comes back only if the detector is
			// re-armed, which posts its own notification after its wait, or if chkttlqc is "1".
			NotificationWrapper n = new NotificationWrapper();
			n.Initialize();
			n.Cancel(2);
			mostCurrent._service.StopForeground(2);
			if (_commandenabled) {
				_start_snowboy();
			} else if (_settings.Get("chkttlqc").equals("1")) {
				_showforegroundnotification("Friday", "Tap To Listen", "notif",
						getObject(), false, false, true, 0, 2);
			}

			Common.Log("VRS_onError: " + BA.NumberToString(error));
			// The assist screen, while running, is marked as called from the service and its mic
			// handler runs; otherwise the widget, while running, gets its mic image back.
			if (Common.Not(Common.IsPaused(processBA, mostCurrent._assist.getObject()))) {
				mostCurrent._assist.calledFromService = true;
				Common.CallSubNew(processBA, mostCurrent._assist.getObject(), "mic_Click");
			} else if (Common.Not(Common.IsPaused(processBA, mostCurrent._vr_widget.getObject()))) {
				Common.CallSubDelayed(processBA, mostCurrent._vr_widget.getObject(),
						"VR_Widget_go_setimagemic");
			}

		} catch (Exception e) {
			processBA.setLastException(e);
			Common.Log(BA.ObjectToString(Common.LastException(processBA)));
		}

		return "";
	}

	/**
	 * Each partial result replaces the notification text with what has been heard so far and is
	 * shown on the assist screen, or else on the widget.
	 */
	public static String _vrs_onpartialresults(Object results) throws Exception{
		String str = BA.ObjectToString(results);
		_showforegroundnotification("Listening", str,
				"ic_stat_micrec", getObject(), false, false, true, 0, 2);
		try {

			if (Common.Not(Common.IsPaused(processBA, mostCurrent._assist.getObject()))) {
				// CallSubNew2 runs the assist sub right away, while the widget gets the text
				// through CallSubDelayed2 after this event returns.
				Common.CallSubNew2(processBA, mostCurrent._assist.getObject(),
						"SetSaying", (Object) (str));
			} else if (Common.Not(Common.IsPaused(processBA, mostCurrent._vr_widget.getObject()))) {
				Common.CallSubDelayed2(processBA, mostCurrent._vr_widget.getObject(),
						"VR_Widget_usertalk_settext", (Object) (str));
			}
		} catch (Exception e) {
			processBA.setLastException(e);
			if (Common.Not(Common.IsPaused(processBA, mostCurrent._vr_widget.getObject()))) {
				Common.CallSubNew2(processBA, mostCurrent._vr_widget.getObject(),
						"VR_Widget_usertalk_settext", (Object) (_hotwordprompt));
			}
			Common.Log(BA.ObjectToString(Common.LastException(processBA)));
		}
		return "";
	}

	/**
	 * Raised when the recognizer starts listening; the notification asks the user to speak and the
	 * assist screen is told through its VR_onReadyForSpeech sub.
	 */
	public static String _vrs_onreadyforspeech() throws Exception{
		_showforegroundnotification("Listening", "Listening, speak",
				"ic_stat_micrec", getObject(), false, false, true, 0, 2);
		if (Common.Not(Common.IsPaused(processBA, mostCurrent._assist.getObject()))) {
			Common.CallSubNew(processBA, mostCurrent._assist.getObject(), "VR_onReadyForSpeech");
		}

		return "";
	}

	/**
	 * Final results handler. It reduces the result list to one lower-case phrase, then either
	 * sends it for translation or shows it and runs _processcommand2 on it.
	 */
	public static String _vrs_onresults(Object results) throws Exception{
		String str = BA.ObjectToString(results);

		// The results arrive as the text form of a list, such as "(ArrayList) [turn on wifi, turn
		// on wi-fi]". The prefix and brackets are removed and only the first alternative is kept,
		// giving "turn on wifi".
		if (str.contains("(ArrayList) ")) {
			str = str.replace("(ArrayList) ", "");
		}
		str = str.toLowerCase().trim();
		// The bracket cut removes the first and last characters. Only the text up to the first
		// comma remains, so a single result that contains a comma is cut at it.
		if (str.contains("[") && str.contains("]")) {
			str = str.substring(1, str.length() - 1);
		}
		if (str.contains(",")) {
			str = str.substring(0, str.indexOf(","));
		}

		if (_settings.Get("language") != null) {
			// A non-English result with a network connection is only sent for translation as job
			// "xlatefrom". _processcommand2 is not called on this path. Without a connection, the
			// untranslated text goes straight to _processcommand2.
			if (!_settings.Get("language").equals("en") && _hasnetworkconnection()) {
				translateToEnglish(BA.ObjectToString(_settings.Get("language")), str);
			} else {
				_showforegroundnotification("Processing", "Loading", "ic_loop_white_24dp",
						getObject(), false, false, true, 0, 2);
				if (Common.Not(Common.IsPaused(processBA, mostCurrent._assist.getObject()))) {
					Common.CallSubNew2(processBA, mostCurrent._assist.getObject(),
							"SetSaying", (Object) (str));
					// calledFromService is set after SetSaying and before mic_Click, so it is
					// already true when the assist screen's mic handler runs.
					mostCurrent._assist.calledFromService = true;
					Common.CallSubNew(processBA, mostCurrent._assist.getObject(), "mic_Click");
				} else if (Common.Not(Common.IsPaused(processBA, mostCurrent._vr_widget.getObject()))) {
					try {
						Common.CallSubNew2(processBA, mostCurrent._vr_widget.getObject(),
								"VR_Widget_usertalk_settext", (Object) (str));

					} catch (Exception e) {
						processBA.setLastException(e);
						if (Common.Not(Common.IsPaused(processBA, mostCurrent._vr_widget.getObject()))) {
							Common.CallSubNew2(processBA, mostCurrent._vr_widget.getObject(),
									"VR_Widget_usertalk_settext", (Object) (_hotwordprompt));
						}
						Common.Log(BA.ObjectToString(Common.LastException(processBA)));
					}
					// The widget's mic image is reset through CallSubDelayed, after the command
					// has been handled below.
					Common.CallSubDelayed(processBA, mostCurrent._vr_widget.getObject(),
							"VR_Widget_go_setimagemic");
				}

				_processcommand2(str);
			}

		} else {
			// With no language setting the text is taken as English and goes through the same show
			// and process steps.
			_showforegroundnotification("Processing", "Loading", "ic_loop_white_24dp",
					getObject(), false, false, true, 0, 2);
			if (Common.Not(Common.IsPaused(processBA, mostCurrent._assist.getObject()))) {
				Common.CallSubNew2(processBA, mostCurrent._assist.getObject(),
						"SetSaying", (Object) (str));
				mostCurrent._assist.calledFromService = true;
				Common.CallSubNew(processBA, mostCurrent._assist.getObject(), "mic_Click");
			} else if (Common.Not(Common.IsPaused(processBA, mostCurrent._vr_widget.getObject()))) {
				try {
					Common.CallSubNew2(processBA, mostCurrent._vr_widget.getObject(),
							"VR_Widget_usertalk_settext", (Object) (str));
				} catch (Exception e) {
					processBA.setLastException(e);
					if (Common.Not(Common.IsPaused(processBA, mostCurrent._vr_widget.getObject()))) {
						Common.CallSubNew2(processBA, mostCurrent._vr_widget.getObject(),
								"VR_Widget_usertalk_settext", (Object) (_hotwordprompt));
					}
					Common.Log(BA.ObjectToString(Common.LastException(processBA)));
				}
				Common.CallSubDelayed(processBA, mostCurrent._vr_widget.getObject(),
						"VR_Widget_go_setimagemic");
			}
			_processcommand2(str);
		}

		return "";
	}


	/**
	 * Starts the resumable sub at once; it returns to the caller at its first wait, and the rest
	 * runs when the HTTP job finishes.
	 */
	public static void _wit_ai(String _talkstr) throws Exception{
		new ResumableSub_Wit_ai(null,_talkstr).resume(processBA, null);
	}
	/**
	 * Sends the phrase to an intent-recognition service and acts on the recognized intent and its
	 * entities. A failed request, low confidence, a missing entity or any parse error passes the
	 * original phrase to _processcommand2, and every path ends by restoring listening.
	 */
	public static class ResumableSub_Wit_ai extends BA.ResumableSub {
		public ResumableSub_Wit_ai(hot_word  parent,String _talkstr) {
			this.parent = parent;
			this._talkstr = _talkstr;
		}
	/**
	 * The locals are fields, so they keep their values across the wait for the job.
	 */
	anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
	anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
	anywheresoftware.b4a.objects.collections.Map _entities = null;
	anywheresoftware.b4a.objects.collections.Map _value = null;
	anywheresoftware.b4a.objects.collections.List _lstintent = null;
	float _confidence = 0f;
	anywheresoftware.b4a.objects.IntentWrapper _inmusic = null;
	anywheresoftware.b4a.objects.collections.List _lsttmp = null;
	anywheresoftware.b4a.objects.collections.Map _maptmp = null;
	String _strtmp = "";
	anywheresoftware.b4j.object.JavaObject _jo = null;
	int _inttmr = 0;
	anywheresoftware.b4a.objects.IntentWrapper _it = null;
	anywheresoftware.b4a.objects.IntentWrapper _in = null;
	String _strbody = "";
	anywheresoftware.b4a.objects.IntentWrapper _insms = null;
	String _strtmpwd = "";
	String _strtmpex = "";
	String _strreturnedcontact = "";
	anywheresoftware.b4a.objects.IntentWrapper _phcall = null;
	String _strtmpwd1 = "";
	String _strtmpwd2 = "";
	String _strtmprm1 = "";
	String _strtmprmto2 = "";
	long _das1 = 0L;
	long _das2 = 0L;
	edsmith.calendar.Calendar _cal = null;
	String _strtmprm2 = "";
	anywheresoftware.b4a.objects.NotificationWrapper _n = null;
	hot_word parent;
	String _talkstr;


/**
 * Each case is one step; state names the next step, and break leaves the switch so the loop runs
 * it. catchState names the step that handles an exception from the current block; when it is 0 the
 * exception goes to the caller.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

            case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 229;
// Step 228 handles any exception in the whole request and dispatch, so missing JSON keys also end
// there.
this.catchState = 228;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 228;
anywheresoftware.b4a.keywords.Common.LogColor("Wit_ai",anywheresoftware.b4a.keywords.Common.Colors.Green);
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"",hot_word.getObject());
// The phrase is URL-encoded as UTF-8 and sent as the q parameter of a GET download.
_j._download("https://api.wit.ai/message?v=20180602&q="+URLEncoder.encode(_talkstr,"UTF-8"));
_j._getrequest().SetHeader("Authorization","Bearer YOUR_WIT_AI_TOKEN");
// resumes in state 237 once the job is done
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 237;
return;
case 237:
this.state = 4;
// result[0] is the finished job that WaitFor passes back.
_j = (anywheresoftware.b4a.samples.httputils2.httpjob) result[0];
if (true) break;

case 4:
this.state = 226;
// A failed job goes to step 225, which hands the phrase to _processcommand2.
if (_j._success) { 
this.state = 6;
}else {
this.state = 225;
}if (true) break;

case 6:
this.state = 7;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_j._getstring());
_entities = new anywheresoftware.b4a.objects.collections.Map();
// The reply is read as entities.intent[0], a map with value, the intent name, and confidence. A
// reply without these keys throws into step 228.
_entities.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_jp.NextObject().Get((Object)("entities"))));
_value = new anywheresoftware.b4a.objects.collections.Map();
_lstintent = new anywheresoftware.b4a.objects.collections.List();
_lstintent.setObject((java.util.List)(_entities.Get((Object)("intent"))));
_value.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lstintent.Get((int) (0))));
_confidence = (float) (anywheresoftware.b4a.BA.ObjectToNumber(_value.Get((Object)("confidence"))));
anywheresoftware.b4a.keywords.Common.Log("Wit_ai- "+anywheresoftware.b4a.BA.ObjectToString(_entities));
if (true) break;

case 7:
this.state = 223;
// Only confidence above 0.8 dispatches on the intent: 0.92 does, while exactly 0.8 goes to
// _processcommand2.
if (_confidence>0.8) { 
this.state = 9;
}else {
this.state = 222;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
// dispatch on the recognised intent
this.state = 220;
// An intent name outside this list leaves state 220, so nothing is done for it and only listening
// is restored.
if ((_value.Get((Object)("value"))).equals((Object)("Music"))) { 
this.state = 12;
}else if((_value.Get((Object)("value"))).equals((Object)("Time"))) { 
this.state = 46;
}else if((_value.Get((Object)("value"))).equals((Object)("Timer"))) { 
this.state = 76;
}else if((_value.Get((Object)("value"))).equals((Object)("Open"))) { 
this.state = 92;
}else if((_value.Get((Object)("value"))).equals((Object)("Text"))) { 
this.state = 102;
}else if((_value.Get((Object)("value"))).equals((Object)("Call"))) { 
this.state = 122;
}else if((_value.Get((Object)("value"))).equals((Object)("Place"))) { 
this.state = 178;
}else if((_value.Get((Object)("value"))).equals((Object)("Reminder"))) { 
this.state = 201;
}if (true) break;

case 12:
this.state = 13;
_inmusic = new anywheresoftware.b4a.objects.IntentWrapper();
_inmusic.Initialize("android.media.action.MEDIA_PLAY_FROM_SEARCH","");
if (true) break;

case 13:
this.state = 22;
// Only the first present entity counts, in the order artist, genre, song, search query. Artist and
// genre also set a focus extra, so the player searches that kind of item.
if (_entities.Get((Object)("artist_name"))!= null) { 
this.state = 15;
}else if(_entities.Get((Object)("genre"))!= null) { 
this.state = 17;
}else if(_entities.Get((Object)("song_name"))!= null) { 
this.state = 19;
}else if(_entities.Get((Object)("search_query"))!= null) { 
this.state = 21;
}if (true) break;

case 15:
this.state = 22;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("artist_name"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmp = BA.ObjectToString(_maptmp.Get((Object)("value")));
_inmusic.PutExtra("android.intent.extra.focus","vnd.android.cursor.item/artist");
_inmusic.PutExtra("query",(Object)(_strtmp));
if (true) break;

case 17:
this.state = 22;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("genre"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmp = BA.ObjectToString(_maptmp.Get((Object)("value")));
_inmusic.PutExtra("android.intent.extra.focus","vnd.android.cursor.item/genre");
_inmusic.PutExtra("query",(Object)(_strtmp));
if (true) break;

case 19:
this.state = 22;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("song_name"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmp = BA.ObjectToString(_maptmp.Get((Object)("value")));
_inmusic.PutExtra("query",(Object)(_strtmp));
if (true) break;

case 21:
this.state = 22;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("search_query"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmp = BA.ObjectToString(_maptmp.Get((Object)("value")));
_inmusic.PutExtra("query",(Object)(_strtmp));
if (true) break;

case 22:
this.state = 44;
// With a music service named, the intent is pointed at that app and started inside a try, steps 36
// to 41; without one it goes to whichever player takes the search.
if (_entities.Get((Object)("music_service"))!= null) { 
this.state = 24;
}else {
this.state = 43;
}if (true) break;

case 24:
this.state = 25;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("music_service"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
if (true) break;

case 25:
this.state = 36;
if ((_maptmp.Get((Object)("value"))).equals((Object)("spotify"))) { 
this.state = 27;
}else if((_maptmp.Get((Object)("value"))).equals((Object)("youtube"))) { 
this.state = 29;
}else if((_maptmp.Get((Object)("value"))).equals((Object)("play music"))) { 
this.state = 31;
}else if((_maptmp.Get((Object)("value"))).equals((Object)("saavn"))) { 
this.state = 33;
}else if((_maptmp.Get((Object)("value"))).equals((Object)("pandora"))) { 
this.state = 35;
}if (true) break;

case 27:
this.state = 36;
_inmusic.SetComponent("com.spotify.mobile.android.ui.activity.MainActivity");
if (true) break;

case 29:
this.state = 36;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.content.Intent)(_inmusic.getObject()));
_jo.RunMethod("setPackage",new Object[]{(Object)("com.google.android.youtube")});
if (true) break;

case 31:
this.state = 36;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.content.Intent)(_inmusic.getObject()));
_jo.RunMethod("setPackage",new Object[]{(Object)("com.google.android.music")});
if (true) break;

case 33:
this.state = 36;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.content.Intent)(_inmusic.getObject()));
_jo.RunMethod("setPackage",new Object[]{(Object)("com.saavn.android")});
if (true) break;

case 35:
this.state = 36;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.content.Intent)(_inmusic.getObject()));
_jo.RunMethod("setPackage",new Object[]{(Object)("com.pandora.android")});
if (true) break;

case 36:
this.state = 41;
// Step 40 answers a failure to start the player with a spoken error, and step 41 hands exceptions
// back to 228.
this.catchState = 40;
this.state = 38;
if (true) break;

case 38:
this.state = 41;
this.catchState = 40;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_inmusic.getObject()));
_speakout("playing "+_strtmp,anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 40:
this.state = 41;
this.catchState = 228;
_speakout("Error playing your Music. Please try another song or Music app.",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
if (true) break;

case 41:
this.state = 44;
this.catchState = 228;
if (true) break;

case 43:
this.state = 44;
// Started outside the inner try, so a failure here ends in step 228 and _processcommand2.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_inmusic.getObject()));
_speakout("playing music...",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 44:
this.state = 220;
if (true) break;

case 46:
this.state = 47;
if (true) break;

case 47:
this.state = 74;
// A time question naming a region or a place is sent to the spoken-answer service with the whole
// phrase; otherwise the local day and time are spoken.
if (_entities.Get((Object)("time_region"))!= null || _entities.Get((Object)("local_search_query"))!= null) { 
this.state = 49;
}else {
this.state = 57;
}if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
this.state = 55;
if (_entities.Get((Object)("time_region"))!= null) { 
this.state = 52;
}else if(_entities.Get((Object)("local_search_query"))!= null) { 
this.state = 54;
}if (true) break;

case 52:
this.state = 55;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("time_region"))));
if (true) break;

case 54:
this.state = 55;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("local_search_query"))));
if (true) break;

case 55:
this.state = 74;
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmp = BA.ObjectToString(_maptmp.Get((Object)("value")));
_requestwolframalpha(_talkstr);
if (true) break;

case 57:
this.state = 58;
if (true) break;

case 58:
this.state = 73;
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==1) { 
this.state = 60;
}else if(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==2) { 
this.state = 62;
}else if(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==3) { 
this.state = 64;
}else if(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==4) { 
this.state = 66;
}else if(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==5) { 
this.state = 68;
}else if(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==6) { 
this.state = 70;
}else if(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==7) { 
this.state = 72;
}if (true) break;

case 60:
this.state = 73;
_speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Sunday",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 62:
this.state = 73;
_speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Monday",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 64:
this.state = 73;
_speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Tuesday",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 66:
this.state = 73;
_speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Wednesday",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 68:
this.state = 73;
_speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Thursday",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 70:
this.state = 73;
_speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Friday",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 72:
this.state = 73;
_speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Saturday",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 73:
this.state = 74;
if (true) break;

case 74:
this.state = 220;
if (true) break;

case 76:
this.state = 77;
if (true) break;

case 77:
this.state = 90;
if (_entities.Get((Object)("duration"))!= null) { 
this.state = 79;
}else {
this.state = 89;
}if (true) break;

case 79:
this.state = 80;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("duration"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
// The duration value is cast to int before the unit is applied: 5 with unit minute gives 300, and
// 1.5 with unit hour gives 1 and then 3600.
_inttmr = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_maptmp.Get((Object)("value"))));
if (true) break;

case 80:
// convert the duration to seconds
this.state = 87;
// A unit other than hour, minute or day, such as second, leaves the number unchanged, which the
// timer reads as seconds.
if ((_maptmp.Get((Object)("unit"))).equals((Object)("hour"))) { 
this.state = 82;
}else if((_maptmp.Get((Object)("unit"))).equals((Object)("minute"))) { 
this.state = 84;
}else if((_maptmp.Get((Object)("unit"))).equals((Object)("day"))) { 
this.state = 86;
}if (true) break;

case 82:
this.state = 87;
_inttmr = (int) (_inttmr*3600);
if (true) break;

case 84:
this.state = 87;
_inttmr = (int) (_inttmr*60);
if (true) break;

case 86:
this.state = 87;
_inttmr = (int) (_inttmr*86400);
if (true) break;

case 87:
this.state = 90;
_it = new anywheresoftware.b4a.objects.IntentWrapper();
_it.Initialize("android.intent.action.SET_TIMER","");
// The timer message is the whole phrase.
_it.PutExtra("android.intent.extra.alarm.MESSAGE",(Object)(_talkstr));
_it.PutExtra("android.intent.extra.alarm.LENGTH",(Object)(_inttmr));
_it.PutExtra("android.intent.extra.alarm.SKIP_UI",(Object)(anywheresoftware.b4a.keywords.Common.True));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_it.getObject()));
_speakout("Setting the timer...",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 89:
this.state = 90;
_processcommand2(_talkstr);
if (true) break;

case 90:
this.state = 220;
if (true) break;

case 92:
this.state = 93;
if (true) break;

case 93:
this.state = 100;
// app_name leads to a label search on the whole phrase, url to a view intent for the address;
// neither of them calls _processcommand2.
if (_entities.Get((Object)("app_name"))!= null) { 
this.state = 95;
}else if(_entities.Get((Object)("url"))!= null) { 
this.state = 97;
}else {
this.state = 99;
}if (true) break;

case 95:
this.state = 100;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("app_name"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmp = BA.ObjectToString(_maptmp.Get((Object)("value")));
_openappbyname(_talkstr);
if (true) break;

case 97:
this.state = 100;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("url"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmp = BA.ObjectToString(_maptmp.Get((Object)("value")));
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW",_strtmp);
// The address is used as the intent's data as it came from the service.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
if (true) break;

case 99:
this.state = 100;
_processcommand2(_talkstr);
if (true) break;

case 100:
this.state = 220;
if (true) break;

case 102:
this.state = 103;
if (true) break;

case 103:
this.state = 106;
// contact and message_body are each read when present; a missing one keeps the field's earlier
// value.
if (_entities.Get((Object)("contact"))!= null) { 
this.state = 105;
}if (true) break;

case 105:
this.state = 106;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("contact"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmp = BA.ObjectToString(_maptmp.Get((Object)("value")));
if (true) break;

case 106:
this.state = 109;
if (_entities.Get((Object)("message_body"))!= null) { 
this.state = 108;
}if (true) break;

case 108:
this.state = 109;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("message_body"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strbody = BA.ObjectToString(_maptmp.Get((Object)("value")));
if (true) break;

case 109:
this.state = 120;
// The sms: intent prefills the body and leaves sending to the user.
if (_strtmp!= null && _strbody!= null) { 
this.state = 111;
}else {
this.state = 119;
}if (true) break;

case 111:
this.state = 112;
if (true) break;

case 112:
this.state = 117;
// The lookup with an empty type decides whether the contact is known, and gives the number that
// the sms: URI below is built from.
if (_findphonenumber(_strtmp,"")!= null) { 
this.state = 114;
}else {
this.state = 116;
}if (true) break;

case 114:
this.state = 117;
_insms = new anywheresoftware.b4a.objects.IntentWrapper();
_insms.Initialize("android.intent.action.VIEW","sms:"+_findphonenumber(_strtmp,""));
_insms.PutExtra("sms_body",(Object)(_strbody));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_insms.getObject()));
if (true) break;

case 116:
this.state = 117;
_processcommand2(_talkstr);
if (true) break;

case 117:
this.state = 120;
if (true) break;

case 119:
this.state = 120;
_processcommand2(_talkstr);
if (true) break;

case 120:
this.state = 220;
if (true) break;

case 122:
this.state = 123;
if (true) break;

case 123:
this.state = 130;
// contact is preferred over contact_name for the person to call; with neither, the phrase goes to
// _processcommand2.
if (_entities.Get((Object)("contact"))!= null) { 
this.state = 125;
}else if(_entities.Get((Object)("contact_name"))!= null) { 
this.state = 127;
}else {
this.state = 129;
}if (true) break;

case 125:
this.state = 130;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("contact"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmpwd = BA.ObjectToString(_maptmp.Get((Object)("value")));
if (true) break;

case 127:
this.state = 130;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("contact_name"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmpwd = BA.ObjectToString(_maptmp.Get((Object)("value")));
if (true) break;

case 129:
this.state = 176;
_processcommand2(_talkstr);
if (true) break;

case 130:
this.state = 139;
// A search query entity, when present, carries a hint such as speaker, mobile, work or home that
// picks how the call is made.
if (_entities.Get((Object)("local_search_query"))!= null || _entities.Get((Object)("search_query"))!= null) { 
this.state = 132;
}if (true) break;

case 132:
this.state = 133;
if (true) break;

case 133:
this.state = 138;
if (_entities.Get((Object)("local_search_query"))!= null) { 
this.state = 135;
}else if(_entities.Get((Object)("search_query"))!= null) { 
this.state = 137;
}if (true) break;

case 135:
this.state = 138;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("local_search_query"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
if (true) break;

case 137:
this.state = 138;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("search_query"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
if (true) break;

case 138:
this.state = 139;
_strtmpex = BA.ObjectToString(_maptmp.Get((Object)("value")));
if (true) break;

case 139:
this.state = 176;
// A phrase naming the calling app gets a usage hint instead of a phone call.
if (_talkstr.contains("skype")) { 
this.state = 141;
}else {
this.state = 143;
}if (true) break;

case 141:
this.state = 176;
_speakout("Say: Skype 'name of person' to skype the person.",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 143:
this.state = 144;
// A number of any type is looked up first; with none found, the phrase goes to _processcommand2.
_strreturnedcontact = _findphonenumber(_strtmpwd,"");
if (true) break;

case 144:
this.state = 175;
if (_strreturnedcontact!= null) { 
this.state = 146;
}else {
this.state = 174;
}if (true) break;

case 146:
this.state = 147;
if (true) break;

case 147:
this.state = 172;
this.catchState = 171;
this.state = 149;
if (true) break;

case 149:
this.state = 150;
this.catchState = 171;
if (true) break;

case 150:
this.state = 169;
// Tested in the order speaker, mobile, work, home. speaker turns the speakerphone on and calls the
// number of any type; the others call the number of that type.
if (_strtmpex.contains("speaker")) { 
this.state = 152;
}else if(_strtmpex.contains("mobile")) { 
this.state = 154;
}else if(_strtmpex.contains("work")) { 
this.state = 156;
}else if(_strtmpex.contains("home")) { 
this.state = 158;
}else if(_strtmpwd== null ) { 
this.state = 160;
}else {
this.state = 162;
}if (true) break;

case 152:
this.state = 169;
_setaudiomode(anywheresoftware.b4a.keywords.Common.True);
_phcall = new anywheresoftware.b4a.objects.IntentWrapper();
_phcall.Initialize("android.intent.action.CALL","tel:"+_strreturnedcontact);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_phcall.getObject()));
if (true) break;

case 154:
this.state = 169;
_phcall = new anywheresoftware.b4a.objects.IntentWrapper();
_phcall.Initialize("android.intent.action.CALL","tel:"+_findphonenumber(_strtmpwd,"Mobile"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_phcall.getObject()));
if (true) break;

case 156:
this.state = 169;
_phcall = new anywheresoftware.b4a.objects.IntentWrapper();
_phcall.Initialize("android.intent.action.CALL","tel:"+_findphonenumber(_strtmpwd,"Work"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_phcall.getObject()));
if (true) break;

case 158:
this.state = 169;
_phcall = new anywheresoftware.b4a.objects.IntentWrapper();
_phcall.Initialize("android.intent.action.CALL","tel:"+_findphonenumber(_strtmpwd,"Home"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_phcall.getObject()));
if (true) break;

case 160:
this.state = 169;
_phcall = new anywheresoftware.b4a.objects.IntentWrapper();
_phcall.Initialize("android.intent.action.CALL","tel:"+_strreturnedcontact);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_phcall.getObject()));
if (true) break;

case 162:
this.state = 163;
_phcall = new anywheresoftware.b4a.objects.IntentWrapper();
if (true) break;

case 163:
this.state = 168;
if (_strtmpex== null) { 
this.state = 165;
}else {
this.state = 167;
}if (true) break;

case 165:
this.state = 168;
_phcall.Initialize("android.intent.action.CALL","tel:"+_strreturnedcontact);
if (true) break;

case 167:
this.state = 168;
// Here the hint text itself is passed as the number type; an empty hint matches any type.
_phcall.Initialize("android.intent.action.CALL","tel:"+_findphonenumber(_strtmpwd,_strtmpex));
if (true) break;

case 168:
this.state = 169;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_phcall.getObject()));
if (true) break;

case 169:
this.state = 172;
// Spoken after the call intent is started; a failure in starting skips it and goes to step 171.
_speakout("Calling "+_strtmpwd,anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 171:
// calling failed, most likely for lack of the CALL_PHONE permission
this.state = 172;
this.catchState = 228;
hot_word.mostCurrent._starter._runtimepermissions.CheckAndRequest(processBA,"android.permission.CALL_PHONE");
if (true) break;

case 172:
this.state = 175;
this.catchState = 228;
if (true) break;

case 174:
this.state = 175;
_processcommand2(_talkstr);
if (true) break;

case 175:
this.state = 176;
if (true) break;

case 176:
this.state = 220;
if (true) break;

case 178:
this.state = 179;
if (true) break;

case 179:
this.state = 199;
// A place request needs a location and a search query; without both, nothing is opened or spoken.
if (_entities.Get((Object)("location"))!= null && (_entities.Get((Object)("search_query"))!= null || _entities.Get((Object)("local_search_query"))!= null)) { 
this.state = 181;
}if (true) break;

case 181:
this.state = 182;
if (true) break;

case 182:
this.state = 187;
if (_entities.Get((Object)("search_query"))!= null) { 
this.state = 184;
}else if(_entities.Get((Object)("local_search_query"))!= null) { 
this.state = 186;
}if (true) break;

case 184:
this.state = 187;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("search_query"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmpwd1 = BA.ObjectToString(_maptmp.Get((Object)("value")));
if (true) break;

case 186:
this.state = 187;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("local_search_query"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmpwd1 = BA.ObjectToString(_maptmp.Get((Object)("value")));
if (true) break;

case 187:
this.state = 198;
if (_entities.Get((Object)("location"))!= null) { 
this.state = 189;
}else if(_strtmpwd1!= null) { 
this.state = 197;
}if (true) break;

case 189:
this.state = 190;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("location"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmpwd2 = BA.ObjectToString(_maptmp.Get((Object)("value")));
if (true) break;

case 190:
this.state = 195;
if (_strtmpwd1!= null) { 
this.state = 192;
}else {
this.state = 194;
}if (true) break;

case 192:
this.state = 195;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// The directions URL puts the location first and the query second, as origin and destination of
// the route.
_in.Initialize("android.intent.action.VIEW","https://www.google.com/maps/dir/"+_strtmpwd2+"/"+_strtmpwd1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
if (true) break;

case 194:
this.state = 195;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// Not reached in practice, since step 179 already requires a query; with one it opens a map search
// for the location.
_in.Initialize("android.intent.action.VIEW","https://www.google.com/maps?q="+_strtmpwd2);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
if (true) break;

case 195:
this.state = 198;
if (true) break;

case 197:
this.state = 198;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","https://www.google.com/maps?q="+_strtmpwd1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
if (true) break;

case 198:
this.state = 199;
// The reply names the query, not the location.
_speakout("Checking place on maps, "+_strtmpwd1,anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 199:
this.state = 220;
if (true) break;

case 201:
this.state = 202;
// Both calendar permissions are requested, and the sub goes on without waiting for the user's
// answer.
hot_word.mostCurrent._starter._runtimepermissions.CheckAndRequest(processBA,"android.permission.READ_CALENDAR");
hot_word.mostCurrent._starter._runtimepermissions.CheckAndRequest(processBA,"android.permission.WRITE_CALENDAR");
if (true) break;

case 202:
this.state = 219;
// The reminder text comes from reminder, or else message_body; without either the user is asked to
// try again.
if (_entities.Get((Object)("reminder"))!= null || _entities.Get((Object)("message_body"))!= null) { 
this.state = 204;
}else {
this.state = 218;
}if (true) break;

case 204:
this.state = 205;
if (true) break;

case 205:
this.state = 210;
if (_entities.Get((Object)("reminder"))!= null) { 
this.state = 207;
}else if(_entities.Get((Object)("message_body"))!= null) { 
this.state = 209;
}if (true) break;

case 207:
this.state = 210;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("reminder"))));
if (true) break;

case 209:
this.state = 210;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("message_body"))));
if (true) break;

case 210:
this.state = 211;
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmprm1 = BA.ObjectToString(_maptmp.Get((Object)("value")));
if (true) break;

case 211:
this.state = 216;
// datetime is preferred over location. With neither, no event is created but the confirmation is
// still spoken.
if (_entities.Get((Object)("datetime"))!= null) { 
this.state = 213;
}else if(_entities.Get((Object)("location"))!= null) { 
this.state = 215;
}if (true) break;

case 213:
this.state = 216;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("datetime"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.BA.ObjectToString(_maptmp));
_strtmprmto2 = BA.ObjectToString(_maptmp.Get((Object)("value")));
// turn the ISO timestamp into the "yyyy-MM-dd-HH:mm:ss" form without the zone offset
_strtmprmto2 = _strtmprmto2.replace(".000","");
_strtmprmto2 = _strtmprmto2.replace("T","-");
// The first 19 characters are the date and time, whatever zone offset ('+', '-' or 'Z') follows.
// For example, "YYYY-MM-DDT09:30:00.000+05:30" becomes "YYYY-MM-DD-09:30:00". Every 'T' is
// replaced, not only the separator.
_strtmprmto2 = _strtmprmto2.substring((int) (0),(int) (19));
// This sets the process-wide DateTime format, so later date parsing and formatting elsewhere use
// it too.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd-HH:mm:ss");
anywheresoftware.b4a.keywords.Common.Log(_strtmprmto2);
// DateParse reads the text in the device's time zone, since the zone offset was cut off.
_das1 = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_strtmprmto2);
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_das1));
// The event ends 300000 ms, five minutes, after it starts.
_das2 = (long) (_das1+300000);
_cal = new edsmith.calendar.Calendar();
_cal.Initialize(processBA);
// The event goes into the calendar whose id is the first key of the list of all calendars, with
// the reminder text as both title and description.
_cal.CreateEventWithReminder((int) (anywheresoftware.b4a.BA.ObjectToNumber(_cal.GetListOfAllCalendars(anywheresoftware.b4a.keywords.Common.True).GetKeyAt((int) (0)))),_strtmprm1,_strtmprm1,"Friday Assistant",_das1,_das2,(long) (5),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 215:
this.state = 216;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("location"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmprm2 = BA.ObjectToString(_maptmp.Get((Object)("value")));
_cal = new edsmith.calendar.Calendar();
_cal.Initialize(processBA);
// With only a location, the event starts now and lasts five minutes, and the location text takes
// the place of the fixed text used in the datetime branch.
_cal.CreateEventWithReminder((int) (anywheresoftware.b4a.BA.ObjectToNumber(_cal.GetListOfAllCalendars(anywheresoftware.b4a.keywords.Common.True).GetKeyAt((int) (0)))),_strtmprm1,_strtmprm1,_strtmprm2,anywheresoftware.b4a.keywords.Common.DateTime.getNow(),(long) (anywheresoftware.b4a.keywords.Common.DateTime.getNow()+300000),(long) (5),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 216:
this.state = 219;
// Spoken after the datetime or location branch, or after neither when only the reminder text was
// found.
_speakout("Okay, I will remind you to- "+_strtmprm1,anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 218:
this.state = 219;
_speakout("I could not understand what you wanted to be reminded of. Please try again.",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 219:
this.state = 220;
if (true) break;

case 220:
this.state = 223;
if (true) break;

case 222:
this.state = 223;
_processcommand2(_talkstr);
if (true) break;

case 223:
this.state = 226;
if (true) break;

case 225:
this.state = 226;
_processcommand2(_talkstr);
if (true) break;

case 226:
this.state = 229;
// The job is released once its reply has been used, on the success path and on the fallback paths
// alike.
_j._release();
if (true) break;

case 228:
// Any exception in steps 3 to 226 passes the phrase to _processcommand2, logs it and releases the
// job. catchState is cleared first, so an exception raised here goes to the caller.
this.state = 229;
this.catchState = 0;
_processcommand2(_talkstr);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
_j._release();
if (true) break;

case 229:
this.state = 236;
this.catchState = 0;
// Restore rule: re-arm, else the tap notification when chkttlqc is "1", else remove notification 2
// and leave the foreground.
if (hot_word._commandenabled==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 231;
}else if((hot_word._settings.Get((Object)("chkttlqc"))).equals((Object)("1"))) { 
this.state = 233;
}else {
this.state = 235;
}if (true) break;

case 231:
this.state = 236;
_start_snowboy();
if (true) break;

case 233:
this.state = 236;
_showforegroundnotification("Friday","Tap To Listen","notif",hot_word.getObject(),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,(int) (0),(int) (2));
if (true) break;

case 235:
this.state = 236;
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize();
_n.Cancel((int) (2));
hot_word.mostCurrent._service.StopForeground((int) (2));
if (true) break;

case 236:
this.state = -1;
if (true) break;

            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}

    /**
     * Starts the resumable sub; it returns to the caller at the one second wait, and recording
     * starts when the wait ends.
     */
    public static void _start_snowboy() throws Exception{
        new ResumableSub_start_snowboy(null).resume(processBA, null);
    }
    /**
     * Re-arms the detector. On the first run after a reset it only loads the model; a later run
     * waits one second and then starts recording and posts the listening notification.
     */
    public static class ResumableSub_start_snowboy extends BA.ResumableSub {
        public ResumableSub_start_snowboy(hot_word parent) {
            this.parent = parent;
        }

        hot_word parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 20;
                                // Step 19 handles any exception in steps 3 to 17.
                                catchState = 19;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 19;
                                continue;
                            case 4:
                                state = 17;
                                // The condition is tested once at the start; a change of the flag
                                // or of the main activity during the wait is not seen after it.
                                if (Common.IsPaused(hot_word.processBA, hot_word.mostCurrent._main.getObject())
                                        && hot_word._commandenabled) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 16;
                                if (hot_word._hotwordrequested) {
                                    state = 9;
                                    continue;
                                }
                                state = 15;
                                continue;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = 13;
                                // When recording is already on, the wait is skipped and the sub
                                // ends.
                                if (!hot_word._recording) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 13;
                                // Sleep returns to the caller; the loop resumes at step 21 one
                                // second later.
                                Common.Sleep(hot_word.processBA, this, 1000);
                                state = 21;
                                break;
                            case 13:
                                state = 16;
                                continue;
                            case 15:
                                state = 16;
                                // Loading the model sets _hotwordrequested, so the next call of
                                // this sub records; this run does not.
                                hot_word._initialize_snowboy();
                                continue;
                            case 16:
                                state = 17;
                                continue;
                            case 17:
                                state = 20;
                                continue;
                            case 19:
                                // error handler: reinitialize the detector and log the failure
                                state = 20;
                                catchState = 0;
                                // With _hotwordrequested still true this call picks no model and
                                // only sets the flag again; a model is loaded only when the flag
                                // was false.
                                hot_word._initialize_snowboy();
                                Common.Log("start_snowboy: "
                                        + BA.ObjectToString(Common.LastException(hot_word.processBA)));
                                continue;
                            case 20:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 21:
                                state = 13;
                                // A run that slept at the same time may have started the recording.
                                if (hot_word._recording) {
                                    continue;
                                }
                                // _recording is set right after startRecording, so a run that
                                // wakes later sees it and stops.
                                hot_word._snowboy.startRecording();
                                hot_word._recording = true;
                                // _music 2 gives the notification a Pause action; a tap on the
                                // notification itself reaches _service_start and starts the
                                // recognizer.
                                hot_word._showforegroundnotification("Listening for Hotword", hot_word._hotwordprompt,
                                        "ic_stat_micrec", hot_word.getObject(), false, false, true, 2, 2);
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    hot_word.processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Returns to the caller at once when the sub waits, so several calls in a row can run side by
     * side.
     */
    public static void _speakout(String _say,boolean _blsay) throws Exception{
        new ResumableSub_SpeakOut(null,_say,_blsay).resume(processBA, null);
    }
    /**
     * Shows the text on the assist screen while it runs, then speaks it: directly for English or
     * with no language setting, and through translateFromEnglish for any other language.
     */
    public static class ResumableSub_SpeakOut extends BA.ResumableSub {
        public ResumableSub_SpeakOut(hot_word parent, String _say, boolean _blsay) {
            this.parent = parent;
            this._say = _say;
            this._blsay = _blsay;
        }

        hot_word parent;
        Phone _p = null;
        String _say;
        boolean _blsay;
        int _i = 0;
        int _j = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 10;
                                // The assist screen is shown the text only while it is running.
                                if (Common.Not(Common.IsPaused(hot_word.processBA,
                                        hot_word.mostCurrent._assist.getObject()))) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 4;
                                // CallSubDelayed2 shows the text on the assist screen after this
                                // code returns.
                                Common.CallSubDelayed2(hot_word.processBA, hot_word.mostCurrent._assist.getObject(),
                                        "SetSaying", _say);
                                _p = new Phone();
                                continue;
                            case 4:
                                state = 9;
                                // ringer mode 2 is the normal (audible) mode
                                if (Phone.GetRingerMode() == 2 && !Common.IsPaused(hot_word.processBA,
                                        hot_word.mostCurrent._assist.getObject())) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 9;
                                hot_word.mostCurrent._assist._speakingindicator.setEnabled(true);
                                continue;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = 71;
                                catchState = 70;
                                state = 12;
                                continue;
                            case 12:
                                state = 13;
                                catchState = 70;
                                continue;
                            case 13:
                                state = 68;
                                // A null language takes the English path at step 48; "en" takes
                                // step 26, and any other value step 18.
                                if (hot_word._settings.Get("language") != null) {
                                    state = 15;
                                    continue;
                                }
                                state = 48;
                                continue;
                            case 15:
                                state = 16;
                                continue;
                            case 16:
                                state = 46;
                                // A non-English setting goes to translation; the translated text
                                // is spoken later by _jobdone, not by this sub.
                                if (!hot_word._settings.Get("language").equals("en")) {
                                    state = 18;
                                    continue;
                                }
                                state = 26;
                                continue;
                            case 18:
                                state = 19;
                                continue;
                            case 19:
                                state = 24;
                                // This branch calls translateFromEnglish instead of Speak. With
                                // no network connection the sub ends without speaking.
                                if (hot_word._hasnetworkconnection()) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 24;
                                hot_word.translateFromEnglish(BA.ObjectToString(hot_word._settings.Get("language")),
                                        _say);
                                continue;
                            case 24:
                                state = 46;
                                continue;
                            case 26:
                                state = 27;
                                continue;
                            case 27:
                                state = 45;
                                // Speaking needs an initialized engine; when it reports not
                                // initialized here, nothing is spoken on this path.
                                if (hot_word._tts.IsInitialized()) {
                                    state = 29;
                                }
                                continue;
                            case 29:
                                state = 30;
                                continue;
                            case 30:
                                state = 39;
                                if (_say.contains("(") && _say.contains(")")) {
                                    state = 32;
                                }
                                continue;
                            case 32:
                                // cut out the text between the first "(" and the last ")"
                                state = 33;
                                _i = 0;
                                _j = 0;
                                _i = _say.indexOf("(");
                                _j = _say.lastIndexOf(")");
                                continue;
                            case 33:
                                state = 38;
                                // Only a "(" before the last ")" is cut: "Hello (world) there"
                                // becomes "Hello  there" with both spaces kept.
                                if (_i < _j) {
                                    state = 35;
                                }
                                continue;
                            case 35:
                                state = 38;
                                _say = _say.substring(0, _i) + _say.substring(_j + 1);
                                continue;
                            case 38:
                                state = 39;
                                continue;
                            case 39:
                                state = 44;
                                // A second check after the cut: if the engine does not report
                                // initialized, the sub waits two seconds and then speaks anyway.
                                if (!hot_word._tts.IsInitialized()) {
                                    state = 41;
                                }
                                continue;
                            case 41:
                                state = 44;
                                // The sub returns to the caller here and resumes at step 72, which
                                // leads to the Speak step.
                                Common.Sleep(hot_word.processBA, this, 2000);
                                state = 72;
                                break;
                            case 44:
                                state = 45;
                                // The second argument goes to the engine as its clear-queue flag;
                                // callers pass true, so new speech replaces any still queued.
                                hot_word._tts.Speak(_say, _blsay);
                                hot_word._tts.setPitch(1.0F);
                                hot_word._tts.setSpeechRate(1.0F);
                                continue;
                            case 45:
                                state = 46;
                                continue;
                            case 46:
                                state = 68;
                                continue;
                            case 48:
                                state = 49;
                                continue;
                            case 49:
                                state = 67;
                                // No language setting: the same English steps as above, repeated
                                // with their own step numbers.
                                if (hot_word._tts.IsInitialized()) {
                                    state = 51;
                                }
                                continue;
                            case 51:
                                state = 52;
                                continue;
                            case 52:
                                state = 61;
                                if (_say.contains("(") && _say.contains(")")) {
                                    state = 54;
                                }
                                continue;
                            case 54:
                                // cut out the text between the first "(" and the last ")"
                                state = 55;
                                _i = 0;
                                _j = 0;
                                _i = _say.indexOf("(");
                                _j = _say.lastIndexOf(")");
                                continue;
                            case 55:
                                state = 60;
                                if (_i < _j) {
                                    state = 57;
                                }
                                continue;
                            case 57:
                                state = 60;
                                _say = _say.substring(0, _i) + _say.substring(_j + 1);
                                continue;
                            case 60:
                                state = 61;
                                continue;
                            case 61:
                                state = 66;
                                if (!hot_word._tts.IsInitialized()) {
                                    state = 63;
                                }
                                continue;
                            case 63:
                                state = 66;
                                Common.Sleep(hot_word.processBA, this, 2000);
                                state = 73;
                                break;
                            case 66:
                                state = 67;
                                hot_word._tts.Speak(_say, _blsay);
                                hot_word._tts.setPitch(1.0F);
                                hot_word._tts.setSpeechRate(1.0F);
                                continue;
                            case 67:
                                state = 68;
                                continue;
                            case 68:
                                state = 71;
                                continue;
                            case 70:
                                state = 71;
                                catchState = 0;
                                // Any exception while speaking or translating is logged and the
                                // sub ends.
                                Common.Log("SpeakOut: " + BA.ObjectToString(Common.LastException(hot_word.processBA)));
                                continue;
                            case 71:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 72:
                                state = 44;
                                continue;
                            case 73:
                                state = 66;
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    hot_word.processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Starts the query; the answer is spoken when the response event arrives.
     */
    public static void _requestwolframalpha(String _searchquery) throws Exception{
        new ResumableSub_RequestWolframAlpha(null,_searchquery).resume(processBA, null);
    }
    /**
     * Asks the spoken-answer service for a short answer to the query and speaks it, unless the
     * reply is one of the known error texts.
     */
    public static class ResumableSub_RequestWolframAlpha extends BA.ResumableSub {
        public ResumableSub_RequestWolframAlpha(hot_word parent, String _searchquery) {
            this.parent = parent;
            this._searchquery = _searchquery;
        }

        hot_word parent;
        String _searchquery;
        WelnoLinPlus _pv = null;
        String _response = "";
        String _tag = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _pv = new WelnoLinPlus();
                        _pv.Initialize(hot_word.processBA, "wolfvolley");
                        // The request is tagged wolframalpha and its events use the prefix
                        // wolfvolley; WaitFor resumes step 9 with the response text and the tag.
                        _pv.CreateStringRequest("wolframalpha",
                                "https://api.wolframalpha.com/v1/spoken?i="
                                        + URLEncoder.encode(String.valueOf(_searchquery), "UTF-8")
                                        + "&appid=YOUR_APP_ID", _pv.GET);
                        Common.WaitFor("wolfvolley_onstringresponse", hot_word.processBA, this, null);
                        state = 9;
                        break;
                    case 9:
                        // resumed with the response text and the request tag
                        state = 1;
                        // result[0] is the response text and result[1] the tag of the request.
                        _response = (String) result[0];
                        _tag = (String) result[1];
                        continue;
                    case 1:
                        state = 8;
                        // A response with another tag ends the sub without speaking.
                        if (_tag.equals("wolframalpha")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        Common.LogColor("(tag=" + Common.SmartStringFormatter("", _tag) + ")JsonObjectRequest="
                                + Common.SmartStringFormatter("", _response), Colors.Yellow);
                        continue;
                    case 4:
                        state = 7;
                        // The markers are matched anywhere in the text; the codes "400" and "501"
                        // only as the whole reply, so an answer holding such a number is spoken.
                        if (Common.Not(_response.contains("ResponseError")
                                || _response.contains("No short answer available") || _response.equals("501")
                                || _response.equals("400") || _response.contains("Error1")
                                || _response.contains("Error2"))) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        Common.LogColor("WolframAlpha, query=" + _searchquery + "\nresult=" + _response,
                                Colors.Yellow);
                        // The answer goes through _speakout, so a non-English setting sends it for
                        // translation first.
                        hot_word._speakout(_response, true);
                        continue;
                    case 7:
                        state = 8;
                        continue;
                    case 8:
                        state = -1;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Starts the handler; it returns at the joke request's wait, and the rest runs when the job is
     * done.
     */
    public static void _mainfunctions_2(String _talkstr) throws Exception{
        new ResumableSub_mainfunctions_2(null,_talkstr).resume(processBA, null);
    }
    /**
     * Resumable state machine that routes one spoken phrase, _talkstr, to a reply or an action.
     * Every branch ends in state 396, which restores listening. The locals are fields, so they keep
     * their values across resumes; the limit and step fields hold loop bounds.
     */
    public static class ResumableSub_mainfunctions_2 extends BA.ResumableSub {
        public ResumableSub_mainfunctions_2(hot_word parent, String _talkstr) {
            this.parent = parent;
            this._talkstr = _talkstr;
        }

		/**
		 * Bounds of the three spelling loops: the step is always 1 and the limit is the last index
		 * of the word.
		 */
		int step248;
		int limit248;

		int step256;
		int limit256;

		int step264;
		int limit264;

		hot_word parent;
		String _talkstr;

		/**
		 * Shared index: it walks characters in the percentage parser and the spelling loops, and
		 * holds the random pick for greetings.
		 */
		int _i = 0;
		int _j = 0;
		int _tmpint1 = 0;
		int _tmpint2 = 0;
		String _tmpstr = "";
		Evaluator _evaluate = null;
		IntentWrapper _in = null;
		httpjob _job = null;
		JSONParser _jp = null;
		String _strtemp = "";
		Phone.PhoneVibrate _p = null;
		NotificationWrapper _n = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {

			while (true) {
				try {
					while (true) {
						switch (state) {
							case -1:
								break;

							case 0:
								state = 1;
								_i = 0;
								continue;

							case 1:
								// The order of the tests sets precedence: the first match jumps to
								// its step, and no match reaches handleCommand at step 395. The
								// nested negations give the order site names, buy, web addresses,
								// convert, weather, percentages, arithmetic, greetings, looks, and
								// last bookings, jokes, directions and spelling.
								state = 396;
								if (_talkstr.contains("my favourite")) {
									state = 3;
									continue;
								}
								if (_talkstr.contains("what is your lucky number")) {
									state = 11;
									continue;
								}
								if (_talkstr.contains("who are you")) {
									state = 13;
									continue;
								}
								if (_talkstr.contains("is your name")) {
									state = 15;
									continue;
								}
								if (_talkstr.contains("your favourite") && _talkstr.contains("color")) {
									state = 17;
									continue;
								}
								// A phrase naming any of these sites goes to the main activity at
								// step 19, before any later test.
								if (!_talkstr.contains("yahoo") && !_talkstr.contains("rediff")
										&& !_talkstr.contains("flipkart") && !_talkstr.contains("amazon")
										&& !_talkstr.contains("fossbites") && !_talkstr.contains("blogger")
										&& !_talkstr.contains("instagram") && !_talkstr.contains("quora")
										&& !_talkstr.contains("stackoverflow") && !_talkstr.contains("ebay")) {
									// Only phrases that name none of the sites reach this test.
									if (_talkstr.contains("buy ")) {
										state = 21;
										continue;
									}
									if (!_talkstr.contains(".org") && !_talkstr.contains(".com")
											&& !_talkstr.contains("www.") && !_talkstr.contains(".in")) {
										if (_talkstr.contains("convert")) {
											state = 25;
											continue;
										}
										if (_talkstr.contains("weather") && _talkstr.contains("in ")) {
											state = 27;
											continue;
										}
										// A percentage question needs both % and "of". It is
										// tested before arithmetic, so "4% of 2000" is not sent to
										// the expression evaluator.
										if (_talkstr.contains("%") && _talkstr.contains("of")) {
											state = 29;
											continue;
										}
										// Any operator sign or operator word leads to the
										// expression steps at 51.
										if (!_talkstr.contains("+") && !_talkstr.contains(" - ")
												&& !_talkstr.contains(" x ") && !_talkstr.contains("*")
												&& !_talkstr.contains("/") && !_talkstr.contains("plus")
												&& !_talkstr.contains("minus") && !_talkstr.contains("into")
												&& !_talkstr.contains("multiplied") && !_talkstr.contains("divide")
												&& !_talkstr.contains("raise") && !_talkstr.contains(" times ")) {
											// Greetings get one of three canned replies at step
											// 277.
											if (!_talkstr.contains("how are you")
													&& !_talkstr.contains("how is it going")
													&& !_talkstr.contains("how do you do")
													&& !_talkstr.contains("whats up") && !_talkstr.contains("what's up")) {
												if (!_talkstr.contains("how do i look")
														&& !_talkstr.contains("how am i looking")) {
													// cab is tested before taxi and car; all three open
													// the same taxi reservation action.
													if (_talkstr.contains("book") && _talkstr.contains("cab")) {
														state = 289;
														continue;
													}
													if (_talkstr.contains("book") && _talkstr.contains("taxi")) {
														state = 297;
														continue;
													}
													if (_talkstr.contains("book") && _talkstr.contains("car")) {
														state = 305;
														continue;
													}
													if (_talkstr.contains("book a ticket for")) {
														state = 313;
														continue;
													}
													if (_talkstr.contains("book tickets for")) {
														state = 315;
														continue;
													}
													if (_talkstr.contains("book a movie ticket for")) {
														state = 317;
														continue;
													}
													if (_talkstr.contains("book movie tickets for")) {
														state = 319;
														continue;
													}
													if (_talkstr.contains("movie")) {
														state = 321;
														continue;
													}
													if (_talkstr.contains("poem")) {
														state = 323;
														continue;
													}
													if (_talkstr.contains("joke")) {
														state = 325;
														continue;
													}
													if (_talkstr.contains("quote") && (_talkstr.contains("tell me")
															|| _talkstr.contains("say"))) {
														state = 337;
														continue;
													}
													// Time questions about another place go to the main
													// activity with the phrase.
													if (_talkstr.contains("what") && _talkstr.contains("time in")) {
														state = 339;
														continue;
													}
													if (_talkstr.contains("flip a coin")) {
														state = 341;
														continue;
													}
													if (_talkstr.contains("roll a die")) {
														state = 343;
														continue;
													}
													// meaning of, meaning and mean are tried from the
													// longest down; all three open the main activity.
													if (_talkstr.contains("meaning of")) {
														state = 345;
														continue;
													}
													if (_talkstr.contains("meaning")) {
														state = 347;
														continue;
													}
													if (_talkstr.contains("mean")) {
														state = 349;
														continue;
													}
													if (_talkstr.contains("translate")) {
														state = 351;
														continue;
													}
													if (_talkstr.contains("way to")) {
														state = 353;
														continue;
													}
													if (_talkstr.contains("nearest")) {
														state = 355;
														continue;
													}
													if (_talkstr.contains("go to")) {
														state = 357;
														continue;
													}
													if (_talkstr.contains("find me")) {
														state = 359;
														continue;
													}
													if (_talkstr.contains("find")) {
														state = 361;
														continue;
													}
													if (_talkstr.contains("navigate to")) {
														state = 363;
														continue;
													}
													if (_talkstr.contains("directions to")) {
														state = 365;
														continue;
													}
													// The three spelling forms each cut their prefix by
													// its length and spell what remains.
													if (_talkstr.contains("how do you spell ")) {
														state = 367;
														continue;
													}
													if (_talkstr.contains("how to spell ")) {
														state = 373;
														continue;
													}
													if (_talkstr.contains("how is ") && (_talkstr.contains(" spelt")
															|| _talkstr.contains(" spelled"))) {
														state = 379;
														continue;
													}
													if (_talkstr.contains("video of")) {
														state = 391;
														continue;
													}
													// how to is tested after the spelling phrases, so
													// "how to spell" never reaches it.
													if (_talkstr.contains("how to")) {
														state = 393;
														continue;
													}
													state = 395;
													continue;
												}
												state = 287;
												continue;
											}
											state = 277;
											continue;
										}
										state = 51;
										continue;
									}
									state = 23;
									continue;
								}
								state = 19;
								continue;

							case 3:
								state = 4;
								// The offset 13 is the length of "my favourite" plus the following
								// space, so only the named thing remains; with nothing named, null.
								_talkstr = _talkstr.endsWith("my favourite") ? null
										: _talkstr.substring(_talkstr.indexOf("my favourite") + 13, _talkstr.length());
								continue;

							case 4:
								state = 9;
								if (_talkstr == null) {
									state = 6;
									continue;
								}
								state = 8;
								continue;

							case 6:
								state = 9;
								hot_word._speakout("What is your favourite, " + starter._username + "?", true);
								continue;

							case 8:
								state = 9;
								hot_word._speakout("Well, I would only really be interested in your favorite"
										+ _talkstr + "if it were jumping up and down and shouting at me.", true);
								continue;

							case 9:
								state = 396;
								continue;

							case 11:
								state = 396;
								hot_word._speakout(" Well my lucky number Is Zero by Zero .", true);
								continue;

							case 13:
								state = 396;
								hot_word._speakout("I am Friday, your personal assistant", true);
								continue;

							case 15:
								state = 396;
								hot_word._speakout("My name is Friday, can i be of any assistance?", true);
								continue;

							case 17:
								state = 396;
								hot_word._speakout(" Well my favourite color is greenish blue white with a tinch a maroon, shaded black, a little transperant with yellowish finish...",
										true);
								continue;

							case 19:
								state = 396;
								// Android starts activities asynchronously, so _currentcommand is set
								// before the activity can read it.
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 21:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 23:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 25:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 27:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 29:
								state = 30;
								continue;

							case 30:
								// try: parse "<x>% of <y>"
								state = 49;
								catchState = 48;
								state = 32;
								continue;

							case 32:
								state = 33;
								catchState = 48;
								// For "what is 4% of 2000" the % is at index 9; the walk back
								// stops at the space at index 7, and the number is the text from 8
								// to 9, "4".
								_i = _talkstr.indexOf("%");
								_j = _i;
								continue;

							case 33:
								// walk back from the '%' to the space before the number
								state = 40;
								if (_j > 0) {
									state = 35;
								} else {
									// the number starts the phrase: it runs from index 0 to the '%'
									_j = -1;
									state = 38;
								}
								continue;

							case 35:
								state = 36;
								continue;

							case 36:
								state = 39;
								// The walk starts at the % itself and moves left one character per
								// pass until it finds a space.
								if (_talkstr.substring(_j, _j + 1).equals(" ")) {
									state = 38;
								}
								continue;

							case 38:
								state = 39;
								_tmpint1 = 0;
								// The percentage is parsed as a double and truncated to int: "2.5%
								// of 100" gives 2 and the reply "2% of 100 is 2".
								_tmpint1 = (int) Double.parseDouble(_talkstr.substring(_j + 1, _i));
								Common.Log(BA.NumberToString(_tmpint1));
								state = 40;
								continue;

							case 39:
								state = 33;
								Common.Log(BA.NumberToString(_j));
								_j--;
								continue;

							case 40:
								state = 41;
								_tmpint2 = 0;
								// The base is the word after the first "of ", or the whole rest
								// when no space follows it.
								_i = _talkstr.indexOf("of ");
								_tmpstr = _talkstr.substring(_i + 3);
								_i = _tmpstr.indexOf(" ");
								continue;

							case 41:
								state = 46;
								if (_i > -1) {
									state = 43;
									continue;
								}
								state = 45;
								continue;

							case 43:
								state = 46;
								_tmpint2 = (int) Double.parseDouble(_tmpstr.substring(0, _i));
								continue;

							case 45:
								state = 46;
								_tmpint2 = (int) Double.parseDouble(_tmpstr);
								continue;

							case 46:
								state = 49;
								hot_word._speakout(BA.NumberToString(_tmpint1) + "% of "
										+ BA.NumberToString(_tmpint2) + " is "
										+ BA.NumberToString(_tmpint1 / 100.0 * _tmpint2), true);
								continue;

							case 48:
								// Any parse failure, such as an empty number when % starts the
								// phrase, ends here with a hint on how to ask.
								state = 49;
								catchState = 0;
								hot_word._speakout("Sorry, " + starter._username
										+ ". I could not understand the question. Please phrase it like this:\nWhat is 4% of 2000",
										true);
								continue;

							case 49:
								state = 396;
								catchState = 0;
								continue;

							case 51:
								// spoken numbers and operators are rewritten into an expression
								state = 52;
								continue;

							// Scale words are replaced first, then the number words one to zero,
							// then the equals words, then operator words, then spaced operator
							// signs; each step is a plain text replacement.
							case 52:
								state = 57;
								if (_talkstr.contains("billion")) {
									state = 54;
								}
								continue;

							case 54:
								state = 57;
								_talkstr = _talkstr.replace("billion", "1000000000");
								continue;

							case 57:
								state = 58;
								continue;

							case 58:
								state = 63;
								if (_talkstr.contains("million")) {
									state = 60;
								}
								continue;

							case 60:
								state = 63;
								_talkstr = _talkstr.replace("million", "1000000");
								continue;

							case 63:
								state = 64;
								continue;

							case 64:
								state = 69;
								if (_talkstr.contains("lakh")) {
									state = 66;
								}
								continue;

							case 66:
								state = 69;
								_talkstr = _talkstr.replace("lakh", "100000");
								continue;

							case 69:
								state = 70;
								continue;

							case 70:
								state = 75;
								if (_talkstr.contains("thousand")) {
									state = 72;
								}
								continue;

							case 72:
								state = 75;
								_talkstr = _talkstr.replace("thousand", "1000");
								continue;

							case 75:
								state = 76;
								continue;

							case 76:
								state = 81;
								if (_talkstr.contains("hundred")) {
									state = 78;
								}
								continue;

							case 78:
								state = 81;
								_talkstr = _talkstr.replace("hundred", "100");
								continue;

							case 81:
								state = 82;
								// one is replaced without a test, since replace leaves text
								// without it unchanged.
								_talkstr = _talkstr.replace("one", "1");
								continue;

							case 82:
								state = 87;
								if (_talkstr.contains("two")) {
									state = 84;
								}
								continue;

							case 84:
								state = 87;
								_talkstr = _talkstr.replace("two", "2");
								continue;

							case 87:
								state = 88;
								continue;

							case 88:
								state = 93;
								if (_talkstr.contains("three")) {
									state = 90;
								}
								continue;

							case 90:
								state = 93;
								_talkstr = _talkstr.replace("three", "3");
								continue;

							case 93:
								state = 94;
								continue;

							case 94:
								state = 99;
								if (_talkstr.contains("four")) {
									state = 96;
								}
								continue;

							case 96:
								state = 99;
								_talkstr = _talkstr.replace("four", "4");
								continue;

							case 99:
								state = 100;
								continue;

							case 100:
								state = 105;
								if (_talkstr.contains("five")) {
									state = 102;
								}
								continue;

							case 102:
								state = 105;
								_talkstr = _talkstr.replace("five", "5");
								continue;

							case 105:
								state = 106;
								continue;

							case 106:
								state = 111;
								if (_talkstr.contains("six")) {
									state = 108;
								}
								continue;

							case 108:
								state = 111;
								_talkstr = _talkstr.replace("six", "6");
								continue;

							case 111:
								state = 112;
								continue;

							case 112:
								state = 117;
								if (_talkstr.contains("seven")) {
									state = 114;
								}
								continue;

							case 114:
								state = 117;
								_talkstr = _talkstr.replace("seven", "7");
								continue;

							case 117:
								state = 118;
								continue;

							case 118:
								state = 123;
								if (_talkstr.contains("eight")) {
									state = 120;
								}
								continue;

							case 120:
								state = 123;
								_talkstr = _talkstr.replace("eight", "8");
								continue;

							case 123:
								state = 124;
								continue;

							case 124:
								state = 129;
								if (_talkstr.contains("nine")) {
									state = 126;
								}
								continue;

							case 126:
								state = 129;
								_talkstr = _talkstr.replace("nine", "9");
								continue;

							case 129:
								state = 130;
								continue;

							case 130:
								state = 135;
								if (_talkstr.contains("zero")) {
									state = 132;
								}
								continue;

							case 132:
								state = 135;
								_talkstr = _talkstr.replace("zero", "0");
								continue;

							case 135:
								state = 136;
								continue;

							case 136:
								state = 141;
								if (_talkstr.contains("equals")) {
									state = 138;
								}
								continue;

							case 138:
								state = 141;
								// equals and = are dropped so that the evaluator gets only the
								// expression.
								_talkstr = _talkstr.replace(" equals", "");
								continue;

							case 141:
								state = 142;
								continue;

							case 142:
								state = 147;
								if (_talkstr.contains(" =")) {
									state = 144;
								}
								continue;

							case 144:
								state = 147;
								_talkstr = _talkstr.replace(" =", "");
								continue;

							case 147:
								state = 148;
								continue;

							case 148:
								state = 153;
								if (_talkstr.contains("raised to")) {
									state = 150;
								}
								continue;

							case 150:
								state = 153;
								// Operator words are replaced together with their surrounding
								// spaces, so "5 plus 3" becomes "5+3".
								_talkstr = _talkstr.replace(" raised to ", "^");
								continue;

							case 153:
								state = 154;
								continue;

							case 154:
								state = 159;
								if (_talkstr.contains("raise to")) {
									state = 156;
								}
								continue;

							case 156:
								state = 159;
								_talkstr = _talkstr.replace(" raise to ", "^");
								continue;

							case 159:
								state = 160;
								continue;

							case 160:
								state = 165;
								if (_talkstr.contains("added to")) {
									state = 162;
								}
								continue;

							case 162:
								state = 165;
								_talkstr = _talkstr.replace(" added to ", "+");
								continue;

							case 165:
								state = 166;
								continue;

							case 166:
								state = 171;
								if (_talkstr.contains("added by")) {
									state = 168;
								}
								continue;

							case 168:
								state = 171;
								_talkstr = _talkstr.replace(" added by ", "+");
								continue;

							case 171:
								state = 172;
								continue;

							case 172:
								state = 177;
								if (_talkstr.contains("added")) {
									state = 174;
								}
								continue;

							case 174:
								state = 177;
								_talkstr = _talkstr.replace(" added ", "+");
								continue;

							case 177:
								state = 178;
								continue;

							case 178:
								state = 183;
								if (_talkstr.contains("plus")) {
									state = 180;
								}
								continue;

							case 180:
								state = 183;
								_talkstr = _talkstr.replace(" plus ", "+");
								continue;

							case 183:
								state = 184;
								continue;

							case 184:
								state = 189;
								if (_talkstr.contains("minus")) {
									state = 186;
								}
								continue;

							case 186:
								state = 189;
								_talkstr = _talkstr.replace(" minus ", "-");
								continue;

							case 189:
								state = 190;
								continue;

							case 190:
								state = 195;
								if (_talkstr.contains("into")) {
									state = 192;
								}
								continue;

							case 192:
								state = 195;
								_talkstr = _talkstr.replace(" into ", "*");
								continue;

							case 195:
								state = 196;
								continue;

							case 196:
								state = 201;
								if (_talkstr.contains("times")) {
									state = 198;
								}
								continue;

							case 198:
								state = 201;
								_talkstr = _talkstr.replace(" times ", "*");
								continue;

							case 201:
								state = 202;
								continue;

							case 202:
								state = 207;
								if (_talkstr.contains("multiplied by")) {
									state = 204;
								}
								continue;

							case 204:
								state = 207;
								_talkstr = _talkstr.replace(" multiplied by ", "*");
								continue;

							case 207:
								state = 208;
								continue;

							case 208:
								state = 213;
								if (_talkstr.contains("divided by")) {
									state = 210;
								}
								continue;

							case 210:
								state = 213;
								// divided by is replaced before the plain " by " so the longer
								// phrase becomes one "/" instead of leaving "divided" behind.
								_talkstr = _talkstr.replace(" divided by ", "/");
								continue;

							case 213:
								state = 214;
								continue;

							case 214:
								state = 219;
								if (_talkstr.contains("by")) {
									state = 216;
								}
								continue;

							case 216:
								state = 219;
								// Runs after "divided by", so only the shorter form is left to
								// replace.
								_talkstr = _talkstr.replace(" by ", "/");
								continue;

							case 219:
								state = 220;
								continue;

							case 220:
								state = 225;
								// Signs heard as symbols lose their spaces too: "5 + 3" becomes
								// "5+3".
								if (_talkstr.contains(" + ")) {
									state = 222;
								}
								continue;

							case 222:
								state = 225;
								_talkstr = _talkstr.replace(" + ", "+");
								continue;

							case 225:
								state = 226;
								continue;

							case 226:
								state = 231;
								if (_talkstr.contains(" - ")) {
									state = 228;
								}
								continue;

							case 228:
								state = 231;
								_talkstr = _talkstr.replace(" - ", "-");
								continue;

							case 231:
								state = 232;
								continue;

							case 232:
								state = 237;
								if (_talkstr.contains(" x ")) {
									state = 234;
								}
								continue;

							case 234:
								state = 237;
								_talkstr = _talkstr.replace(" x ", "*");
								continue;

							case 237:
								state = 238;
								continue;

							case 238:
								state = 243;
								if (_talkstr.contains(" / ")) {
									state = 240;
								}
								continue;

							case 240:
								state = 243;
								_talkstr = _talkstr.replace(" / ", "/");
								continue;

							case 243:
								state = 244;
								// A new evaluator is made for each phrase, so its error flag
								// starts clear.
								_evaluate = new Evaluator();
								_evaluate.Initialize();
								continue;

							case 244:
								state = 275;
								// The leading word decides how much is cut before evaluating:
								// "what is 5+3" is cut after "what is " to "5+3", which gives 8.
								// Text without any of these words is evaluated whole.
								if (_talkstr.contains("calculate")) {
									state = 246;
									continue;
								}
								if (_talkstr.contains("solve")) {
									state = 252;
									continue;
								}
								if (_talkstr.contains("what is")) {
									state = 258;
									continue;
								}
								if (_talkstr.contains("what's")) {
									state = 264;
									continue;
								}
								state = 270;
								continue;

							case 246:
								state = 247;
								_i = _talkstr.indexOf("calculate");
								// Math.min keeps the cut inside the text when the phrase ends
								// right after the keyword.
								_talkstr = _talkstr.substring(Math.min(_i + 10, _talkstr.length()));
								// The value is spoken first; the error flag is read afterwards and
								// adds the evaluator's message when set.
								hot_word._speakout(BA.NumberToString(_evaluate.Evaluate(_talkstr)), true);
								continue;

							case 247:
								state = 250;
								if (_evaluate.getErrorFlag()) {
									state = 249;
								}
								continue;

							case 249:
								state = 250;
								hot_word._speakout("I can't understand your expression. "
										+ _evaluate.getError(), true);
								continue;

							case 250:
								state = 275;
								continue;

							case 252:
								state = 253;
								_i = _talkstr.indexOf("solve");
								_talkstr = _talkstr.substring(Math.min(_i + 6, _talkstr.length()));
								hot_word._speakout(BA.NumberToString(_evaluate.Evaluate(_talkstr)), true);
								continue;

							case 253:
								state = 256;
								if (_evaluate.getErrorFlag()) {
									state = 255;
								}
								continue;

							case 255:
								state = 256;
								hot_word._speakout("I can't understand your expression. "
										+ _evaluate.getError(), true);
								continue;

							case 256:
								state = 275;
								continue;

							case 258:
								state = 259;
								_i = _talkstr.indexOf("what is");
								_talkstr = _talkstr.substring(Math.min(_i + 8, _talkstr.length()));
								hot_word._speakout(BA.NumberToString(_evaluate.Evaluate(_talkstr)), true);
								continue;

							case 259:
								state = 262;
								if (_evaluate.getErrorFlag()) {
									state = 261;
								}
								continue;

							case 261:
								state = 262;
								hot_word._speakout("I can't understand your expression. "
										+ _evaluate.getError(), true);
								continue;

							case 262:
								state = 275;
								continue;

							case 264:
								state = 265;
								_i = _talkstr.indexOf("what's");
								_talkstr = _talkstr.substring(Math.min(_i + 7, _talkstr.length()));
								hot_word._speakout(BA.NumberToString(_evaluate.Evaluate(_talkstr)), true);
								continue;

							case 265:
								state = 268;
								if (_evaluate.getErrorFlag()) {
									state = 267;
								}
								continue;

							case 267:
								state = 268;
								hot_word._speakout("I can't understand your expression. "
										+ _evaluate.getError(), true);
								continue;

							case 268:
								state = 275;
								continue;

							case 270:
								state = 271;
								// Phrases with an operator but none of the lead words are
								// evaluated as they stand.
								hot_word._speakout(BA.NumberToString(_evaluate.Evaluate(_talkstr)), true);
								continue;

							case 271:
								state = 274;
								if (_evaluate.getErrorFlag()) {
									state = 273;
								}
								continue;

							case 273:
								state = 274;
								hot_word._speakout("I can't understand your expression. "
										+ _evaluate.getError(), true);
								continue;

							case 274:
								state = 275;
								continue;

							case 275:
								state = 396;
								continue;

							case 277:
								state = 278;
								// Picks one of the three canned replies at random; Rnd excludes its
								// upper bound.
								_i = Common.Rnd(1, 4);
								continue;

							case 278:
								state = 285;
								if (_i == 1) {
									state = 280;
									continue;
								}
								if (_i == 2) {
									state = 282;
									continue;
								}
								if (_i == 3) {
									state = 284;
								}
								continue;

							case 280:
								state = 285;
								hot_word._speakout("Very well, I just hope that you feel as good as I do!",
										true);
								continue;

							case 282:
								state = 285;
								hot_word._speakout("Great!", true);
								continue;

							case 284:
								state = 285;
								hot_word._speakout("Awesome! What can i help you with?", true);
								continue;

							case 285:
								state = 396;
								continue;

							case 287:
								state = 396;
								hot_word._speakout("You look just awesome", true);
								continue;

							case 289:
								state = 290;
								_in = new IntentWrapper();
								// The same reservation action serves cab, taxi and car. When no
								// app handles it, starting throws and step 294 says so.
								_in.Initialize("com.google.android.gms.actions.RESERVE_TAXI_RESERVATION", "");
								continue;

							case 290:
								state = 295;
								catchState = 294;
								state = 292;
								continue;

							case 292:
								state = 295;
								catchState = 294;
								Common.StartActivity(hot_word.processBA, _in.getObject());
								continue;

							case 294:
								state = 295;
								catchState = 0;
								// catchState is cleared before speaking, so an exception here goes
								// to the caller.
								hot_word._speakout("No app found To book a cab...", true);
								continue;

							case 295:
								state = 396;
								catchState = 0;
								continue;

							case 297:
								state = 298;
								_in = new IntentWrapper();
								_in.Initialize("com.google.android.gms.actions.RESERVE_TAXI_RESERVATION", "");
								continue;

							case 298:
								state = 303;
								catchState = 302;
								state = 300;
								continue;

							case 300:
								state = 303;
								catchState = 302;
								Common.StartActivity(hot_word.processBA, _in.getObject());
								continue;

							case 302:
								state = 303;
								catchState = 0;
								hot_word._speakout("No app found To book a cab...", true);
								continue;

							case 303:
								state = 396;
								catchState = 0;
								continue;

							case 305:
								state = 306;
								_in = new IntentWrapper();
								_in.Initialize("com.google.android.gms.actions.RESERVE_TAXI_RESERVATION", "");
								continue;

							case 306:
								state = 311;
								catchState = 310;
								state = 308;
								continue;

							case 308:
								state = 311;
								catchState = 310;
								Common.StartActivity(hot_word.processBA, _in.getObject());
								continue;

							case 310:
								state = 311;
								catchState = 0;
								hot_word._speakout("No app found To book a cab...", true);
								continue;

							case 311:
								state = 396;
								catchState = 0;
								continue;

							case 313:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 315:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 317:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 319:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 321:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 323:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 325:
								state = 326;
								continue;

							case 326:
								state = 335;
								// A joke needs the network; offline, the phrase is saved under the
								// key search in the starter's settings file.
								if (!hot_word._hasnetworkconnection()) {
									state = 328;
									continue;
								}
								state = 330;
								continue;

							case 328:
								// offline: keep the query in the settings file for later
								state = 335;
								starter._settings.Put("search", _talkstr);
								Common.File.WriteMap(Common.File.getDirInternal(), "basic settings.txt", starter._settings);
								hot_word._speakout("The device is offline. Your query is scheduled for later.",
										true);
								continue;

							case 330:
								state = 331;
								_job = new httpjob();
								_job._initialize(hot_word.processBA, "", hot_word.getObject());
								_job._download("https://icanhazdadjoke.com/");
								// The Accept header asks for JSON, whose joke field is spoken.
								_job._getrequest().SetHeader("Accept", "application/json");
								// resumes in state 405 once the job is done
								Common.WaitFor("jobdone", hot_word.processBA, this, _job);
								state = 405;
								break;

							case 331:
								state = 334;
								if (_job._success) {
									state = 333;
								}
								continue;

							case 333:
								state = 334;
								_jp = new JSONParser();
								_jp.Initialize(_job._getstring());
								// A reply without a joke field throws; catchState is 0 here, so
								// the exception goes to the caller.
								hot_word._speakout(BA.ObjectToString(_jp.NextObject().Get("joke")), true);
								continue;

							case 334:
								state = 335;
								// The job is released on success and on failure alike.
								_job._release();
								continue;

							case 335:
								state = 396;
								continue;

							case 337:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 339:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 341:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 343:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 345:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 347:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 349:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 351:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 353:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 355:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 357:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 359:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 361:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 363:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 365:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 367:
								state = 368;
								_i = _talkstr.indexOf("how do you spell ");
								// The offset 17 is the length of "how do you spell ". The rest of
								// the phrase is spelled letter by letter.
								_talkstr = _talkstr.substring(_i + 17);
								_strtemp = "";
								continue;

							case 368:
								state = 371;
								step248 = 1;
								// The loop runs from index 0 to the last index: "cat" gives "C --
								// A -- T -- ", and spaces inside the text are spelled as well.
								limit248 = _talkstr.length() - 1;
								_i = 0;
								state = 406;
								continue;

							case 370:
								state = 407;
								// Each character is upper-cased and followed by " -- ", which
								// spaces the letters apart when spoken.
								_strtemp = _strtemp + _talkstr.substring(_i, _i + 1).toUpperCase() + " -- ";
								continue;

							case 371:
								state = 396;
								hot_word._speakout(starter._username + ", " + _talkstr + " is spelled as: "
										+ _strtemp, true);
								continue;

							case 373:
								state = 374;
								_i = _talkstr.indexOf("how to spell ");
								// The offset 13 is the length of "how to spell ".
								_talkstr = _talkstr.substring(_i + 13);
								_strtemp = "";
								continue;

							case 374:
								state = 377;
								step256 = 1;
								limit256 = _talkstr.length() - 1;
								_i = 0;
								state = 408;
								continue;

							case 376:
								state = 409;
								_strtemp = _strtemp + _talkstr.substring(_i, _i + 1).toUpperCase() + " -- ";
								continue;

							case 377:
								state = 396;
								hot_word._speakout(starter._username + ", " + _talkstr + " is spelled as: "
										+ _strtemp, true);
								continue;

							case 379:
								state = 380;
								_i = _talkstr.indexOf("how is ");
								// The offset 7 skips "how is ". The rest still ends in " spelt" or
								// " spelled", so the loop stops at the first space: "how is cat
								// spelt" spells "cat".
								_talkstr = _talkstr.substring(_i + 7);
								_strtemp = "";
								continue;

							case 380:
								state = 389;
								step264 = 1;
								limit264 = _talkstr.length() - 1;
								_i = 0;
								state = 410;
								continue;

							case 382:
								state = 383;
								continue;

							case 383:
								state = 388;
								// Letters are added until the first space, where the word is cut
								// and the loop ends.
								if (!_talkstr.substring(_i, _i + 1).equals(" ")) {
									state = 385;
									continue;
								}
								state = 387;
								continue;

							case 385:
								state = 388;
								_strtemp = _strtemp + _talkstr.substring(_i, _i + 1).toUpperCase() + " -- ";
								continue;

							case 387:
								// the word ends at the first space
								state = 388;
								_talkstr = _talkstr.substring(0, _i);
								state = 389;
								continue;

							case 388:
								state = 411;
								continue;

							case 389:
								state = 396;
								hot_word._speakout(starter._username + ", " + _talkstr + " is spelled as: "
										+ _strtemp, true);
								continue;

							case 391:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 393:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main._currentcommand = _talkstr;
								continue;

							case 395:
								state = 396;
								// No keyword matched: handleCommand opens the main activity with
								// the phrase and runs its own restore step before step 396 runs
								// this one.
								hot_word.handleCommand(_talkstr);
								continue;

							case 396:
								state = 397;
								// The locals are reset and a 30 ms buzz marks the end of the
								// phrase.
								_i = 0;
								_talkstr = "";
								_p = new Phone.PhoneVibrate();
								Phone.PhoneVibrate.Vibrate(hot_word.processBA, 30L);
								continue;

							case 397:
								state = 404;
								// Same restore rule as handleCommand: re-arm, else the tap
								// notification, else leave the foreground.
								if (hot_word._commandenabled) {
									state = 399;
									continue;
								}
								// hot_word._settings starts as null and must be loaded, with a
								// chkttlqc entry, before this runs. catchState is 0 here, so an
								// exception would not be caught.
								if (hot_word._settings.Get("chkttlqc").equals("1")) {
									state = 401;
									continue;
								}
								state = 403;
								continue;

							case 399:
								state = 404;
								hot_word._start_snowboy();
								continue;

							case 401:
								state = 404;
								hot_word._showforegroundnotification("Friday", "Tap To Listen", "notif",
										hot_word.getObject(), false, false, true, 0, 2);
								continue;

							case 403:
								state = 404;
								_n = new NotificationWrapper();
								_n.Initialize();
								// The notification id 2 must match the id passed to
								// _showforegroundnotification above.
								_n.Cancel(2);
								hot_word.mostCurrent._service.StopForeground(2);
								continue;

							case 404:
								state = -1;
								continue;

							case 405:
								state = 331;
								// Resume point of the joke request: result[0] is the finished job.
								_job = (httpjob) result[0];
								continue;

							case 406:
								state = 371;
								// Loop test of the first spelling loop. With step 1 it runs while
								// _i is at most the last index, so an empty word goes straight to
								// the reply.
								if (step248 > 0 && _i <= limit248 || step248 < 0 && _i >= limit248) {
									state = 370;
								}
								continue;

							case 407:
								state = 406;
								_i = _i + 0 + step248;
								continue;

							case 408:
								state = 377;
								if (step256 > 0 && _i <= limit256 || step256 < 0 && _i >= limit256) {
									state = 376;
								}
								continue;

							case 409:
								state = 408;
								_i = _i + 0 + step256;
								continue;

							case 410:
								state = 389;
								if (step264 > 0 && _i <= limit264 || step264 < 0 && _i >= limit264) {
									state = 382;
								}
								continue;

							case 411:
								state = 410;
								_i = _i + 0 + step264;
								continue;

							default:
								continue;
						}
						return;
					}
				}
				catch (Exception e) {
					// With catchState 0 the exception goes to the caller; otherwise the handler
					// step runs next, with the exception stored in processBA.
					if (catchState == 0)
						throw e;
					state = catchState;
					hot_word.processBA.setLastException(e);
				}
			}
		}
	}
}
