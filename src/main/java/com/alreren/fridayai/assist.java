/*
 * Runs the assistant overlay screen: the lifecycle methods build a process-wide BA and a
 * per-instance activity BA, wait for the first real layout, then raise activity_create and
 * activity_resume into the static subs below. Those subs reach the live views only through
 * mostCurrent, so they act on whichever instance is in front. The mic button, back key, headset
 * key and touches above the panel toggle speech recognition by queuing delayed calls to hot_word,
 * and _listening tracks whether the recognizer is active. Theme subs repaint the panel through its
 * canvas, and a 200 ms timer pulses imgTrag while speech is being played.
 */
package com.alreren.fridayai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.object.XmlLayoutBuilder;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import de.amberhome.objects.floatingactionbutton.FloatingActionButtonWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class assist extends Activity implements B4AActivity{
	/**
	 * The instance in front: set in onCreate and onResume, cleared in onPause. Every static sub
	 * below dereferences it, so they only work while an instance is current.
	 */
	public static assist mostCurrent;
	/**
	 * True once WaitForLayout has seen a non-zero width for the current instance. It is reset in
	 * each onCreate, so a new instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it is passed to
	 * _activity_create as _firstrun.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance for the life of the process; created by the first onCreate only.
	 */
	public static BA processBA;
	/**
	 * Built only after the first layout, so it is null during the early part of onCreate; onResume
	 * tests it to tell a fresh create from a return.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Pulses imgTrag while Friday speaks: hot_word's SpeakOut enables it, listening stops it.
     */
    public static Timer _speakingindicator = null;
    /**
     * Set by hot_word just before it calls mic_Click, so the click only updates the screen.
     */
    public static boolean calledFromService = false;

/**
 * True only from _vr_onreadyforspeech until the next stop through _mic_click. Key, touch and pause
 * handlers read it to decide whether recognition must be stopped before closing.
 */
public static boolean _listening =false;
    public static void initializeProcessGlobals() {
             try {
                // Calls main's initializeProcessGlobals by reflection on the app's package name;
                // any failure is rethrown unchecked, so a missing main class stops the create.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First instance in this process: build the shared BA, load its event subs from this class
		// and record the display density used for scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.alreren.fridayai", "com.alreren.fridayai.assist");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			// A later instance: finish the older one still held by previousOne so that only one
			// assist screen stays alive; the check against this skips the case where both are the
			// same object.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (assist).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout has raised activity_create and resumed it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// Must come before setContentView, because Android rejects window feature requests
        	// once content has been set.
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        // Drops the link to the previous instance's activity BA so nothing can reach it until
        // afterFirstLayout installs a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout wait is posted here after 5 ms;
        // otherwise this method posts nothing.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// The layout has not been measured yet, so poll again in 5 ms rather than build views
			// against a zero-sized root.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the root layout to its measured size so later layout passes keep the same
			// dimensions the views were created against.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // Skips the work if a newer instance has replaced this one while the layout wait was
        // pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.alreren.fridayai", "com.alreren.fridayai.assist");
        
        // Held weakly so the shared BA does not keep a finished activity alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.alreren.fridayai.assist", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before globals, and globals before activity_create, because
        // _activity_create calls Initialize on _settings and uses the view wrappers that _globals
        // creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (assist) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish this activity or start another one, so mostCurrent is checked
		// again before raising resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (assist) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Reflection keeps the call working on any SDK level; rebuilding the options menu picks up
        // items added during activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Collects menu items before onCreateOptionsMenu builds the real menu; the list is created on
	 * first use.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when a handler sub for its click exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
            } catch (Exception e) {
                e.printStackTrace();
            }
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Each collected item becomes a real menu entry, with an optional icon and a click
		// listener that raises its event.
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged addToBar sit in
				        // the action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul, and a click raises that name plus
			// "_click", for example "settings" becomes "settings_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only the home button is routed to activity_actionbarhomeclick; every other item falls
        // back to the default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The focus event is raised only when a matching sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return assist.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The lookup runs once per instance, and the cached Boolean is reused for later keys.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and above the back key is consumed at once and the keypress event is
			// posted to run later on the handler.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and back on older SDKs, are handled inline, so the sub's return
				// value decides whether the key is consumed.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as handled, the same as true.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// Key-up follows the same rule: a null or true result consumes the key.
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later reads of the starting intent see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing was created yet, or this is no longer the current instance, so there is nothing
        // to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (assist) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Once cleared, the static subs have no instance to act on until another onResume or
        // onCreate sets it.
        mostCurrent = null;
        // Only an instance that stays alive after pausing is remembered, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here so the platform finishes onResume
        	// first.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            assist mc = mostCurrent;
			// Skips the event if another instance became current, or this one was collected,
			// before the message ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (assist) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // Results go to the BA first, which routes them to whatever started the request.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
     private static void initializeGlobals() {
		 // Raises the globals sub, which creates the view and map wrappers for this instance.
		 processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	public void onRequestPermissionsResult(int requestCode,
		String[] permissions, int[] grantResults) {
		// One permission result event is raised per requested permission, carrying its name and
		// whether it was granted.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created by _globals and initialized empty in _activity_create.
 */
public Map _settings = null;
/**
 * The panel the themes paint on; a touch above its top edge closes the screen.
 */
public PanelWrapper _pnlassist = null;
public ImageViewWrapper _imgtrag = null;
public ImageViewWrapper _imgtrag2 = null;
public ImageViewWrapper _mark = null;
/**
 * Its icon shows the listening state: ic_mic_black_24dp while listening, ic_mic_none_black_24dp
 * once stopped.
 */
public FloatingActionButtonWrapper _mic = null;
/**
 * Text set through _setsaying.
 */
public LabelWrapper _saying = null;
public httputils2service _httputils2service = null;
public dateutils _dateutils = null;
public main _main = null;
public starter _starter = null;
public hot_word _hot_word = null;
public notif_manager _notif_manager = null;
public firebasemessaging _firebasemessaging = null;
public notificationservice _notificationservice = null;
public mark_widget _mark_widget = null;
public vr_widget _vr_widget = null;
public statemanager _statemanager = null;
public static String  _activity_create(boolean _firstrun) throws Exception{
// When ads are enabled, the assist screen is never built. Main is started with startup action
// "go_Click", and this activity finishes. _startupaction is assigned after the StartActivity
// call.
if (mostCurrent._main._ads_enabled ==anywheresoftware.b4a.keywords.Common.False) { 
// Loads the Assist layout into the activity; the bitmap loads below size their images from these
// views' widths and heights.
mostCurrent._activity.LoadLayout("Assist",mostCurrent.activityBA);
mostCurrent._settings.Initialize();
// The settings file is optional. Without it, _starter._settings is left unchanged.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"basic settings.txt")) { 
mostCurrent._starter._settings  = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"basic settings.txt");
 };
// Any failure while setting colors and images is logged and the rest of the create still runs, so
// the timer is initialized either way.
try { 
mostCurrent._mic.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (67),(int) (181),(int) (204)));
_setstatusbarcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (77),(int) (160),(int) (176)));
// LoadBitmapSample scales each asset to the view's current size, which is known only after
// LoadLayout.
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag3_friday.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._imgtrag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag_friday.png",mostCurrent._imgtrag.getWidth(),mostCurrent._imgtrag.getHeight()).getObject());
mostCurrent._imgtrag2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag2_friday.png",mostCurrent._imgtrag2.getWidth(),mostCurrent._imgtrag2.getHeight()).getObject());
 } 
       catch (Exception e16) {
			processBA.setLastException(e16);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
// Ticks every 200 ms into _traganimrate_tick once enabled; it starts disabled.
_speakingindicator.Initialize(processBA,"traganimrate",(long) (200));
_speakingindicator.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// A new screen always starts in the not-listening state, so the first _mic_click on resume starts
// recognition.
_listening = anywheresoftware.b4a.keywords.Common.False;
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
mostCurrent._main._startupaction  = "go_Click";
mostCurrent._activity.Finish();
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back stops active recognition, then closes the screen; the key is consumed.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (_listening==anywheresoftware.b4a.keywords.Common.True) { 
_mic_click();};
mostCurrent._activity.Finish();
 }else 
{ 
// The headset button toggles listening like a tap on the mic.
if (_keycode==KeyEvent.KEYCODE_HEADSETHOOK) { 
_mic_click();
 }else {
// Any other key is passed on to the default handling.
return anywheresoftware.b4a.keywords.Common.False;
 }};
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Only active recognition is torn down; the recognizer is stopped and released before hot_word is
// asked, through a delayed call, to start its hot-word listener again.
if (_listening) {
try { 
mostCurrent._hot_word._speechrecognizer._stoplistening();
mostCurrent._hot_word._speechrecognizer._releaserecognizer();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._hot_word.getObject()),"start_snowboy");
 } 
       catch (Exception e14) {
			processBA.setLastException(e14);
anywheresoftware.b4a.keywords.Common.Log("Assist_go_Click: "+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };};
// The screen always finishes on pause, so each showing builds a new instance and runs
// activity_create again.
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_resume() throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _anm = null;
flm.b4a.animationplus.AnimationPlusWrapper _anm2 = null;
// Logs the starting intent's extras for each resume.
anywheresoftware.b4a.keywords.Common.Log("Assist Starting Intent: "+mostCurrent._activity.GetStartingIntent().ExtrasToString());
if (mostCurrent._main._ads_enabled ==anywheresoftware.b4a.keywords.Common.False) { 
// Each resume toggles the mic; since a new instance starts with _listening False, this starts
// recognition.
_mic_click();
_anm = new flm.b4a.animationplus.AnimationPlusWrapper();
_anm2 = new flm.b4a.animationplus.AnimationPlusWrapper();
// imgTrag turns once every 20 s and imgTrag2 once every 30 s around their centres; a repeat count
// of -1 loops without end.
_anm.InitializeRotateCenter(mostCurrent.activityBA,"A1",(float) (0),(float) (360),(android.view.View)(mostCurrent._imgtrag.getObject()));
_anm.setDuration((long) (20000));
_anm.setRepeatCount((int) (-1));
_anm.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
_anm.Start((android.view.View)(mostCurrent._imgtrag.getObject()));
_anm2.InitializeRotateCenter(mostCurrent.activityBA,"A2",(float) (0),(float) (360),(android.view.View)(mostCurrent._imgtrag2.getObject()));
_anm2.setDuration((long) (30000));
_anm2.setRepeatCount((int) (-1));
_anm2.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
_anm2.Start((android.view.View)(mostCurrent._imgtrag2.getObject()));
 };
