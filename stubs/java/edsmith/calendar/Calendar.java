// Stand-in for the Calendar library: reads calendars and adds events with a reminder through Android's calendar provider (CalendarContract).
package edsmith.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.CalendarContract;

import java.util.TimeZone;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class Calendar {
	private ContentResolver resolver;

	public void Initialize(BA ba) {
		resolver = ba.context.getContentResolver();
	}
	/** The calendars: id (String) to display name; visibleOnly keeps those shown to the user. */
	public Map GetListOfAllCalendars(boolean visibleOnly) {
		Map m = new Map();
		m.Initialize();
		Cursor c = resolver.query(CalendarContract.Calendars.CONTENT_URI,
				new String[] {CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME},
				visibleOnly ? CalendarContract.Calendars.VISIBLE + " = ?" : null, visibleOnly ? new String[] {"1"} : null, null);
		while (c.moveToNext())
			m.Put(c.getString(0), c.getString(1));
		c.close();
		return m;
	}
	/**
	 * Adds an event (times in ms) to the calendar, with an alert reminderMinutes before it. timeZone: its id, or ""/"null" for
	 * the phone's. Returns the event id.
	 */
	public long CreateEventWithReminder(int calendarId, String title, String description, String location, long start, long end,
			long reminderMinutes, String timeZone, boolean allDay) {
		ContentValues v = new ContentValues();
		v.put(CalendarContract.Events.CALENDAR_ID, calendarId);
		v.put(CalendarContract.Events.TITLE, title);
		v.put(CalendarContract.Events.DESCRIPTION, description);
		v.put(CalendarContract.Events.EVENT_LOCATION, location);
		v.put(CalendarContract.Events.DTSTART, start);
		v.put(CalendarContract.Events.DTEND, end);
		v.put(CalendarContract.Events.ALL_DAY, allDay ? 1 : 0);
		v.put(CalendarContract.Events.EVENT_TIMEZONE,
				timeZone == null || timeZone.length() == 0 || timeZone.equals("null") ? TimeZone.getDefault().getID() : timeZone);
		long id = ContentUris.parseId(resolver.insert(CalendarContract.Events.CONTENT_URI, v));
		v = new ContentValues();
		v.put(CalendarContract.Reminders.EVENT_ID, id);
		v.put(CalendarContract.Reminders.MINUTES, reminderMinutes);
		v.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
		resolver.insert(CalendarContract.Reminders.CONTENT_URI, v);
		return id;
	}
}
