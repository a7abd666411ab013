// Stand-in for B4A's Notification type: builds an android.app.Notification on a channel of the given importance and posts / cancels it.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
	private Notification.Builder builder;

	static NotificationManager manager() {
		return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
	}
	public void Initialize() {
		Initialize2(NotificationManager.IMPORTANCE_DEFAULT);
	}
	public void Initialize2(int importance) {
		String channel = "channel_" + importance;
		manager().createNotificationChannel(new NotificationChannel(channel, B4AApplication.getLabelName(), importance));
		builder = new Notification.Builder(BA.applicationContext, channel);
		builder.setSmallIcon(android.R.drawable.sym_def_app_icon);
		setObject(builder.build());
	}
	@Override
	public Notification getObject() {
		if (builder != null)
			setObject(builder.build());
		return super.getObject();
	}
	public void setIcon(String name) {
		int id = BA.applicationContext.getResources().getIdentifier(name, "drawable", BA.applicationContext.getPackageName());
		if (id != 0)
			builder.setSmallIcon(id);
	}
	public void setOnGoingEvent(boolean value) {
		builder.setOngoing(value);
	}
	public void setAutoCancel(boolean value) {
		builder.setAutoCancel(value);
	}
	public void setSound(boolean value) {
		// False changes nothing here, and each true call replaces the builder's defaults, so
		// setting Sound and then Vibrate leaves only vibration; in B4A, Sound and Vibrate are
		// separate flags.
		if (value)
			builder.setDefaults(Notification.DEFAULT_SOUND);
	}
	public void setVibrate(boolean value) {
		if (value)
			builder.setDefaults(Notification.DEFAULT_VIBRATE);
	}
	/** Title, body, and what a tap opens: a module (activity or service, by Class) or nothing (""). */
	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object target) {
		builder.setContentTitle(title).setContentText(body);
		if (target instanceof Class)
			builder.setContentIntent(pendingIntentFor((Class<?>) target, new Intent(BA.applicationContext, (Class<?>) target)));
	}
	static PendingIntent pendingIntentFor(Class<?> cls, Intent i) {
		int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
		if (android.app.Service.class.isAssignableFrom(cls))
			return PendingIntent.getService(BA.applicationContext, 0, i, flags);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return PendingIntent.getActivity(BA.applicationContext, 0, i, flags);
	}
	public void Notify(int id) {
		manager().notify(id, getObject());
	}
	public void Cancel(int id) {
		manager().cancel(id);
	}
}
