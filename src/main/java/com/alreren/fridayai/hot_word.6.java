package com.alreren.fridayai;

import android.app.Service;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.expressionevaluator.Evaluator;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.obejcts.TTS;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httpjob;

import com.WelnoLin.WelnoLinPlus;

import de.torviro.SnowBoyWrapper;

import java.net.URLEncoder;

/**
 * Android service that runs hotword detection and speech output. Its state lives in static fields,
 * so the resumable subs below can reach it without an instance.
 */
public class hot_word extends Service {
    public static BA processBA;
    static hot_word mostCurrent;
    public static Map _settings = null;
    public static TTS _tts = null;
    public static String _hotwordprompt = "";
    public static SnowBoyWrapper _snowboy = null;
    /**
     * start_snowboy only acts while this is true and the main activity is paused.
     */
    public static boolean snowboyEnabled = false;
    /**
     * When this is false, start_snowboy reinitializes the detector instead of starting to record.
     */
    public static boolean hotwordRequested = false;
    /**
     * Set only after startRecording returns. It keeps start_snowboy from starting a second
     * recording.
     */
    public static boolean recording = false;

    public main mainActivity = null;

    public assist assistModule = null;

    /**
     * Resumable body of start_snowboy. Each resume call runs the switch from the saved state until
     * it reaches -1 or pauses on Sleep.
     */
    public static class ResumableSub_start_snowboy extends BA.ResumableSub {
        public ResumableSub_start_snowboy(hot_word parent) {
            this.parent = parent;
        }

        hot_word parent;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The outer loop catches an exception, jumps to the saved catchState and carries on.
            // With catchState 0 the exception propagates to the caller.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                // State 20 is the shared exit. From state 3 on, any exception,
                                // including one from the pause check, goes to state 19.
                                state = 20;
                                catchState = 19;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 19;
                                continue;
                            case 4:
                                state = 17;
                                // While the main activity is in the foreground or detection is
                                // disabled, the sub ends without recording.
                                if (Common.IsPaused(hot_word.processBA, hot_word.mostCurrent.mainActivity.getObject())
                                        && hot_word.snowboyEnabled) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 7;
                                continue;
                            case 7:
                                state = 16;
                                if (hot_word.hotwordRequested) {
                                    state = 9;
                                    continue;
                                }
                                state = 15;
                                continue;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                state = 13;
                                // If a recording is already running, no new one is started.
                                if (!hot_word.recording) {
                                    state = 12;
                                }
                                continue;
                            case 12:
                                state = 13;
                                // Sleep saves this sub and resumes it after 1000 ms at state 21.
                                // The break and the return below leave resume until then.
                                Common.Sleep(hot_word.processBA, this, 1000);
                                state = 21;
                                break;
                            case 13:
                                state = 16;
                                continue;
                            case 15:
                                state = 16;
                                hot_word._initialize_snowboy();
                                continue;
                            case 16:
                                state = 17;
                                continue;
                            case 17:
                                state = 20;
                                continue;
                            case 19:
                                // error handler: reinitialize the detector and log the failure
                                state = 20;
                                // catchState is cleared first, so an exception inside the handler
                                // propagates instead of looping back here.
                                catchState = 0;
                                hot_word._initialize_snowboy();
                                Common.Log("start_snowboy: "
                                        + BA.ObjectToString(Common.LastException(hot_word.processBA)));
                                continue;
                            case 20:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 21:
                                state = 13;
                                // recording is set after startRecording, so a failure here leaves
                                // it false and the handler at state 19 reinitializes the detector.
                                hot_word._snowboy.startRecording();
                                hot_word.recording = true;
                                // The notification text comes from _hotwordprompt.
                                hot_word._showforegroundnotification("Listening for Hotword", hot_word._hotwordprompt,
                                        "ic_stat_micrec", hot_word.getObject(), false, false, true, 2, 2);
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    hot_word.processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Resumable body of SpeakOut. It updates the assist module, then either translates or speaks
     * _say. _blsay goes to TTS.Speak unchanged.
     */
    public static class ResumableSub_SpeakOut extends BA.ResumableSub {
        public ResumableSub_SpeakOut(hot_word parent, String _say, boolean _blsay) {
            this.parent = parent;
            this._say = _say;
            this._blsay = _blsay;
        }

