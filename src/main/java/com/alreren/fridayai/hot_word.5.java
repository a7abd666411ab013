package com.alreren.fridayai;

import android.app.Service;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;

public class hot_word extends Service {
    static hot_word mostCurrent;
    public static BA processBA;
    public static Map settings = null;
    public static boolean snowboyEnabled = false;
    private ServiceHelper _service;
    public starter _starter = null;

/**
 * This is the coroutine form of the Wit_ai sub. Its locals live in fields so they survive the
 * suspension while the HTTP job runs. It sends the utterance for intent detection, acts on the top
 * intent, and ends by restoring the listening mode in state 229.
 */
public static class ResumableSub_Wit_ai extends BA.ResumableSub {
	anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
	anywheresoftware.b4a.objects.collections.JSONParser _jp = null;
	anywheresoftware.b4a.objects.collections.Map _entities = null;
	anywheresoftware.b4a.objects.collections.Map _value = null;
	anywheresoftware.b4a.objects.collections.List _lstintent = null;
	float _confidence = 0f;
	anywheresoftware.b4a.objects.IntentWrapper _inmusic = null;
	anywheresoftware.b4a.objects.collections.List _lsttmp = null;
	anywheresoftware.b4a.objects.collections.Map _maptmp = null;
	String _strtmp = "";
	anywheresoftware.b4j.object.JavaObject _jo = null;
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
	edsmith.calendar.Calendar _cal = null;
	String _strtmprm2 = "";
	anywheresoftware.b4a.objects.NotificationWrapper _n = null;
	hot_word parent;
	String _talkstr;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one case, which sets the next state and breaks back to this loop. Returning
    // suspends the sub until resume is called again, and state -1 ends it.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

            case 0:
this.state = 1;
if (true) break;

case 1:
// State 229 is overwritten at once. What matters is that catchState 228 is set before any work, so
// a failure anywhere from the request through the intent handling sends the utterance to
// _processcommand2 in state 228.
this.state = 229;
this.catchState = 228;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 228;
anywheresoftware.b4a.keywords.Common.LogColor("Wit_ai",anywheresoftware.b4a.keywords.Common.Colors.Green);
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,"",hot_word.getObject());
_j._download("https://api.wit.ai/message?v=20180602&q="+_talkstr);
_j._getrequest().SetHeader("Authorization","Bearer YOUR_WIT_AI_TOKEN");
// resumes in state 237 once the job is done
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 237;
return;
case 237:
this.state = 4;
// The finished job arrives as the WaitFor result and replaces _j.
_j = (anywheresoftware.b4a.samples.httputils2.httpjob) result[0];
if (true) break;

case 4:
this.state = 226;
// A failed request takes state 225, which hands the utterance to _processcommand2 and then
// releases the job in state 226.
if (_j._success) { 
this.state = 6;
}else {
this.state = 225;
}if (true) break;

case 6:
this.state = 7;
_jp = new anywheresoftware.b4a.objects.collections.JSONParser();
_jp.Initialize(_j._getstring());
_entities = new anywheresoftware.b4a.objects.collections.Map();
// This assumes the response has an entities object holding a non-empty intent list. If either is
// missing, the exception is caught by state 228 and the utterance goes to _processcommand2. Only
// the first intent entry is read.
_entities.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_jp.NextObject().Get((Object)("entities"))));
_value = new anywheresoftware.b4a.objects.collections.Map();
_lstintent = new anywheresoftware.b4a.objects.collections.List();
_lstintent.setObject((java.util.List)(_entities.Get((Object)("intent"))));
_value.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lstintent.Get((int) (0))));
_confidence = (float) (anywheresoftware.b4a.BA.ObjectToNumber(_value.Get((Object)("confidence"))));
anywheresoftware.b4a.keywords.Common.Log("Wit_ai- "+anywheresoftware.b4a.BA.ObjectToString(_entities));
if (true) break;

