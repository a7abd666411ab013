/*
 * Wraps Android's SpeechRecognizer through reflection and passes its recognition callbacks to a
 * parent module, looking each one up by the event name plus a suffix such as "_onResults". The
 * expected order is _initialize, then _startrecognizer, which builds the recognition intent and
 * registers the listener, then _startlistening and _stoplistening as often as needed. Two flags
 * hold the state: _speechrecognizer_started means a listener is registered, and
 * _gen_speech_listening means a listening session is running. _releaserecognizer and the error
 * path both destroy the recognizer and create a new one. Only the error path registers the
 * listener again on its own.
 */
package b4a.example;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class xspeechrecognizer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance; it is filled from the first instance's class and
     * then reused.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The BA object is built once per instance, but class_globals below still runs on every
        // call.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "b4a.example.xspeechrecognizer");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // class_globals resets every field to its default, whichever branch runs it.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", xspeechrecognizer.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _speechrecognizerclass = null;
public anywheresoftware.b4j.object.JavaObject _speechrecognizer = null;
public anywheresoftware.b4a.objects.IntentWrapper _recognizerintent = null;
/**
 * Set by _initialize; _startrecognizer and _isrecognitionavailable do nothing until it is true.
 */
public boolean _speechrecognizer_initialized = false;
/**
 * True once a listener is registered; _releaserecognizer and the error path clear it when the
 * recognizer is replaced.
 */
public boolean _speechrecognizer_started = false;
public Object _speechrecognizer_parent = null;
public String _speechrecognizer_event_name = "";
/**
 * Taken from _initialize and sent as the minimum-length extra of the recognition intent.
 */
public int _speech_input_minimum_length_millis = 0;
/**
 * True between a successful startListening call and a stop, a final result or an error; it blocks
 * a second start.
 */
public boolean _gen_speech_listening = false;
public String  _class_globals() throws Exception{
_speechrecognizerclass = new anywheresoftware.b4j.object.JavaObject();
_speechrecognizer = new anywheresoftware.b4j.object.JavaObject();
_recognizerintent = new anywheresoftware.b4a.objects.IntentWrapper();
_speechrecognizer_initialized = false;
_speechrecognizer_started = false;
_speechrecognizer_parent = new Object();
_speechrecognizer_event_name = "";
_speech_input_minimum_length_millis = 0;
_gen_speech_listening = false;
return "";
}
public String  _event_obj_force_speech_timeout_tick() throws Exception{
return "";
}
/**
 * Stops listening before destroy. It then clears the started flag and makes a new recognizer, so
 * that _startrecognizer can run again.
 */