return "";
}
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
// a touch above the assist panel closes the activity
if (_y<mostCurrent._pnlassist.getTop()) { 
// Recognition is stopped through the mic toggle before closing so the recognizer does not keep
// running.
if (_listening==anywheresoftware.b4a.keywords.Common.True) { 
_mic_click();};
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _btnthemeblack_click() throws Exception{
CanvasWrapper _cv = null;
int _backc = 0;
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blimp-0.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._imgtrag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag_magenta.png",mostCurrent._imgtrag.getWidth(),mostCurrent._imgtrag.getHeight()).getObject());
mostCurrent._imgtrag2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag2_magenta.png",mostCurrent._imgtrag2.getWidth(),mostCurrent._imgtrag2.getHeight()).getObject());
// The solid themes share one pattern: set the theme images and status bar color, then fill the
// whole panel with RGB(33,33,33).
_setstatusbarcolor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_cv = new CanvasWrapper();
_cv.Initialize((android.view.View)(mostCurrent._pnlassist.getObject()));
_backc = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (33),(int) (33),(int) (33));
// DrawColor paints the panel's canvas; Invalidate on the next line is what makes the panel redraw
// with it.
_cv.DrawColor(_backc);
mostCurrent._pnlassist.Invalidate();
return "";
}
public static String  _btnthemegrad1_click() throws Exception{
CanvasWrapper _cv = null;
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blimp-0.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._imgtrag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag.png",mostCurrent._imgtrag.getWidth(),mostCurrent._imgtrag.getHeight()).getObject());
mostCurrent._imgtrag2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag2.png",mostCurrent._imgtrag2.getWidth(),mostCurrent._imgtrag2.getHeight()).getObject());
_setstatusbarcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (94),(int) (42),(int) (114)));
_cv = new CanvasWrapper();
_cv.Initialize((android.view.View)(mostCurrent._pnlassist.getObject()));
// The line runs from (0,0) down to (0,100%y) with a stroke 200%x wide, so it spans 100%x on each
// side of x=0 and covers the full panel width with a top-to-bottom gradient.
_drawgradientline(_cv,(float) (0),(float) (0),(float) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (200),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (116),(int) (60),(int) (135)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (197),(int) (44),(int) (98)),"CLAMP");
mostCurrent._pnlassist.Invalidate();
return "";
}
public static String  _btnthemegrad2_click() throws Exception{
CanvasWrapper _cv = null;
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blimp-0.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._imgtrag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag.png",mostCurrent._imgtrag.getWidth(),mostCurrent._imgtrag.getHeight()).getObject());
mostCurrent._imgtrag2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag2.png",mostCurrent._imgtrag2.getWidth(),mostCurrent._imgtrag2.getHeight()).getObject());
_setstatusbarcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (44),(int) (114),(int) (124)));
_cv = new CanvasWrapper();
_cv.Initialize((android.view.View)(mostCurrent._pnlassist.getObject()));
// Same vertical gradient as theme 1, with a different pair of colors and status bar color.
_drawgradientline(_cv,(float) (0),(float) (0),(float) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (200),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (65),(int) (137),(int) (161)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (89),(int) (46),(int) (135)),"CLAMP");
mostCurrent._pnlassist.Invalidate();
return "";
}
public static String  _btnthemegrad3_click() throws Exception{
CanvasWrapper _cv = null;
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blimp-0.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._imgtrag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag.png",mostCurrent._imgtrag.getWidth(),mostCurrent._imgtrag.getHeight()).getObject());
mostCurrent._imgtrag2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag2.png",mostCurrent._imgtrag2.getWidth(),mostCurrent._imgtrag2.getHeight()).getObject());
_setstatusbarcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (38),(int) (75),(int) (101)));
_cv = new CanvasWrapper();
_cv.Initialize((android.view.View)(mostCurrent._pnlassist.getObject()));
// Same vertical gradient as theme 1, with a third pair of colors.
_drawgradientline(_cv,(float) (0),(float) (0),(float) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (200),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (52),(int) (93),(int) (125)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (175),(int) (106),(int) (129)),"CLAMP");
mostCurrent._pnlassist.Invalidate();
return "";
}
public static String  _btnthemegreen_click() throws Exception{
CanvasWrapper _cv = null;
int _backc = 0;
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blimp-0.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._imgtrag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag_green.png",mostCurrent._imgtrag.getWidth(),mostCurrent._imgtrag.getHeight()).getObject());
mostCurrent._imgtrag2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag2_green.png",mostCurrent._imgtrag2.getWidth(),mostCurrent._imgtrag2.getHeight()).getObject());
// Green differs from the other solid themes only in its images and status bar color.
_setstatusbarcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (4),(int) (123),(int) (103)));
_cv = new CanvasWrapper();
_cv.Initialize((android.view.View)(mostCurrent._pnlassist.getObject()));
_backc = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (33),(int) (33),(int) (33));
_cv.DrawColor(_backc);
mostCurrent._pnlassist.Invalidate();
return "";
}
public static String  _btnthemegrey_click() throws Exception{
CanvasWrapper _cv = null;
int _backc = 0;
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blimp-0.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._imgtrag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag_grey.png",mostCurrent._imgtrag.getWidth(),mostCurrent._imgtrag.getHeight()).getObject());
mostCurrent._imgtrag2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag2_grey.png",mostCurrent._imgtrag2.getWidth(),mostCurrent._imgtrag2.getHeight()).getObject());
// Grey uses the same dark fill with grey images.
_setstatusbarcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (101),(int) (125),(int) (137)));
_cv = new CanvasWrapper();
_cv.Initialize((android.view.View)(mostCurrent._pnlassist.getObject()));
_backc = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (33),(int) (33),(int) (33));
_cv.DrawColor(_backc);
mostCurrent._pnlassist.Invalidate();
return "";
}
public static String  _btnthememagenta_click() throws Exception{
CanvasWrapper _cv = null;
int _backc = 0;
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blimp-0.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._imgtrag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag_magenta.png",mostCurrent._imgtrag.getWidth(),mostCurrent._imgtrag.getHeight()).getObject());
mostCurrent._imgtrag2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag2_magenta.png",mostCurrent._imgtrag2.getWidth(),mostCurrent._imgtrag2.getHeight()).getObject());
// Magenta uses the same magenta images as the black theme but a magenta status bar.
_setstatusbarcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (101),(int) (64),(int) (139)));
_cv = new CanvasWrapper();
_cv.Initialize((android.view.View)(mostCurrent._pnlassist.getObject()));
_backc = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (33),(int) (33),(int) (33));
_cv.DrawColor(_backc);
mostCurrent._pnlassist.Invalidate();
return "";
}
public static String  _btnthemered_click() throws Exception{
CanvasWrapper _cv = null;
int _backc = 0;
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blimp-0.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._imgtrag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag_orange.png",mostCurrent._imgtrag.getWidth(),mostCurrent._imgtrag.getHeight()).getObject());
mostCurrent._imgtrag2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag2_orange.png",mostCurrent._imgtrag2.getWidth(),mostCurrent._imgtrag2.getHeight()).getObject());
// The red theme loads the orange images and sets a red status bar.
_setstatusbarcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (177),(int) (29),(int) (29)));
_cv = new CanvasWrapper();
_cv.Initialize((android.view.View)(mostCurrent._pnlassist.getObject()));
_backc = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (33),(int) (33),(int) (33));
_cv.DrawColor(_backc);
mostCurrent._pnlassist.Invalidate();
return "";
}
public static String  _btnthemesky_click() throws Exception{
CanvasWrapper _cv = null;
int _backc = 0;
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blimp-0.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._imgtrag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag_sky.png",mostCurrent._imgtrag.getWidth(),mostCurrent._imgtrag.getHeight()).getObject());
mostCurrent._imgtrag2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag2_sky.png",mostCurrent._imgtrag2.getWidth(),mostCurrent._imgtrag2.getHeight()).getObject());
// Sky uses the same dark fill with sky images.
_setstatusbarcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (55),(int) (95),(int) (227)));
_cv = new CanvasWrapper();
_cv.Initialize((android.view.View)(mostCurrent._pnlassist.getObject()));
_backc = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (33),(int) (33),(int) (33));
_cv.DrawColor(_backc);
mostCurrent._pnlassist.Invalidate();
return "";
}
// draws a line on the canvas with a two-color linear gradient, using the Android classes directly
public static String  _drawgradientline(CanvasWrapper _cv,float _x1,float _y1,float _x2,float _y2,float _width,int _color1,int _color2,String _tile) throws Exception{
JavaObject _paint = null;
JavaObject _gradient = null;
JavaObject _canvas = null;
_paint = new JavaObject();
_gradient = new JavaObject();
_canvas = new JavaObject();
// The wrapper's "canvas" field holds the Android Canvas, which is swapped in so drawLine can be
// called on it directly.
_canvas.setObject(_cv);
_canvas.setObject(_canvas.GetField("canvas"));
_paint.InitializeNewInstance("android.graphics.Paint",(Object[]) (Common.Null));
// The stroke width sets how far the line spreads to each side of its centre line.
_paint.RunMethod("setStrokeWidth",new Object[]{(Object)(_width)});
// The gradient runs between the same two points as the line, so color1 sits at the start and
// color2 at the end; CLAMP holds the end colors beyond those points.
_gradient.InitializeNewInstance("android.graphics.LinearGradient",new Object[]{(Object)(_x1),(Object)(_y1),(Object)(_x2),(Object)(_y2),(Object)(_color1),(Object)(_color2),(Object)(_tile)});
_paint.RunMethod("setShader",new Object[]{_gradient.getObject()});
_canvas.RunMethod("drawLine",new Object[]{(Object)(_x1),(Object)(_y1),(Object)(_x2),(Object)(_y2),_paint.getObject()});
return "";
}
// same as _drawgradientline, but with any number of colors and optional stop positions
public static String  _drawgradientlinecolors(CanvasWrapper _cv,float _x1,float _y1,float _x2,float _y2,float _width,int[] _colors,float[] _stops,String _tile) throws Exception{
JavaObject _paint = null;
JavaObject _gradient = null;
JavaObject _canvas = null;
_paint = new JavaObject();
_gradient = new JavaObject();
_canvas = new JavaObject();
_canvas.setObject(_cv);
_canvas.setObject(_canvas.GetField("canvas"));
_paint.InitializeNewInstance("android.graphics.Paint",(Object[]) (Common.Null));
_paint.RunMethod("setStrokeWidth",new Object[]{(Object)(_width)});
// With _stops null, Android spaces the colors evenly along the line: three colors fall at the
// start, the middle and the end.
_gradient.InitializeNewInstance("android.graphics.LinearGradient",new Object[]{(Object)(_x1),(Object)(_y1),(Object)(_x2),(Object)(_y2),(Object)(_colors),(Object)(_stops),(Object)(_tile)});
_paint.RunMethod("setShader",new Object[]{_gradient.getObject()});
_canvas.RunMethod("drawLine",new Object[]{(Object)(_x1),(Object)(_y1),(Object)(_x2),(Object)(_y2),_paint.getObject()});
return "";
}
// converts a "#RRGGBB" string to a color
public static double  _hextocolor(String _hex) throws Exception{
// Each pair of hex digits after the "#" is one channel, for example "#4DA0B0" gives 77, 160 and
// 176, the status bar color used in _activity_create.
int _red = Bit.ParseInt(_hex.substring(1,3),16);
int _green = Bit.ParseInt(_hex.substring(3,5),16);
int _blue = Bit.ParseInt(_hex.substring(5,7),16);
return Colors.RGB(_red,_green,_blue);
}
/**
 * Runs for each new instance before activity_create, giving it fresh wrappers instead of the
 * previous instance's views.
 */
