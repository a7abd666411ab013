package com.alreren.fridayai;

import android.app.Service;
import android.speech.SpeechRecognizer;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4j.object.JavaObject;
import b4a.example.xspeechrecognizer;

import barxdroid.NotificationBuilder.NotificationBuilder;

import edsmith.calendar.Calendar;

public class hot_word extends Service {
	static hot_word mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;
	public main mainActivity = null;
	public assist assistModule = null;
	public notif_manager _notif_manager = null;
	public vr_widget _vr_widget = null;

	public static TTS tts = null;
	public static Map settings = null;
	public static String hotWordPrompt = "";
	public static boolean commandEnabled = false;
	public static xspeechrecognizer speechRecognizer = null;
	public static boolean hotwordRequested = false;

	public static String _stoplistening() throws Exception{
		// The pending hot-word request is cancelled before the recognizer is stopped.
		if (hot_word.hotwordRequested) {
			_cancel_snowboy() ;
		}
		try {
			speechRecognizer.stopListening();
			speechRecognizer.releaseRecognizer() ;
			// The hot word restarts only after the recognizer is released. If stopping or
			// releasing throws, this is skipped and only a log entry remains.
			_start_snowboy() ;
		} catch (Exception e1) {
			processBA.setLastException(e1);
			Common.Log("VR.stoplistening :" + BA.ObjectToString(Common.LastException(processBA)));
		}


		return "";
	}

	public static String  _stopnotif2() throws Exception{
		NotificationBuilder builder = new NotificationBuilder();
		builder.Initialize(processBA);
		// Id 2 matches the listening notifications shown by this service.
		builder.Cancel(processBA, 2);
		return "";
	}