public String  _releaserecognizer() throws Exception{
// If the recognizer never started, nothing is stopped or destroyed.
if (anywheresoftware.b4a.keywords.Common.Not(_speechrecognizer_started)) { 
if (true) return "";};
_stoplistening();
// A failing destroy is recorded with setLastException and not rethrown, so the flag reset and the
// new recognizer below still happen.
try { 
_speechrecognizer.RunMethod("destroy",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e8) {
			ba.setLastException(e8);
 };
_speechrecognizer_started = anywheresoftware.b4a.keywords.Common.False;
// The new recognizer has no listener, so _startrecognizer must run again before _startlistening
// will do anything.
_speechrecognizer.setObject(_speechrecognizerclass.RunMethod("createSpeechRecognizer",new Object[]{(_speechrecognizer.InitializeContext(ba).getObject())}));
return "";
}
/**
 * Reads each ERROR_ constant from the SpeechRecognizer class at run time, so _initialize must have
 * set up the static class first. switchObjectToInt returns the position of the first matching
 * constant: a code equal to ERROR_NETWORK gives position 3 and so "Network error". A code that
 * matches none gives "Unknown error (code n)".
 */
public String  _get_error_msg(int _error_code) throws Exception{
String _errormsg = "";
_errormsg = "";
switch (BA.switchObjectToInt(_error_code,(int) BA.ObjectToNumber(_speechrecognizerclass.GetField("ERROR_AUDIO")),(int) BA.ObjectToNumber(_speechrecognizerclass.GetField("ERROR_CLIENT")),(int) BA.ObjectToNumber(_speechrecognizerclass.GetField("ERROR_INSUFFICIENT_PERMISSIONS")),(int) BA.ObjectToNumber(_speechrecognizerclass.GetField("ERROR_NETWORK")),(int) BA.ObjectToNumber(_speechrecognizerclass.GetField("ERROR_NETWORK_TIMEOUT")),(int) BA.ObjectToNumber(_speechrecognizerclass.GetField("ERROR_NO_MATCH")),(int) BA.ObjectToNumber(_speechrecognizerclass.GetField("ERROR_RECOGNIZER_BUSY")),(int) BA.ObjectToNumber(_speechrecognizerclass.GetField("ERROR_SERVER")),(int) BA.ObjectToNumber(_speechrecognizerclass.GetField("ERROR_SPEECH_TIMEOUT")))) {
case 0:
_errormsg = "Audio error";
 break;
case 1:
_errormsg = "Client error";
 break;
case 2:
_errormsg = "Insufficient permissions";
 break;
case 3:
_errormsg = "Network error";
 break;
case 4:
_errormsg = "Network timeout";
 break;
case 5:
_errormsg = "No match";
 break;
case 6:
_errormsg = "Recognizer busy";
 break;
case 7:
_errormsg = "Server error";
 break;
case 8:
_errormsg = "Speech timeout";
 break;
default:
_errormsg = "Unknown error (code "+BA.NumberToString(_error_code)+")";
 break;
}
;
return _errormsg;
}
/**
 * Creates the recognizer from the application context and stores the parent and event name that
 * every forwarded callback uses.
 */
public String  _initialize(BA _ba,Object _m_parent,String _event_name,int _silent_timeout_millis) throws Exception{
innerInitialize(_ba);
if (_speechrecognizer_initialized==anywheresoftware.b4a.keywords.Common.False) { 
_speechrecognizer_parent = _m_parent;
_speechrecognizer_event_name = _event_name;
_speechrecognizerclass.InitializeStatic("android.speech.SpeechRecognizer");
_speechrecognizer.setObject(_speechrecognizerclass.RunMethod("createSpeechRecognizer",new Object[]{(_speechrecognizer.InitializeContext(ba).getObject())}));
_speech_input_minimum_length_millis = _silent_timeout_millis;
_speechrecognizer_initialized = anywheresoftware.b4a.keywords.Common.True;
 };
return "";
}
public boolean  _isrecognitionavailable() throws Exception{
boolean _is_available = false;
anywheresoftware.b4j.object.JavaObject _context = null;
_is_available = false;
// Before _initialize it reports false without touching the recognizer.
if (anywheresoftware.b4a.keywords.Common.Not(_speechrecognizer_initialized)) { 
if (true) return _is_available;};
_context = new anywheresoftware.b4j.object.JavaObject();
_context.InitializeContext(ba);
_is_available = BA.ObjectToBoolean(_speechrecognizer.RunMethod("isRecognitionAvailable",new Object[]{(_context.getObject())}));
return _is_available;
}
/**
 * Receives each RecognitionListener call by method name, with that call's arguments in _args. Each
 * case forwards only when the parent has a matching sub, and it uses CallSubDelayed, so the
 * parent's code runs after this handler returns. A method name outside the list matches no case
 * and is ignored.
 */
public String  _speechrecognizer_event(String _methodname,Object[] _args) throws Exception{
int _error_code = 0;
anywheresoftware.b4j.object.JavaObject _results = null;
anywheresoftware.b4a.objects.collections.List _ml = null;
switch (BA.switchObjectToInt(_methodname,"onReadyForSpeech","onBeginningOfSpeech","onEndOfSpeech","onError","onPartialResults","onResults","onBufferReceived","onRmsChanged")) {
case 0:
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onReadyForSpeech")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onReadyForSpeech");
 };
 break;
case 1:
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onBeginningOfSpeech")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onBeginningOfSpeech");
 };
 break;
case 2:
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onEndOfSpeech")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onEndOfSpeech");
 };
 break;
case 3:
// after an error the recognizer is torn down and set up again
_gen_speech_listening = anywheresoftware.b4a.keywords.Common.False;
try { 
_speechrecognizer.RunMethod("destroy",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e13) {
			ba.setLastException(e13);};
// Clearing the started flag lets _startrecognizer pass its guard and register a listener on the
// new recognizer. Listening is not resumed; the parent has to call _startlistening.
_speechrecognizer_started = anywheresoftware.b4a.keywords.Common.False;
_speechrecognizer.setObject(_speechrecognizerclass.RunMethod("createSpeechRecognizer",new Object[]{(_speechrecognizer.InitializeContext(ba).getObject())}));
_startrecognizer();
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onError")) { 
// The first argument of onError is the integer error code; the parent gets both the code and its
// text.
_error_code = (int)(BA.ObjectToNumber(_args[(int) (0)]));
anywheresoftware.b4a.keywords.Common.CallSubDelayed3(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onError",(Object)(_error_code),(Object)(_get_error_msg(_error_code)));
 };
 break;
case 4:
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onPartialResults")) { 
_results = new anywheresoftware.b4j.object.JavaObject();
_results.setObject((Object)(_args[(int) (0)]));
_ml = new anywheresoftware.b4a.objects.collections.List();
// Only the first candidate is passed on, and only when the bundle holds one under
// results_recognition.
_ml.setObject((java.util.List)(_results.RunMethod("getStringArrayList",new Object[]{(Object)("results_recognition")})));
// An empty result list forwards nothing.
if (_ml.getSize()>0) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onPartialResults",BA.ObjectToString(_ml.Get((int) (0))));
 };
 };
 break;
