// Stand-in for B4A's runtime class BA: one per module (process), activity instance or class instance; finds subs by lower-cased name and raises events.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	public static Context applicationContext;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	static Exception lastException;
	/** WaitFor registrations: {event, BA, ResumableSub, sender or null}. */
	static final ArrayList<Object[]> waiters = new ArrayList<Object[]>();
	/** CallSubDelayed calls waiting for their module (by class name) to be created or resumed. */
	static final HashMap<String, ArrayList<Runnable>> pending = new HashMap<String, ArrayList<Runnable>>();

	public final Context context;
	public final Activity activity;
	public final BALayout vg;
	public final BA processBA;
	public final String className;
	public final Object eventsTarget;
	public Service service;
	public HashMap<String, Method> htSubs;
	public SharedProcessBA sharedProcessBA;
	private boolean paused = true;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
	}
	public static abstract class ResumableSub {
		public int state;
		public int catchState;
		public abstract void resume(BA ba, Object[] result) throws Exception;
	}
	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}
	public interface IterableList {
		int getSize();
		Object Get(int index);
	}
	@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
	public @interface Author { String value(); }
	@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
	public @interface ShortName { String value(); }
	@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
	public @interface Version { float value(); }

	/** A module's BA (processBA == null) or an activity instance's BA. */
	public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.className = className;
		this.eventsTarget = null;
		applicationContext = context.getApplicationContext();
		anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
		if (processBA != null) {
			htSubs = processBA.htSubs;
			sharedProcessBA = processBA.sharedProcessBA;
		} else
			sharedProcessBA = new SharedProcessBA();
	}
	/** A class instance's BA: subs are called on eventsTarget. */
	public BA(BA parent, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = parent.context;
		this.activity = parent.activity;
		this.vg = parent.vg;
		this.processBA = parent.processBA != null ? parent.processBA : parent;
		this.service = parent.service;
		this.className = className;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.sharedProcessBA = parent.sharedProcessBA;
		this.paused = false;
	}

	public void loadHtSubs(Class<?> cls) {
		if (htSubs == null)
			htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}
	/** The BA whose pause state and pending calls stand for the module. */
	BA moduleBA() {
		return processBA != null ? processBA : this;
	}
	public void setActivityPaused(boolean value) {
		moduleBA().paused = value;
		if (!value)
			drainPending(moduleBA().className);
	}
	public boolean isActivityPaused() {
		return moduleBA().paused;
	}
	public static void addPending(String cls, Runnable r) {
		synchronized (pending) {
			ArrayList<Runnable> l = pending.get(cls);
			if (l == null)
				pending.put(cls, l = new ArrayList<Runnable>());
			l.add(r);
		}
	}
	public static void drainPending(String cls) {
		ArrayList<Runnable> l;
		synchronized (pending) {
			l = pending.remove(cls);
		}
		if (l != null)
			for (Runnable r : l)
				handler.post(r);
	}
	public void setLastException(Exception e) {
		lastException = e;
	}
	public static Exception getLastException() {
		return lastException;
	}
	public static void addWaiter(String event, BA ba, ResumableSub rs, Object sender) {
		synchronized (waiters) {
			waiters.add(new Object[] {event.toLowerCase(cul), ba, rs, sender});
		}
	}
	public boolean subExists(String sub) {
		sub = sub.toLowerCase(cul);
		if (htSubs != null && htSubs.containsKey(sub))
			return true;
		synchronized (waiters) {
			for (Object[] w : waiters)
				if (w[0].equals(sub))
					return true;
		}
		return false;
	}
	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}
	public Object raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, false, params);
			}
		});
		return null;
	}
	public Object raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean allowDuringPause, final Object[] params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent2(sender, allowDuringPause, event, false, params);
			}
		});
		return null;
	}
	/** Calls the sub named event (any case); a WaitFor on that event and sender takes it instead. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
			Object... params) {
		event = event.toLowerCase(cul);
		Object[] waiter = null;
		synchronized (waiters) {
			for (Iterator<Object[]> it = waiters.iterator(); it.hasNext();) {
				Object[] w = it.next();
				if (w[0].equals(event) && (w[3] == null || w[3] == sender)) {
					it.remove();
					waiter = w;
					break;
				}
			}
		}
		if (waiter != null) {
			resumeSub((BA) waiter[1], (ResumableSub) waiter[2], params);
			return null;
		}
		Method m = htSubs == null ? null : htSubs.get(event);
		if (m == null) {
			if (throwErrorIfMissingSub)
				throw new RuntimeException("Sub " + event + " was not found.");
			return null;
		}
		if (!allowDuringPause && isActivityPaused() && eventsTarget == null) {
			LogInfo("ignoring event: " + event + " (paused)");
			return null;
		}
		Object old = senderHolder.get();
		senderHolder.set(sender);
		try {
			return m.invoke(eventsTarget, fitArgs(m, params));
		} catch (InvocationTargetException e) {
			Throwable t = e.getCause();
			if (t instanceof RuntimeException)
				throw (RuntimeException) t;
			if (t instanceof Error)
				throw (Error) t;
			throw new RuntimeException(t);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		} finally {
			senderHolder.set(old);
		}
	}
	/** Trims extra arguments and wraps plain objects into the wrapper type a sub declares. */
	static Object[] fitArgs(Method m, Object[] params) {
		Class<?>[] types = m.getParameterTypes();
		Object[] args = new Object[types.length];
		for (int i = 0; i < types.length; i++) {
			Object p = params != null && i < params.length ? params[i] : null;
			if (p != null && ObjectWrapper.class.isAssignableFrom(types[i]) && !types[i].isInstance(p)) {
				try {
					ObjectWrapper<Object> w = (ObjectWrapper<Object>) types[i].getDeclaredConstructor().newInstance();
					w.setObject(p instanceof ObjectWrapper ? ((ObjectWrapper<?>) p).getObject() : p);
					p = w;
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
			args[i] = p;
		}
		return args;
	}
	public static void resumeSub(BA ba, ResumableSub rs, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * This stub always returns false; B4A's BA calls the module's sub of that name when one
	 * exists.
	 */
	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}
	/**
	 * Empty in this stub, so no result reaches a caller; B4A's BA passes the result to the
	 * callback registered for that request code.
	 */
	public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
	}

	public static void LogInfo(String s) {
		android.util.Log.i("B4A", s);
	}
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}
	public static String ObjectToString(Object o) {
		if (o == null)
			return "null";
		if (o instanceof Float)
			return NumberToString((float) (Float) o);
		if (o instanceof Double)
			return NumberToString((double) (Double) o);
		return String.valueOf(o);
	}
	public static String NumberToString(double d) {
		if (Double.isNaN(d) || Double.isInfinite(d))
			return String.valueOf(d);
		return new java.math.BigDecimal(Double.toString(d)).stripTrailingZeros().toPlainString();
	}
	public static String NumberToString(float f) {
		return NumberToString(Double.parseDouble(Float.toString(f)));
	}
	public static String NumberToString(int i) {
		return String.valueOf(i);
	}
	public static String NumberToString(long l) {
		return String.valueOf(l);
	}
	public static String NumberToString(Number n) {
		return ObjectToString(n);
	}
	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}
	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return "true".equalsIgnoreCase(String.valueOf(o));
	}
	public static CharSequence ObjectToCharSequence(Object o) {
		if (o instanceof CharSequence)
			return (CharSequence) o;
		return ObjectToString(o);
	}
	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test instanceof Number && values[i] instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) values[i]).doubleValue())
					return i;
			} else if (test != null && test.equals(values[i]))
				return i;
		}
		return -1;
	}
}
