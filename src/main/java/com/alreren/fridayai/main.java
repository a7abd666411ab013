/*
 * Launcher activity that holds back every B4A event until its view has a real size. onCreate
 * builds a process-wide BA and an empty layout. WaitForLayout then polls every 5 ms until the
 * layout has a width. afterFirstLayout creates the activity BA, raises globals and
 * activity_create, then the first activity_resume. Later resumes are posted as ResumeMessage and
 * fire only while the same instance is still mostCurrent. _activity_resume shows the static
 * _currentcommand and runs _startupaction once; both fields are filled from outside this class.
 */
package com.alreren.fridayai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import java.lang.ref.WeakReference;

/**
 * The launcher activity. It starts starter and hot_word, shows the command handed to it in
 * _currentcommand and, on resume, runs the sub named by _startupaction once.
 */
public class main extends Activity {
	/**
	 * The instance in the foreground, or null while paused; every deferred callback checks it, so
	 * an instance that has been replaced raises no events.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;

	/**
	 * Runs every module's _process_globals once per process; the services and activities call it
	 * by reflection when they are created.
	 */
	public static void initializeProcessGlobals() {
		// The flag is set before the calls, so a second call in the same process returns at once,
		// and a module that throws is not retried.
		if (processGlobalsRun)
			return;
		processGlobalsRun = true;
		try {
			main._process_globals();
			starter._process_globals();
			hot_word._process_globals();
			assist._process_globals();
			vr_widget._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// processBA outlives the activity: it is built only for the first instance in the process,
		// and later instances reuse it with its loaded subs.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.alreren.fridayai", "com.alreren.fridayai.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		// Events stay paused from here until afterFirstLayout unpauses them.
		processBA.setActivityPaused(true);
		this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		// The shared weak reference holds no activity BA until afterFirstLayout stores the new
		// one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// wl is also handed to startFromActivity, and the first layout poll is posted here only
		// when that call returns true.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// Width stays 0 until Android has laid out the view.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pinning the layout params to the measured size keeps the layout at its first
			// laid-out dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// A newer instance may have replaced this one while the poll ran; only mostCurrent builds
		// its BA and raises events.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.alreren.fridayai", "com.alreren.fridayai.main");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		initializeProcessGlobals();
		// Order matters: the globals event creates the label wrapper that _activity_resume writes
		// to, so it must come before activity_create and resume.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
		BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// isFirst is true only for the first activity_create in the process, so _activity_create's
		// argument tells a first run from a recreation.
		isFirst = false;
		// If this instance stopped being mostCurrent during activity_create, no resume is raised
		// for it.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (main) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.setIntent(intent);
	}
	@Override
	public void onPause() {
		super.onPause();
		// Nothing is paused if the first layout never finished (_activity is null) or a newer
		// instance has already taken over.
		if (_activity == null || this != mostCurrent)
			return;
		BA.LogInfo("** Activity (main) Pause, UserClosed = " + isFinishing() + " **");
		processBA.setActivityPaused(true);
		// With mostCurrent cleared, a pending WaitForLayout or ResumeMessage returns without
		// effect.
		mostCurrent = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		// activityBA is null during create, which raises its own resume after the first layout.
		if (activityBA != null)
			BA.handler.post(new ResumeMessage(this));
	}
	/**
	 * Holds the activity weakly so a queued message does not keep it alive; run raises resume only
	 * for that same instance while it is still current.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (main) Resume **");
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}

public LabelWrapper _lblcommand = null;
public static String _currentcommand = "";
public static String _startupaction = "";
public static boolean _ads_enabled = false;
public static String  _globals() throws Exception{
// Runs on every activity creation through the globals event, so each instance gets its own label
// wrapper.
mostCurrent._lblcommand = new LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// This runs once per process, so values stored between activity creations survive a recreated
// activity.
_currentcommand = "";
_startupaction = "";
_ads_enabled = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _activity_create(boolean _firstrun) throws Exception{
// Runs on every creation, first run or not, so both services are asked to start again after a
// recreation.
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
Common.StartService(processBA,(Object)(starter.getObject()));
Common.StartService(processBA,(Object)(hot_word.getObject()));
return "";
}
public static String  _activity_resume() throws Exception{
// Shows the stored command on every resume; it is empty until something stores one.
mostCurrent._lblcommand.setText(BA.ObjectToCharSequence(_currentcommand));
// The action runs once: it is cleared before its sub is called.
String _action = _startupaction;
_startupaction = "";
// An empty action or a name with no matching sub is dropped without a call; because the field is
// already cleared, it is not tried again on the next resume.
if (_action.length() > 0 && Common.SubExists(mostCurrent.activityBA,main.getObject(),_action)) {
Common.CallSubNew(processBA,main.getObject(),_action);
}
return "";
}
public static String  _go_click() throws Exception{
// Queued with CallSubDelayed rather than called directly, so startlistening runs through
// hot_word's own BA.
Common.CallSubDelayed(processBA,(Object)(hot_word.getObject()),"startlistening");
return "";
}
}