case 7:
this.state = 223;
// The comparison is strictly greater than 0.8, so a confidence of exactly 0.8 falls back to
// _processcommand2 like any lower value.
if (_confidence>0.8) { 
this.state = 9;
}else {
this.state = 222;
}if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
// dispatch on the recognised intent
this.state = 220;
// Values are matched exactly and case-sensitively. A value matching none of these branches reaches
// state 220 with no action and no fallback.
if ((_value.Get((Object)("value"))).equals((Object)("Music"))) { 
this.state = 12;
}else if((_value.Get((Object)("value"))).equals((Object)("Time"))) { 
this.state = 46;
}else if((_value.Get((Object)("value"))).equals((Object)("Timer"))) { 
this.state = 76;
}else if((_value.Get((Object)("value"))).equals((Object)("Open"))) { 
this.state = 92;
}else if((_value.Get((Object)("value"))).equals((Object)("Text"))) { 
this.state = 102;
}else if((_value.Get((Object)("value"))).equals((Object)("Call"))) { 
this.state = 122;
}else if((_value.Get((Object)("value"))).equals((Object)("Place"))) { 
this.state = 178;
}else if((_value.Get((Object)("value"))).equals((Object)("Reminder"))) { 
this.state = 201;
}if (true) break;

case 12:
this.state = 13;
_inmusic = new anywheresoftware.b4a.objects.IntentWrapper();
_inmusic.Initialize("android.media.action.MEDIA_PLAY_FROM_SEARCH","");
if (true) break;

case 13:
// Only one of these entities is used, in this order of precedence, and only the first entry of its
// list. Artist and genre also set the search focus; song_name and search_query send the query
// alone.
this.state = 22;
if (_entities.Get((Object)("artist_name"))!= null) { 
this.state = 15;
}else if(_entities.Get((Object)("genre"))!= null) { 
this.state = 17;
}else if(_entities.Get((Object)("song_name"))!= null) { 
this.state = 19;
}else if(_entities.Get((Object)("search_query"))!= null) { 
this.state = 21;
}if (true) break;

case 15:
this.state = 22;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("artist_name"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmp = BA.ObjectToString(_maptmp.Get((Object)("value")));
_inmusic.PutExtra("android.intent.extra.focus","vnd.android.cursor.item/artist");
_inmusic.PutExtra("query",(Object)(_strtmp));
if (true) break;

case 17:
this.state = 22;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("genre"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmp = BA.ObjectToString(_maptmp.Get((Object)("value")));
_inmusic.PutExtra("android.intent.extra.focus","vnd.android.cursor.item/genre");
_inmusic.PutExtra("query",(Object)(_strtmp));
if (true) break;

case 19:
this.state = 22;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("song_name"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmp = BA.ObjectToString(_maptmp.Get((Object)("value")));
_inmusic.PutExtra("query",(Object)(_strtmp));
if (true) break;

case 21:
this.state = 22;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("search_query"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmp = BA.ObjectToString(_maptmp.Get((Object)("value")));
_inmusic.PutExtra("query",(Object)(_strtmp));
if (true) break;

case 22:
// With a named service, the launch runs in its own try block (states 36 to 41). Without one (state
// 43), a failed launch is caught by state 228 instead, and the utterance goes to _processcommand2.
this.state = 44;
if (_entities.Get((Object)("music_service"))!= null) { 
this.state = 24;
}else {
this.state = 43;
}if (true) break;

case 24:
this.state = 25;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("music_service"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
if (true) break;

case 25:
// One service value is targeted by component, the others by package through JavaObject. An
// unmatched value leaves the intent open to any app that handles it.
this.state = 36;
if ((_maptmp.Get((Object)("value"))).equals((Object)("spotify"))) { 
this.state = 27;
}else if((_maptmp.Get((Object)("value"))).equals((Object)("youtube"))) { 
this.state = 29;
}else if((_maptmp.Get((Object)("value"))).equals((Object)("play music"))) { 
this.state = 31;
}else if((_maptmp.Get((Object)("value"))).equals((Object)("saavn"))) { 
this.state = 33;
}else if((_maptmp.Get((Object)("value"))).equals((Object)("pandora"))) { 
this.state = 35;
}if (true) break;

case 27:
this.state = 36;
_inmusic.SetComponent("com.spotify.mobile.android.ui.activity.MainActivity");
if (true) break;

case 29:
this.state = 36;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.content.Intent)(_inmusic.getObject()));
_jo.RunMethod("setPackage",new Object[]{(Object)("com.google.android.youtube")});
if (true) break;

case 31:
this.state = 36;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.content.Intent)(_inmusic.getObject()));
_jo.RunMethod("setPackage",new Object[]{(Object)("com.google.android.music")});
if (true) break;

case 33:
this.state = 36;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.content.Intent)(_inmusic.getObject()));
_jo.RunMethod("setPackage",new Object[]{(Object)("com.saavn.android")});
if (true) break;

