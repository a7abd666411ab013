// Stand-in for B4A's ServiceHelper: a service module's foreground state, and (StarterHelper) the rule that the starter service is created before any other module runs.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	static final int AUTOMATIC_ID = 51042;
	private final Service service;
	public Notification AutomaticForegroundNotification;
	private boolean automaticForeground;

	public ServiceHelper(Service service) {
		this.service = service;
	}
	public static void init() {
	}
	public void StartForeground(int id, Notification notification) {
		service.startForeground(id, notification);
	}
	public void StopForeground(int id) {
		service.stopForeground(true);
	}
	public void StopAutomaticForeground() {
		if (automaticForeground) {
			automaticForeground = false;
			service.stopForeground(true);
		}
	}

	public static class StarterHelper {
		static String starterName() {
			return BA.applicationContext.getPackageName() + ".starter";
		}
		/** True when the starter service has been created (or is the module asking). */
		static boolean starterReady(BA ba) {
			String name = starterName();
			if (ba.className.equals(name))
				return true;
			try {
				BA s = anywheresoftware.b4a.keywords.Common.targetBA(Class.forName(name));
				return s != null && !s.isActivityPaused();
			} catch (ClassNotFoundException e) {
				return true;
			}
		}
		static void startStarter() {
			try {
				BA.applicationContext.startService(new Intent(BA.applicationContext, Class.forName(starterName())));
			} catch (ClassNotFoundException e) {
				throw new RuntimeException(e);
			}
		}
		/** True: the activity may go on now; false: it goes on (waitForLayout) once the starter is created. */
		public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean always) {
			if (starterReady(ba))
				return true;
			BA.addPending(starterName(), waitForLayout);
			startStarter();
			return false;
		}
		public static boolean startFromServiceCreate(BA ba, boolean always) {
			if (starterReady(ba))
				return true;
			startStarter();
			return false;
		}
		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			if (!starterReady(ba))
				return false;
			handleStart.run();
			return true;
		}
		public static void addWaitForLayout(Runnable r) {
			BA.addPending(starterName(), r);
		}
		public static void removeWaitForLayout() {
		}
		/** The start intent as B4A hands it to Service_Start: a receiver's intent is unwrapped; the automatic foreground notification is shown. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
			if (helper.AutomaticForegroundNotification != null && !helper.automaticForeground) {
				helper.automaticForeground = true;
				helper.service.startForeground(AUTOMATIC_ID, helper.AutomaticForegroundNotification);
			}
			IntentWrapper iw = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				intent = (Intent) intent.getParcelableExtra("b4a_internal_intent");
			iw.setObject(intent);
			return iw;
		}
		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
			context.startService(intent);
		}
	}
}