        hot_word parent;
        Phone _p = null;
        String _say;
        boolean _blsay;
        int _i = 0;
        int _j = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                break;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 10;
                                // SetSaying and the speaking indicator only run while the assist
                                // module is in the foreground. CallSubDelayed2 queues the call
                                // rather than running it here.
                                if (Common.Not(Common.IsPaused(hot_word.processBA,
                                        hot_word.mostCurrent.assistModule.getObject()))) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 4;
                                Common.CallSubDelayed2(hot_word.processBA, hot_word.mostCurrent.assistModule.getObject(),
                                        "SetSaying", _say);
                                _p = new Phone();
                                continue;
                            case 4:
                                state = 9;
                                // ringer mode 2 is the normal (audible) mode
                                if (Phone.GetRingerMode() == 2 && !Common.IsPaused(hot_word.processBA,
                                        hot_word.mostCurrent.assistModule.getObject())) {
                                    state = 6;
                                }
                                continue;
                            case 6:
                                state = 9;
                                hot_word.mostCurrent.assistModule._speakingindicator.setEnabled(true);
                                continue;
                            case 9:
                                state = 10;
                                continue;
                            case 10:
                                // Only exceptions from state 12 onward are logged at state 70. One
                                // raised in the assist-module steps above, where catchState is
                                // still 0, propagates.
                                state = 71;
                                catchState = 70;
                                state = 12;
                                continue;
                            case 12:
                                state = 13;
                                catchState = 70;
                                continue;
                            case 13:
                                state = 68;
                                // A missing language setting takes the same speaking path as "en".
                                if (hot_word._settings.Get("language") != null) {
                                    state = 15;
                                    continue;
                                }
                                state = 48;
                                continue;
                            case 15:
                                state = 16;
                                continue;
                            case 16:
                                state = 46;
                                // Get returns an Object, which is compared with the String "en" by
                                // equals. Any other value, including "EN", goes to the translation
                                // branch.
                                if (!hot_word._settings.Get("language").equals("en")) {
                                    state = 18;
                                    continue;
                                }
                                state = 26;
                                continue;
                            case 18:
                                state = 19;
                                continue;
                            case 19:
                                state = 24;
                                // This branch calls _translatefromenglish instead of Speak. With
                                // no network connection the sub ends without speaking.
                                if (hot_word._hasnetworkconnection()) {
                                    state = 21;
                                }
                                continue;
                            case 21:
                                state = 24;
                                hot_word._translatefromenglish(BA.ObjectToString(hot_word._settings.Get("language")),
                                        _say);
                                continue;
                            case 24:
                                state = 46;
                                continue;
                            case 26:
                                state = 27;
                                continue;
                            case 27:
                                state = 45;
                                if (hot_word._tts.IsInitialized()) {
                                    state = 29;
                                }
                                continue;
                            case 29:
                                state = 30;
                                continue;
                            case 30:
                                state = 39;
                                if (_say.contains("(") && _say.contains(")")) {
                                    state = 32;
                                }
                                continue;
                            case 32:
                                // cut out the text between the first "(" and the last ")"
                                state = 33;
                                _i = 0;
                                _j = 0;
                                _i = _say.indexOf("(");
                                _j = _say.lastIndexOf(")");
                                continue;
                            case 33:
                                state = 38;
                                // The i < j check leaves text such as "x) y (z" untouched, where
                                // the last ")" comes before the first "(".
                                if (_i < _j) {
                                    state = 35;
                                }
                                continue;
                            case 35:
                                state = 38;
                                // Example: "Paris (France) is big" gives i = 6 and j = 13, leaving
                                // "Paris  is big". With "a (b) c (d) e", everything from the first
                                // "(" to the last ")" goes, leaving "a  e".
                                _say = _say.substring(0, _i) + _say.substring(_j + 1);
                                continue;
                            case 38:
                                state = 39;
                                continue;
                            case 39:
                                state = 44;
                                if (!hot_word._tts.IsInitialized()) {
                                    state = 41;
                                }
                                continue;
                            case 41:
                                state = 44;
                                // Sleep resumes at state 72, which goes on to Speak at state 44.
                                Common.Sleep(hot_word.processBA, this, 2000);
                                state = 72;
                                break;
                            case 44:
                                state = 45;
                                hot_word._tts.Speak(_say, _blsay);
                                // Pitch and rate are set back to 1.0 after each Speak call.
                                hot_word._tts.setPitch(1.0F);
                                hot_word._tts.setSpeechRate(1.0F);
                                continue;
                            case 45:
                                state = 46;
                                continue;
                            case 46:
                                state = 68;
                                continue;
                            case 48:
                                state = 49;
                                continue;
                            case 49:
                                state = 67;
                                if (hot_word._tts.IsInitialized()) {
                                    state = 51;
                                }
                                continue;
                            case 51:
                                state = 52;
                                continue;
                            case 52:
                                state = 61;
                                if (_say.contains("(") && _say.contains(")")) {
                                    state = 54;
                                }
                                continue;
                            case 54:
                                // cut out the text between the first "(" and the last ")"
                                state = 55;
                                _i = 0;
                                _j = 0;
                                _i = _say.indexOf("(");
                                _j = _say.lastIndexOf(")");
                                continue;
                            case 55:
                                state = 60;
                                if (_i < _j) {
                                    state = 57;
                                }
                                continue;
                            case 57:
                                state = 60;
                                // Same removal as in the "en" path. For example, "Paris (France)
                                // is big" becomes "Paris  is big".
                                _say = _say.substring(0, _i) + _say.substring(_j + 1);
                                continue;
                            case 60:
                                state = 61;
                                continue;
                            case 61:
                                state = 66;
                                if (!hot_word._tts.IsInitialized()) {
                                    state = 63;
                                }
                                continue;
                            case 63:
                                state = 66;
                                // Sleep resumes at state 73, which goes on to Speak at state 66.
                                Common.Sleep(hot_word.processBA, this, 2000);
                                state = 73;
                                break;
                            case 66:
                                state = 67;
                                hot_word._tts.Speak(_say, _blsay);
                                hot_word._tts.setPitch(1.0F);
                                hot_word._tts.setSpeechRate(1.0F);
                                continue;
                            case 67:
                                state = 68;
                                continue;
                            case 68:
                                state = 71;
                                continue;
                            case 70:
                                state = 71;
                                // catchState is cleared first, so an exception while logging
                                // propagates instead of looping back here.
                                catchState = 0;
                                Common.Log("SpeakOut: " + BA.ObjectToString(Common.LastException(hot_word.processBA)));
                                continue;
                            case 71:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 72:
                                state = 44;
                                continue;
                            case 73:
                                state = 66;
                                continue;
                            default:
                                continue;
                        }
                        return;
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    hot_word.processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Resumable body of RequestWolframAlpha. It sends one GET to the spoken-answer endpoint and
     * speaks the reply.
     */
    public static class ResumableSub_RequestWolframAlpha extends BA.ResumableSub {
        public ResumableSub_RequestWolframAlpha(hot_word parent, String _searchquery) {
            this.parent = parent;
            this._searchquery = _searchquery;
        }

