package com.alreren.fridayai;

import android.app.Service;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httpjob;

public class hot_word extends Service {
	static hot_word mostCurrent;
	public static BA processBA;
	public static Map settings = null;
	public static TTS tts = null;
	public static String hotWordPrompt = "";
	public static boolean commandEnabled = false;
	private ServiceHelper _service;
	public main mainActivity = null;
	public vr_widget _vr_widget = null;

	/**
	 * Any non-empty text goes to main; empty text skips that and the vibration but still runs the
	 * listening and notification step below.
	 */
	public static String handleCommand(String text) throws Exception {
		if (!(text.equals(""))) {
			// Every recognised phrase opens the main activity and hands it the spoken text
			if ((text.contains("search for"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("google"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("bing"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("search"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("what is"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("tell me about"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("what's"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("what"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("who is"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("who was"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("who"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("when"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("define"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("who"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("what")) && (text.contains("time")) && (text.contains("in "))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("look like"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("pictures of"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("images of"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("show me"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("show"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("news on"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("suggest me"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("where is"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("update me on"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else if ((text.contains("news"))) {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			} else {
				Common.StartActivity(processBA, (main.getObject()));
				main.currentCommand = text;
			}
			// A 30 ms pulse confirms that the command was handed over.
			new Phone.PhoneVibrate().Vibrate(processBA, (long) (30));
		}
		// With commands enabled the hot-word listener is re-armed. Otherwise the "chkttlqc"
		// setting decides whether the tap-to-listen notification stays; the setting must be
		// present, or equals runs on null.
		if (commandEnabled) {
			_start_snowboy();
		} else {
			if ((settings.Get("chkttlqc").equals((Object) ("1")))) {
				showForegroundNotification("Friday", "Tap To Listen", "notif", hot_word.getObject(), false, false, true, 0, 2);
			} else {
				NotificationWrapper _n = new NotificationWrapper();
				_n.Initialize();
				// Id 2 is the same notification id used by showForegroundNotification in this
				// class, so this cancel and StopForeground remove that notification.
				_n.Cancel(2);
				// mostCurrent must be set, since its service helper is used here.
				mostCurrent._service.StopForeground(2);
			}
		}
		return "";
	}

	public static String _jobdone(httpjob job) throws Exception {
		int _i = 0;
		String _s = "";
		List _tempresult = null;
		String[] _array = null;
		try {
			if (job._success) {
				if ((job._jobname).equals("xlate")) {
					_s = job._getstring();
					Common.Log(_s);
					_tempresult = _parsebracketedlists(_s);
					Common.Log(BA.NumberToString(_tempresult.getSize()));
					_s = "";
					{
						// An empty list gives a limit of -1, so the loop is skipped and _s stays
						// "".
						final int step27 = 1;
						final int limit27 = (int) (_tempresult.getSize() - 1);
						for (_i = (int) (0); (step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27); _i = ((int) (0 + _i + step27))) {
							_array = (String[]) (_tempresult.Get(_i));
							if (_array.length > 0) {
								if (_array.length > 0) {
									// Joins the first element of each non-empty array with CRLF,
									// e.g. [["a","b"],[],["c"]] gives "a" CRLF "c".
									if ((_s).equals("") == false) {
										_s = _s + Common.CRLF;
									}
									_s = _s + _array[(int) (0)];
								}
							}
						}
					}
					if (tts.IsInitialized()) {
						// Drop the text between the first "(" and the last ")" before speaking
						if ((_s.contains("(") && _s.contains(")"))) {
							int _s1 = _s.indexOf("(");
							int _s2 = _s.lastIndexOf(")");
							// Only when a "(" comes before the last ")": "hi (x) there (y)!"
							// becomes "hi !", while ")a(" is left unchanged.
							if ((_s1 < _s2)) {
								_s = _s.substring((int) (0), _s1) + _s.substring((int) (_s2 + 1));
							}
						}
						tts.Speak(_s, (boolean) (Common.True));
						tts.setPitch((float) (1));
						tts.setSpeechRate((float) (1));
					}
				} else if ((job._jobname).equals("xlatefrom")) {
					_s = job._getstring();
					Common.Log(_s);
					_tempresult = _parsebracketedlists(_s);
					Common.Log(BA.NumberToString(_tempresult.getSize()));
					{
						final int step55 = 1;
						final int limit55 = (int) (_tempresult.getSize() - 1);
						for (_i = (int) (0); (step55 > 0 && _i <= limit55) || (step55 < 0 && _i >= limit55); _i = ((int) (0 + _i + step55))) {
							_array = (String[]) (_tempresult.Get(_i));
							// Each non-empty array repeats the whole sequence, so the listener is
							// restarted and the count reported once per array.
							if (_array.length > 0) {
								showForegroundNotification("Processing", "Loading", "ic_loop_white_24dp", hot_word.getObject(), false, false, false, 0, 2);
								if (Common.Not(Common.IsPaused(processBA, vr_widget.getObject()))
										&& (!settings.Get("language").equals("hi") || !settings.Get("language").equals("ta"))) {
									try {
										Common.CallSubNew2(processBA, (Object) (vr_widget.getObject()), "VR_Widget_usertalk_settext", (Object) (_array));
									} catch (Exception e68) {
										processBA.setLastException(e68);
										if (Common.Not(Common.IsPaused(processBA, vr_widget.getObject()))) {
											Common.CallSubNew2(processBA, (Object) (vr_widget.getObject()), "VR_Widget_usertalk_settext", (Object) (hot_word.hotWordPrompt));
										}
										Common.Log(BA.ObjectToString(Common.LastException(processBA)));
									}
									// Queued rather than called, so the mic image resets after the
									// text update.
									Common.CallSubDelayed(processBA, (Object) (vr_widget.getObject()), "VR_Widget_go_setimagemic");
								}
								_start_snowboy();
								_handleresultcount(BA.NumberToString(_array.length));
							}
						}
					}
				}
			}
		} catch (Exception e76) {
			processBA.setLastException(e76);
			Common.ToastMessageShow(BA.ObjectToCharSequence(Common.LastException(processBA).getMessage()), Common.False);
		}
		return "";
	}

	public static String _openappbyname(String _appname) throws Exception {
		PackageManagerWrapper _pkg = null;
		List _packagenames = null;
		boolean _found = false;
		_pkg = new PackageManagerWrapper();
		_packagenames = _pkg.GetInstalledPackages();
		_found = Common.False;
		// First pass: exact label match
		try {
			// The first installed package whose label matches wins, in the order
			// GetInstalledPackages returns them.
			final int limit4 = _packagenames.getSize() - 1;
			for (int _i = 0; _i <= limit4; _i++) {
				if (_pkg.GetApplicationLabel(BA.ObjectToString(_packagenames.Get(_i))).toLowerCase().equalsIgnoreCase(_appname.trim().toLowerCase())) {
					// _launchpackage handles its own errors, so _found becomes true even when the
					// launch fails.
					_launchpackage(BA.ObjectToString(_packagenames.Get(_i)));
					_found = Common.True;
					break;
				}
			}
		} catch (Exception e15) {
			processBA.setLastException(e15);
			_speakout("Can't open the specified app", Common.True);
			// A failure counts as not found, so the next pass still runs. Errors in both passes
			// speak three messages in total.
			_found = Common.False;
		}
		// Second pass: label contains the spoken name
		if (Common.Not(_found)) {
			try {
				final int limit22 = _packagenames.getSize() - 1;
				for (int _i = 0; _i <= limit22; _i++) {
					// Here the lower-cased label is searched for _appname exactly as given,
					// without trimming or lowering it.
					if (_pkg.GetApplicationLabel(BA.ObjectToString(_packagenames.Get(_i))).toLowerCase().contains(_appname)) {
						_launchpackage(BA.ObjectToString(_packagenames.Get(_i)));
						_found = Common.True;
						break;
					}
				}
			} catch (Exception e30) {
				processBA.setLastException(e30);
				_speakout("Can't open the specified app", Common.True);
				_found = Common.False;
			}
		}
		if (Common.Not(_found)) {
			_speakout("It appears that the app " + _appname + " is not installed. Please say 'Download " + _appname + "' to Install the app.", Common.True);
		}
		return "";
	}

	public static String _launchpackage(String _packageid) throws Exception {
		PackageManagerWrapper _pkg = null;
		IntentWrapper _in = null;
		_pkg = new PackageManagerWrapper();
		try {
			_in = _pkg.GetApplicationIntent(_packageid);
			Common.StartActivity(processBA, (Object) (_in.getObject()));
		} catch (Exception e8) {
			processBA.setLastException(e8);
			_speakout("App not found", Common.True);
		}
		return "";
	}
}