public static String  _globals() throws Exception{
mostCurrent._pnlassist = new PanelWrapper();
mostCurrent._imgtrag = new ImageViewWrapper();
mostCurrent._imgtrag2 = new ImageViewWrapper();
mostCurrent._mark = new ImageViewWrapper();
mostCurrent._mic = new FloatingActionButtonWrapper();
mostCurrent._saying = new LabelWrapper();
mostCurrent._settings = new Map();
return "";
}
public static String  _mark_click() throws Exception{
return "";
}
public static String  _markanimate_friday(boolean _start) throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _anm = null;
if (_start==anywheresoftware.b4a.keywords.Common.True) { 
_anm = new flm.b4a.animationplus.AnimationPlusWrapper();
// Starting adds a 9 s per turn rotation of imgTrag2 around its centre that loops without end and
// keeps its last frame.
_anm.InitializeRotateCenter(mostCurrent.activityBA,"A3",(float) (0),(float) (360),(android.view.View)(mostCurrent._imgtrag2.getObject()));
_anm.setDuration((long) (9000));
_anm.setRepeatCount((int) (-1));
_anm.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
_anm.Start((android.view.View)(mostCurrent._imgtrag2.getObject()));
 }else if(_start==anywheresoftware.b4a.keywords.Common.False) { 
// The False branch covers every non-True call, so stopping halts whatever animation imgTrag2 is
// running.
flm.b4a.animationplus.AnimationPlusWrapper.Stop((android.view.View)(mostCurrent._imgtrag2.getObject()));
 };
