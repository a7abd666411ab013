// The phone stand-in: boots the app under Robolectric as a phone would, reads what the user says or does from standard input and prints what the phone shows.
package com.alreren.fridayai;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.appwidget.AppWidgetManager;
import android.content.*;
import android.content.pm.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.*;
import android.net.wifi.*;
import android.os.*;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.speech.RecognitionService;
import android.speech.SpeechRecognizer;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.view.*;
import android.widget.*;
import java.io.*;
import java.net.InetAddress;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.android.controller.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PhoneStandIn {
	static Application app;
	static final StringBuilder out = new StringBuilder();
	static final Map<Class<?>, ServiceController<?>> services = new HashMap<>();
	/** The app's activities, the one in front first. */
	static final ArrayDeque<ActivityController<?>> activities = new ArrayDeque<>();
	/** Shown notifications by id, the newest last. */
	static final LinkedHashMap<Integer, String> notes = new LinkedHashMap<>();
	static final Map<TextToSpeech, Integer> spoken = new HashMap<>();
	static SpeechRecognizer listening;
	/** True after Home: the front activity is paused. */
	static boolean away;
	static Db contacts;
	static int toasts, widget, startId;
	/** Set by the console: what the phone shows is printed at once. */
	static boolean echo;
	static String widgetText, screen;

	public static void main(String[] a) throws Exception {
		// no run reaches the internet: without the setting, requests go to the services stand-in on this machine
		if (System.getProperty("friday.server") == null) System.setProperty("friday.server", ServicesStandIn.start());
		Result r = JUnitCore.runClasses(PhoneStandIn.class);
		r.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		echo = true;
		boot();
		BufferedReader r = new BufferedReader(new InputStreamReader(System.in));
		for (String l; (l = r.readLine()) != null && !l.trim().equals("!quit");) {
			System.out.println("> " + l);
			try {
				line(l);
			} catch (Throwable e) {
				System.out.println("error: " + e);
				e.printStackTrace();
			}
		}
	}

	/** Sets up the phone (no contacts, no other apps, offline), launches main as the launcher does and returns what was shown. */
	public static String boot() throws Exception {
		app = RuntimeEnvironment.getApplication();
		services.clear(); activities.clear(); notes.clear(); spoken.clear(); out.setLength(0);
		listening = null; away = false; screen = ""; toasts = widget = startId = 0; widgetText = null;
		PackageManager pm = app.getPackageManager();
		shadowOf(app).grantPermissions(pm.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
		contacts = Robolectric.setupContentProvider(Db.class, "com.android.contacts");
		Robolectric.setupContentProvider(Db.class, "com.android.calendar");
		ResolveInfo ri = new ResolveInfo();
		ri.serviceInfo = new ServiceInfo();
		ri.serviceInfo.packageName = "android";
		ri.serviceInfo.name = "RecognitionService";
		shadowOf(pm).addResolveInfoForIntent(new Intent(RecognitionService.SERVICE_INTERFACE), ri);
		for (String l : "en en-US en-GB fr de es it hi".split(" "))
			ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag(l));
		network(false);
		start(pm.getLaunchIntentForPackage(app.getPackageName()));
		return settle(3);
	}

	/** Does what one input line says (see the README), lets 3 seconds pass and returns what was shown since the last call. */
	public static String line(String l) throws Exception {
		l = l.trim();
		String c = l.split("\\s+")[0].toLowerCase(), a = l.substring(c.length()).trim();
		double wait = 3;
		if (!c.startsWith("!")) hear(l);
		else if (c.equals("!tap")) tap(a);
		else if (c.equals("!assist")) app.startActivity(new Intent(Intent.ACTION_ASSIST).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		else if (c.equals("!back")) key(KeyEvent.KEYCODE_BACK);
		else if (c.equals("!key") && a.equalsIgnoreCase("headset")) key(KeyEvent.KEYCODE_HEADSETHOOK);
		else if (c.equals("!touch")) touch(a.split("\\s+"));
		else if (c.equals("!home")) {
			if (!activities.isEmpty() && !away) activities.peek().pause();
			away = true;
		}
		else if (c.equals("!widget")) widget(a);
		else if (c.equals("!contact")) contact(a.split("\\s+"));
		else if (c.equals("!app")) install(a.split("\\s+", 2));
		else if (c.equals("!clipboard")) app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("", a));
		else if (c.equals("!online") || c.equals("!offline")) network(c.equals("!online"));
		else if (c.equals("!wait")) wait = Double.parseDouble(a);
		else show("unknown: " + l);
		return settle(wait);
	}

	/** Runs what is due on the main looper (and what comes due within 50 ms) and starts the services and activities the app started, until nothing is pending. */
	public static void pump() {
		ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
		for (int n = 0; n < 500; n++) {
			looper.idle();
			observe();
			if (step()) continue;
			long next = looper.getNextScheduledTaskTime().toMillis();
			if (next == 0 || next - SystemClock.uptimeMillis() > 50) break;
			looper.idleFor(Duration.ofMillis(Math.max(1, next - SystemClock.uptimeMillis())));
		}
	}

	static String settle(double seconds) {
		pump();
		for (long t = 0; t < seconds * 1000; t += 100) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			pump();
			// requests to the network run on real threads: give them real time too
			for (int n = 0; n < 500 && anywheresoftware.b4a.samples.httputils2.httpjob.running.get() > 0; n++) {
				sleep(10);
				pump();
			}
			sleep(2);
		}
		String s = out.toString();
		out.setLength(0);
		return s;
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	static void show(String s) {
		if (echo) System.out.println(s);
		else out.append(s).append('\n');
	}

	static boolean step() {
		boolean did = false;
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; did = true) {
			Class<?> c = own(i.getComponent());
			if (c == null) continue;
			ServiceController<?> s = services.get(c);
			if (s == null) services.put(c, s = Robolectric.buildService(c.asSubclass(Service.class), i).create());
			s.withIntent(i).startCommand(0, ++startId);
		}
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; did = true) start(i);
		for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; did = true) {
			ServiceController<?> s = services.remove(own(i.getComponent()));
			if (s != null) s.destroy();
		}
		for (ServiceController<?> s : new ArrayList<>(services.values()))
			if (shadowOf(s.get()).isStoppedBySelf()) {
				services.values().remove(s);
				s.destroy();
				did = true;
			}
		for (ActivityController<?> a : new ArrayList<>(activities))
			if (a.get().isFinishing()) {
				boolean front = a == activities.peek();
				activities.remove(a);
				(front && !away ? a.pause() : a).stop().destroy();
				if (front && !away && !activities.isEmpty()) activities.peek().resume();
				did = true;
			}
		return did;
	}

	static Class<?> own(ComponentName c) {
		try {
			return c != null && c.getPackageName().equals(app.getPackageName()) ? Class.forName(c.getClassName()) : null;
		} catch (ClassNotFoundException e) {
			return null;
		}
	}

	/** Shows the intent; an activity of the app comes to the front (paused, new intent, resumed when it runs already). */
	static void start(Intent i) {
		show("activity: " + describe(i));
		ComponentName c = i.getComponent();
		ResolveInfo r = c == null ? app.getPackageManager().resolveActivity(i, 0) : null;
		if (r != null) c = new ComponentName(r.activityInfo.packageName, r.activityInfo.name);
		Class<?> cls = own(c);
		if (cls == null) return;
		ActivityController<?> front = activities.peek();
		if (front != null && !away) front.pause();
		away = false;
		for (ActivityController<?> a : activities)
			if (a.get().getClass() == cls) {
				activities.remove(a);
				activities.push(a);
				a.newIntent(i).resume();
				return;
			}
		activities.push(Robolectric.buildActivity(cls.asSubclass(Activity.class), i).setup());
	}

	static String describe(Intent i) {
		Bundle b = i.getExtras();
		StringBuilder s = new StringBuilder(i.getComponent() != null ? i.getComponent().flattenToShortString() : String.valueOf(i.getAction()));
		s.append(" data=").append(i.getData()).append(" extras={");
		if (b != null)
			for (String k : new TreeSet<>(b.keySet())) s.append(s.charAt(s.length() - 1) == '{' ? "" : ", ").append(k).append('=').append(Arrays.deepToString(new Object[] {b.get(k)}).replaceAll("^\\[|\\]$", ""));
		return s.append('}').toString();
	}

	/** Prints what changed on the phone: words spoken, notifications, toasts, vibrations, widget text; a recognizer that started listening gets onReadyForSpeech. */
	static void observe() {
		TextToSpeech t = ShadowTextToSpeech.getLastTextToSpeechInstance();
		if (t != null && !spoken.containsKey(t)) {
			spoken.put(t, 0);
			if (shadowOf(t).getOnInitListener() != null) shadowOf(t).getOnInitListener().onInit(TextToSpeech.SUCCESS);
		}
		for (Map.Entry<TextToSpeech, Integer> e : spoken.entrySet()) {
			List<String> l = shadowOf(e.getKey()).getSpokenTextList();
			for (int k = e.getValue(); k < l.size(); k++) show("spoken: " + l.get(k));
			e.setValue(l.size());
		}
		SpeechRecognizer sr = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
		if (sr != null && shadowOf(sr).getLastRecognizerIntent() != null) {
			ReflectionHelpers.setField(ReflectionHelpers.callInstanceMethod(shadowOf(sr), "getState"), "recognizerIntent", null);
			listening = sr;
			shadowOf(sr).triggerOnReadyForSpeech(new Bundle());
		}
		Map<Integer, String> now = new HashMap<>();
		for (StatusBarNotification s : shadowOf(app.getSystemService(NotificationManager.class)).getActiveNotifications()) {
			Notification n = s.getNotification();
			String d = n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
			if (n.actions != null) for (Notification.Action a : n.actions) d += " [" + a.title + "]";
			now.put(s.getId(), d);
			if (!d.equals(notes.get(s.getId()))) {
				notes.remove(s.getId());
				notes.put(s.getId(), d);
				show("notification " + s.getId() + ": " + d);
			}
		}
		for (Integer id : new ArrayList<>(notes.keySet()))
			if (!now.containsKey(id)) {
				notes.remove(id);
				show("notification " + id + ": removed");
			}
		List<android.widget.Toast> ts = shadowOf(app).getShownToasts();
		for (; toasts < ts.size(); toasts++) show("toast: " + ReflectionHelpers.getField(Shadow.extract(ts.get(toasts)), "text"));
		ShadowVibrator v = shadowOf(app.getSystemService(Vibrator.class));
		if (v.getMilliseconds() != 0) {
			show("vibrate: " + v.getMilliseconds());
			ReflectionHelpers.setStaticField(ShadowVibrator.class, "milliseconds", 0L);
		}
		View w = widget == 0 ? null : shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget);
		TextView tv = w == null ? null : w.findViewById(id("VR_Widget_usertalk"));
		if (tv != null && !tv.getText().toString().equals(widgetText)) show("widget: " + (widgetText = tv.getText().toString()));
		String sc = activities.isEmpty() || away ? "" : texts(activities.peek().get().getWindow().getDecorView());
		if (!sc.equals(screen) && !(screen = sc).isEmpty()) show("screen: " + sc.substring(3));
	}

	/** The texts of the visible labels, each after " | ". */
	static String texts(View v) {
		String s = "";
		if (v.getVisibility() != View.VISIBLE) return s;
		if (v instanceof TextView && !(v instanceof Button) && ((TextView) v).getText().length() > 0) s = " | " + ((TextView) v).getText();
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
		return s;
	}

	static int id(String name) {
		return app.getResources().getIdentifier(name, "id", app.getPackageName());
	}

	/** The view with that id name, else with that tag. */
	static View find(View root, String name) {
		View v = root == null || name.isEmpty() ? null : root.findViewById(id(name));
		return v != null || root == null || name.isEmpty() ? v : root.findViewWithTag(name);
	}

	/** A plain line: heard by the recognizer when it listens (an empty line, silence, is no match), else by the hot word engine when it records. */
	static void hear(String words) {
		if (listening != null && !shadowOf(listening).isDestroyed() && listening == ShadowSpeechRecognizer.getLatestSpeechRecognizer()) {
			ShadowSpeechRecognizer s = shadowOf(listening);
			listening = null;
			if (words.isEmpty()) {
				s.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
				return;
			}
			Bundle b = new Bundle();
			b.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(words)));
			s.triggerOnPartialResults(b);
			s.triggerOnEndOfSpeech();
			s.triggerOnResults(b);
		} else if (!words.isEmpty() && !de.torviro.SnowBoyWrapper.hotwordSpoken()) show("(nobody listens: unheard)");
	}

	static void tap(String a) throws Exception {
		String[] w = a.split("\\s+", 2);
		NotificationManager nm = app.getSystemService(NotificationManager.class);
		if (w[0].equalsIgnoreCase("notification")) {
			Integer id = w.length > 1 ? Integer.valueOf(w[1]) : notes.isEmpty() ? null : new ArrayList<>(notes.keySet()).get(notes.size() - 1);
			Notification n = id == null ? null : shadowOf(nm).getNotification(id);
			if (n == null) show("(no such notification)");
			else n.contentIntent.send();
		} else if (w[0].equalsIgnoreCase("action") && w.length > 1) {
			List<Integer> ids = new ArrayList<>(notes.keySet());
			Collections.reverse(ids);
			for (int id : ids)
				for (Notification.Action n : Objects.requireNonNullElse(shadowOf(nm).getNotification(id).actions, new Notification.Action[0]))
					if (n.title.toString().equalsIgnoreCase(w[1])) {
						n.actionIntent.send();
						return;
					}
			show("(no such action)");
		} else {
			View v = find(activities.isEmpty() ? null : activities.peek().get().getWindow().getDecorView(), a);
			if (v == null) show("(no such view)");
			else v.performClick();
		}
	}

	/** Presses and releases a key on the activity in front. */
	static void key(int code) {
		if (activities.isEmpty() || away) return;
		Activity a = activities.peek().get();
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
	}

	/** "!touch 100 200": a finger down and up at those pixels of the activity in front. */
	static void touch(String[] xy) {
		if (activities.isEmpty() || away) return;
		float x = Float.parseFloat(xy[0]), y = Float.parseFloat(xy[1]);
		Activity a = activities.peek().get();
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	static void widget(String a) throws Exception {
		AppWidgetManager m = AppWidgetManager.getInstance(app);
		ComponentName c = new ComponentName(app.getPackageName(), "com.alreren.fridayai.vr_widget$vr_widget_BR");
		if (a.equalsIgnoreCase("add")) {
			shadowOf(m).bindAppWidgetId(++widget, c);
			app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(c).putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widget}));
		} else if (a.equalsIgnoreCase("remove")) {
			// the launcher tells the provider that its last widget is gone
			app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setComponent(c));
			widget = 0;
			widgetText = null;
		} else {
			View v = find(widget == 0 ? null : shadowOf(m).getViewFor(widget), a.replaceFirst("(?i)^tap\\s+", ""));
			if (v == null) show("(no such widget view)");
			else v.performClick();
		}
	}

	/** "!contact Bob Smith 555123 home:555999 bob@example.com": a name, numbers (mobile unless home: or work:), email addresses. */
	static void contact(String[] w) {
		StringBuilder name = new StringBuilder();
		List<String[]> rows = new ArrayList<>();
		for (String s : w) {
			String n = s.replaceFirst("^(home|work|mobile):", "");
			if (s.contains("@")) rows.add(new String[] {"vnd.android.cursor.item/email_v2", s, "1"});
			else if (n.matches("\\+?[0-9][0-9 -]*")) rows.add(new String[] {"vnd.android.cursor.item/phone_v2", n, s.startsWith("home:") ? "1" : s.startsWith("work:") ? "3" : "2"});
			else name.append(name.length() > 0 ? " " : "").append(s);
		}
		ContentValues v = new ContentValues();
		v.put("display_name", name.toString());
		long id = contacts.db.insert("contacts", null, v);
		for (String[] r : rows) {
			v = new ContentValues();
			v.put("contact_id", id);
			v.put("display_name", name.toString());
			v.put("mimetype", r[0]);
			v.put("data1", r[1]);
			v.put("data2", r[2]);
			contacts.db.insert("data", null, v);
		}
	}

	/** "!app com.example.calc Calculator": installs an app with a launcher activity. */
	static void install(String[] w) {
		PackageInfo p = new PackageInfo();
		p.packageName = w[0];
		p.applicationInfo = new ApplicationInfo();
		p.applicationInfo.packageName = w[0];
		p.applicationInfo.nonLocalizedLabel = w.length > 1 ? w[1] : w[0];
		shadowOf(app.getPackageManager()).installPackage(p);
		ComponentName c = new ComponentName(w[0], w[0] + ".Main");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(c);
		IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
		f.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(c, f);
	}

	static void network(boolean on) throws Exception {
		NetworkInfo n = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(on ? n : null);
		shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, n);
		shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(app.getSystemService(TelephonyManager.class)).setDataState(on ? TelephonyManager.DATA_CONNECTED : TelephonyManager.DATA_DISCONNECTED);
		WifiManager wm = app.getSystemService(WifiManager.class);
		wm.setWifiEnabled(on);
		WifiInfo wi = ShadowWifiInfo.newInstance();
		shadowOf(wi).setInetAddress(InetAddress.getByName(on ? "192.168.1.23" : "127.0.0.1"));
		shadowOf(wm).setConnectionInfo(wi);
		Settings.Global.putInt(app.getContentResolver(), "wifi_on", on ? 1 : 0);
	}

	/** The phone's contacts ("com.android.contacts") and calendar ("com.android.calendar") providers: tables in an in-memory database. */
	public static class Db extends ContentProvider {
		SQLiteDatabase db;

		@Override
		public boolean onCreate() {
			db = SQLiteDatabase.create(null);
			for (String s : ("create table contacts(_id integer primary key, display_name, in_visible_group integer default 1);"
					+ "create table data(_id integer primary key, contact_id integer, display_name, mimetype, data1, data2 integer);"
					+ "create view phones as select * from data where mimetype = 'vnd.android.cursor.item/phone_v2';"
					+ "create view emails as select * from data where mimetype = 'vnd.android.cursor.item/email_v2';"
					+ "create table calendars(_id integer primary key, calendar_displayName, visible integer default 1);"
					+ "insert into calendars(calendar_displayName) values ('Phone');"
					+ "create table events(_id integer primary key, calendar_id integer, title, description, eventLocation, dtstart integer, dtend integer, eventTimezone, allDay integer);"
					+ "create table reminders(_id integer primary key, event_id integer, minutes integer, method integer)").split(";"))
				db.execSQL(s);
			return true;
		}

		/** The table of a URI: contacts, data, data/phones, data/emails, calendars, events, reminders. */
		static String table(Uri u) {
			List<String> p = u.getPathSegments();
			return p.get(0).equals("data") && p.size() > 1 ? p.get(1) : p.get(0);
		}

		@Override
		public Cursor query(Uri u, String[] projection, String sel, String[] args, String order) {
			return db.query(table(u), projection, sel, args, null, null, order);
		}

		@Override
		public Uri insert(Uri u, ContentValues v) {
			show(table(u) + " added: " + v);
			return ContentUris.withAppendedId(u, db.insert(table(u), null, v));
		}

		@Override
		public int update(Uri u, ContentValues v, String sel, String[] args) {
			// Changes nothing and reports no rows, unlike Android's contacts and calendar
			// providers, which update the matching rows.
			return 0;
		}

		@Override
		public int delete(Uri u, String sel, String[] args) {
			// Deletes nothing and reports no rows, unlike Android's contacts and calendar
			// providers, which remove the matching rows.
			return 0;
		}

		@Override
		public String getType(Uri u) {
			// Gives no MIME type for any URI, unlike Android's contacts and calendar providers,
			// which give one for each kind of URI.
			return null;
		}
	}
}
