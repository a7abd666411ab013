/*
 * Robolectric tests that drive hot_word the way a user would. Each test resets the app's
 * process-wide statics, boots it through PhoneStandIn, feeds spoken lines or notification taps,
 * and checks the text the phone printed. A loopback HTTP server on a free port answers network
 * calls: its base URL is published in the friday.server system property, replies maps paths to
 * canned bodies, and asked records the last query. Tests that need replies go online first; the
 * others stay offline and check the offline fallbacks.
 */
package com.alreren.fridayai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.speech.SpeechRecognizer;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1-20 and 28 through hot_word, started as the phone stand-in starts the app. */
@RunWith(RobolectricTestRunner.class)
public class HotWordTest {
	/**
	 * Shared by every test in the class; started once in serve and stopped in stop.
	 */
	static HttpServer server;
	/** Reply body by request path; a path without one gets 404. */
	static final Map<String, String> replies = new HashMap<>();
	/** The query of the last request, as it arrived. */
	static volatile String asked;
	/**
	 * What the phone showed during boot, kept for the launch test.
	 */
	String booted;

	@BeforeClass
	public static void serve() throws Exception {
		// Port 0 lets the system pick a free port, and only the loopback address is bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			// Recorded before the lookup, so a request that gets 404 still updates asked; the
			// field is volatile because the server thread writes it while the test thread reads
			// it.
			asked = x.getRequestURI().getRawQuery();
			String r = replies.get(x.getRequestURI().getPath());
			// A missing reply sends 404 with length -1, which for HttpServer means no body, so the
			// write of the empty array adds nothing.
			byte[] b = r == null ? new byte[0] : r.getBytes("UTF-8");
			x.sendResponseHeaders(r == null ? 404 : 200, r == null ? -1 : b.length);
			x.getResponseBody().write(b);
			x.close();
		});
		server.start();
		// The base URL includes the chosen port and stays set for the whole class until stop
		// clears it.
		System.setProperty("friday.server", "http://127.0.0.1:" + server.getAddress().getPort());
	}

	@AfterClass
	public static void stop() {
		server.stop(0);
		System.clearProperty("friday.server");
	}

	@Before
	public void boot() throws Exception {
		// Replies from an earlier test are dropped before boot, so every path answers 404 until a
		// test adds one.
		replies.clear();
		// Must run before boot: otherwise the static processBA and mostCurrent fields still hold
		// the previous test's objects, and the once-per-process setup in onCreate is skipped.
		freshProcess();
		booted = PhoneStandIn.boot();
	}

	/** The tests share one class loader: the app's process-wide state is set back as in a new process. */
	static void freshProcess() throws Exception {
		// Only static fields named processBA, mostCurrent or processGlobalsRun are reset. Other
		// statics such as _settings keep their values until boot runs the globals again, which the
		// cleared processGlobalsRun allows.
		for (Class<?> c : new Class<?>[] {main.class, starter.class, hot_word.class, assist.class, vr_widget.class, notif_manager.class,
				notificationservice.class})
			for (java.lang.reflect.Field f : c.getDeclaredFields())
				if (java.lang.reflect.Modifier.isStatic(f.getModifiers()) && f.getName().matches("processBA|mostCurrent|processGlobalsRun")) {
					f.setAccessible(true);
					// Booleans go back to false and everything else to null; null cannot be set on
					// any other primitive, so the matched names must be booleans or objects.
					f.set(null, f.getType() == boolean.class ? (Object) false : null);
				}
		// BA's static waiters and pending collections are emptied so no entry queued by an earlier
		// test remains; each is cleared whether it is a Map or a List.
		for (String n : new String[] {"waiters", "pending"}) {
			java.lang.reflect.Field f = anywheresoftware.b4a.BA.class.getDeclaredField(n);
			f.setAccessible(true);
			Object v = f.get(null);
			if (v instanceof Map) ((Map<?, ?>) v).clear();
			else ((java.util.List<?>) v).clear();
		}
	}

	/** Taps "Tap To Listen", says the words and returns what the phone showed. */
	static String say(String words) throws Exception {
		// Fails at once if the tap did not bring up the listening prompt, so the words are only
		// sent while the app is listening.
		assertTrue(PhoneStandIn.line("!tap notification").contains("Listening, speak"));
		return PhoneStandIn.line(words);
	}

	/** Lets time pass until the phone shows the text (network replies come on another thread). */
	static String await(String text) throws Exception {
		return await("", text);
	}

	static String await(String shown, String text) throws Exception {
		// Starts from text already shown, so a result printed before the wait still counts.
		String s = shown + PhoneStandIn.line("!wait 0.5");
		// At most 40 more rounds, each half a second of phone time plus 50 ms of real sleep; that
		// is about 2 seconds of real time before the assertion fails and prints everything shown.
		for (int n = 0; n < 40 && !s.contains(text); n++) {
			Thread.sleep(50);
			s += PhoneStandIn.line("!wait 0.5");
		}
		assertTrue(s, s.contains(text));
		return s;
	}

	/**
	 * Checks each text as a substring and names the missing one along with the whole output.
	 */
	static void assertShows(String shown, String... texts) {
		for (String t : texts)
			assertTrue("no \"" + t + "\" in:\n" + shown, shown.contains(t));
	}

	/**
	 * The language goes into hot_word's live settings map before going online, so the next command
	 * sees both.
	 */
	static void online(String language) throws Exception {
		hot_word._settings.Put("language", language);
		PhoneStandIn.line("!online");
	}

	/**
	 * Booting alone must show main, put notification 2 in its tap-to-listen state, load English
	 * settings, initialize TTS, give the recognizer the VRS event name and copy the hot-word model
	 * into the snowboy folder.
	 */
	@Test
	public void launchStartsTheServiceWithSettingsVoiceRecognizerAndHotWord() throws Exception {
		assertShows(booted, "activity: com.alreren.fridayai/.main", "notification 2: Friday | Tap To Listen");
		assertEquals("en", hot_word._settings.Get("language"));
		assertTrue(hot_word._tts.IsInitialized());
		assertEquals("VRS", hot_word._speechrecognizer._speechrecognizer_event_name);
		assertTrue(Common.File.Exists(Common.File.getDirInternal() + "/snowboy", "hey friday.umdl"));
	}

	/**
	 * One full round through say, then a no-match error; the reply may be any of five apologies,
	 * so the regex accepts each of them.
	 */
	@Test
	public void tapListensAndTheRecognizedWordsAreCarriedOut() throws Exception {
		assertShows(say("Turn On Wifi"), "wifi turned on", "Tap To Listen");
		hot_word._vrs_onerror(SpeechRecognizer.ERROR_NO_MATCH, "");
		String s = PhoneStandIn.line("!wait 1");
		assertTrue(s, s.matches("(?s).*spoken: (I beg your pardon\\.|Sorry, I could not recognize your voice\\.|Can you repeat that, please\\?"
				+ "|Come again\\?|I beg your pardon\\. Can you repeat what you just said\\?)\n.*"));
	}

	/**
	 * Offline English speech is spoken with the bracketed part cut, leaving the two spaces around
	 * it: "Paris (France) is big" becomes "Paris  is big". Once online in French, the text goes to
	 * the translate path, and the first string of the reply is spoken with its brackets cut in the
	 * same way.
	 */
	@Test
	public void speakOutCutsTheBracketsAndTranslatesWhenNotEnglish() throws Exception {
		hot_word._speakout("Paris (France) is big", true);
		assertShows(PhoneStandIn.line("!wait 1"), "spoken: Paris  is big");
		online("fr");
		replies.put("/translate_a/single", "[[[\"Bonjour (salut) le monde\",\"Hello world\",null,null,1]],null,\"en\"]");
		hot_word._speakout("Hello, world?", true);
		assertShows(await("spoken:"), "spoken: Bonjour  le monde");
		// asked holds the raw query, so it is decoded before checking that the untranslated text
		// ends it as the q parameter.
		assertTrue(asked, java.net.URLDecoder.decode(asked, "UTF-8").endsWith("&q=Hello, world?"));
	}

	/**
	 * A French utterance goes out for translation and stops at Processing with nothing spoken;
	 * with the widget added and Hindi set, the widget must not show a "Say:" prompt.
	 */
	@Test
	public void aNonEnglishUtteranceGoesOutForTranslation() throws Exception {
		online("fr");
		replies.put("/translate_a/single", "[[[\"what time is it\",\"quelle heure est-il\",null,null,1]],null,\"fr\"]");
		PhoneStandIn.line("!tap notification");
		String s = await(PhoneStandIn.line("quelle heure est-il"), "Processing | Loading");
		assertFalse(s, s.contains("spoken:"));
		PhoneStandIn.line("!widget add");
		online("hi");
		PhoneStandIn.line("!tap notification");
		s = await(PhoneStandIn.line("kya samay hai"), "Processing | Loading");
		assertFalse(s, s.contains("widget: Say:"));
	}

	/**
	 * Contact names match regardless of case, so "bob" finds Bob's number; "on speaker phone"
	 * turns the speaker on, while an unknown name and a bare "skype" get spoken hints.
	 */
	@Test
	public void callsLookUpTheContact() throws Exception {
		PhoneStandIn.line("!contact Bob 555123");
		assertShows(say("call to bob on speaker phone"), "spoken: Calling bob", "android.intent.action.CALL data=tel:555123");
		assertTrue(RuntimeEnvironment.getApplication().getSystemService(AudioManager.class).isSpeakerphoneOn());
		assertShows(say("call zed"), "but no such contact found.");
		assertShows(say("skype"), "spoken: say: Skype 'name of person' to skype the person.");
	}

	/**
	 * The words after the name become the SMS body, and an empty body still opens the SMS. An
	 * email with "saying" and "with subject" is split into text and subject, and a bare "email"
	 * asks whom to write to.
	 */
	@Test
	public void messagesBySmsEmailAndWhatsapp() throws Exception {
		PhoneStandIn.line("!contact Bob 555123 bob@example.com");
		assertShows(say("sms bob hello"), "data=sms:555123 extras={sms_body=hello}");
		assertShows(say("sms to bob hello there"), "data=sms:555123 extras={sms_body=hello there}");
		assertShows(say("sms bob"), "data=sms:555123 extras={sms_body=}");
		assertShows(say("email bob"), "android.intent.action.SEND", "bob@example.com");
		assertShows(say("email to"), "android.intent.action.SEND");
		// The text keeps the space before "with subject", hence "hi " in the extras.
		assertShows(say("email bob saying hi with subject lunch"), "android.intent.action.SEND",
				"android.intent.extra.SUBJECT=lunch", "android.intent.extra.TEXT=hi ", "bob@example.com");
		assertShows(say("email"), "spoken: Whom do you want to send the email to?");
		assertShows(say("whatsapp message hello to 12345"), "data=https://api.whatsapp.com/send?phone=12345&text=hello");
	}

	/**
	 * Durations are given in seconds (5 minutes → 300, 1.5 hours → 5400) and pm times in 24-hour
	 * form (7:30 pm → hour 19, minutes 30). "remember that" creates a note, while a reminder
	 * command goes to main with its words stored.
	 */
	@Test
	public void timersAlarmsAndNotes() throws Exception {
		assertShows(say("timer for 5 minutes"), "SET_TIMER", "LENGTH=300", "SKIP_UI=true");
		assertShows(say("timer for 1.5 hours"), "LENGTH=5400");
		assertShows(say("wake me up at 7:30 pm"), "deploying alarm for 7:30 pm", "SET_ALARM", "HOUR=19", "MINUTES=30");
		assertShows(say("set alarm for 7 am"), "HOUR=7", "MINUTES=0");
		assertShows(say("remember that i am tired"), "com.evernote.action.CREATE_NEW_NOTE", "TEXT= you are tired");
		assertShows(say("remind me to buy milk"), "activity: com.alreren.fridayai/.main");
		assertEquals("remind me to buy milk", main._currentcommand);
	}

	/**
	 * The regexes accept any time and weekday; the date is a day number with a "th" suffix, a
	 * month name and a four-digit year.
	 */
	@Test
	public void timeDayAndDate() throws Exception {
		assertTrue(say("what time is it").matches("(?s).*spoken: It is \\d+:\\d+ of \\w+day\n.*"));
		assertTrue(say("what day is it").matches("(?s).*spoken: Today is \\w+day\n.*"));
		assertTrue(say("what is the date").matches("(?s).*spoken: Today is \\d+th \\w+ \\d{4}\n.*"));
	}

	/**
	 * Each toggle answers with its confirmation. Reading first asks for copied text, and once the
	 * clipboard holds text the reply is the fixed sentence followed directly by that text.
	 */
	@Test
	public void deviceToggles() throws Exception {
		assertShows(say("turn on bluetooth"), "bluetooth status has been changed.");
		assertShows(say("silent"), "your phone Is now on silent mode");
		assertShows(say("clear notifications"), "spoken: All notifications cleared.");
		assertShows(say("read"), "first copy the text To read.");
		PhoneStandIn.line("!clipboard good news");
		assertShows(say("read"), "I am reading out the clipboard text.good news");
		assertShows(say("battery saver"), "android.settings.BATTERY_SAVER_SETTINGS");
	}

	/**
	 * Apps open by installed label. An unknown name gets "App not found", while dictionary gets a
	 * download hint. A bare "open" asks which app, and "download" searches the market with the
	 * rest of the words.
	 */
	@Test
	public void appsOpenByPackageOrLabel() throws Exception {
		PhoneStandIn.line("!app com.example.calc Calculator");
		assertShows(say("open calculator"), "activity: com.example.calc/.Main");
		assertShows(say("open gmail"), "spoken: App not found");
		assertShows(say("open dictionary"), "the app dictionary is not installed. Please say 'Download dictionary'");
		assertShows(say("launch dictionary"), "the app dictionary is not installed.");
		assertShows(say("open"), "which app or service would you like me to open?");
		assertShows(say("download chess game"), "activity: com.alreren.fridayai/.main", "data=market://search?q=chess game");
	}

	/**
	 * Offline, a video request is stored under the settings key search and the user is offered
	 * scheduling. Online, the same words open a site search whose query is the words after "of".
	 */
	@Test
	public void mediaCommands() throws Exception {
		assertShows(say("next song"), "com.android.music.musicservicecommand", "command=next");
		assertShows(say("play thunder on spotify"), "com.spotify.mobile.android.ui/.activity.MainActivity", "query=play thunder",
				"spoken: playing play thunder");
		assertShows(say("play video of cats"), "Would you like to schedule it later when you are online?");
		assertEquals("play video of cats", starter._settings.Get("search"));
		PhoneStandIn.line("!online");
		assertShows(say("play video of cats"), "data=https://duckduckgo.com/?q=!ducky+cats+site%3Ayoutube.com");
	}

	/**
	 * Commands with no local branch open main and leave their words in main._currentcommand for
	 * its label.
	 */
	@Test
	public void otherQuestionsAreHandedToMain() throws Exception {
		assertShows(say("navigate to paris"), "activity: com.alreren.fridayai/.main");
		assertEquals("navigate to paris", main._currentcommand);
		assertShows(say("who is the president"), "activity: com.alreren.fridayai/.main");
		assertEquals("who is the president", main._currentcommand);
	}

	/**
	 * Offline, a joke request is scheduled for later. Each spelling phrasing gives the letters
	 * upper-cased and joined by " -- ". Twenty rounds of "how are you" must each speak something,
	 * and once online the joke text comes from the server's root path.
	 */
	@Test
	public void smallTalkJokesAndSpelling() throws Exception {
		assertShows(say("who are you"), "spoken: I am Friday, your personal assistant");
		assertShows(say("how do i look"), "spoken: You look just awesome");
		assertShows(say("tell me a joke"), "Your query is scheduled for later.");
		assertShows(say("how is cat spelt"), "cat is spelled as: C -- A -- T -- ");
		assertShows(say("how do you spell dog"), "dog is spelled as: D -- O -- G -- ");
		assertShows(say("how to spell ox"), "ox is spelled as: O -- X -- ");
		assertShows(say("i spelled it wrong"), "activity: com.alreren.fridayai/.main");
		assertShows(say("tell me my favourite"), "spoken: What is your favourite, Sir?");
		for (int n = 0; n < 20; n++)
			assertShows(say("how are you"), "spoken: ");
		online("en");
		replies.put("/", "{\"joke\":\"I only know dad jokes.\"}");
		PhoneStandIn.line("!tap notification");
		await(PhoneStandIn.line("tell me a joke"), "spoken: I only know dad jokes.");
	}

	/**
	 * A percentage is part/100 × whole (4% of 2000 → 80), number words count as digits, and "x"
	 * and "raised to" act as operators (6 x 7 → 42, 2 raised to 10 → 1024); an unknown word such
	 * as "apples" is rejected. _mainfunctions_2 accepts the bare expression.
	 */
	@Test
	public void calculator() throws Exception {
		assertShows(say("what is 4% of 2000"), "spoken: 4% of 2000 is 80");
		assertShows(say("calculate two plus three"), "spoken: 5\n");
		assertShows(say("what is 6 x 7"), "spoken: 42\n");
		assertShows(say("solve 2 raised to 10"), "spoken: 1024\n");
		assertShows(say("calculate 2 plus apples"), "spoken: I can't understand your expression.");
		assertShows(say("10% of 500"), "spoken: 10% of 500 is 50");
		assertShows(say("calculate one plus two"), "spoken: 3\n");
		hot_word._mainfunctions_2("six times seven");
		assertShows(PhoneStandIn.line("!wait 1"), "spoken: 42\n");
	}

	/**
	 * Every command vibrates for 30; with chkttlqc set to "0", notification 2 is removed instead
	 * of going back to tap-to-listen.
	 */
	@Test
	public void afterEveryCommandAVibrationAndTheListeningState() throws Exception {
		assertShows(say("who are you"), "vibrate: 30", "notification 2: Friday | Tap To Listen");
		hot_word._settings.Put("chkttlqc", "0");
		assertShows(say("who are you"), "vibrate: 30", "notification 2: removed");
	}

	/**
	 * "start listening" arms the hot word, the phrase opens command listening, and "pause
	 * listening" clears _commandenabled so the phrase goes unheard. After a model file named
	 * jarvis.umdl is added and _hotwordrequested is cleared, reinitializing must prompt for
	 * "Jarvis".
	 */
	@Test
	public void hotWordStartsAndStopsListening() throws Exception {
		PhoneStandIn.line("!home");
		assertShows(say("start listening"), "spoken: Listening started.", "Listening for Hotword | Say: 'Hey Friday'");
		assertShows(PhoneStandIn.line("hey friday"), "Listening | Listening, speak");
		assertShows(PhoneStandIn.line("pause listening"), "spoken: Listening paused.", "Friday | Tap To Listen");
		assertFalse(hot_word._commandenabled);
		assertShows(PhoneStandIn.line("hey friday"), "(nobody listens: unheard)");
		Common.File.Copy(Common.File.getDirAssets(), "hey friday.umdl", Common.File.getDirInternal() + "/snowboy", "jarvis.umdl");
		hot_word._hotwordrequested = false;
		hot_word._settings.Put("hotwordsensitivity", "0.8");
		hot_word._initialize_snowboy();
		assertEquals("Say: 'Jarvis'", hot_word._hotwordprompt);
	}

	/**
	 * _ttl switches notification 2 to tap-and-say, and a tap starts listening. The foreground
	 * notification's Start and Pause actions set and clear _commandenabled, and _stopnotif2
	 * removes notification 2.
	 */
	@Test
	public void notificationsAndTheirActions() throws Exception {
		PhoneStandIn.line("!home");
		hot_word._ttl();
		assertShows(PhoneStandIn.line("!wait 1"), "notification 2: Friday | Tap and say a Command");
		assertShows(PhoneStandIn.line("!tap notification"), "Listening | Listening, speak");
		PhoneStandIn.line("who are you");
		PhoneStandIn.line("!home");
		hot_word._initialize_snowboy(); // the model files restored at the first start load now
		hot_word._showforegroundnotification("Friday", "Paused", "notif", hot_word.getObject(), false, false, true, 1, 2);
		assertShows(PhoneStandIn.line("!tap action Start"), "Listening for Hotword | Say: 'Hey Friday' [Pause]");
		assertTrue(hot_word._commandenabled);
		assertShows(PhoneStandIn.line("!tap action Pause"), "Friday | Tap To Listen");
		assertFalse(hot_word._commandenabled);
		hot_word._stopnotif2();
		assertShows(PhoneStandIn.line("!wait 1"), "notification 2: removed");
	}

	/**
	 * The network check follows the phone: offline after boot, online after "!online".
	 */
	@Test
	public void connectivityFollowsThePhonesNetwork() throws Exception {
		assertFalse(hot_word._hasnetworkconnection());
		PhoneStandIn.line("!online");
		assertTrue(hot_word._hasnetworkconnection());
	}

	/**
	 * Builds a minimal intent reply for the /message path: one intent with the given confidence,
	 * followed by any extra entity entries, which must begin with a comma.
	 */
	static String wit(double confidence, String intent, String entities) {
		return "{\"entities\":{\"intent\":[{\"confidence\":" + confidence + ",\"value\":\"" + intent + "\"}]" + entities + "}}";
	}

	/**
	 * Each high-confidence intent is carried out. A 2-minute timer becomes 120 seconds, and
	 * reminders with a datetime in either offset, or with a location, add events, the +05:30 one a
	 * reminder as well. A text intent sends an SMS to the matched contact, and a time question is
	 * answered from the spoken path.
	 */
	@Test
	public void witAiIntentsAreCarriedOut() throws Exception {
		online("en");
		replies.put("/message", wit(0.95, "Timer", ",\"duration\":[{\"value\":2,\"unit\":\"minute\"}]"));
		hot_word._wit_ai("set a timer");
		assertShows(await("Setting the timer..."), "LENGTH=120");
		replies.put("/message", wit(0.95, "Reminder", ",\"reminder\":[{\"value\":\"buy milk\"}],\"datetime\":[{\"value\":\"2030-01-02T09:30:00.000+05:30\"}]"));
		hot_word._wit_ai("remind me to buy milk");
		assertShows(await("Okay, I will remind you to- buy milk"), "events added:", "reminders added:");
		replies.put("/message", wit(0.95, "Reminder", ",\"reminder\":[{\"value\":\"call mum\"}],\"datetime\":[{\"value\":\"2030-01-02T09:30:00.000-08:00\"}]"));
		hot_word._wit_ai("remind me to call mum");
		assertShows(await("Okay, I will remind you to- call mum"), "events added:");
		replies.put("/message", wit(0.95, "Reminder", ",\"reminder\":[{\"value\":\"get bread\"}],\"location\":[{\"value\":\"the bakery\"}]"));
		hot_word._wit_ai("remind me to get bread at the bakery");
		assertShows(await("Okay, I will remind you to- get bread"), "events added:");
		PhoneStandIn.line("!contact Bob 555123");
		replies.put("/message", wit(0.95, "Text", ",\"contact\":[{\"value\":\"bob\"}],\"message_body\":[{\"value\":\"hi\"}]"));
		hot_word._wit_ai("text bob hi");
		await("data=sms:555123 extras={sms_body=hi}");
		replies.put("/v1/spoken", "It is 9 pm in Tokyo");
		replies.put("/message", wit(0.95, "Time", ",\"time_region\":[{\"value\":\"Tokyo\"}]"));
		hot_word._wit_ai("what time is it in tokyo");
		await("spoken: It is 9 pm in Tokyo");
	}

	/**
	 * Replies from the spoken path are said aloud, except "No short answer available"; the second
	 * wait and the real sleep give a late reply time to show before the check.
	 */
	@Test
	public void wolframAlphaAnswersAreSpokenUnlessAnError() throws Exception {
		online("en");
		replies.put("/v1/spoken", "Forty two");
		hot_word._requestwolframalpha("meaning of life");
		await("spoken: Forty two");
		replies.put("/v1/spoken", "It is about 400 kilometers");
		hot_word._requestwolframalpha("distance to the coast");
		await("spoken: It is about 400 kilometers");
		replies.put("/v1/spoken", "No short answer available");
		hot_word._requestwolframalpha("meaning of nothing");
		String s = PhoneStandIn.line("!wait 1");
		Thread.sleep(300);
		s += PhoneStandIn.line("!wait 1");
		assertFalse(s, s.contains("spoken:"));
	}

	/**
	 * A wrapped exception with an empty second argument must still be handled and return true.
	 */
	@Test
	public void applicationErrorIsLogged() throws Exception {
		B4AException e = new B4AException();
		e.setObject(new Exception("boom"));
		assertTrue(hot_word._application_error(e, ""));
	}

	// the rules the commands rest on

	@Test
	public void commandTextsPickTheirBranch() throws Exception {
		// "stop listening" takes the whole line, so the music part never plays. "remind me to call
		// mum" is handled as a call, the weather question goes to main, and "open the door" is
		// treated as an app name.
		String s = say("stop listening and play music");
		assertShows(s, "spoken: Listening stopped.");
		assertFalse(s, s.contains("MEDIA_PLAY_FROM_SEARCH"));
		assertShows(say("remind me to call mum"), "but no such contact found.");
		assertShows(say("what is the weather in paris"), "activity: com.alreren.fridayai/.main");
		assertShows(say("open the door"), "the app the door is not installed");
	}

	/**
	 * The list's string form is cut to its first entry, so only "Turn On Wifi" is carried out.
	 */
	@Test
	public void recognizedListTextIsCutToTheFirstHypothesis() throws Exception {
		hot_word._vrs_onresults("(ArrayList) [Turn On Wifi, turn on wi-fi]");
		assertShows(PhoneStandIn.line("!wait 1"), "spoken: Sir, wifi turned");
	}

	/**
	 * Everything from the first "(" to the last ")" is cut, so "a (b) c (d) e" keeps "a " and "
	 * e"; when ")" comes before "(", as in "x) y (z", the text stays whole.
	 */
	@Test
	public void spokenTextLosesEverythingFromTheFirstOpenToTheLastCloseBracket() throws Exception {
		hot_word._speakout("a (b) c (d) e", true);
		hot_word._speakout("x) y (z", true);
		assertShows(PhoneStandIn.line("!wait 1"), "spoken: a  e\n", "spoken: x) y (z\n");
	}

	/**
	 * Both directions are swapped in one pass, so "i am" becomes "you are" and "you are" becomes
	 * "i am" without being swapped back; the expected strings pin down the leading and doubled
	 * spaces the conversion leaves.
	 */
	@Test
	public void pronounsAreSwappedAndTheMarkersRestored() throws Exception {
		assertEquals("you are tired", hot_word._convertpronouns("i am tired"));
		assertEquals("i  am  your friend", hot_word._convertpronouns("you are my friend"));
		assertEquals(" you love yourself", hot_word._convertpronouns("i love myself"));
		assertEquals(" you want a taxi please", hot_word._convertpronouns("i want a taxi please"));
		assertEquals(" your army loves   you", hot_word._convertpronouns("my army loves me"));
	}

	/**
	 * Each innermost bracketed list becomes one String array, in order; an empty list gives a
	 * zero-length array, and the trailing "en" outside any list adds no entry, so three arrays
	 * come back.
	 */
	@Test
	public void bracketedListsGiveOneArrayPerInnermostList() throws Exception {
		anywheresoftware.b4a.objects.collections.List l = hot_word._parsebracketedlists("[[[\"a\",\"b, c\"],[],[\"d\",null]],\"en\"]");
		assertEquals(3, l.getSize());
		assertEquals("[a, b, c]", java.util.Arrays.toString((String[]) l.Get(0)));
		assertEquals(0, ((String[]) l.Get(1)).length);
		assertEquals("[d, null]", java.util.Arrays.toString((String[]) l.Get(2)));
	}

	/**
	 * Failures fall back to local handling. A 404 from /message still answers small talk, and a
	 * 0.8-confidence intent is passed over for the local branch. A percentage with no number is
	 * reported, and with activity checking on, a missing cab app is reported instead of throwing.
	 */
	@Test
	public void resumableSubsFallBackOnErrors() throws Exception {
		online("en");
		hot_word._wit_ai("who are you");
		await("spoken: I am Friday");
		replies.put("/message", wit(0.8, "Timer", ""));
		hot_word._wit_ai("how do i look");
		await("spoken: You look just awesome");
		assertShows(say("what is x% of 2000"), "I could not understand the question.");
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		assertShows(say("book a cab"), "spoken: No app found To book a cab...");
	}
}
