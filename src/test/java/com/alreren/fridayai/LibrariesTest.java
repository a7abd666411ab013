/*
 * Robolectric tests for xspeechrecognizer and WelnoLinPlus, each wired to a receiver module whose
 * subs record every event as one line in got. module resets the process, boots the app and builds
 * a BA for receiver, so raised events find its _vr_ and _web_ subs. await then idles the main
 * looper until the expected number of lines has arrived or the time runs out.
 */
package com.alreren.fridayai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.speech.SpeechRecognizer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import b4a.example.xspeechrecognizer;
import com.WelnoLin.WelnoLinPlus;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSpeechRecognizer;

/** The two library classes of the first commit, used by a module of their own as a B4A app would. */
@RunWith(RobolectricTestRunner.class)
public class LibrariesTest {
	/**
	 * Written by the receiver's subs and read by the tests; cleared before each test.
	 */
	static final java.util.List<String> got = new ArrayList<>();

	/** The module that receives the libraries' events. */
	public static class receiver {
		/**
		 * Events are raised through this BA; module's loadHtSubs registers the subs below by name,
		 * so each name is the lower-cased prefix ("VR" → _vr_, "Web" → _web_) plus the event.
		 */
		public static BA processBA;
		public static void _web_onstringresponse(String r, String tag) { got.add(tag + " string " + r); }
		public static void _web_onjsonobjectrequest(String r, String tag) { got.add(tag + " object " + r); }
		public static void _web_onjsonarrayrequest(String r, String tag) { got.add(tag + " array " + r); }
		public static void _web_onimageresponse(Object bitmap, String tag) { got.add(tag + " image"); }
		public static void _web_onfileresponse(byte[] b, String tag) { got.add(tag + " file " + b.length); }
		public static void _web_onerror(String error, String kind, String tag) { got.add(tag + " error " + kind); }
		public static void _vr_onresults(List words) { got.add("heard " + words.getObject()); }
		public static void _vr_onerror(int code, String text) { got.add("error " + code + " " + text); }
		public static void _vr_onbufferreceived(byte[] b) { got.add("buffer " + b.length); }
	}

	@Before
	public void module() throws Exception {
		got.clear();
		HotWordTest.freshProcess();
		PhoneStandIn.boot();
		// Named after receiver's class so raised events resolve to its static subs, and unpaused
		// so events are not held back.
		receiver.processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "com.alreren.fridayai", receiver.class.getName());
		receiver.processBA.loadHtSubs(receiver.class);
		receiver.processBA.setActivityPaused(false);
	}

	static void await(int events) throws Exception {
		// Up to 200 rounds of 10 ms, about 2 seconds, each idling the main looper so posted events
		// run; on timeout it returns quietly and leaves the shortfall to the assertion.
		for (int n = 0; n < 200 && got.size() < events; n++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/**
	 * Calls made before _initialize do nothing. After it, one result and one no-match error arrive
	 * in that order, stopping and releasing clear the listening flag, and error 7's message
	 * differs from error 2's.
	 */
	@Test
	public void speechRecognizerStartsOnceListensAndRoutesCallbacks() throws Exception {
		xspeechrecognizer r = new xspeechrecognizer();
		r._startrecognizer();
		r._startlistening();
		// Before _initialize there is no recognizer, so listening stays false.
		assertFalse(r._gen_speech_listening);
		r._initialize(receiver.processBA, receiver.class, "VR", 1000);
		r._startrecognizer();
		r._startlistening();
		assertTrue(r._gen_speech_listening);
		ShadowSpeechRecognizer s = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer());
		Bundle b = new Bundle();
		b.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList("turn on wifi")));
		s.triggerOnResults(b);
		s.triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
		r._startlistening();
		r._stoplistening();
		assertFalse(r._gen_speech_listening);
		r._releaserecognizer();
		await(2);
		// Code 7 is SpeechRecognizer.ERROR_NO_MATCH, so the text must be the library's own message
		// for that code.
		assertEquals(Arrays.asList("heard [turn on wifi]", "error 7 " + r._get_error_msg(7)), got);
		assertFalse(r._get_error_msg(7).equals(r._get_error_msg(2)));
	}

	/**
	 * A no-match error destroys the recognizer and creates a fresh one, and release followed by
	 * start does the same, so listening always starts on a live recognizer; a buffer event raised
	 * by name reaches _vr_onbufferreceived.
	 */
	@Test
	public void speechRecognizerListensOnALiveRecognizerAfterAnErrorOrARelease() throws Exception {
		xspeechrecognizer r = new xspeechrecognizer();
		r._initialize(receiver.processBA, receiver.class, "VR", 1000);
		r._startrecognizer();
		SpeechRecognizer first = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
		shadowOf(first).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
		SpeechRecognizer second = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
		assertTrue(shadowOf(first).isDestroyed() && second != first && !shadowOf(second).isDestroyed());
		r._releaserecognizer();
		r._startrecognizer();
		assertTrue(shadowOf(second).isDestroyed() && !shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).isDestroyed());
		r._speechrecognizer_event("onBufferReceived", new Object[] {new byte[] {1, 2}});
		await(2);
		// Index 1, because the no-match error from the first recognizer is recorded first.
		assertEquals("buffer 2", got.get(1));
	}

	/**
	 * The URLs name another host, yet the test expects the loopback server on friday.server to
	 * answer them; each path returns a fixed body, and any other path gets 404.
	 */
	@Test
	public void volleyRequestsRaiseTheirEventsWithTheTag() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", x -> {
			String p = x.getRequestURI().getPath();
			byte[] b = p.equals("/o") ? "{\"a\":1}".getBytes() : p.equals("/a") ? "[1,2]".getBytes() : p.equals("/s") ? "hi".getBytes()
					: p.equals("/i") ? java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
					: null;
			x.sendResponseHeaders(b == null ? 404 : 200, b == null ? -1 : b.length);
			if (b != null) x.getResponseBody().write(b);
			x.close();
		});
		server.start();
		System.setProperty("friday.server", "http://127.0.0.1:" + server.getAddress().getPort());
		try {
			WelnoLinPlus w = new WelnoLinPlus();
			w.Initialize(receiver.processBA, "Web");
			w.CreateStringRequest("t1", "http://example.com/s", w.GET);
			w.CreateJsonObjectRequest("t2", "http://example.com/o", w.GET);
			w.CreateJsonArrayRequest("t3", "http://example.com/a");
			w.CreateImageRequest("t4", "http://example.com/i", 0, 0);
			// The file request gets the 2 bytes of /s, so its event reports length 2.
			w.CreateFileRequest("t5", "http://example.com/s", w.GET);
			// A 404 on a string request is raised as an error whose kind is StringRequest.
			w.CreateStringRequest("t6", "http://example.com/missing", w.GET);
			await(6);
			w.CreateStringRequest("t7", "http://example.com/s", w.GET);
			// Cancelled right after creation; await(7) only gives a late reply up to 2 seconds,
			// and the final list must still hold six entries, so t7 raised nothing.
			w.cancel("t7");
			await(7);
		} finally {
			server.stop(0);
			System.clearProperty("friday.server");
		}
		// Responses can arrive in any order, so the list is sorted before comparing.
		java.util.Collections.sort(got);
		assertEquals(Arrays.asList("t1 string hi", "t2 object {\"a\":1}", "t3 array [1,2]", "t4 image", "t5 file 2", "t6 error StringRequest"), got);
	}
}