	public static String translateFromEnglish(String lang,String msg) throws Exception{
		anywheresoftware.b4a.samples.httputils2.httpjob j = new anywheresoftware.b4a.samples.httputils2.httpjob();
		// This returns before any reply arrives. The reply comes back through the job named
		// "xlate".
		j._initialize(processBA, "xlate", hot_word.getObject());
		j._tag = "xlate";
		j._poststring("https://Translate.googleapis.com/translate_a/single?client=gtx&sl=en&tl=" + lang + "&dt=t&q=" + msg , "");

		j._getrequest().SetHeader("Content-Type", "application/json");
		j._getrequest().SetHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.3; rv:36.0) Gecko/20100101 Firefox/36.0");
		j._getrequest().SetContentType("application/json");
		j._getrequest().SetContentEncoding("text/plain");
		return "";
	}

	public static String translateToEnglish(String lang,String msg) throws Exception{
		anywheresoftware.b4a.samples.httputils2.httpjob j = new anywheresoftware.b4a.samples.httputils2.httpjob();
		j._initialize(processBA, "xlatefrom", hot_word.getObject());
		j._tag = "xlatefrom";
		j._poststring("https://Translate.googleapis.com/translate_a/single?client=gtx&sl=" + lang + "&tl=en&dt=t&q=" + msg , "");
		j._getrequest().SetHeader("Content-Type", "application/json");
		j._getrequest().SetHeader("User-Agent", "Mozilla/5.0 (Windows NT 6.3; rv:36.0) Gecko/20100101 Firefox/36.0");
		j._getrequest().SetContentType("application/json");
		j._getrequest().SetContentEncoding("text/plain");
		return "";
	}

	public static String _ttl() throws Exception{
		// The tap-to-command notification appears only while the main activity is paused.
		if (Common.IsPaused(processBA, mostCurrent.mainActivity.getObject())) { // If activity is not active
			showForegroundNotification(Common.Application.getLabelName(), "Tap and say a Command",
					"icon", notif_manager.getObject(), false, false, true, 0, 2);
		}
		return "";
	}

	public static String _tts_ready(boolean success) throws Exception{
		if (success) {
			try {
				// If the settings file is missing, the TTS keeps its default language and settings
				// is left unchanged.
				if (Common.File.Exists(Common.File.getDirInternal(), "basic settings.txt")) {
					settings = Common.File.ReadMap(Common.File.getDirInternal(), "basic settings.txt");

					if (settings.Get("language").equals("en") == true) {
						tts.SetLanguage("en", "");
					} else {
						boolean tmp = tts.SetLanguage(BA.ObjectToString(settings.Get("language")), "");
						// SetLanguage returns false for an unsupported language, and English is
						// used instead.
						if (tmp == false) {
							tts.SetLanguage("en", "");
						}

					}
				}
			} catch (Exception e) {
				processBA.setLastException(e);
				Common.Log("Voice initialization failed");
			}
		}
		return "";
	}

	public static String _vrs_onerror(int error, String errorMsg) throws Exception{
		try {
			// Only server, client and no-match errors get a spoken reply. Every other error code
			// just resets the listening state below.
			if (error == SpeechRecognizer.ERROR_SERVER || error == SpeechRecognizer.ERROR_CLIENT
					|| error == SpeechRecognizer.ERROR_NO_MATCH) {
				// Rnd excludes its upper bound, so i is 0 to 4, one value for each reply.
				int i = Common.Rnd(0, 5);
				if (i == 0) {
					speakOut("I beg your pardon.",true);
				} else if (i == 1) {
					speakOut("Sorry, I could not recognize your voice.",true);
				} else if (i == 2) {
					speakOut("Can you repeat that, please?",true);
				} else if (i == 3) {
					speakOut("Come again?",true);
				} else if (i == 4) {
					speakOut("I beg your pardon. Can you repeat what you just said?",true);
				}
			}

			NotificationWrapper n = new NotificationWrapper();
			n.Initialize();
			// Id 2 is the one every listening notification here uses, so both the notification and
			// the foreground state it holds are cleared.
			n.Cancel(2);
			mostCurrent._service.StopForeground(2);
			// Listening for the hot word resumes only when commands are enabled. Otherwise the
			// tap-to-listen notification appears, but only if "chkttlqc" is "1".
			if (commandEnabled) {
				_start_snowboy();
			} else if (settings.Get("chkttlqc").equals("1")) {
				showForegroundNotification("Friday", "Tap To Listen", "notif",
						getObject(), false, false, true, 0, 2);
			}

			Common.Log("VRS_onError: " + BA.NumberToString(error));
			// The assist screen takes precedence; the widget is updated only while assist is
			// paused.
			if (Common.Not(Common.IsPaused(processBA, mostCurrent.assistModule.getObject()))) {
				mostCurrent.assistModule.calledFromService = true;
				Common.CallSubNew(processBA, mostCurrent.assistModule.getObject(), "mic_Click");
			} else if (Common.Not(Common.IsPaused(processBA, mostCurrent._vr_widget.getObject()))) {
				Common.CallSubDelayed(processBA, mostCurrent._vr_widget.getObject(),
						"VR_Widget_go_setimagemic");
			}

		} catch (Exception e) {
			processBA.setLastException(e);
			Common.Log(BA.ObjectToString(Common.LastException(processBA)));
		}

		return "";
	}

	public static String _vrs_onpartialresults(Object results) throws Exception{
		String str = BA.ObjectToString(results);
		// The notification is replaced with each partial result, so it always shows the latest
		// text.
		showForegroundNotification("Listening", str,
				"ic_stat_micrec", getObject(), false, false, true, 0, 2);
		try {

			if (Common.Not(Common.IsPaused(processBA, mostCurrent.assistModule.getObject()))) {
				Common.CallSubNew2(processBA, mostCurrent.assistModule.getObject(),
						"SetSaying", (Object) (str));
			} else if (Common.Not(Common.IsPaused(processBA, mostCurrent._vr_widget.getObject()))) {
				Common.CallSubDelayed2(processBA, mostCurrent._vr_widget.getObject(),
						"VR_Widget_usertalk_settext", (Object) (str));
			}
		} catch (Exception e) {
			processBA.setLastException(e);
			// If updating the widget fails, it shows the hot word prompt again instead of the
			// partial text.
			if (Common.Not(Common.IsPaused(processBA, mostCurrent._vr_widget.getObject()))) {
				Common.CallSubNew2(processBA, mostCurrent._vr_widget.getObject(),
						"VR_Widget_usertalk_settext", (Object) (hotWordPrompt));
			}
			Common.Log(BA.ObjectToString(Common.LastException(processBA)));
		}
		return "";
	}

	public static String _vrs_onreadyforspeech() throws Exception{
		showForegroundNotification("Listening", "Listening, speak",
				"ic_stat_micrec", getObject(), false, false, true, 0, 2);
		if (Common.Not(Common.IsPaused(processBA, mostCurrent.assistModule.getObject()))) {
			Common.CallSubNew(processBA, mostCurrent.assistModule.getObject(), "VR_onReadyForSpeech");
		}

		return "";
	}

	public static String _vrs_onresults(Object results) throws Exception{
		String str = BA.ObjectToString(results);

		// Recognizer results arrive as list text. For "(ArrayList) [Turn On Wifi, turn on wi-fi]",
		// the prefix is removed, the text is lowercased and trimmed to "[turn on wifi, turn on
		// wi-fi]", the brackets are dropped, and only "turn on wifi" is kept.
		if (str.contains("(ArrayList) ")) {
			str = str.replace("(ArrayList) ", "");
		}
		str = str.toLowerCase().trim();
		if (str.contains("[") && str.contains("]")) {
			// This only checks that both brackets appear somewhere, then always drops the first
			// and last characters.
			str = str.substring(1, str.length() - 1);
		}
		// Everything from the first comma on is dropped, so only the first hypothesis is
		// processed.
		if (str.contains(",")) {
			str = str.substring(0, str.indexOf(","));
		}

		// With no language setting, the text is processed as it stands, the same as for "en".
		if (settings.Get("language") != null) {
			// A non-English result with a network connection is only sent for translation as job
			// "xlatefrom". processCommand is not called on this path. Without a connection, the
			// untranslated text goes straight to processCommand.
			if (settings.Get("language").equals("en") != true && hasNetworkConnection()) {
				translateToEnglish(BA.ObjectToString(settings.Get("language")), str);
			} else {
				showForegroundNotification("Processing", "Loading", "ic_loop_white_24dp",
						getObject(), false, false, true, 0, 2);
				if (Common.Not(Common.IsPaused(processBA, mostCurrent.assistModule.getObject()))) {
					Common.CallSubNew2(processBA, mostCurrent.assistModule.getObject(),
							"SetSaying", (Object) (str));
					mostCurrent.assistModule.calledFromService = true;
					Common.CallSubNew(processBA, mostCurrent.assistModule.getObject(), "mic_Click");
				} else if (Common.Not(Common.IsPaused(processBA, mostCurrent._vr_widget.getObject()))) {
					try {
						Common.CallSubNew2(processBA, mostCurrent._vr_widget.getObject(),
								"VR_Widget_usertalk_settext", (Object) (str));

					} catch (Exception e) {
						processBA.setLastException(e);
						if (Common.Not(Common.IsPaused(processBA, mostCurrent._vr_widget.getObject()))) {
							Common.CallSubNew2(processBA, mostCurrent._vr_widget.getObject(),
									"VR_Widget_usertalk_settext", (Object) (hotWordPrompt));
						}
						Common.Log(BA.ObjectToString(Common.LastException(processBA)));
					}
					// This is queued rather than called directly, so the mic image resets after
					// the current handler finishes.
					Common.CallSubDelayed(processBA, mostCurrent._vr_widget.getObject(),
							"VR_Widget_go_setimagemic");
				}

				processCommand(str);
			}

		} else {
			showForegroundNotification("Processing", "Loading", "ic_loop_white_24dp",
					getObject(), false, false, true, 0, 2);
			if (Common.Not(Common.IsPaused(processBA, mostCurrent.assistModule.getObject()))) {
				Common.CallSubNew2(processBA, mostCurrent.assistModule.getObject(),
						"SetSaying", (Object) (str));
				mostCurrent.assistModule.calledFromService = true;
				Common.CallSubNew(processBA, mostCurrent.assistModule.getObject(), "mic_Click");
			} else if (Common.Not(Common.IsPaused(processBA, mostCurrent._vr_widget.getObject()))) {
				try {
					Common.CallSubNew2(processBA, mostCurrent._vr_widget.getObject(),
							"VR_Widget_usertalk_settext", (Object) (str));
				} catch (Exception e) {
					processBA.setLastException(e);
					if (Common.Not(Common.IsPaused(processBA, mostCurrent._vr_widget.getObject()))) {
						Common.CallSubNew2(processBA, mostCurrent._vr_widget.getObject(),
								"VR_Widget_usertalk_settext", (Object) (hotWordPrompt));
					}
					Common.Log(BA.ObjectToString(Common.LastException(processBA)));
				}
				Common.CallSubDelayed(processBA, mostCurrent._vr_widget.getObject(),
						"VR_Widget_go_setimagemic");
			}
			processCommand(str);
		}

		return "";
	}


	public static void _wit_ai(String _talkstr) throws Exception{
		// No service instance is passed in. The sub begins at resume, and its fields carry state
		// across each resumption.
		new ResumableSub_Wit_ai(null,_talkstr).resume(processBA, null);
	}
	public static class ResumableSub_Wit_ai extends BA.ResumableSub {
		public ResumableSub_Wit_ai(hot_word  parent,String _talkstr) {
			this.parent = parent;
			this._talkstr = _talkstr;
		}
		hot_word parent;
		String _talkstr;
		httpjob _j = null;
		JSONParser _jp = null;
		Map _entities = null;
		Map _value = null;
		List _lstintent = null;
		float _confidence = 0f;
		anywheresoftware.b4a.objects.IntentWrapper _inmusic = null;
		List _lsttmp = null;
		Map _maptmp = null;
		String _strtmp = "";
		JavaObject _jo = null;
		int _inttmr = 0;
		anywheresoftware.b4a.objects.IntentWrapper _it = null;
		anywheresoftware.b4a.objects.IntentWrapper _in = null;
		String _strbody = "";
		anywheresoftware.b4a.objects.IntentWrapper _insms = null;
		String _strtmpwd = "";
		String _strtmpex = "";
		String _strreturnedcontact = "";
		anywheresoftware.b4a.objects.IntentWrapper _phcall = null;
		String _strtmpwd1 = "";
		String _strtmpwd2 = "";
		String _strtmprm1 = "";
		String _strtmprmto2 = "";
		long _das1 = 0L;
		long _das2 = 0L;
		Calendar _cal = null;
		String _strtmprm2 = "";
		NotificationWrapper _n = null;
	}
}