return "";
}
public static String  _markanimate_tick() throws Exception{
// steps the mark through the frames blimp-0.png .. blimp-9.png, the tag holding the current frame
try { 
// Each tick moves one frame ahead, "0" to "1" and so on, and "9" wraps back to "0"; a tag outside
// these strings leaves the frame unchanged.
if ((mostCurrent._mark.getTag()).equals("0")) { 
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blimp-1.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._mark.setTag((Object)("1"));
 }else if((mostCurrent._mark.getTag()).equals("1")) { 
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blimp-2.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._mark.setTag((Object)("2"));
 }else if((mostCurrent._mark.getTag()).equals("2")) { 
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blimp-3.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._mark.setTag((Object)("3"));
 }else if((mostCurrent._mark.getTag()).equals("3")) { 
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blimp-4.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._mark.setTag((Object)("4"));
 }else if((mostCurrent._mark.getTag()).equals("4")) { 
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blimp-5.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._mark.setTag((Object)("5"));
 }else if((mostCurrent._mark.getTag()).equals("5")) { 
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blimp-6.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._mark.setTag((Object)("6"));
 }else if((mostCurrent._mark.getTag()).equals("6")) { 
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blimp-7.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._mark.setTag((Object)("7"));
 }else if((mostCurrent._mark.getTag()).equals("7")) { 
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blimp-8.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._mark.setTag((Object)("8"));
 }else if((mostCurrent._mark.getTag()).equals("8")) { 
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blimp-9.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._mark.setTag((Object)("9"));
 }else if((mostCurrent._mark.getTag()).equals("9")) { 
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blimp-0.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._mark.setTag((Object)("0"));
 };
 } 
       catch (Exception e25) {
			// A tag of null makes equals throw, which lands here; resetting the tag to "0" lets
			// the next tick start the cycle again.
			processBA.setLastException(e25);
if (mostCurrent._mark.IsInitialized()) { 
mostCurrent._mark.setTag((Object)("0"));};
// The error is written through the starter's _qmsg to disk as well as to the log.
mostCurrent._starter._qmsg._todisk(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Stopping clears _listening at once. Starting leaves it False until _vr_onreadyforspeech runs, so
 * a second click in that window requests a start again rather than a stop. A click from hot_word
 * (calledFromService) comes after the recognizer has stopped, so it only resets the mic and the mark.
 */
public static String  _mic_click() throws Exception{
XmlLayoutBuilder _xml = null;
if (_listening==anywheresoftware.b4a.keywords.Common.True || calledFromService) { 
if (!calledFromService) {
// The stop request is queued for hot_word; a click from the service skips it because the
// recognizer has already stopped.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._hot_word.getObject()),"stoplistening");}
_xml = new XmlLayoutBuilder();
// Switches the mic icon back to the idle drawable.
mostCurrent._mic.setIcon(_xml.GetDrawable("ic_mic_none_black_24dp"));
_markanimate_friday(anywheresoftware.b4a.keywords.Common.False);
_listening = anywheresoftware.b4a.keywords.Common.False;
 }else if(_listening==anywheresoftware.b4a.keywords.Common.False) { 
// listening is set once the recognizer reports it is ready (_vr_onreadyforspeech)
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._hot_word.getObject()),"startlistening");
// The extra rotation on imgTrag2 runs while waiting for and during recognition, and the stop
// branch above halts it.
_markanimate_friday(anywheresoftware.b4a.keywords.Common.True);
 };
// The flag only covers a single click, so it is cleared on both paths.
calledFromService = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Runs once per process. _speakingindicator must exist before _activity_create initializes it.
 */
public static String  _process_globals() throws Exception{
_speakingindicator = new Timer();
_listening = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _setgradienttheme(String _theme) throws Exception{
CanvasWrapper _cv = null;
String _name = "";
String _colorlist = "";
String _first = "";
String _rest = "";
String _second = "";
String _third = "";
// Gradient themes use the plain trag images and the first mark frame, whichever colors the theme
// holds.
mostCurrent._mark.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"blimp-0.png",mostCurrent._mark.getWidth(),mostCurrent._mark.getHeight()).getObject());
mostCurrent._imgtrag.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag.png",mostCurrent._imgtrag.getWidth(),mostCurrent._imgtrag.getHeight()).getObject());
mostCurrent._imgtrag2.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trag2.png",mostCurrent._imgtrag2.getWidth(),mostCurrent._imgtrag2.getHeight()).getObject());
// the theme holds a bracketed, ", "-separated list of two or three hex colors after its name
_name = _theme.replace("themegradients-","");
// For "themegradients-sunset-[#112233, #445566]", _name becomes "sunset-[#112233, #445566]", and
// the text after its first "-" with the brackets removed is "#112233, #445566".
_colorlist = _name.substring(_name.indexOf("-")+1);
if (_colorlist.contains("[")) { 
_colorlist = _colorlist.replace("[","");
 };
if (_colorlist.contains("]")) { 
_colorlist = _colorlist.replace("]","");
 };
// _first is "#112233", and _rest skips the comma and the following space, giving "#445566".
_first = _colorlist.substring(0,_colorlist.indexOf(","));
_rest = _colorlist.substring(_colorlist.indexOf(",")+2);
// The status bar always takes the first color of the list.
_setstatusbarcolor((int) (_hextocolor(_first)));
// A comma left in _rest means a third color, as in "#112233, #445566, #778899", which gives
// _second "#445566" and _third "#778899".
if (_rest.contains(",")) { 
_second = _rest.substring(0,_rest.indexOf(","));
_third = _rest.substring(_rest.indexOf(",")+2);
_cv = new CanvasWrapper();
_cv.Initialize((android.view.View)(mostCurrent._pnlassist.getObject()));
// Three colors are drawn with the evenly spaced variant, using the same full-panel vertical line
// as the fixed themes.
_drawgradientlinecolors(_cv,(float) (0),(float) (0),(float) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (200),mostCurrent.activityBA),new int[]{(int) (_hextocolor(_first)),(int) (_hextocolor(_second)),(int) (_hextocolor(_third))},(float[]) (Common.Null),"CLAMP");
mostCurrent._pnlassist.Invalidate();
 }else {
_cv = new CanvasWrapper();
_cv.Initialize((android.view.View)(mostCurrent._pnlassist.getObject()));
// Two colors use the plain gradient line with _first at the top and _rest at the bottom.
_drawgradientline(_cv,(float) (0),(float) (0),(float) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (200),mostCurrent.activityBA),(int) (_hextocolor(_first)),(int) (_hextocolor(_rest)),"CLAMP");
mostCurrent._pnlassist.Invalidate();
 };
return "";
}
public static String  _setsaying(String _s) throws Exception{
try { 
// A failure while setting the text is logged rather than passed back to the caller.
mostCurrent._saying.setText(BA.ObjectToCharSequence(_s));
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
public static String  _setstatusbarcolor(int _color) throws Exception{
Phone _ph = null;
JavaObject _act = null;
JavaObject _win = null;
_ph = new Phone();
// Status bar coloring needs SDK 21 or later; below that this sub changes nothing.
if (_ph.getSdkVersion()>=21) { 
_act = new JavaObject();
// The context JavaObject gives access to the activity's window.
_act.InitializeContext(processBA);
_win = new JavaObject();
_win = _act.RunMethodJO("getWindow",(Object[]) (Common.Null));
// The window must draw its own system bar backgrounds, and must not have a translucent status bar,
// for setStatusBarColor to take effect.
_win.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_win.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_win.RunMethod("setStatusBarColor",new Object[]{(Object)(_color)});
 };
return "";
}
public static String  _traganimrate_tick() throws Exception{
AnimationWrapper _anm = null;
int _rand = 0;
_anm = new AnimationWrapper();
// Rnd's upper bound is exclusive, so _rand is 0, 1 or 2, and one of the three scale sizes, 110%,
// 112% or 120%, is always chosen.
_rand = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (3));
if (_rand==0) { 
_anm.InitializeScaleCenter(mostCurrent.activityBA,"anim",(float) (1),(float) (1),(float) (1.1),(float) (1.1),(android.view.View)(mostCurrent._imgtrag.getObject()));
 }else if(_rand==1) { 
_anm.InitializeScaleCenter(mostCurrent.activityBA,"anim",(float) (1),(float) (1),(float) (1.12),(float) (1.12),(android.view.View)(mostCurrent._imgtrag.getObject()));
 }else if(_rand==2) { 
_anm.InitializeScaleCenter(mostCurrent.activityBA,"anim",(float) (1),(float) (1),(float) (1.2),(float) (1.2),(android.view.View)(mostCurrent._imgtrag.getObject()));
 };
// The pulse lasts 100 to 199 ms, less than the timer's 200 ms interval, so each pulse ends before
// the next tick starts another.
_anm.setDuration((long) (anywheresoftware.b4a.keywords.Common.Rnd((int) (100),(int) (200))));
_anm.Start((android.view.View)(mostCurrent._imgtrag.getObject()));
return "";
}
public static String  _traganimratestop() throws Exception{
// Disabling the timer stops new pulses; the pulse already started is not cancelled here.
_speakingindicator.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Listening counts as active only from here, when the mic icon switches to the active drawable.
 * Friday has stopped speaking by now, so the speaking indicator stops.
 */
public static String  _vr_onreadyforspeech() throws Exception{
XmlLayoutBuilder _xml = null;
anywheresoftware.b4a.keywords.Common.Log("Assist VR onReadyForSpeech");
_traganimratestop();
_listening = anywheresoftware.b4a.keywords.Common.True;
_xml = new XmlLayoutBuilder();
// Switches the mic icon to the active drawable, the counterpart of the idle icon set when
// _mic_click stops listening.
mostCurrent._mic.setIcon(_xml.GetDrawable("ic_mic_black_24dp"));
return "";
}
}