case 35:
this.state = 36;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((android.content.Intent)(_inmusic.getObject()));
_jo.RunMethod("setPackage",new Object[]{(Object)("com.pandora.android")});
if (true) break;

case 36:
this.state = 41;
// catchState 40 covers only the launch and the spoken confirmation below.
this.catchState = 40;
this.state = 38;
if (true) break;

case 38:
this.state = 41;
this.catchState = 40;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_inmusic.getObject()));
// If none of the four entities was present, _strtmp keeps its initial empty value and only
// "playing " is spoken.
_speakout("playing "+_strtmp,anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 40:
this.state = 41;
// catchState is set back to 228 before speaking, so a failure here goes to the outer handler
// instead of re-entering this state.
this.catchState = 228;
_speakout("Error playing your Music. Please try another song or Music app.",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
if (true) break;

case 41:
this.state = 44;
this.catchState = 228;
if (true) break;

case 43:
this.state = 44;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_inmusic.getObject()));
_speakout("playing music...",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 44:
this.state = 220;
if (true) break;

case 46:
this.state = 47;
if (true) break;

case 47:
this.state = 74;
if (_entities.Get((Object)("time_region"))!= null || _entities.Get((Object)("local_search_query"))!= null) { 
this.state = 49;
}else {
this.state = 57;
}if (true) break;

case 49:
this.state = 50;
if (true) break;

case 50:
this.state = 55;
if (_entities.Get((Object)("time_region"))!= null) { 
this.state = 52;
}else if(_entities.Get((Object)("local_search_query"))!= null) { 
this.state = 54;
}if (true) break;

case 52:
this.state = 55;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("time_region"))));
if (true) break;

case 54:
this.state = 55;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("local_search_query"))));
if (true) break;

case 55:
this.state = 74;
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmp = BA.ObjectToString(_maptmp.Get((Object)("value")));
// _requestwolframalpha receives the whole utterance, not the extracted value.
_requestwolframalpha(_talkstr);
if (true) break;

case 57:
this.state = 58;
if (true) break;

case 58:
this.state = 73;
// GetDayOfWeek counts from 1 for Sunday to 7 for Saturday, matching the day names spoken below.
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==1) { 
this.state = 60;
}else if(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==2) { 
this.state = 62;
}else if(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==3) { 
this.state = 64;
}else if(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==4) { 
this.state = 66;
}else if(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==5) { 
this.state = 68;
}else if(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==6) { 
this.state = 70;
}else if(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==7) { 
this.state = 72;
}if (true) break;

case 60:
this.state = 73;
// Hour and minute are not zero-padded, so 09:05 is spoken as "It is 9:5 of Sunday".
_speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Sunday",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 62:
this.state = 73;
_speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Monday",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 64:
this.state = 73;
_speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Tuesday",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 66:
this.state = 73;
_speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Wednesday",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 68:
this.state = 73;
_speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Thursday",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 70:
this.state = 73;
_speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Friday",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 72:
this.state = 73;
_speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Saturday",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 73:
this.state = 74;
if (true) break;

