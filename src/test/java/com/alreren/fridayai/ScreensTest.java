/*
 * Robolectric tests that drive the app through text commands passed to PhoneStandIn.line, and
 * check the returned output with HotWordTest.assertShows. They cover the assist activity, its
 * theme buttons, the home-screen widget, the main activity and the positions the layout gives the
 * assist views. Every test starts from boot(), which keeps the boot output in booted. Tests then
 * inspect module statics such as assist._listening, vr_widget._listening and hot_word's
 * recognizer, and the live activity through mostCurrent. The greeting test changes the JVM default
 * time zone and restores it in a finally block.
 */
package com.alreren.fridayai;

import static com.alreren.fridayai.HotWordTest.assertShows;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 21-24 and 27: the assist screen, its themes, the widget, main and the designer script. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Output of PhoneStandIn.boot() for the test's process; only the main test reads it, to see
	 * that boot started the main activity.
	 */
	String booted;

	@Before
	public void boot() throws Exception {
		// Runs before every test, ahead of PhoneStandIn.boot; the tests read static fields such as
		// assist._listening, which as statics outlive a single activity instance.
		HotWordTest.freshProcess();
		booted = PhoneStandIn.boot();
	}

	/**
	 * Robolectric's drawable shadow reports which resource the mic image was built from; tests
	 * expect ic_mic_black_24dp while listening and ic_mic_none_black_24dp otherwise.
	 */
	static int iconOf(assist a) {
		return shadowOf(a._mic.getObject().getDrawable()).getCreatedFromResId();
	}

	@Test
	public void mainShowsTheCommandHandedToItAndRunsItsStartupAction() throws Exception {
		assertShows(booted, "activity: com.alreren.fridayai/.main");
		assertEquals("Sir", starter._username);
		// Both fields are set before !assist; with them set, main takes the request, so
		// assist.mostCurrent stays null and main's label shows this command.
		main._currentcommand = "remind me to call bob";
		main._ads_enabled = true;
		assertShows(PhoneStandIn.line("!assist"), "activity: com.alreren.fridayai/.main", "Listening | Listening, speak");
		assertNull(assist.mostCurrent);
		assertEquals("remind me to call bob", main.mostCurrent._lblcommand.getText());
		// The test reads an empty _startupaction afterwards as the sign that main ran its startup
		// action.
		assertEquals("", main._startupaction);
	}

	@Test
	public void assistListensOnOpeningShowsTheWordsAndPulsesWhileFridaySpeaks() throws Exception {
		assertShows(PhoneStandIn.line("!assist"), "Listening | Listening, speak");
		assist a = assist.mostCurrent;
		assertNotNull(a._imgtrag.getBitmap());
		assertNotNull(a._mark.getBitmap());
		assertTrue(assist._listening);
		assertEquals(R.drawable.ic_mic_black_24dp, iconOf(a));
		// A recognized phrase gets a spoken reply, which fills _saying, turns the speaking
		// indicator on, ends listening and swaps the mic icon.
		assertShows(PhoneStandIn.line("what time is it"), "spoken: It is");
		assertTrue(a._saying.getText().startsWith("It is"));
		assertTrue(assist._speakingindicator.getEnabled());
		assertFalse(assist._listening);
		assertEquals(R.drawable.ic_mic_none_black_24dp, iconOf(a));
		// the mic starts listening, which ends the pulse, and stops it again
		a._mic.getObject().performClick();
		// The result of each mic click is checked only after !wait 1, not right after
		// performClick.
		PhoneStandIn.line("!wait 1");
		assertTrue(assist._listening);
		assertFalse(assist._speakingindicator.getEnabled());
		a._mic.getObject().performClick();
		PhoneStandIn.line("!wait 1");
		assertFalse(assist._listening);
		assertEquals(R.drawable.ic_mic_none_black_24dp, iconOf(a));
		// Stopping from the mic must also leave hot_word's speech recognizer off, not just the
		// assist flag.
		assertFalse(hot_word._speechrecognizer._gen_speech_listening);
	}

	@Test
	public void backStopsListeningAndClosesTheAssistScreen() throws Exception {
		PhoneStandIn.line("!assist");
		assist a = assist.mostCurrent;
		// The first headset-hook press stops the listening that opening began; the second restarts
		// it, which, like a mic click, is checked after !wait 1.
		a.onKeyDown(KeyEvent.KEYCODE_HEADSETHOOK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
		assertFalse(assist._listening);
		a.onKeyDown(KeyEvent.KEYCODE_HEADSETHOOK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK));
		PhoneStandIn.line("!wait 1");
		assertTrue(assist._listening);
		// !back must finish the activity and also turn off both the assist flag and the
		// recognizer.
		PhoneStandIn.line("!back");
		assertTrue(a.isFinishing());
		assertFalse(assist._listening);
		assertFalse(hot_word._speechrecognizer._gen_speech_listening);
	}

	@Test
	public void onlyATouchAboveThePanelClosesTheAssistScreen() throws Exception {
		PhoneStandIn.line("!assist");
		assist a = assist.mostCurrent;
		int top = a._pnlassist.getTop();
		// Touches go to the root layout at x = 315, 20 px below and then 20 px above the panel's
		// top edge; only the one above the panel finishes the activity.
		a.layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 315, top + 20, 0));
		assertFalse(a.isFinishing());
		a.layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 315, top - 20, 0));
		assertTrue(a.isFinishing());
	}

	@Test
	public void themeButtonsRecolourTheScreen() throws Exception {
		PhoneStandIn.line("!assist");
		assist a = assist.mostCurrent;
		// names and bars are parallel arrays: the view with id btnTheme + names[i] must set the
		// status bar to bars[i], and the assert message names the theme that failed.
		String[] names = {"Black", "Grad1", "Grad2", "Grad3", "Green", "Grey", "Magenta", "Red", "Sky"};
		int[] bars = {0xFF000000, 0xFF5E2A72, 0xFF2C727C, 0xFF264B65, 0xFF047B67, 0xFF657D89, 0xFF65408B, 0xFFB11D1D, 0xFF375FE3};
		for (int i = 0; i < names.length; i++) {
			a.findViewById(a.getResources().getIdentifier("btnTheme" + names[i], "id", a.getPackageName())).performClick();
			assertEquals(names[i], bars[i], a.getWindow().getStatusBarColor());
		}
		// The loop ends on Sky, so pixel (48, 2) of _imgtrag's bitmap must carry Sky's colour
		// 0xFF375FE3 as well.
		assertEquals(0xFF375FE3, a._imgtrag.getBitmap().getPixel(48, 2));
	}

	@Test
	public void gradientThemeTextGivesTheStatusBarItsFirstColour() throws Exception {
		PhoneStandIn.line("!assist");
		assist a = assist.mostCurrent;
		// Only the first colour of the bracketed list reaches the status bar: [#FF0000, #0000FF]
		// gives 0xFFFF0000, and a three-colour list behaves the same way.
		assist._setgradienttheme("themegradients-dusk-[#FF0000, #0000FF]");
		assertEquals(0xFFFF0000, a.getWindow().getStatusBarColor());
		assist._setgradienttheme("themegradients-sea-[#00FF00, #0000FF, #FF0000]");
		assertEquals(0xFF00FF00, a.getWindow().getStatusBarColor());
	}

	@Test
	public void widgetGreetsTogglesListeningAndOpensMain() throws Exception {
		PhoneStandIn.line("!contact Bob 555123");
		String s = PhoneStandIn.line("!widget add");
		assertShows(s, "widget: ");
		// Taps on VR_Widget_go toggle listening: the first starts it, and the second stops it and
		// leaves hot_word._commandenabled false.
		assertShows(PhoneStandIn.line("!widget tap VR_Widget_go"), "Listening | Listening, speak");
		assertTrue(vr_widget._listening);
		PhoneStandIn.line("!widget tap VR_Widget_go");
		assertFalse(vr_widget._listening);
		assertFalse(hot_word._commandenabled);
		// A third tap listens again; the phrase is answered, echoed on the widget, and listening
		// ends without a further tap.
		PhoneStandIn.line("!widget tap VR_Widget_go");
		assertShows(PhoneStandIn.line("what time is it"), "spoken: It is", "widget: what time is it");
		assertFalse(vr_widget._listening);
		// With _vr_widget_go_setimagemicrec called directly first, the next tap must end with
		// listening still false.
		vr_widget._vr_widget_go_setimagemicrec();
		PhoneStandIn.line("!widget tap VR_Widget_go");
		assertFalse(vr_widget._listening);
		// Both the mark image and the talk text open the main activity.
		assertShows(PhoneStandIn.line("!widget tap VR_Widget_mark"), "activity: com.alreren.fridayai/.main");
		assertShows(PhoneStandIn.line("!widget tap VR_Widget_usertalk"), "activity: com.alreren.fridayai/.main");
		// vr_widget.mostCurrent is checked only after !wait 1 that follows _rv_disabled.
		vr_widget._rv_disabled();
		PhoneStandIn.line("!wait 1");
		assertNull(vr_widget.mostCurrent);
	}

	@Test
	public void widgetGreetingFollowsTheHour() throws Exception {
		PhoneStandIn.line("!widget add");
		// Each row pairs an hour with the only greeting allowed at that hour; 1 o'clock counts as
		// evening.
		String[][] byHour = {{"9", "Good morning!"}, {"12", "Good afternoon!"}, {"16", "Good afternoon!"}, {"20", "Good evening!"}, {"1", "Good evening!"}};
		Set<String> all = new HashSet<>();
		TimeZone zone = TimeZone.getDefault();
		try {
			for (String[] h : byHour) {
				// the hour is set through the time zone: the phone's clock is the machine's
				int d = Math.floorMod(Integer.parseInt(h[0]) - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY), 24);
				// A d above 14 is written as d - 24, which gives the same hour of day; for
				// example, d = 20 becomes GMT-4.
				TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", d > 14 ? d - 24 : d)));
				Set<String> seen = new HashSet<>();
				// The view of widget id 1, which the test expects !widget add to have created,
				// read through Robolectric's AppWidgetManager shadow.
				View w = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(1);
				// One update may show a different text from the next, so 400 are collected; at
				// each hour the right greeting must appear and the other two must not.
				for (int n = 0; n < 400; n++) {
					vr_widget._rv_requestupdate();
					seen.add(((TextView) w.findViewById(R.id.VR_Widget_usertalk)).getText().toString());
				}
				for (String g : new String[] {"Good morning!", "Good afternoon!", "Good evening!"})
					assertEquals(h[0] + ": " + seen, g.equals(h[1]), seen.contains(g));
				all.addAll(seen);
			}
		} finally {
			// TimeZone.setDefault changes the zone for the whole JVM, so the saved zone is put
			// back even when an assert fails.
			TimeZone.setDefault(zone);
		}
		// Across all hours the tip text must have turned up at least once among the collected
		// texts.
		assertTrue(all.contains("Try: 'Call Mike'"));
	}

	@Test
	public void designerScriptPlacesTheAssistViews() throws Exception {
		PhoneStandIn.line("!assist");
		assist a = assist.mostCurrent;
		int height = a.layout.getHeight(), pw = a._pnlassist.getWidth(), ph = a._pnlassist.getHeight();
		// The panel is 40% of the root height, truncated, and sits at the bottom: a height of 800
		// gives ph 320 and a top of 480.
		assertEquals((int) (height * 0.4), ph);
		assertEquals(height - ph, a._pnlassist.getTop());
		// Each view is centred in the panel to within 1 px, which allows for halves lost in
		// integer division.
		assertEquals(pw / 2 - a._mic.getWidth() / 2, a._mic.getLeft(), 1);
		assertEquals(pw / 2 - a._mark.getWidth() / 2, a._mark.getLeft(), 1);
		assertEquals(pw / 2 - a._imgtrag.getWidth() / 2, a._imgtrag.getLeft(), 1);
		assertEquals(pw / 2 - a._imgtrag2.getWidth() / 2, a._imgtrag2.getLeft(), 1);
		assertTrue(a._mic.getTop() + a._mic.getHeight() < ph);
		// _saying fills the gap exactly, starting where _mark ends and ending where _mic starts.
		assertEquals(a._mark.getTop() + a._mark.getHeight(), a._saying.getTop());
		assertEquals(a._mic.getTop(), a._saying.getTop() + a._saying.getHeight());
		// The wrapper's getTop must match the top of the view it wraps.
		assertEquals(a._pnlassist.getTop(), ((View) a._pnlassist.getObject()).getTop());
	}
}
