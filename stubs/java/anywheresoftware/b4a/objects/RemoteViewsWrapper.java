// Stand-in for B4A's RemoteViews type (home screen widgets): views found by id name; a widget view's tap starts the widget's service with an extra naming the view.
package anywheresoftware.b4a.objects;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import anywheresoftware.b4a.BA;

public class RemoteViewsWrapper {
	/** Extra of the service intent a widget view's tap sends: the view's id name. */
	public static final String CLICK_EXTRA = "b4a_widget_click";
	private RemoteViews remoteViews;
	private String eventName;

	public static RemoteViewsWrapper createRemoteViews(BA ba, int layoutId, String layoutName, String eventName) {
		RemoteViewsWrapper rv = new RemoteViewsWrapper();
		rv.remoteViews = new RemoteViews(ba.context.getPackageName(), layoutId);
		rv.eventName = eventName.toLowerCase(BA.cul);
		return rv;
	}
	/** The id of the view with that id name, whatever its case. */
	static int viewId(BA ba, String name) {
		Context c = ba.context;
		int id = c.getResources().getIdentifier(name, "id", c.getPackageName());
		if (id != 0)
			return id;
		try {
			for (java.lang.reflect.Field f : Class.forName(c.getPackageName() + ".R$id").getFields())
				if (f.getName().equalsIgnoreCase(name))
					return f.getInt(null);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		throw new RuntimeException("View not found: " + name);
	}
	public void SetText(BA ba, String viewName, CharSequence text) {
		remoteViews.setTextViewText(viewId(ba, viewName), text);
	}
	public void SetImage(BA ba, String viewName, Bitmap image) {
		remoteViews.setImageViewBitmap(viewId(ba, viewName), image);
	}
	public void SetVisible(BA ba, String viewName, boolean visible) {
		remoteViews.setViewVisibility(viewId(ba, viewName), visible ? android.view.View.VISIBLE : android.view.View.GONE);
	}
	/**
	 * Hooks every view whose "<view>_click" sub the module has to a PendingIntent that starts the
	 * module's service, and pushes the views to all widgets of its provider ("<module>$<module>_BR").
	 */
	public void UpdateWidget(BA ba) throws ClassNotFoundException {
		Context c = ba.context;
		Class<?> module = Class.forName(ba.className);
		for (String sub : ba.htSubs.keySet()) {
			if (!sub.endsWith("_click"))
				continue;
			String view = sub.substring(0, sub.length() - "_click".length());
			int id;
			try {
				id = viewId(ba, view);
			} catch (RuntimeException e) {
				continue;
			}
			Intent i = new Intent(c, module).setAction(CLICK_EXTRA + ":" + view).putExtra(CLICK_EXTRA, view);
			remoteViews.setOnClickPendingIntent(id, PendingIntent.getService(c, id, i,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		}
		AppWidgetManager m = AppWidgetManager.getInstance(c);
		m.updateAppWidget(m.getAppWidgetIds(new ComponentName(c, ba.className + "$" + module.getSimpleName() + "_BR")), remoteViews);
	}
	/** Raises "<view>_click" for a tap, <event>_requestupdate for an update and <event>_disabled; false for other intents. */
	public boolean HandleWidgetEvents(BA ba, Intent intent) {
		if (intent == null)
			return false;
		if (intent.hasExtra(CLICK_EXTRA)) {
			ba.raiseEvent(this, intent.getStringExtra(CLICK_EXTRA) + "_click");
			return true;
		}
		String action = intent.getAction();
		if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
			ba.raiseEvent(this, eventName + "_requestupdate");
			return true;
		}
		if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action)) {
			ba.raiseEvent(this, eventName + "_disabled");
			return true;
		}
		return false;
	}
}