        hot_word parent;
        String _searchquery;
        WelnoLinPlus _pv = null;
        String _response = "";
        String _tag = "";

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        _pv = new WelnoLinPlus();
                        // The WaitFor event name below is this prefix plus "_onstringresponse".
                        // The two must stay in step, or the sub is never resumed.
                        _pv.Initialize(hot_word.processBA, "wolfvolley");
                        _pv.CreateStringRequest("wolframalpha",
                                "https://api.wolframalpha.com/v1/spoken?i="
                                        + URLEncoder.encode(String.valueOf(_searchquery), "UTF-8")
                                        + "&appid=YOUR_APP_ID", _pv.GET);
                        Common.WaitFor("wolfvolley_onstringresponse", hot_word.processBA, this, null);
                        state = 9;
                        break;
                    case 9:
                        // resumed with the response text and the request tag
                        state = 1;
                        // The first result is the response text and the second is the tag given to
                        // CreateStringRequest.
                        _response = (String) result[0];
                        _tag = (String) result[1];
                        continue;
                    case 1:
                        state = 8;
                        // A response with any other tag ends the sub without waiting again, so
                        // that reply is never spoken.
                        if (_tag.equals("wolframalpha")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        Common.LogColor("(tag=" + Common.SmartStringFormatter("", _tag) + ")JsonObjectRequest="
                                + Common.SmartStringFormatter("", _response), Colors.Yellow);
                        continue;
                    case 4:
                        state = 7;
                        // The markers are matched anywhere in the text, so an answer that merely
                        // contains "400" or "501" is also skipped and nothing is spoken.
                        if (Common.Not(_response.contains("ResponseError")
                                || _response.contains("No short answer available") || _response.contains("501")
                                || _response.contains("400") || _response.contains("Error1")
                                || _response.contains("Error2"))) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        Common.LogColor("WolframAlpha, query=" + _searchquery + "\nresult=" + _response,
                                Colors.Yellow);
                        // true is passed as SpeakOut's _blsay.
                        hot_word._speakout(_response, true);
                        continue;
                    case 7:
                        state = 8;
                        continue;
                    case 8:
                        state = -1;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Holds the locals of mainfunctions_2 as fields, so they keep their values across resumes. The
     * limit and step fields hold loop bounds.
     */
    public static class ResumableSub_mainfunctions_2 extends BA.ResumableSub {
        public ResumableSub_mainfunctions_2(hot_word parent, String _talkstr) {
            this.parent = parent;
            this._talkstr = _talkstr;
        }

        int limit248;
        int limit256;
        int limit264;
        int step248;
        int step256;
        int step264;
        hot_word parent;
        String _talkstr;
        int _i = 0;
        int _j = 0;
        int _tmpint1 = 0;
        int _tmpint2 = 0;
        String _tmpstr = "";
        Evaluator _evaluate = null;
        IntentWrapper _in = null;
        httpjob _job = null;
        JSONParser _jp = null;
        String _strtemp = "";
        Phone.PhoneVibrate _p = null;
        NotificationWrapper _n = null;
    }
}
