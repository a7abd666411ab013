// Stand-in for the NotificationBuilder library: a notification built with Android's Notification.Builder and posted through NotificationManager.
package barxdroid.NotificationBuilder;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationBuilder {
	/** Extra (String) of the intent an action's tap sends to its target: the action's tag. */
	public static final String ACTION_TAG_EXTRA = "Notification_Action_Tag";
	/** Extra (boolean true) of the intent a tap on the notification sends to its target. */
	public static final String TAPPED_EXTRA = "Notification_Tapped";
	private Notification.Builder builder;
	private int defaults;

	public void Initialize(BA ba) {
		builder = new Notification.Builder(ba.context);
	}
	public Notification.Builder getObject() {
		return builder;
	}
	public void setPriority(int priority) {
		builder.setPriority(priority);
	}
	public void setDefaultSound(boolean value) {
		setDefault(Notification.DEFAULT_SOUND, value);
	}
	public void setDefaultVibrate(boolean value) {
		setDefault(Notification.DEFAULT_VIBRATE, value);
	}
	private void setDefault(int flag, boolean value) {
		defaults = value ? defaults | flag : defaults & ~flag;
		builder.setDefaults(defaults);
	}
	public void setContentTitle(String title) {
		builder.setContentTitle(title);
	}
	public void setContentText(String text) {
		builder.setContentText(text);
	}
	public void setOnGoingEvent(boolean value) {
		builder.setOngoing(value);
	}
	public void setShowTime(boolean value) {
		builder.setShowWhen(value);
	}
	/** icon: the name of a drawable of the app. */
	public void setSmallIcon(String icon) {
		builder.setSmallIcon(drawable(icon));
	}
	/** A tap on the notification starts target (the Class of an activity or a service) with the extra TAPPED_EXTRA. */
	public void setActivity(BA ba, Object target) {
		Intent i = intent(ba, target);
		i.putExtra(TAPPED_EXTRA, true);
		builder.setContentIntent(pending(ba, target, 0, i));
	}
	/** An action button whose tap starts target (the Class of an activity or a service) with the tag in the extra ACTION_TAG_EXTRA. */
	public void AddAction2(BA ba, String icon, String title, String tag, Object target) {
		Intent i = intent(ba, target);
		i.putExtra(ACTION_TAG_EXTRA, tag);
		builder.addAction(drawable(icon), title, pending(ba, target, tag.hashCode(), i));
	}
	public void Notify(BA ba, int id) {
		manager(ba).notify(id, builder.build());
	}
	public Notification GetNotification(BA ba) {
		return builder.build();
	}
	public void Cancel(BA ba, int id) {
		manager(ba).cancel(id);
	}

	private static NotificationManager manager(BA ba) {
		return (NotificationManager) ba.context.getSystemService(Context.NOTIFICATION_SERVICE);
	}
	private static int drawable(String name) {
		return BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.applicationContext.getPackageName());
	}
	private static Intent intent(BA ba, Object target) {
		Intent i = new Intent(ba.context, (Class<?>) target);
		if (!Service.class.isAssignableFrom((Class<?>) target))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return i;
	}
	private static PendingIntent pending(BA ba, Object target, int code, Intent i) {
		int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
		if (Service.class.isAssignableFrom((Class<?>) target))
			return PendingIntent.getService(ba.context, code, i, flags);
		return PendingIntent.getActivity(ba.context, code, i, flags);
	}
}
