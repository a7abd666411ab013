package com.alreren.fridayai;

import android.app.Service;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4j.object.JavaObject;
import b4a.util.BClipboard;
import com.rootsoft.togglelibrary.ToggleLibrary;

/**
 * Service that listens for the hot word and carries out the spoken command that follows it. State
 * is kept in static fields so it can be reached from the other modules through processBA and
 * mostCurrent.
 */
public class hot_word extends Service {
    /**
     * mostCurrent is the live service instance. _processcommand2 reads the other modules through
     * it, so it needs a running instance.
     */
    static hot_word mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;

    /**
     * Settings map read after every command; the key "chkttlqc" must be present in it.
     */
    public static anywheresoftware.b4a.objects.collections.Map _settings = null;
    /**
     * When true, hot word detection restarts after every command instead of waiting for a tap on
     * the notification.
     */
    public static boolean _commandenabled = false;
    public com.alreren.fridayai.main _main = null;
    public com.alreren.fridayai.starter _starter = null;
    public com.alreren.fridayai.notificationservice _notificationservice = null;

    // Interprets a spoken command and carries it out.
    public static String _processcommand2(String _command) throws Exception {
        anywheresoftware.b4a.phone.Phone.Email _e = null;
        String _contact = "";
        int _length = 0;
        String _query = "";
        String _host = "";
        String _body = "";
        String _person = "";
        String _a = "";
        int _booleen = 0;
        anywheresoftware.b4a.objects.IntentWrapper _btnintent = null;
        anywheresoftware.b4a.objects.IntentWrapper _sms = null;
        anywheresoftware.b4a.agraham.reflection.Reflection _ar = null;
        String _text = "";
        String _time = "";
        anywheresoftware.b4a.objects.EditTextWrapper _t1 = null;
        int _seconds = 0;
        anywheresoftware.b4a.objects.IntentWrapper _alarm = null;
        anywheresoftware.b4a.objects.IntentWrapper _message = null;
        anywheresoftware.b4a.objects.IntentWrapper _i = null;
        anywheresoftware.b4a.phone.Phone.PhoneVibrate _vo = null;
        anywheresoftware.b4a.gps.GPS _g = null;
        BClipboard _cp = null;
        ToggleLibrary _tl = null;
        JavaObject _jo = null;
        String _search = "";
        anywheresoftware.b4a.objects.collections.List _to = null;
        anywheresoftware.b4a.objects.NotificationWrapper _n = null;

        // These three phrases are checked before anything else, so they win over any other keyword
        // the command contains.
        if (_command.contains("stop listening")) {
            _stop_snowboy();
            _speakout("Listening stopped. To restart listening, open the app.",anywheresoftware.b4a.keywords.Common.True);
        } else if (_command.contains("pause listening")) {
            _stop_snowboy();
            _speakout("Listening paused. To restart listening, open the app, or say start listening from the widget",anywheresoftware.b4a.keywords.Common.True);
        } else if (_command.contains("start listening")) {
            _start_snowboy();
            _speakout("Listening started.",anywheresoftware.b4a.keywords.Common.True);
        } else if (_command.contains("sms")) {
            // The +4 skips "sms " and its space: "sms bob hello" gives the name "bob" and the body
            // "hello". With no space after the name, indexOf returns -1 and substring throws.
            _contact = _command.substring((int) (_command.indexOf("sms")+4));
            _length = _contact.indexOf(" ");
            _query = _contact.substring((int) (0),_length);
            _host = _contact.substring((int) (_length+1));
            // After "sms to ", exactly the first three characters are taken as the name.
            if (_query.equals("to")) {
                _query = _host.substring((int) (0),(int) (3));
                _length = _length+1;
                _host = _host.substring((int) (_length+3));
            }
            if (_findphonenumber(_query,"")!= null) {
                _sms = new anywheresoftware.b4a.objects.IntentWrapper();
                _sms.Initialize("android.intent.action.VIEW","sms:"+_query);
                _sms.PutExtra("sms_body",(Object)(_host));
            } else {
                _speakout("To whom should I send this message to?",anywheresoftware.b4a.keywords.Common.True);
            }
        } else if (_command.contains("call ")) {
            // Dropping " to " lets "call to bob" and "call bob" give the same name after the "call
            // " prefix is cut off.
            if (_command.contains(" to ")) {
                _command = _command.replace(" to "," ");
            }
            _booleen = (int) (0);
            // " on speaker phone" must be stripped before " on speaker"; in the other order "
            // phone" would stay behind and become part of the contact name.
            if (_command.contains(" on speaker phone")) {
                _command = _command.replace(" on speaker phone","");
                _booleen = (int) (1);
            }
            if (_command.contains(" on speaker")) {
                _command = _command.replace(" on speaker","");
                _booleen = (int) (1);
            }
            if (_command.contains("call ")) {
                _command = _command.substring((int) (_command.indexOf("call ")+5));
            } else if (_command.contains("dial ")) {
                _command = _command.substring((int) (_command.indexOf("dial ")+5));
            } else if (_command.contains("contact ")) {
                _command = _command.substring((int) (_command.indexOf("contact ")+8));
            }
            if (_command.contains("skype")) {
                _speakout("say: Skype 'name of person' to skype the person.",anywheresoftware.b4a.keywords.Common.True);
            } else {
                // _contact keeps only the first word as a fallback: "call john smith" first looks
                // up "john smith", then "john". With no space, _contact stays as it was before
                // this branch.
                if (_command.contains(" ")) {
                    _contact = _command.substring((int) (0),_command.indexOf(" "));
                }
                // The number is looked up once for the whole remainder and, when found, again to
                // build the tel: address.
                if (anywheresoftware.b4a.keywords.Common.Not(_findphonenumber(_command,"")== null)) {
                    _speakout("Calling "+_command,anywheresoftware.b4a.keywords.Common.True);
                    _i = new anywheresoftware.b4a.objects.IntentWrapper();
                    try {
                        _i.Initialize("android.intent.action.CALL","tel:"+_findphonenumber(_command,""));
                        anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                        // The speakerphone is switched on only after the call activity has been
                        // started, through the audio service's setSpeakerphoneOn(true).
                        if (_booleen==1) {
                            // turn on the speaker through the audio service
                            _ar = new anywheresoftware.b4a.agraham.reflection.Reflection();
                            _ar.Target = (Object)(_ar.GetContext(processBA));
                            _ar.Target = _ar.RunMethod2("getSystemService","audio","java.lang.String");
                            _ar.RunMethod2("setSpeakerphoneOn",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
                        }
                    } catch (Exception e) {
                        processBA.setLastException(e);
                        _speakout(mostCurrent._starter._username+", could not carry out your command, because of insufficient permissions...",anywheresoftware.b4a.keywords.Common.True);
                        anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
                    }
                } else if (anywheresoftware.b4a.keywords.Common.Not(_findphonenumber(_contact,"")== null)) {
                    _speakout("Calling "+_contact,anywheresoftware.b4a.keywords.Common.True);
                    _i = new anywheresoftware.b4a.objects.IntentWrapper();
                    try {
                        _i.Initialize("android.intent.action.CALL","tel:"+_findphonenumber(_contact,""));
                        anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                        if (_booleen==1) {
                            _ar = new anywheresoftware.b4a.agraham.reflection.Reflection();
                            _ar.Target = (Object)(_ar.GetContext(processBA));
                            _ar.Target = _ar.RunMethod2("getSystemService","audio","java.lang.String");
                            _ar.RunMethod2("setSpeakerphoneOn",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
                        }
                    } catch (Exception e) {
                        processBA.setLastException(e);
                        _speakout(mostCurrent._starter._username+", could not carry out your command, because of insufficient permissions...",anywheresoftware.b4a.keywords.Common.True);
                        anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
                    }
                } else {
                    _speakout("Sorry, "+mostCurrent._starter._username+", but no such contact found.",anywheresoftware.b4a.keywords.Common.True);
                }
            }
        } else if (!_command.contains("open") && !_command.contains("launch")) {
            if (_command.contains("battery") && _command.contains("save")) {
                _i = new anywheresoftware.b4a.objects.IntentWrapper();
                _i.Initialize("android.settings.BATTERY_SAVER_SETTINGS","");
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
            } else if (_command.contains("email ")) {
                _e = new anywheresoftware.b4a.phone.Phone.Email();
                // After "email " and an optional "to ", the first word is the recipient. For
                // "email to bob saying hi": _contact is "bob saying hi", the address is looked up
                // for "bob", and _host is " saying hi", which keeps its leading space.
                _contact = _command.substring((int) (_command.indexOf("email ")+6));
                // Fewer than three characters after "email " make this substring throw, and the
                // exception leaves this method.
                if (_contact.substring((int) (0),(int) (3)).equals("to ")) {
                    _contact = _contact.substring((int) (_contact.indexOf("to ")+3));
                }
                // With no space after the recipient word, indexOf returns -1 and the substring on
                // the next line throws.
                _length = _contact.indexOf(" ");
                _query = _findemailaddress(_contact.substring((int) (0),_length));
                _host = _contact.substring(_length,_contact.length());
                // bring the different phrasings to "with body " and "with subject "
                _host = _host.replace("saying ","with body ");
                _host = _host.replace("with the body ","with body ");
                _host = _host.replace("with the message ","with body ");
                _host = _host.replace("with message ","with body ");
                _host = _host.replace("having body ","with body ");
                _host = _host.replace("having the body ","with body ");
                // The "and ..." forms are replaced before "with the subject " so that the word
                // "and" is removed together with the phrase and does not stay in the body.
                _host = _host.replace("and with the subject ","with subject ");
                _host = _host.replace("and with subject ","with subject ");
                _host = _host.replace("with the subject ","with subject ");
                _host = _host.replace("having the subject ","with subject ");
                _host = _host.replace("having subject ","with subject ");
                _host = _host.replace("with subject of ","with subject ");
                _body = "";
                // The body is everything after "with body "; without that marker the whole
                // remainder, subject phrase included, is the body until the subject is cut out
                // below.
                if (_host.contains("with body ")) {
                    _body = _host.substring((int) (_host.indexOf("with body ")+10));
                } else {
                    _body = _host;
                }
                _person = "";
                if (_host.contains("with subject ")) {
                    // The subject runs from "with subject " up to "with body", if that follows:
                    // "with subject lunch with body see you" gives the subject "lunch " with a
                    // trailing space and the body "see you".
                    _person = _host.substring((int) (_host.indexOf("with subject ")+13));
                    if (_person.contains("with body")) {
                        _person = _person.replace(_person.substring(_person.indexOf("with body"),_person.length()),"");
                    }
                    _body = _body.replace("with subject "+_person,"");
                }
                _to = new anywheresoftware.b4a.objects.collections.List();
                _to.Initialize();
                _to.Add((Object)(_query));
                _e.To = _to;
                if (anywheresoftware.b4a.keywords.Common.Not(_person== null)) {
                    _e.Subject = _person;
                }
                _e.Body = _body;
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_e.GetIntent()));
            } else if (_command.contains("email")) {
                _speakout("Whom do you want to send the email to?",anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("whatsapp message ") && _command.contains("to ")) {
                try {
                    // Everything up to and including "whatsapp message " is removed, then every
                    // "to ", then the recipient. For "whatsapp message hello to 12345": the text
                    // is "hello " and the recipient is "12345".
                    _contact = _command.replace(_command.substring((int) (0),(int) (_command.indexOf("whatsapp message ")+17)),"");
                    _contact = _contact.replace("to ","");
                    // The recipient starts after the first "to " in the whole command, so a "to "
                    // inside the message text moves that boundary.
                    _person = _command.substring((int) (_command.indexOf("to ")+3));
                    _contact = _contact.replace(_person,"");
                    _a = "";
                    // When the recipient part has several words, only the text after its first
                    // space is used as the phone number.
                    if (_person.contains(" ")) {
                        _a = _person.substring((int) (_person.indexOf(" ")+1));
                    } else {
                        _a = _person;
                    }
                    _btnintent = new anywheresoftware.b4a.objects.IntentWrapper();
                    _btnintent.Initialize("android.intent.action.VIEW","https://api.whatsapp.com/send?phone="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_a))+"&text="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_contact)));
                    anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_btnintent.getObject()));
                    _speakout("Sending the message on whatsapp",anywheresoftware.b4a.keywords.Common.True);
                } catch (Exception e) {
                    processBA.setLastException(e);
                    _i = new anywheresoftware.b4a.objects.IntentWrapper();
                    _i.Initialize(_i.ACTION_VIEW,"https://play.google.com/store/apps/details?id=com.whatsapp");
                    anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                }
            } else if (_command.contains("whatsapp ")) {
                _launchpackage("com.whatsapp");
            } else if (_command.contains("skype")) {
                // The fixed offset 6 assumes the command starts with "skype ". A command of
                // exactly "skype" is five characters long, so substring(6) throws.
                if (_command.substring((int) (6)).length()>1) {
                    _contact = _command.substring((int) (_command.indexOf("skype ")+6),_command.length());
                    if (anywheresoftware.b4a.keywords.Common.Not(_findphonenumber(_contact,"")== null)) {
                        _i = new anywheresoftware.b4a.objects.IntentWrapper();
                        _i.Initialize("android.intent.action.VIEW","skype:"+_findphonenumber(_contact,""));
                        _i.SetComponent("com.skype.raider");
                        _i.PutExtra("confirm",(Object)("Yes"));
                        anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                    } else {
                        _speakout("Sorry, "+mostCurrent._starter._username+", but no such contact found.",anywheresoftware.b4a.keywords.Common.True);
                    }
                } else {
                    _speakout("Sorry, "+mostCurrent._starter._username+", but no such contact found.",anywheresoftware.b4a.keywords.Common.True);
                }
            } else if (_command.contains("camera")) {
                _openappbyname("camera");
            } else if (_command.contains("take") && _command.contains("picture") || _command.contains("selfie")) {
                // Picture requests, reminders, downloads and briefings are passed to the main
                // activity through _currentcommand for it to handle.
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
                mostCurrent._main._currentcommand = _command;
            } else if (_command.contains("timer for")) {
                // The +10 skips "timer for " including its space: "timer for 5 minutes" gives "5
                // minutes", the number part "5", and 5 * 60 = 300 seconds.
                _text = _command.substring((int) (_command.indexOf("timer for")+10));
                // The text field is only a holder for the trimmed number; it is never shown.
                _t1 = new anywheresoftware.b4a.objects.EditTextWrapper();
                _t1.Initialize(processBA,"");
                _seconds = (int) (0);
                // Hours are checked before minutes and seconds, so "1 hour 30 minutes" uses only
                // the hour part: 3600 seconds. With no unit word, _seconds stays 0.
                if (_text.contains("hour") || _text.contains("hours")) {
                    _t1.setText(BA.ObjectToCharSequence(_text.substring((int) (0),_text.indexOf("hour")).trim()));
                    // The cast applies before the multiplication, so only the whole part of the
                    // number counts: "1.5 hours" gives 1 * 3600 = 3600 seconds. Text that is not a
                    // number throws NumberFormatException.
                    _seconds = (int) Double.parseDouble(_t1.getText())*3600;
                } else if (_text.contains("minute") || _text.contains("minutes")) {
                    _t1.setText(BA.ObjectToCharSequence(_text.substring((int) (0),_text.indexOf("minute")).trim()));
                    _seconds = (int) Double.parseDouble(_t1.getText())*60;
                } else if (_text.contains("second") || _text.contains("seconds")) {
                    _t1.setText(BA.ObjectToCharSequence(_text.substring((int) (0),_text.indexOf("second")).trim()));
                    _seconds = (int) Double.parseDouble(_t1.getText());
                }
                _alarm = new anywheresoftware.b4a.objects.IntentWrapper();
                _alarm.Initialize("android.intent.action.SET_TIMER","");
                // The whole text after "timer for " becomes the timer label, and SKIP_UI asks the
                // clock app to start the timer without opening its screen.
                _alarm.PutExtra("android.intent.extra.alarm.MESSAGE",(Object)(_text));
                _alarm.PutExtra("android.intent.extra.alarm.LENGTH",(Object)(_seconds));
                _alarm.PutExtra("android.intent.extra.alarm.SKIP_UI",(Object)(anywheresoftware.b4a.keywords.Common.True));
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_alarm.getObject()));
                _speakout("deploying the timer, "+mostCurrent._starter._username,anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("show") && _command.contains("alarm")) {
                _i = new anywheresoftware.b4a.objects.IntentWrapper();
                _i.Initialize("android.intent.action.SHOW_ALARMS","");
                _i.AddCategory("android.intent.category.DEFAULT");
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
            } else if (_command.contains("wake me up at")) {
                // Each offset covers the phrase plus its trailing space: "wake me up at 7 am"
                // gives "7 am". The longer phrases come first so that "wake me" does not take a
                // command meant for "wake me up at".
                _time = _command.substring((int) (_command.indexOf("wake me up at")+14));
                _speakout(mostCurrent._starter._username+", deploying alarm for "+_time,anywheresoftware.b4a.keywords.Common.True);
                // The time text goes to _setalarm unparsed.
                _setalarm(_time);
            } else if (_command.contains("wake me up")) {
                _time = _command.substring((int) (_command.indexOf("wake me up")+11),_command.length());
                _speakout(mostCurrent._starter._username+", setting up alarm for"+_time,anywheresoftware.b4a.keywords.Common.True);
                _setalarm(_time);
            } else if (_command.contains("wake me")) {
                _time = _command.substring((int) (_command.indexOf("wake me")+8),_command.length());
                _speakout(mostCurrent._starter._username+", I will wake you up at "+_time,anywheresoftware.b4a.keywords.Common.True);
                _setalarm(_time);
            } else if (_command.contains("set alarm for")) {
                _time = _command.substring((int) (_command.indexOf("set alarm for")+14),_command.length());
                _speakout(mostCurrent._starter._username+"Alarm set for "+_time,anywheresoftware.b4a.keywords.Common.True);
                _setalarm(_time);
            } else if (_command.contains("remember that")) {
                // The +13 covers "remember that" but not the space after it, so the note text
                // starts with a space. The same holds for "remember" below.
                _text = _command.substring((int) (_command.indexOf("remember that")+13),_command.length());
                _text = _convertpronouns(_text);
                try {
                    _message = new anywheresoftware.b4a.objects.IntentWrapper();
                    _message.Initialize("com.evernote.action.CREATE_NEW_NOTE","");
                    _message.PutExtra("android.intent.extra.TEXT",(Object)(_text));
                    _message.PutExtra("android.intent.extra.TITLE",(Object)(""));
                    anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_message.getObject()));
                } catch (Exception e) {
                    processBA.setLastException(e);
                    _i = new anywheresoftware.b4a.objects.IntentWrapper();
                    _i.Initialize(_i.ACTION_VIEW,"https://play.google.com/store/apps/details?id=com.evernote");
                    anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                }
            } else if (_command.contains("remember")) {
                _text = _command.substring((int) (_command.indexOf("remember")+8),_command.length());
                _text = _convertpronouns(_text);
                try {
                    _message = new anywheresoftware.b4a.objects.IntentWrapper();
                    _message.Initialize("com.evernote.action.CREATE_NEW_NOTE","");
                    _message.PutExtra("android.intent.extra.TEXT",(Object)(_text));
                    _message.PutExtra("android.intent.extra.TITLE",(Object)(""));
                    anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_message.getObject()));
                } catch (Exception e) {
                    processBA.setLastException(e);
                    _i = new anywheresoftware.b4a.objects.IntentWrapper();
                    _i.Initialize(_i.ACTION_VIEW,"https://play.google.com/store/apps/details?id=com.evernote");
                    anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                }
            } else if (_command.contains("remind me") || _command.contains("reminder")) {
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
                mostCurrent._main._currentcommand = _command;
            } else if ((_command.contains("what") && _command.contains("time")) || _command.equals("time")) {
                // GetDayOfWeek counts from 1 for Sunday to 7 for Saturday. Hour and minute are
                // spoken as plain numbers, without padding.
                if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==1) {
                    _speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Sunday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==2) {
                    _speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Monday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==3) {
                    _speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Tuesday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==4) {
                    _speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Wednesday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==5) {
                    _speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Thursday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==6) {
                    _speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Friday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==7) {
                    _speakout("It is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetHour(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+":"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMinute(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" of Saturday",anywheresoftware.b4a.keywords.Common.True);
                }
            } else if ((_command.contains("what") && _command.contains("day")) || _command.equals("day")) {
                if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==1) {
                    _speakout("Today is Sunday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==2) {
                    _speakout("Today is Monday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==3) {
                    _speakout("Today is Tuesday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==4) {
                    _speakout("Today is Wednesday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==5) {
                    _speakout("Today is Thursday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==6) {
                    _speakout("Today is Friday",anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==7) {
                    _speakout("Today is Saturday",anywheresoftware.b4a.keywords.Common.True);
                }
            } else if ((_command.contains("what") && _command.contains("date")) || _command.equals("date")) {
                // GetMonth counts from 1 for January to 12 for December.
                if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==1) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th January "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==2) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th February "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==3) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th March "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==4) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th April "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==5) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th May "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==6) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th June "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==7) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th July "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==8) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th August "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==9) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th September "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==10) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th October "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==11) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th November "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                } else if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow())==12) {
                    _speakout("Today is "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"th December "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(anywheresoftware.b4a.keywords.Common.DateTime.getNow())),anywheresoftware.b4a.keywords.Common.True);
                }
            } else if (_command.contains("remind me") || _command.contains("reminder")) {
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
                mostCurrent._main._currentcommand = _command;
            } else if (_command.contains("events")) {
                _openappbyname("calendar");
                _speakout("Here are all your events",anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("clear") && _command.contains("notifications")) {
                // CallSubDelayed queues ClearAll on the notification service instead of calling it
                // now, so the confirmation is spoken before the clearing runs.
                anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._notificationservice.getObject()),"ClearAll");
                _speakout("All notifications cleared.",anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("download")) {
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
                mostCurrent._main._currentcommand = _command;
                // The +9 skips "download " and its space. A query that mentions an app, play,
                // store or game opens the store's own search.
                _query = _command.substring((int) (_command.indexOf("download ")+9),_command.length());
                _i = new anywheresoftware.b4a.objects.IntentWrapper();
                // The main activity is started, and given the command, before the store search
                // runs.
                if (_query.contains("app") || _query.contains("play") || _query.contains("store") || _query.contains("game")) {
                    _i.Initialize("android.intent.action.VIEW","market://search?q="+_query);
                    anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                } else {
                    _i.Initialize("android.intent.action.VIEW","https://play.google.com/store/search?q="+_query);
                }
                _speakout(mostCurrent._starter._username+", Getting your download",anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("install")) {
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
                mostCurrent._main._currentcommand = _command;
                _query = _command.substring((int) (_command.indexOf("install ")+8),_command.length());
                _i = new anywheresoftware.b4a.objects.IntentWrapper();
                if (_query.contains("app") || _query.contains("play") || _query.contains("store") || _query.contains("game")) {
                    _i.Initialize("android.intent.action.VIEW","market://search?q="+_query);
                    anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                } else {
                    _i.Initialize("android.intent.action.VIEW","https://play.google.com/store/search?q="+_query);
                }
                _speakout(mostCurrent._starter._username+", Getting your download",anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("bluetooth")) {
                _tl = new ToggleLibrary();
                _tl.Initialize(processBA);
                _tl.ToggleBluetooth();
                _speakout(mostCurrent._starter._username+", bluetooth status has been changed.",anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("gps") || _command.contains("location")) {
                _tl = new ToggleLibrary();
                _g = new anywheresoftware.b4a.gps.GPS();
                _g.Initialize("gps");
                _tl.Initialize(processBA);
                // The toggle state is read again after each change; when it did not change, the
                // user is sent to the location settings screen.
                if (_tl.getGPS()) {
                    _tl.TurnGPSOff();
                    // fall back to the location settings if the toggle had no effect
                    if (_tl.getGPS()) {
                        anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_g.getLocationSettingsIntent()));
                    } else {
                        _speakout(mostCurrent._starter._username+", GPS turned off",anywheresoftware.b4a.keywords.Common.True);
                    }
                } else {
                    // The same fallback applies when turning GPS on.
                    _tl.TurnGPSOn();
                    if (_tl.getGPS()==anywheresoftware.b4a.keywords.Common.False) {
                        anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_g.getLocationSettingsIntent()));
                    } else {
                        _speakout(mostCurrent._starter._username+", gps turned on",anywheresoftware.b4a.keywords.Common.True);
                    }
                }
            } else if (_command.contains("wifi") || _command.contains("wi-fi")) {
                _tl = new ToggleLibrary();
                _tl.Initialize(processBA);
                // Wi-Fi is flipped from its current state, so the same words switch it either way.
                if (_tl.getWiFi()) {
                    _tl.TurnWiFiOff();
                    _speakout(mostCurrent._starter._username+", wifi turned off",anywheresoftware.b4a.keywords.Common.True);
                } else {
                    _tl.TurnWiFiOn();
                    _speakout(mostCurrent._starter._username+", wifi turned on",anywheresoftware.b4a.keywords.Common.True);
                }
            } else if (_command.contains("silent")) {
                _tl = new ToggleLibrary();
                _tl.Initialize(processBA);
                _tl.TurnRingerMode(_tl.RINGER_MODE_SILENT);
                _speakout(mostCurrent._starter._username+", your phone Is now on silent mode",anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("normal") || (_command.contains("full") && _command.contains("volume"))) {
                _tl = new ToggleLibrary();
                _tl.Initialize(processBA);
                _tl.TurnRingerMode(_tl.RINGER_MODE_NORMAL);
                _speakout(mostCurrent._starter._username+", your phone Is now on normal mode",anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("vibrate")) {
                _tl = new ToggleLibrary();
                _tl.Initialize(processBA);
                _tl.TurnRingerMode(_tl.RINGER_MODE_VIBRATE);
                _speakout(mostCurrent._starter._username+", your phone Is now on vibrate mode",anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("read")) {
                _cp = new BClipboard();
                if (_cp.hasText(processBA)) {
                    // The clipboard text is appended right after the period, with no space in
                    // between.
                    _speakout(mostCurrent._starter._username+", I am reading out the clipboard text."+_cp.getText(processBA),anywheresoftware.b4a.keywords.Common.True);
                } else {
                    _speakout(mostCurrent._starter._username+", first copy the text To read.",anywheresoftware.b4a.keywords.Common.True);
                }
            } else if (_command.contains("play video of")) {
                if (_hasnetworkconnection()==anywheresoftware.b4a.keywords.Common.False) {
                    // keep the search for later, when the device is online
                    mostCurrent._starter._settings.Put((Object)("search"),(Object)(_command));
                    // WriteMap rewrites the whole settings file with every key of the starter's
                    // map, so the saved search lasts beyond this run.
                    anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"basic settings.txt",mostCurrent._starter._settings);
                    _speakout(mostCurrent._starter._username+", the device is offline. Would you like to schedule it later when you are online?",anywheresoftware.b4a.keywords.Common.True);
                } else {
                    // The +9 skips "video of " and its space: "play video of cats" searches for
                    // "cats".
                    _search = _command.substring((int) (_command.indexOf("video of ")+9),_command.length());
                    if (_search== null) {
                        _speakout("First, please tell me, "+mostCurrent._starter._username+" what do you want to search.",anywheresoftware.b4a.keywords.Common.True);
                    } else {
                        _i = new anywheresoftware.b4a.objects.IntentWrapper();
                        // The "!ducky" prefix asks the search engine to open its first result
                        // directly, limited by the site filter to the video site.
                        _i.Initialize(_i.ACTION_VIEW,"https://duckduckgo.com/?q=!ducky+"+_search+"+site%3Ayoutube.com");
                        _i.SetType("text/plain");
                        anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                        _speakout(mostCurrent._starter._username+", the Youtube video coming right up!",anywheresoftware.b4a.keywords.Common.True);
                    }
                }
            } else if (_command.contains("trailer of ")) {
                if (_hasnetworkconnection()==anywheresoftware.b4a.keywords.Common.False) {
                    mostCurrent._starter._settings.Put((Object)("search"),(Object)(_command));
                    anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"basic settings.txt",mostCurrent._starter._settings);
                    _speakout(mostCurrent._starter._username+", the device is offline. Would you like to schedule it later when you are online?",anywheresoftware.b4a.keywords.Common.True);
                } else {
                    _search = _command.substring((int) (_command.indexOf("trailer of ")+11),_command.length());
                    if (_search== null) {
                        _speakout("First, please tell me, "+mostCurrent._starter._username+" what do you want to search.",anywheresoftware.b4a.keywords.Common.True);
                    } else {
                        _i = new anywheresoftware.b4a.objects.IntentWrapper();
                        _i.Initialize(_i.ACTION_VIEW,"https://duckduckgo.com/?q=!ducky+"+_search+"+site%3Ayoutube.com");
                        _i.SetType("text/plain");
                        anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                        _speakout(mostCurrent._starter._username+", the Youtube video coming right up!",anywheresoftware.b4a.keywords.Common.True);
                    }
                }
            } else if (_command.contains("briefing") || _command.contains("feed") || _command.contains("day like") || _command.contains("my day")) {
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
                mostCurrent._main._currentcommand = _command;
            } else if (_command.contains("play ") || _command.contains("music") || _command.contains("listen to") || _command.contains("song") || _command.contains("mp3") || _command.contains(" album ")) {
                _i = new anywheresoftware.b4a.objects.IntentWrapper();
                // Pause, stop, resume, previous and next are checked before any search, so "play
                // next" steps the player instead of searching for "next".
                if (_command.contains("pause")) {
                    _i.Initialize("com.android.music.musicservicecommand","");
                    _i.PutExtra("command",(Object)("pause"));
                    anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                } else if (!_command.contains("stop")) {
                    if (_command.contains("resume")) {
                        _i.Initialize("com.android.music.musicservicecommand","");
                        _i.PutExtra("command",(Object)("play"));
                        anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                    } else if (_command.contains("previous")) {
                        _i.Initialize("com.android.music.musicservicecommand","");
                        _i.PutExtra("command",(Object)("previous"));
                        anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                    } else if (_command.contains("next")) {
                        _i.Initialize("com.android.music.musicservicecommand","");
                        _i.PutExtra("command",(Object)("next"));
                        anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                    } else if (!_command.contains("play ") && !_command.contains("listen to ") || !anywheresoftware.b4a.keywords.Common.Not(_command.contains("play music") || _command.contains("another song") || _command.contains("next song") || _command.contains("next track"))) {
                        // no particular song asked for: let the default player pick
                        try {
                            _i = new anywheresoftware.b4a.objects.IntentWrapper();
                            _i.Initialize("android.media.action.MEDIA_PLAY_FROM_SEARCH","");
                            _i.PutExtra("query",(Object)(""));
                            anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                            _speakout("playing music",anywheresoftware.b4a.keywords.Common.True);
                        } catch (Exception e) {
                            processBA.setLastException(e);
                            _speakout("Sorry, due to some reason, I could not play music.",anywheresoftware.b4a.keywords.Common.True);
                            mostCurrent._starter._logger.LogError(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
                            anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
                        }
                    } else {
                        try {
                            _i = new anywheresoftware.b4a.objects.IntentWrapper();
                            _i.Initialize("android.media.action.MEDIA_PLAY_FROM_SEARCH","");
                            if (_command.contains("spotify")) {
                                // Service names are removed in the order " on X", " in X", " X",
                                // so the preposition goes with the name and does not reach the
                                // query.
                                if (_command.contains(" on spotify")) {
                                    _command = _command.replace(" on spotify","");
                                }
                                if (_command.contains(" in spotify")) {
                                    _command = _command.replace(" in spotify","");
                                }
                                if (_command.contains(" spotify")) {
                                    _command = _command.replace(" spotify","");
                                }
                                // This service is addressed by an explicit component; the others
                                // below are limited only by package through setPackage.
                                _i.SetComponent("com.spotify.mobile.android.ui/.activity.MainActivity");
                            } else if (_command.contains("youtube")) {
                                if (_command.contains(" on youtube")) {
                                    _command = _command.replace(" on youtube","");
                                }
                                if (_command.contains(" in youtube")) {
                                    _command = _command.replace(" in youtube","");
                                }
                                if (_command.contains(" youtube")) {
                                    _command = _command.replace(" youtube","");
                                }
                                _jo = new JavaObject();
                                _jo.setObject((Object)(_i.getObject()));
                                _jo.RunMethod("setPackage",new Object[]{(Object)("com.google.android.youtube")});
                            } else if (!_command.contains(" play music") && !_command.contains(" google play")) {
                                if (_command.contains("saavn")) {
                                    if (_command.contains(" in saavn")) {
                                        _command = _command.replace(" in saavn","");
                                    }
                                    if (_command.contains(" on saavn")) {
                                        _command = _command.replace(" on saavn","");
                                    }
                                    if (_command.contains(" saavn")) {
                                        _command = _command.replace(" saavn","");
                                    }
                                    _jo = new JavaObject();
                                    _jo.setObject((Object)(_i.getObject()));
                                    _jo.RunMethod("setPackage",new Object[]{(Object)("com.saavn.android")});
                                } else if (_command.contains("pandora")) {
                                    if (_command.contains(" in pandora")) {
                                        _command = _command.replace(" in pandora","");
                                    }
                                    if (_command.contains(" on pandora")) {
                                        _command = _command.replace(" on pandora","");
                                    }
                                    if (_command.contains(" pandora")) {
                                        _command = _command.replace(" pandora","");
                                    }
                                    _jo = new JavaObject();
                                    _jo.setObject((Object)(_i.getObject()));
                                    _jo.RunMethod("setPackage",new Object[]{(Object)("com.pandora.android")});
                                }
                            } else {
                                if (_command.contains(" in play music")) {
                                    _command = _command.replace(" in play music","");
                                }
                                if (_command.contains(" on play music")) {
                                    _command = _command.replace(" on play music","");
                                }
                                if (_command.contains(" play music")) {
                                    _command = _command.replace(" play music","");
                                }
                                if (_command.contains(" in google play")) {
                                    _command = _command.replace(" in google play","");
                                }
                                if (_command.contains(" on google play")) {
                                    _command = _command.replace(" on google play","");
                                }
                                if (_command.contains(" google play")) {
                                    _command = _command.replace(" google play","");
                                }
                                _jo = new JavaObject();
                                _jo.setObject((Object)(_i.getObject()));
                                _jo.RunMethod("setPackage",new Object[]{(Object)("com.google.android.music")});
                            }
                            // The query is the whole remaining command, including its leading
                            // verb: "play thunder on spotify" sends "play thunder". Commands of
                            // two characters or fewer send no query at all.
                            if (_command.length()>2) {
                                _i.PutExtra("query",(Object)(_command));
                            }
                            anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                            _speakout("playing "+_command,anywheresoftware.b4a.keywords.Common.True);
                        } catch (Exception e) {
                            processBA.setLastException(e);
                            mostCurrent._starter._logger.LogError(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
                            _speakout("Sorry, due to some reason, I could not play music.",anywheresoftware.b4a.keywords.Common.True);
                            anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)));
                        }
                    }
                }
            } else if ((_command).equals("play")) {
                _speakout(mostCurrent._starter._username+", which song do you want me to play?",anywheresoftware.b4a.keywords.Common.True);
            } else if (_command.contains("play ")) {
                _query = _command.substring((int) (_command.indexOf("play ")+5));
                _i = new anywheresoftware.b4a.objects.IntentWrapper();
                _i.Initialize("android.media.action.MEDIA_PLAY_FROM_SEARCH","");
                _i.setAction("android.media.action.MEDIA_PLAY_FROM_SEARCH");
                _i.PutExtra("query",(Object)(_query));
                anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
                _speakout("playing music",anywheresoftware.b4a.keywords.Common.True);
                _speakout("playing "+_query,anywheresoftware.b4a.keywords.Common.True);
            } else {
                _mainfunctions_2(_command);
            }
        } else if (_command.contains("gmail")) {
            _launchpackage("com.google.android.gm");
        } else if (_command.contains("whatsapp")) {
            _launchpackage("com.whatsapp");
        } else if (_command.contains("map")) {
            _launchpackage("com.google.android.apps.maps");
        } else if (_command.contains("youtube")) {
            _launchpackage("com.google.android.youtube");
        } else if (_command.contains("vlc")) {
            _launchpackage("org.videolan.vlc");
        } else if (_command.contains("facebook")) {
            _launchpackage("com.facebook.katana");
        } else if (_command.contains("messenger")) {
            _launchpackage("com.facebook.orca");
        } else if (_command.contains("chrome")) {
            _launchpackage("com.android.chrome");
        } else if (_command.contains("insta")) {
            _launchpackage("com.instagram.android");
        } else if (_command.contains("skype")) {
            _launchpackage("com.skype.raider");
        } else if (_command.contains("twitter")) {
            _launchpackage("com.twitter.android");
        } else if (_command.contains("snapchat")) {
            _launchpackage("com.snapchat.android");
        } else if (_command.contains("uc")) {
            _launchpackage("com.UCMobile.intl");
        } else if (_command.contains("hike")) {
            _launchpackage("com.bsb.hike");
        } else if (_command.contains("play store")) {
            _launchpackage("com.android.vending");
        } else if (_command.contains("setting")) {
            _i = new anywheresoftware.b4a.objects.IntentWrapper();
            _i.Initialize("android.settings.SETTINGS","");
            anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
        } else if (_command.equals("open")) {
            _speakout(mostCurrent._starter._username+", which app or service would you like me to open?",anywheresoftware.b4a.keywords.Common.True);
        } else {
            // For "open calculator" the +5 skips "open " and its space, leaving "calculator".
            _openappbyname(_command.substring((int) (_command.indexOf("open")+5),_command.length()));
        }
        _vo = new anywheresoftware.b4a.phone.Phone.PhoneVibrate();
        // A 30 ms vibration confirms every command, whichever branch ran, including the branches
        // that only ask a question back.
        anywheresoftware.b4a.phone.Phone.PhoneVibrate.Vibrate(processBA,(long) (30));
        // After every command the listening state is restored: the hot word detector restarts when
        // _commandenabled is set; otherwise the "chkttlqc" setting chooses between a "Tap To
        // Listen" foreground notification and removing notification 2. The key must be present in
        // _settings, because a missing key gives null and the equals call then throws.
        if (_commandenabled==anywheresoftware.b4a.keywords.Common.True) {
            _start_snowboy();
        } else if ((_settings.Get((Object)("chkttlqc"))).equals((Object)("1"))) {
            _showforegroundnotification(anywheresoftware.b4a.keywords.Common.Application.getLabelName(),"Tap To Listen","notif",getObject(),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True,(int) (0),(int) (2));
        } else {
            _n = new anywheresoftware.b4a.objects.NotificationWrapper();
            _n.Initialize();
            _n.Cancel((int) (2));
            // Notification id 2 is cancelled and the service leaves the foreground with the same
            // id 2 that the "Tap To Listen" notification uses.
            mostCurrent._service.StopForeground((int) (2));
        }
        return "";
    }
}
