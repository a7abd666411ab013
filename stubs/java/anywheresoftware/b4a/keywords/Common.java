// Stand-in for B4A's keywords class Common: the language's built-in subs (logging, CallSub, Sleep, WaitFor, StartActivity, ...).
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Random;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	public static final String TAB = "\t";
	public static final String QUOTE = "\"";
	/**
	 * Density is fixed at 1 in this stub, so DipToCurrent returns its argument unchanged (for
	 * example, 10 gives 10), whereas in B4A Density is the device's display scale.
	 */
	public static float Density = 1;
	public static DateTime DateTime = null;
	public static File File = null;
	public static anywheresoftware.b4a.keywords.constants.Colors Colors = null;
	public static anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes = null;
	public static B4AApplication Application = null;
	public static Bit Bit = null;
	private static final Random random = new Random();

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}
	public static void LogColor(String message, int color) {
		// The color argument is ignored here, and the message is logged like a plain Log call;
		// B4A's LogColor shows the message in that color in the IDE's logs.
		android.util.Log.i("B4A", message);
	}
	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(BA.getLastException());
		return e;
	}
	public static boolean Not(boolean value) {
		return !value;
	}
	/** A random integer from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}
	public static String SmartStringFormatter(String format, Object value) {
		// The format argument is ignored here, so a value always comes out as BA.ObjectToString
		// gives it; B4A's smart strings apply number, date, time and xml formats.
		return BA.ObjectToString(value);
	}
	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}
	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}
	public static int PerXToCurrent(float percentage, BA ba) {
		int w = ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels;
		return (int) (percentage / 100 * w);
	}
	public static int PerYToCurrent(float percentage, BA ba) {
		int h = ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() : ba.context.getResources().getDisplayMetrics().heightPixels;
		return (int) (percentage / 100 * h);
	}
	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}
	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.InitializeSample(dir, fileName, maxWidth, maxHeight);
		return b;
	}

	/** The Intent that starts a module (given by its Class) or stands for an Intent / IntentWrapper. */
	static Intent intentFor(Object component) {
		if (component instanceof IntentWrapper)
			return ((IntentWrapper) component).getObject();
		if (component instanceof Intent)
			return (Intent) component;
		return new Intent(BA.applicationContext, moduleClass(component));
	}
	static Class<?> moduleClass(Object component) {
		if (component instanceof Class)
			return (Class<?>) component;
		if (!(component instanceof String))
			return component.getClass();
		try {
			return Class.forName(BA.applicationContext.getPackageName() + "." + String.valueOf(component).toLowerCase(BA.cul));
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
	public static void StartActivity(BA ba, Object activity) {
		Intent i = intentFor(activity);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		BA.applicationContext.startActivity(i);
	}
	public static void StartService(BA ba, Object service) {
		BA.applicationContext.startService(intentFor(service));
	}
	public static void StopService(BA ba, Object service) {
		BA.applicationContext.stopService(intentFor(service));
	}

	/** The BA that a module (its Class) or a class instance answers with, or null when not created. */
	public static BA targetBA(Object component) {
		if (component instanceof B4AClass)
			return ((B4AClass) component).getBA();
		try {
			java.lang.reflect.Field f = moduleClass(component).getDeclaredField("processBA");
			f.setAccessible(true);
			return (BA) f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
	public static boolean IsPaused(BA ba, Object component) {
		BA t = targetBA(component);
		return t == null || t.isActivityPaused();
	}
	public static boolean SubExists(BA ba, Object component, String sub) {
		BA t = targetBA(component);
		return t != null && t.subExists(sub);
	}
	public static Object CallSubNew(BA ba, Object component, String sub) {
		return callSub(component, sub);
	}
	public static Object CallSubNew2(BA ba, Object component, String sub, Object arg) {
		return callSub(component, sub, arg);
	}
	public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		return callSub(component, sub, arg1, arg2);
	}
	static Object callSub(Object component, String sub, Object... args) {
		BA t = targetBA(component);
		if (t == null)
			return "";
		Object r = t.raiseEvent2(null, false, sub, false, args);
		return r == null ? "" : r;
	}
	public static void CallSubDelayed(BA ba, Object component, String sub) {
		callSubDelayed(ba == null ? null : ba.eventsTarget, component, sub);
	}
	public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
		callSubDelayed(ba == null ? null : ba.eventsTarget, component, sub, arg);
	}
	public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
		callSubDelayed(ba == null ? null : ba.eventsTarget, component, sub, arg1, arg2);
	}
	/**
	 * Runs the sub on a later turn of the main looper, with the calling class instance (if any) as
	 * sender. A module that is not running (a service not created, an activity paused) is started
	 * first and gets the call once it is created / resumed.
	 */
	static void callSubDelayed(final Object sender, final Object component, final String sub, final Object... args) {
		Runnable call = new Runnable() {
			public void run() {
				BA t = targetBA(component);
				if (t != null)
					t.raiseEvent2(sender, true, sub, false, args);
			}
		};
		if (component instanceof B4AClass || !IsPaused(null, component)) {
			BA.handler.post(call);
			return;
		}
		Class<?> cls = moduleClass(component);
		BA.addPending(cls.getName(), call);
		if (android.app.Service.class.isAssignableFrom(cls))
			BA.applicationContext.startService(new Intent(BA.applicationContext, cls));
		else
			StartActivity(null, cls);
	}
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				BA.resumeSub(ba, rs, null);
			}
		}, Math.max(0, milliseconds));
	}
	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
		BA.addWaiter(event, ba, rs, sender);
	}
}