case 5:
// Cleared before forwarding, so the parent can start listening again from its onResults handler.
_gen_speech_listening = anywheresoftware.b4a.keywords.Common.False;
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onResults")) { 
_results = new anywheresoftware.b4j.object.JavaObject();
_results.setObject((Object)(_args[(int) (0)]));
_ml = new anywheresoftware.b4a.objects.collections.List();
_ml.setObject((java.util.List)(_results.RunMethod("getStringArrayList",new Object[]{(Object)("results_recognition")})));
// The whole result list is forwarded, whereas partial results send only the first entry.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onResults",(Object)(_ml));
 };
 break;
case 6:
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onBufferReceived")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onBufferReceived",_args[(int) (0)]);
 };
 break;
case 7:
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onRmsChanged")) { 
// The RMS level arrives as a number and is forwarded as a float.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(ba,_speechrecognizer_parent,_speechrecognizer_event_name+"_onRmsChanged",(float)(BA.ObjectToNumber(_args[(int) (0)])));
 };
 break;
}
;
return "";
}
public String  _startrecognizer() throws Exception{
Object _o = null;
// Each guard returns quietly: not initialized, already started, or recognition not available on
// the device.
if (anywheresoftware.b4a.keywords.Common.Not(_speechrecognizer_initialized)) { 
if (true) return "";};
if (_speechrecognizer_started) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Not(_isrecognitionavailable())) { 
if (true) return "";};
// The action is hands-free voice search, with no data URI.
_recognizerintent.Initialize("android.speech.action.VOICE_SEARCH_HANDS_FREE",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null));
_recognizerintent.PutExtra("calling_package",(Object)(anywheresoftware.b4a.keywords.B4AApplication.getPackageName()));
_recognizerintent.PutExtra("android.speech.extra.LANGUAGE_MODEL","free_form");
_recognizerintent.PutExtra("android.speech.extra.MAX_RESULTS",(Object)(1));
_recognizerintent.PutExtra("android.speech.extra.PARTIAL_RESULTS",(Object)(anywheresoftware.b4a.keywords.Common.True));
// Both silence lengths are fixed at 1000 ms. Only the minimum length comes from _initialize.
_recognizerintent.PutExtra("android.speech.extras.SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS",(Object)(1000));
_recognizerintent.PutExtra("android.speech.extras.SPEECH_INPUT_MINIMUM_LENGTH_MILLIS",(Object)(_speech_input_minimum_length_millis));
_recognizerintent.PutExtra("android.speech.extras.SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS",(Object)(1000));
// CreateEvent builds a RecognitionListener proxy. The prefix SpeechRecognizer sends its calls to
// _speechrecognizer_event.
_o = _speechrecognizer.CreateEvent(ba,"android.speech.RecognitionListener","SpeechRecognizer","");
_speechrecognizer.RunMethod("setRecognitionListener",new Object[]{_o});
// Set only after the listener is registered, so _startlistening cannot reach a recognizer without
// one.
_speechrecognizer_started = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Does nothing unless a listener is registered, and ignores repeat calls while a session runs. The
 * flag is set only when startListening does not throw; an exception is stored with
 * setLastException and not rethrown.
 */
public String  _startlistening() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_speechrecognizer_started)) { 
if (true) return "";};
if (_gen_speech_listening) { 
if (true) return "";};
try { 
_speechrecognizer.RunMethod("startListening",new Object[]{(_recognizerintent.getObject())});
_gen_speech_listening = anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
 };
return "";
}
public String  _stoplistening() throws Exception{
// Returns early unless a session is both started and listening, so extra stop calls do nothing.
if (anywheresoftware.b4a.keywords.Common.Not(_speechrecognizer_started)) { 
if (true) return "";};
if (anywheresoftware.b4a.keywords.Common.Not(_gen_speech_listening)) { 
if (true) return "";};
try { 
_speechrecognizer.RunMethod("stopListening",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
 };
// Cleared even when stopListening threw, so a later _startlistening is not blocked.
_gen_speech_listening = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Stores the sender and reports SubNotFound for every sub name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