case 74:
this.state = 220;
if (true) break;

case 76:
this.state = 77;
if (true) break;

case 77:
this.state = 90;
if (_entities.Get((Object)("duration"))!= null) { 
this.state = 79;
}else {
this.state = 89;
}if (true) break;

case 79:
this.state = 80;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("duration"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
// The amount is truncated to int before the unit is applied, so 1.5 hours becomes 1 hour, that is,
// 3600 seconds.
_inttmr = (int) (anywheresoftware.b4a.BA.ObjectToNumber(_maptmp.Get((Object)("value"))));
if (true) break;

case 80:
// convert the duration to seconds
this.state = 87;
// Units other than hour, minute and day keep the raw value as seconds. For example, 2 hours gives
// 7200 and 3 days gives 259200.
if ((_maptmp.Get((Object)("unit"))).equals((Object)("hour"))) { 
this.state = 82;
}else if((_maptmp.Get((Object)("unit"))).equals((Object)("minute"))) { 
this.state = 84;
}else if((_maptmp.Get((Object)("unit"))).equals((Object)("day"))) { 
this.state = 86;
}if (true) break;

case 82:
this.state = 87;
_inttmr = (int) (_inttmr*3600);
if (true) break;

case 84:
this.state = 87;
_inttmr = (int) (_inttmr*60);
if (true) break;

case 86:
this.state = 87;
_inttmr = (int) (_inttmr*86400);
if (true) break;

case 87:
this.state = 90;
_it = new anywheresoftware.b4a.objects.IntentWrapper();
_it.Initialize("android.intent.action.SET_TIMER","");
_it.PutExtra("android.intent.extra.alarm.MESSAGE",(Object)(_talkstr));
// LENGTH is in seconds, and SKIP_UI asks the clock app to start the timer without showing its
// screen. The whole utterance becomes the timer label.
_it.PutExtra("android.intent.extra.alarm.LENGTH",(Object)(_inttmr));
_it.PutExtra("android.intent.extra.alarm.SKIP_UI",(Object)(anywheresoftware.b4a.keywords.Common.True));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_it.getObject()));
_speakout("Setting the timer...",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 89:
this.state = 90;
_processcommand2(_talkstr);
if (true) break;

case 90:
this.state = 220;
if (true) break;

case 92:
this.state = 93;
if (true) break;

case 93:
this.state = 100;
// app_name takes precedence over url. _openappbyname receives the whole utterance rather than the
// extracted name.
if (_entities.Get((Object)("app_name"))!= null) { 
this.state = 95;
}else if(_entities.Get((Object)("url"))!= null) { 
this.state = 97;
}else {
this.state = 99;
}if (true) break;

case 95:
this.state = 100;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("app_name"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmp = BA.ObjectToString(_maptmp.Get((Object)("value")));
_openappbyname(_talkstr);
if (true) break;

case 97:
this.state = 100;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("url"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmp = BA.ObjectToString(_maptmp.Get((Object)("value")));
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// The extracted url value is used as-is as the data URI.
_in.Initialize("android.intent.action.VIEW",_strtmp);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
if (true) break;

case 99:
this.state = 100;
_processcommand2(_talkstr);
if (true) break;

case 100:
this.state = 220;
if (true) break;

case 102:
this.state = 103;
if (true) break;

case 103:
this.state = 106;
if (_entities.Get((Object)("contact"))!= null) { 
this.state = 105;
}if (true) break;

case 105:
this.state = 106;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("contact"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmp = BA.ObjectToString(_maptmp.Get((Object)("value")));
if (true) break;

case 106:
this.state = 109;
if (_entities.Get((Object)("message_body"))!= null) { 
this.state = 108;
}if (true) break;

case 108:
this.state = 109;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("message_body"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strbody = BA.ObjectToString(_maptmp.Get((Object)("value")));
if (true) break;

case 109:
this.state = 120;
if (_strtmp!= null && _strbody!= null) { 
this.state = 111;
}else {
this.state = 119;
}if (true) break;

case 111:
this.state = 112;
if (true) break;

case 112:
this.state = 117;
// The lookup with an empty type only decides whether the contact is known. The sms: URI below is
// built from the spoken contact value, not from the looked-up number.
if (_findphonenumber(_strtmp,"")!= null) { 
this.state = 114;
}else {
this.state = 116;
}if (true) break;

case 114:
this.state = 117;
_insms = new anywheresoftware.b4a.objects.IntentWrapper();
_insms.Initialize("android.intent.action.VIEW","sms:"+_strtmp);
_insms.PutExtra("sms_body",(Object)(_strbody));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_insms.getObject()));
if (true) break;

case 116:
this.state = 117;
_processcommand2(_talkstr);
if (true) break;

case 117:
this.state = 120;
if (true) break;

case 119:
this.state = 120;
_processcommand2(_talkstr);
if (true) break;

case 120:
this.state = 220;
if (true) break;

case 122:
this.state = 123;
if (true) break;

case 123:
this.state = 130;
// contact takes precedence over contact_name; only the first entry is read.
if (_entities.Get((Object)("contact"))!= null) { 
this.state = 125;
}else if(_entities.Get((Object)("contact_name"))!= null) { 
this.state = 127;
}else {
this.state = 129;
}if (true) break;

case 125:
this.state = 130;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("contact"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmpwd = BA.ObjectToString(_maptmp.Get((Object)("value")));
if (true) break;

case 127:
this.state = 130;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("contact_name"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmpwd = BA.ObjectToString(_maptmp.Get((Object)("value")));
if (true) break;

case 129:
this.state = 130;
_processcommand2(_talkstr);
if (true) break;

case 130:
this.state = 139;
// The qualifier comes from either query entity, with local_search_query taking precedence.
if (_entities.Get((Object)("local_search_query"))!= null || _entities.Get((Object)("search_query"))!= null) { 
this.state = 132;
}if (true) break;

case 132:
this.state = 133;
if (true) break;

case 133:
this.state = 138;
if (_entities.Get((Object)("local_search_query"))!= null) { 
this.state = 135;
}else if(_entities.Get((Object)("search_query"))!= null) { 
this.state = 137;
}if (true) break;

case 135:
this.state = 138;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("local_search_query"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
if (true) break;

case 137:
this.state = 138;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("search_query"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
if (true) break;

case 138:
this.state = 139;
_strtmpex = BA.ObjectToString(_maptmp.Get((Object)("value")));
if (true) break;

case 139:
this.state = 176;
// Any utterance mentioning skype only gets a usage hint; no call is placed.
if (_talkstr.contains("skype")) { 
this.state = 141;
}else {
this.state = 143;
}if (true) break;

case 141:
this.state = 176;
_speakout("Say: Skype 'name of person' to skype the person.",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 143:
this.state = 144;
_strreturnedcontact = _findphonenumber(_strtmpwd,"");
if (true) break;

case 144:
this.state = 175;
if (_strreturnedcontact!= null) { 
this.state = 146;
}else {
this.state = 174;
}if (true) break;

case 146:
this.state = 147;
if (true) break;

case 147:
this.state = 172;
// catchState 171 covers the dialing and the spoken confirmation. On failure the CALL_PHONE
// permission is requested, but the call is not retried.
this.catchState = 171;
this.state = 149;
if (true) break;

case 149:
this.state = 150;
this.catchState = 171;
if (true) break;

case 150:
this.state = 169;
// Qualifiers are tested as substrings in this order, so one containing both "work" and "home"
// dials the work number. "speaker" switches audio to the speaker and dials the default number.
if (_strtmpex.contains("speaker")) { 
this.state = 152;
}else if(_strtmpex.contains("mobile")) { 
this.state = 154;
}else if(_strtmpex.contains("work")) { 
this.state = 156;
}else if(_strtmpex.contains("home")) { 
this.state = 158;
}else if(_strtmpwd== null ) { 
this.state = 160;
}else {
this.state = 162;
}if (true) break;

case 152:
this.state = 169;
_setaudiomode(anywheresoftware.b4a.keywords.Common.True);
_phcall = new anywheresoftware.b4a.objects.IntentWrapper();
_phcall.Initialize("android.intent.action.CALL","tel:"+_strreturnedcontact);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_phcall.getObject()));
if (true) break;

case 154:
this.state = 169;
_phcall = new anywheresoftware.b4a.objects.IntentWrapper();
_phcall.Initialize("android.intent.action.CALL","tel:"+_findphonenumber(_strtmpwd,"Mobile"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_phcall.getObject()));
if (true) break;

case 156:
this.state = 169;
_phcall = new anywheresoftware.b4a.objects.IntentWrapper();
_phcall.Initialize("android.intent.action.CALL","tel:"+_findphonenumber(_strtmpwd,"Work"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_phcall.getObject()));
if (true) break;

case 158:
this.state = 169;
_phcall = new anywheresoftware.b4a.objects.IntentWrapper();
_phcall.Initialize("android.intent.action.CALL","tel:"+_findphonenumber(_strtmpwd,"Home"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_phcall.getObject()));
if (true) break;

case 160:
this.state = 169;
_phcall = new anywheresoftware.b4a.objects.IntentWrapper();
_phcall.Initialize("android.intent.action.CALL","tel:"+_strreturnedcontact);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_phcall.getObject()));
if (true) break;

case 162:
this.state = 163;
_phcall = new anywheresoftware.b4a.objects.IntentWrapper();
if (true) break;

case 163:
this.state = 168;
if (_strtmpex== null) { 
this.state = 165;
}else {
this.state = 167;
}if (true) break;

case 165:
this.state = 168;
_phcall.Initialize("android.intent.action.CALL","tel:"+_strreturnedcontact);
if (true) break;

case 167:
this.state = 168;
_phcall.Initialize("android.intent.action.CALL","tel:"+_findphonenumber(_strtmpwd,_strtmpex));
if (true) break;

case 168:
this.state = 169;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_phcall.getObject()));
if (true) break;

case 169:
this.state = 172;
_speakout("Calling "+_strtmpwd,anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 171:
// calling failed, most likely for lack of the CALL_PHONE permission
this.state = 172;
this.catchState = 228;
hot_word.mostCurrent._starter._runtimepermissions.CheckAndRequest(processBA,"android.permission.CALL_PHONE");
if (true) break;

case 172:
this.state = 175;
this.catchState = 228;
if (true) break;

case 174:
this.state = 175;
_processcommand2(_talkstr);
if (true) break;

case 175:
this.state = 176;
if (true) break;

case 176:
this.state = 220;
if (true) break;

case 178:
this.state = 179;
if (true) break;

case 179:
this.state = 199;
// Maps are opened only when a location and a query are both present; otherwise nothing is opened
// or spoken.
if (_entities.Get((Object)("location"))!= null && (_entities.Get((Object)("search_query"))!= null || _entities.Get((Object)("local_search_query"))!= null)) { 
this.state = 181;
}if (true) break;

case 181:
this.state = 182;
if (true) break;

case 182:
this.state = 187;
if (_entities.Get((Object)("search_query"))!= null) { 
this.state = 184;
}else if(_entities.Get((Object)("local_search_query"))!= null) { 
this.state = 186;
}if (true) break;

case 184:
this.state = 187;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("search_query"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmpwd1 = BA.ObjectToString(_maptmp.Get((Object)("value")));
if (true) break;

case 186:
this.state = 187;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("local_search_query"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmpwd1 = BA.ObjectToString(_maptmp.Get((Object)("value")));
if (true) break;

case 187:
this.state = 198;
if (_entities.Get((Object)("location"))!= null) { 
this.state = 189;
}else if(_strtmpwd1!= null) { 
this.state = 197;
}if (true) break;

case 189:
this.state = 190;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("location"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmpwd2 = BA.ObjectToString(_maptmp.Get((Object)("value")));
if (true) break;

case 190:
this.state = 195;
if (_strtmpwd1!= null) { 
this.state = 192;
}else {
this.state = 194;
}if (true) break;

case 192:
this.state = 195;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// In the directions form, the location is the origin and the query is the destination, so dir/A/B
// routes from A to B.
_in.Initialize("android.intent.action.VIEW","https://www.google.com/maps/dir/"+_strtmpwd2+"/"+_strtmpwd1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
if (true) break;

case 194:
this.state = 195;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","https://www.google.com/maps?q="+_strtmpwd2);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
if (true) break;

case 195:
this.state = 198;
if (true) break;

case 197:
this.state = 198;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","https://www.google.com/maps?q="+_strtmpwd1);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
if (true) break;

case 198:
this.state = 199;
_speakout("Checking place on maps, "+_strtmpwd,anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 199:
this.state = 220;
if (true) break;

case 201:
this.state = 202;
// Both permissions are requested but not awaited before the calendar calls below.
hot_word.mostCurrent._starter._runtimepermissions.CheckAndRequest(processBA,"android.permission.READ_CALENDAR");
hot_word.mostCurrent._starter._runtimepermissions.CheckAndRequest(processBA,"android.permission.WRITE_CALENDAR");
if (true) break;

case 202:
this.state = 219;
if (_entities.Get((Object)("reminder"))!= null || _entities.Get((Object)("message_body"))!= null) { 
this.state = 204;
}else {
this.state = 218;
}if (true) break;

case 204:
this.state = 205;
if (true) break;

case 205:
this.state = 210;
// reminder takes precedence over message_body as the reminder text, and only its first entry is
// read.
if (_entities.Get((Object)("reminder"))!= null) { 
this.state = 207;
}else if(_entities.Get((Object)("message_body"))!= null) { 
this.state = 209;
}if (true) break;

case 207:
this.state = 210;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("reminder"))));
if (true) break;

case 209:
this.state = 210;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("message_body"))));
if (true) break;

case 210:
this.state = 211;
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmprm1 = BA.ObjectToString(_maptmp.Get((Object)("value")));
if (true) break;

case 211:
this.state = 216;
// datetime takes precedence over location when placing the event.
if (_entities.Get((Object)("datetime"))!= null) { 
this.state = 213;
}else if(_entities.Get((Object)("location"))!= null) { 
this.state = 215;
}if (true) break;

case 213:
this.state = 216;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("datetime"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.BA.ObjectToString(_maptmp));
_strtmprmto2 = BA.ObjectToString(_maptmp.Get((Object)("value")));
// turn the ISO timestamp into the "yyyy-MM-dd-HH:mm:ss" form without the zone offset
_strtmprmto2 = _strtmprmto2.replace(".000","");
_strtmprmto2 = _strtmprmto2.replace("T","-");
// This needs a '+' zone offset. With a '-' offset or 'Z', lastIndexOf returns -1, substring
// throws, and state 228 takes over. For example, "YYYY-MM-DDT09:30:00.000+05:30" becomes
// "YYYY-MM-DD-09:30:00". Every 'T' is replaced, not only the separator.
_strtmprmto2 = _strtmprmto2.substring((int) (0),_strtmprmto2.lastIndexOf("+"));
// DateFormat is process-wide and stays set to this pattern after the sub ends.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd-HH:mm:ss");
anywheresoftware.b4a.keywords.Common.Log(_strtmprmto2);
_das1 = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_strtmprmto2);
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_das1));
// The event lasts 300000 ms, that is, 5 minutes from the reminder time.
_das2 = (long) (_das1+300000);
_cal = new edsmith.calendar.Calendar();
_cal.Initialize(processBA);
// The event goes to the first calendar in the list. With no calendars, GetKeyAt(0) throws and
// state 228 handles it.
_cal.CreateEventWithReminder((int) (anywheresoftware.b4a.BA.ObjectToNumber(_cal.GetListOfAllCalendars(anywheresoftware.b4a.keywords.Common.True).GetKeyAt((int) (0)))),_strtmprm1,_strtmprm1,"Friday Assistant",_das1,_das2,(long) (5),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 215:
this.state = 216;
_lsttmp = new anywheresoftware.b4a.objects.collections.List();
_lsttmp.setObject((java.util.List)(_entities.Get((Object)("location"))));
_maptmp = new anywheresoftware.b4a.objects.collections.Map();
_maptmp.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_lsttmp.Get((int) (0))));
_strtmprm2 = BA.ObjectToString(_maptmp.Get((Object)("value")));
_cal = new edsmith.calendar.Calendar();
_cal.Initialize(processBA);
_cal.CreateEventWithReminder((int) (anywheresoftware.b4a.BA.ObjectToNumber(_cal.GetListOfAllCalendars(anywheresoftware.b4a.keywords.Common.True).GetKeyAt((int) (0)))),_strtmprm1,_strtmprm1,_strtmprm2,(long)(Double.parseDouble("")),(long)(Double.parseDouble("")),(long) (5),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null),anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 216:
this.state = 219;
_speakout("Okay, I will remind you to- "+_strtmprm1,anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 218:
this.state = 219;
_speakout("I could not understand what you wanted to be reminded of. Please try again.",anywheresoftware.b4a.keywords.Common.True);
if (true) break;

case 219:
this.state = 220;
if (true) break;

case 220:
this.state = 223;
if (true) break;

case 222:
this.state = 223;
_processcommand2(_talkstr);
if (true) break;

case 223:
this.state = 226;
if (true) break;

case 225:
this.state = 226;
_processcommand2(_talkstr);
if (true) break;

case 226:
this.state = 229;
_j._release();
if (true) break;

case 228:
this.state = 229;
// catchState is cleared first, so an exception inside the fallback leaves resume instead of
// re-entering this handler.
this.catchState = 0;
_processcommand2(_talkstr);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
if (true) break;

case 229:
this.state = 236;
this.catchState = 0;
// This restores listening after every command. The hotword detector wins if enabled. Otherwise a
// tap-to-listen foreground notification is shown when the setting is "1". Otherwise notification 2
// is cancelled and foreground mode is dropped. catchState is 0 here, so a missing setting (Get
// gives null and equals throws) propagates out of resume.
if (hot_word.snowboyEnabled==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 231;
}else if((hot_word.settings.Get((Object)("chkttlqc"))).equals((Object)("1"))) { 
this.state = 233;
}else {
this.state = 235;
}if (true) break;

case 231:
this.state = 236;
_start_snowboy();
if (true) break;

case 233:
this.state = 236;
// Notification id 2 must match the id cancelled and stopped in state 235.
_showforegroundnotification("Friday","Tap To Listen","notif",hot_word.getObject(),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,(int) (0),(int) (2));
if (true) break;

case 235:
this.state = 236;
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize();
_n.Cancel((int) (2));
hot_word.mostCurrent._service.StopForeground((int) (2));
if (true) break;

case 236:
this.state = -1;
if (true) break;

            }
        } catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception leaves resume.
            // Otherwise the machine jumps to the handler state and records the exception, which
            // the handler reads back through LastException.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
}
