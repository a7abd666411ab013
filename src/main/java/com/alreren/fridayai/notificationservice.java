/*
 * Keeps the running listener in mostCurrent so _clearall can cancel every posted notification
 * through it. The BA is created once per process, and its service link and paused flag follow
 * onCreate and onDestroy.
 */
package com.alreren.fridayai;

import anywheresoftware.b4a.BA;

/**
 * The notification listener; hot_word's "clear notifications" command calls its ClearAll sub.
 */
public class notificationservice extends android.service.notification.NotificationListenerService {
    static notificationservice mostCurrent;
	public static BA processBA;
    public static Class<?> getObject() {
		return notificationservice.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
			processBA = new BA(this, null, null, "com.alreren.fridayai", "com.alreren.fridayai.notificationservice");
            processBA.loadHtSubs(this.getClass());
        }
        processBA.service = this;
        processBA.setActivityPaused(false);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}
public static String  _clearall() throws Exception{
// mostCurrent is null before onCreate and after onDestroy, so this sub needs the listener service
// to be running.
mostCurrent.cancelAllNotifications();
return "";
}
}
