// Stand-in for B4A's DateTime keyword: ticks (ms since the epoch) in the device's time zone, with B4A's date and time formats.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DateTime {
	public static final long TicksPerSecond = 1000L;
	public static final long TicksPerMinute = 60 * TicksPerSecond;
	public static final long TicksPerHour = 60 * TicksPerMinute;
	public static final long TicksPerDay = 24 * TicksPerHour;
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
	private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

	public static long getNow() {
		return System.currentTimeMillis();
	}
	/**
	 * Fields here, like the date and time formats, use the JVM's default time zone; B4A's DateTime
	 * works in the zone set by DateTime.SetTimeZone, which this stub does not offer.
	 */
	private static int field(long ticks, int field) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c.get(field);
	}
	public static int GetYear(long ticks) {
		return field(ticks, Calendar.YEAR);
	}
	public static int GetMonth(long ticks) {
		return field(ticks, Calendar.MONTH) + 1;
	}
	public static int GetDayOfMonth(long ticks) {
		return field(ticks, Calendar.DAY_OF_MONTH);
	}
	/** 1 for Sunday to 7 for Saturday. */
	public static int GetDayOfWeek(long ticks) {
		return field(ticks, Calendar.DAY_OF_WEEK);
	}
	public static int GetDayOfYear(long ticks) {
		return field(ticks, Calendar.DAY_OF_YEAR);
	}
	public static int GetHour(long ticks) {
		return field(ticks, Calendar.HOUR_OF_DAY);
	}
	public static int GetMinute(long ticks) {
		return field(ticks, Calendar.MINUTE);
	}
	public static int GetSecond(long ticks) {
		return field(ticks, Calendar.SECOND);
	}
	public static String getDateFormat() {
		return dateFormat.toPattern();
	}
	public static void setDateFormat(String pattern) {
		dateFormat = new SimpleDateFormat(pattern);
	}
	public static String getTimeFormat() {
		return timeFormat.toPattern();
	}
	public static void setTimeFormat(String pattern) {
		timeFormat = new SimpleDateFormat(pattern);
	}
	public static String Date(long ticks) {
		return dateFormat.format(new java.util.Date(ticks));
	}
	public static String Time(long ticks) {
		return timeFormat.format(new java.util.Date(ticks));
	}
	public static long DateParse(String date) throws ParseException {
		return dateFormat.parse(date).getTime();
	}
	public static long TimeParse(String time) throws ParseException {
		Calendar t = Calendar.getInstance();
		t.setTime(timeFormat.parse(time));
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
		c.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
		c.set(Calendar.SECOND, t.get(Calendar.SECOND));
		c.set(Calendar.MILLISECOND, 0);
		return c.getTimeInMillis();
	}
	public static long DateTimeParse(String date, String time) throws ParseException {
		Calendar d = Calendar.getInstance();
		d.setTimeInMillis(DateParse(date));
		Calendar t = Calendar.getInstance();
		t.setTimeInMillis(TimeParse(time));
		d.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
		d.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
		d.set(Calendar.SECOND, t.get(Calendar.SECOND));
		return d.getTimeInMillis();
	}
	public static long Add(long ticks, int years, int months, int days) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		c.add(Calendar.YEAR, years);
		c.add(Calendar.MONTH, months);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTimeInMillis();
	}
}
