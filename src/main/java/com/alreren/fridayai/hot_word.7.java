package com.alreren.fridayai;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.expressionevaluator.Evaluator;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.samples.httputils2.httpjob;

// Voice-command handling of the hot-word service: a spoken phrase is routed to
// the matching action (answers, calculations, bookings, spelling, jokes, or the
// main activity), after which the hot-word listener or the foreground
// notification is restored.
public class hot_word extends Service {
	public static class hot_word_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (hot_word) OnReceive **");
			Intent in = new Intent(context, hot_word.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
	static hot_word mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;

	/**
	 * Shared with the whole process. It stays null until loaded, and the dispatcher reads chkttlqc
	 * from it.
	 */
	public static Map settings = null;
	/**
	 * When true, the dispatcher restarts the hot-word detector after each command instead of
	 * touching the notification.
	 */
	public static boolean snowboyEnabled = false;
	public main mainActivity = null;
	public starter starterModule = null;


	/**
	 * Resumable state machine that routes one spoken phrase, _talkstr, to a reply or an action.
	 * Every branch ends in state 396, which restores listening.
	 */
	public static class ResumableSub_mainfunctions_2 extends BA.ResumableSub {

		/**
		 * Each step/limit pair drives one of the three spelling loops, at states 406, 408 and 410.
		 */
		int step248;
		int limit248;

		int step256;
		int limit256;

		int step264;
		int limit264;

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
								_i = 0;
								continue;

							// The first test that matches wins. More specific phrases are tested
							// before the general ones they contain, such as "meaning of" before
							// "meaning" before "mean", and "find me" before "find".
							case 1:
								state = 396;
								if (_talkstr.contains("my favourite")) {
									state = 3;
									continue;
								}
								if (_talkstr.contains("what is your lucky number")) {
									state = 11;
									continue;
								}
								if (_talkstr.contains("who are you")) {
									state = 13;
									continue;
								}
								if (_talkstr.contains("is your name")) {
									state = 15;
									continue;
								}
								if (_talkstr.contains("your favourite") && _talkstr.contains("color")) {
									state = 17;
									continue;
								}
								// Phrases naming one of these sites go straight to the main
								// activity, ahead of every other test below.
								if (!_talkstr.contains("yahoo") && !_talkstr.contains("rediff")
										&& !_talkstr.contains("flipkart") && !_talkstr.contains("amazon")
										&& !_talkstr.contains("fossbites") && !_talkstr.contains("blogger")
										&& !_talkstr.contains("instagram") && !_talkstr.contains("quora")
										&& !_talkstr.contains("stackoverflow") && !_talkstr.contains("ebay")) {
									if (_talkstr.contains("buy ")) {
										state = 21;
										continue;
									}
									// Anything that looks like a web address is handed to the main
									// activity before the conversion, weather, percentage and
									// arithmetic tests run.
									if (!_talkstr.contains(".org") && !_talkstr.contains(".com")
											&& !_talkstr.contains("www.") && !_talkstr.contains(".in")) {
										if (_talkstr.contains("convert")) {
											state = 25;
											continue;
										}
										if (_talkstr.contains("weather") && _talkstr.contains("in ")) {
											state = 27;
											continue;
										}
										// This is tested before the operator check, so a phrase
										// with both "%" and "of" never reaches the expression
										// evaluator.
										if (_talkstr.contains("%") && _talkstr.contains("of")) {
											state = 29;
											continue;
										}
										// Any operator symbol or operator word sends the phrase to
										// state 51, where it is rewritten into an expression.
										if (!_talkstr.contains("+") && !_talkstr.contains(" - ")
												&& !_talkstr.contains(" x ") && !_talkstr.contains("*")
												&& !_talkstr.contains("/") && !_talkstr.contains("plus")
												&& !_talkstr.contains("minus") && !_talkstr.contains("into")
												&& !_talkstr.contains("multiplied") && !_talkstr.contains("divide")) {
											if (!_talkstr.contains("how are you")
													&& !_talkstr.contains("how is it going")
													&& !_talkstr.contains("how do you do")
													&& !_talkstr.contains("whats up") && !_talkstr.contains("what's up")) {
												if (!_talkstr.contains("how do i look")
														&& !_talkstr.contains("how am i looking")) {
													// Cab, taxi and car bookings all send the same
													// taxi-reservation action. Cab is tested first, so a
													// phrase with both words counts as a cab booking.
													if (_talkstr.contains("book") && _talkstr.contains("cab")) {
														state = 289;
														continue;
													}
													if (_talkstr.contains("book") && _talkstr.contains("taxi")) {
														state = 297;
														continue;
													}
													if (_talkstr.contains("book") && _talkstr.contains("car")) {
														state = 305;
														continue;
													}
													if (_talkstr.contains("book a ticket for")) {
														state = 313;
														continue;
													}
													if (_talkstr.contains("book tickets for")) {
														state = 315;
														continue;
													}
													if (_talkstr.contains("book a movie ticket for")) {
														state = 317;
														continue;
													}
													if (_talkstr.contains("book movie tickets for")) {
														state = 319;
														continue;
													}
													if (_talkstr.contains("movie")) {
														state = 321;
														continue;
													}
													if (_talkstr.contains("poem")) {
														state = 323;
														continue;
													}
													if (_talkstr.contains("joke")) {
														state = 325;
														continue;
													}
													if (_talkstr.contains("quote") && (_talkstr.contains("tell me")
															|| _talkstr.contains("say"))) {
														state = 337;
														continue;
													}
													if (_talkstr.contains("what") && _talkstr.contains("time in")) {
														state = 339;
														continue;
													}
													if (_talkstr.contains("flip a coin")) {
														state = 341;
														continue;
													}
													if (_talkstr.contains("roll a die")) {
														state = 343;
														continue;
													}
													if (_talkstr.contains("meaning of")) {
														state = 345;
														continue;
													}
													if (_talkstr.contains("meaning")) {
														state = 347;
														continue;
													}
													if (_talkstr.contains("mean")) {
														state = 349;
														continue;
													}
													if (_talkstr.contains("translate")) {
														state = 351;
														continue;
													}
													if (_talkstr.contains("way to")) {
														state = 353;
														continue;
													}
													if (_talkstr.contains("nearest")) {
														state = 355;
														continue;
													}
													if (_talkstr.contains("go to")) {
														state = 357;
														continue;
													}
													if (_talkstr.contains("find me")) {
														state = 359;
														continue;
													}
													if (_talkstr.contains("find")) {
														state = 361;
														continue;
													}
													if (_talkstr.contains("navigate to")) {
														state = 363;
														continue;
													}
													if (_talkstr.contains("directions to")) {
														state = 365;
														continue;
													}
													if (_talkstr.contains("how do you ")) {
														state = 367;
														continue;
													}
													if (_talkstr.contains("how to spell ")) {
														state = 373;
														continue;
													}
													if (_talkstr.contains("how is ") && _talkstr.contains(" spelt")
															|| _talkstr.contains(" spelled")) {
														state = 379;
														continue;
													}
													if (_talkstr.contains("video of")) {
														state = 391;
														continue;
													}
													if (_talkstr.contains("how to")) {
														state = 393;
														continue;
													}
													state = 395;
													continue;
												}
												state = 287;
												continue;
											}
											state = 277;
											continue;
										}
										state = 51;
										continue;
									}
									state = 23;
									continue;
								}
								state = 19;
								continue;

							case 3:
								state = 4;
								// The offset 13 is the length of "my favourite" plus the following
								// space, so only the named thing remains.
								_talkstr = _talkstr.substring(_talkstr.indexOf("my favourite") + 13, _talkstr.length());
								continue;

							case 4:
								state = 9;
								if (_talkstr == null) {
									state = 6;
									continue;
								}
								state = 8;
								continue;

							case 6:
								state = 9;
								hot_word.speakOut("What is your favourite, " + starter.userName + "?", true);
								continue;

							case 8:
								state = 9;
								hot_word.speakOut("Well, I would only really be interested in your favorite"
										+ _talkstr + "if it were jumping up and down and shouting at me.", true);
								continue;

							case 9:
								state = 396;
								continue;

							case 11:
								state = 396;
								hot_word.speakOut(" Well my lucky number Is Zero by Zero .", true);
								continue;

							case 13:
								state = 396;
								hot_word.speakOut("I am Friday, your personal assistant", true);
								continue;

							case 15:
								state = 396;
								hot_word.speakOut("My name is Friday, can i be of any assistance?", true);
								continue;

							case 17:
								state = 396;
								hot_word.speakOut(" Well my favourite color is greenish blue white with a tinch a maroon, shaded black, a little transperant with yellowish finish...",
										true);
								continue;

							case 19:
								state = 396;
								// Android starts activities asynchronously, so pendingQuery is set
								// before the activity can read it.
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 21:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 23:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 25:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 27:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 29:
								state = 30;
								continue;

							case 30:
								// try: parse "<x>% of <y>"
								state = 49;
								// Setting catchState to 48 opens the try region that covers states
								// 32 to 46. Any parse or index exception there goes to the apology
								// in state 48 instead of ending the sub.
								catchState = 48;
								state = 32;
								continue;

							case 32:
								state = 33;
								catchState = 48;
								// Example for "what is 4% of 2000": the "%" is at index 9 and the
								// space before "4" is at index 7. That gives 4, and the text after
								// "of " gives 2000.
								_i = _talkstr.indexOf("%");
								_j = _i;
								continue;

							case 33:
								// walk back from the '%' to the space before the number
								state = 40;
								if (_j > 0) {
									state = 35;
								}
								continue;

							case 35:
								state = 36;
								continue;

							case 36:
								state = 39;
								if (_talkstr.substring(_j, _j + 1).equals(" ")) {
									state = 38;
								}
								continue;

							case 38:
								state = 39;
								_tmpint1 = 0;
								// The value is parsed as a double and then cast, so fractions are
								// dropped. For example, "2.5" becomes 2.
								_tmpint1 = (int) Double.parseDouble(_talkstr.substring(_j + 1, _i));
								Common.Log(BA.NumberToString(_tmpint1));
								state = 40;
								continue;

							case 39:
								state = 33;
								Common.Log(BA.NumberToString(_j));
								_j--;
								continue;

							case 40:
								state = 41;
								_tmpint2 = 0;
								// Only the first "of " is used. The second number ends at the next
								// space, or runs to the end of the text if there is none.
								_i = _talkstr.indexOf("of ");
								_tmpstr = _talkstr.substring(_i + 3);
								_i = _tmpstr.indexOf(" ");
								continue;

							case 41:
								state = 46;
								if (_i > -1) {
									state = 43;
									continue;
								}
								state = 45;
								continue;

							case 43:
								state = 46;
								_tmpint2 = (int) Double.parseDouble(_tmpstr.substring(0, _i));
								continue;

							case 45:
								state = 46;
								_tmpint2 = (int) Double.parseDouble(_tmpstr);
								continue;

							case 46:
								state = 49;
								// Example: 4 / 100.0 * 2000 is spoken as 80.
								hot_word.speakOut(BA.NumberToString(_tmpint1) + "% of "
										+ BA.NumberToString(_tmpint2) + " is "
										+ BA.NumberToString(_tmpint1 / 100.0 * _tmpint2), true);
								continue;

							case 48:
								state = 49;
								catchState = 0;
								hot_word.speakOut("Sorry, " + starter.userName
										+ ". I could not understand the question. Please phrase it like this:\nWhat is 4% of 2000",
										true);
								continue;

							case 49:
								state = 396;
								catchState = 0;
								continue;

							case 51:
								// spoken numbers and operators are rewritten into an expression
								state = 52;
								continue;

							case 52:
								state = 57;
								if (_talkstr.contains("billion")) {
									state = 54;
								}
								continue;

							case 54:
								state = 57;
								_talkstr = _talkstr.replace("billion", "1000000000");
								continue;

							case 57:
								state = 58;
								continue;

							case 58:
								state = 63;
								if (_talkstr.contains("million")) {
									state = 60;
								}
								continue;

							case 60:
								state = 63;
								_talkstr = _talkstr.replace("million", "1000000");
								continue;

							case 63:
								state = 64;
								continue;

							case 64:
								state = 69;
								if (_talkstr.contains("lakh")) {
									state = 66;
								}
								continue;

							case 66:
								state = 69;
								_talkstr = _talkstr.replace("lakh", "100000");
								continue;

							case 69:
								state = 70;
								continue;

							case 70:
								state = 75;
								if (_talkstr.contains("thousand")) {
									state = 72;
								}
								continue;

							case 72:
								state = 75;
								_talkstr = _talkstr.replace("thousand", "1000");
								continue;

							case 75:
								state = 76;
								continue;

							case 76:
								state = 81;
								if (_talkstr.contains("hundred")) {
									state = 78;
								}
								continue;

							case 78:
								state = 81;
								_talkstr = _talkstr.replace("hundred", "100");
								continue;

							case 81:
								state = 82;
								continue;

							case 82:
								state = 87;
								if (_talkstr.contains("two")) {
									state = 84;
								}
								continue;

							case 84:
								state = 87;
								_talkstr = _talkstr.replace("two", "2");
								continue;

							case 87:
								state = 88;
								continue;

							case 88:
								state = 93;
								if (_talkstr.contains("three")) {
									state = 90;
								}
								continue;

							case 90:
								state = 93;
								_talkstr = _talkstr.replace("three", "3");
								continue;

							case 93:
								state = 94;
								continue;

							case 94:
								state = 99;
								if (_talkstr.contains("four")) {
									state = 96;
								}
								continue;

							case 96:
								state = 99;
								_talkstr = _talkstr.replace("four", "4");
								continue;

							case 99:
								state = 100;
								continue;

							case 100:
								state = 105;
								if (_talkstr.contains("five")) {
									state = 102;
								}
								continue;

							case 102:
								state = 105;
								_talkstr = _talkstr.replace("five", "5");
								continue;

							case 105:
								state = 106;
								continue;

							case 106:
								state = 111;
								if (_talkstr.contains("six")) {
									state = 108;
								}
								continue;

							case 108:
								state = 111;
								_talkstr = _talkstr.replace("six", "6");
								continue;

							case 111:
								state = 112;
								continue;

							case 112:
								state = 117;
								if (_talkstr.contains("seven")) {
									state = 114;
								}
								continue;

							case 114:
								state = 117;
								_talkstr = _talkstr.replace("seven", "7");
								continue;

							case 117:
								state = 118;
								continue;

							case 118:
								state = 123;
								if (_talkstr.contains("eight")) {
									state = 120;
								}
								continue;

							case 120:
								state = 123;
								_talkstr = _talkstr.replace("eight", "8");
								continue;

							case 123:
								state = 124;
								continue;

							case 124:
								state = 129;
								if (_talkstr.contains("nine")) {
									state = 126;
								}
								continue;

							case 126:
								state = 129;
								_talkstr = _talkstr.replace("nine", "9");
								continue;

							case 129:
								state = 130;
								continue;

							case 130:
								state = 135;
								if (_talkstr.contains("zero")) {
									state = 132;
								}
								continue;

							case 132:
								state = 135;
								_talkstr = _talkstr.replace("zero", "0");
								continue;

							case 135:
								state = 136;
								continue;

							case 136:
								state = 141;
								// Trailing "equals" and "=" are removed so that only the
								// expression reaches the evaluator.
								if (_talkstr.contains("equals")) {
									state = 138;
								}
								continue;

							case 138:
								state = 141;
								_talkstr = _talkstr.replace(" equals", "");
								continue;

							case 141:
								state = 142;
								continue;

							case 142:
								state = 147;
								if (_talkstr.contains(" =")) {
									state = 144;
								}
								continue;

							case 144:
								state = 147;
								_talkstr = _talkstr.replace(" =", "");
								continue;

							case 147:
								state = 148;
								continue;

							case 148:
								state = 153;
								if (_talkstr.contains("raised to")) {
									state = 150;
								}
								continue;

							case 150:
								state = 153;
								_talkstr = _talkstr.replace(" raised to ", "^");
								continue;

							case 153:
								state = 154;
								continue;

							case 154:
								state = 159;
								if (_talkstr.contains("raise to")) {
									state = 156;
								}
								continue;

							case 156:
								state = 159;
								_talkstr = _talkstr.replace(" raise to ", "^");
								continue;

							case 159:
								state = 160;
								continue;

							case 160:
								state = 165;
								// "added to" and "added by" must be replaced before the bare "
								// added ". Otherwise "3 added to 4" would become "3+to 4".
								if (_talkstr.contains("added to")) {
									state = 162;
								}
								continue;

							case 162:
								state = 165;
								_talkstr = _talkstr.replace(" added to ", "+");
								continue;

							case 165:
								state = 166;
								continue;

							case 166:
								state = 171;
								if (_talkstr.contains("added by")) {
									state = 168;
								}
								continue;

							case 168:
								state = 171;
								_talkstr = _talkstr.replace(" added by ", "+");
								continue;

							case 171:
								state = 172;
								continue;

							case 172:
								state = 177;
								if (_talkstr.contains("added")) {
									state = 174;
								}
								continue;

							case 174:
								state = 177;
								_talkstr = _talkstr.replace(" added ", "+");
								continue;

							case 177:
								state = 178;
								continue;

							case 178:
								state = 183;
								if (_talkstr.contains("plus")) {
									state = 180;
								}
								continue;

							case 180:
								state = 183;
								_talkstr = _talkstr.replace(" plus ", "+");
								continue;

							case 183:
								state = 184;
								continue;

							case 184:
								state = 189;
								if (_talkstr.contains("minus")) {
									state = 186;
								}
								continue;

							case 186:
								state = 189;
								_talkstr = _talkstr.replace(" minus ", "-");
								continue;

							case 189:
								state = 190;
								continue;

							case 190:
								state = 195;
								if (_talkstr.contains("into")) {
									state = 192;
								}
								continue;

							case 192:
								state = 195;
								_talkstr = _talkstr.replace(" into ", "*");
								continue;

							case 195:
								state = 196;
								continue;

							case 196:
								state = 201;
								if (_talkstr.contains("times")) {
									state = 198;
								}
								continue;

							case 198:
								state = 201;
								_talkstr = _talkstr.replace(" times ", "*");
								continue;

							case 201:
								state = 202;
								continue;

							case 202:
								state = 207;
								if (_talkstr.contains("multiplied by")) {
									state = 204;
								}
								continue;

							case 204:
								state = 207;
								_talkstr = _talkstr.replace(" multiplied by ", "*");
								continue;

							case 207:
								state = 208;
								continue;

							case 208:
								state = 213;
								// "divided by" and "multiplied by" are replaced before the bare "
								// by ". Otherwise they would leave "divided/" or "multiplied/" in
								// the expression.
								if (_talkstr.contains("divided by")) {
									state = 210;
								}
								continue;

							case 210:
								state = 213;
								_talkstr = _talkstr.replace(" divided by ", "/");
								continue;

							case 213:
								state = 214;
								continue;

							case 214:
								state = 219;
								if (_talkstr.contains("by")) {
									state = 216;
								}
								continue;

							case 216:
								state = 219;
								_talkstr = _talkstr.replace(" by ", "/");
								continue;

							case 219:
								state = 220;
								continue;

							case 220:
								state = 225;
								// Spaces around symbols that were spoken or typed directly are
								// collapsed. For example, "6 x 7" becomes "6*7".
								if (_talkstr.contains(" + ")) {
									state = 222;
								}
								continue;

							case 222:
								state = 225;
								_talkstr = _talkstr.replace(" + ", "+");
								continue;

							case 225:
								state = 226;
								continue;

							case 226:
								state = 231;
								if (_talkstr.contains(" - ")) {
									state = 228;
								}
								continue;

							case 228:
								state = 231;
								_talkstr = _talkstr.replace(" - ", "-");
								continue;

							case 231:
								state = 232;
								continue;

							case 232:
								state = 237;
								if (_talkstr.contains(" x ")) {
									state = 234;
								}
								continue;

							case 234:
								state = 237;
								_talkstr = _talkstr.replace(" x ", "*");
								continue;

							case 237:
								state = 238;
								continue;

							case 238:
								state = 243;
								if (_talkstr.contains(" / ")) {
									state = 240;
								}
								continue;

							case 240:
								state = 243;
								_talkstr = _talkstr.replace(" / ", "/");
								continue;

							case 243:
								state = 244;
								// A new evaluator is created for each phrase, so no error state
								// carries over from an earlier calculation.
								_evaluate = new Evaluator();
								_evaluate.Initialize();
								continue;

							case 244:
								state = 275;
								if (_talkstr.contains("calculate")) {
									state = 246;
									continue;
								}
								if (_talkstr.contains("solve")) {
									state = 252;
									continue;
								}
								if (_talkstr.contains("what is")) {
									state = 258;
									continue;
								}
								if (_talkstr.contains("what's")) {
									state = 264;
									continue;
								}
								state = 270;
								continue;

							case 246:
								state = 247;
								_i = _talkstr.indexOf("calculate");
								// The offset 10 is the length of "calculate" plus one space.
								// Everything before the keyword is dropped as well.
								_talkstr = _talkstr.substring(_i + 10);
								hot_word.speakOut(BA.NumberToString(_evaluate.Evaluate(_talkstr)), true);
								continue;

							case 247:
								state = 250;
								if (_evaluate.getErrorFlag()) {
									state = 249;
								}
								continue;

							case 249:
								state = 250;
								hot_word.speakOut("I can't understand your expression. "
										+ _evaluate.getError(), true);
								continue;

							case 250:
								state = 275;
								continue;

							case 252:
								state = 253;
								_i = _talkstr.indexOf("solve");
								// The offset 6 is the length of "solve" plus one space.
								_talkstr = _talkstr.substring(_i + 6);
								hot_word.speakOut(BA.NumberToString(_evaluate.Evaluate(_talkstr)), true);
								continue;

							case 253:
								state = 256;
								if (_evaluate.getErrorFlag()) {
									state = 255;
								}
								continue;

							case 255:
								state = 256;
								hot_word.speakOut("I can't understand your expression. "
										+ _evaluate.getError(), true);
								continue;

							case 256:
								state = 275;
								continue;

							case 258:
								state = 259;
								_i = _talkstr.indexOf("what is");
								// The offset 8 is the length of "what is" plus one space.
								_talkstr = _talkstr.substring(_i + 8);
								hot_word.speakOut(BA.NumberToString(_evaluate.Evaluate(_talkstr)), true);
								continue;

							case 259:
								state = 262;
								if (_evaluate.getErrorFlag()) {
									state = 261;
								}
								continue;

							case 261:
								state = 262;
								hot_word.speakOut("I can't understand your expression. "
										+ _evaluate.getError(), true);
								continue;

							case 262:
								state = 275;
								continue;

							case 264:
								state = 265;
								_i = _talkstr.indexOf("what's");
								// The offset 7 is the length of "what's" plus one space.
								_talkstr = _talkstr.substring(_i + 7);
								hot_word.speakOut(BA.NumberToString(_evaluate.Evaluate(_talkstr)), true);
								continue;

							case 265:
								state = 268;
								if (_evaluate.getErrorFlag()) {
									state = 267;
								}
								continue;

							case 267:
								state = 268;
								hot_word.speakOut("I can't understand your expression. "
										+ _evaluate.getError(), true);
								continue;

							case 268:
								state = 275;
								continue;

							case 270:
								// With no leading keyword, the whole rewritten phrase is
								// evaluated.
								state = 271;
								hot_word.speakOut(BA.NumberToString(_evaluate.Evaluate(_talkstr)), true);
								continue;

							case 271:
								state = 274;
								if (_evaluate.getErrorFlag()) {
									state = 273;
								}
								continue;

							case 273:
								state = 274;
								hot_word.speakOut("I can't understand your expression. "
										+ _evaluate.getError(), true);
								continue;

							case 274:
								state = 275;
								continue;

							case 275:
								state = 396;
								continue;

							case 277:
								state = 278;
								// Picks one of the canned replies at random.
								_i = Common.Rnd(1, 5);
								continue;

							case 278:
								state = 285;
								if (_i == 1) {
									state = 280;
									continue;
								}
								if (_i == 2) {
									state = 282;
									continue;
								}
								if (_i == 3) {
									state = 284;
								}
								continue;

							case 280:
								state = 285;
								hot_word.speakOut("Very well, I just hope that you feel as good as I do!",
										true);
								continue;

							case 282:
								state = 285;
								hot_word.speakOut("Great!", true);
								continue;

							case 284:
								state = 285;
								hot_word.speakOut("Awesome! What can i help you with?", true);
								continue;

							case 285:
								state = 396;
								continue;

							case 287:
								state = 396;
								hot_word.speakOut("You look just awesome", true);
								continue;

							case 289:
								state = 290;
								_in = new IntentWrapper();
								_in.Initialize("com.google.android.gms.actions.RESERVE_TAXI_RESERVATION", "");
								continue;

							case 290:
								state = 295;
								// Opens a try region so that a failed StartActivity, with no app
								// able to handle the action, lands in state 294.
								catchState = 294;
								state = 292;
								continue;

							case 292:
								state = 295;
								catchState = 294;
								Common.StartActivity(hot_word.processBA, _in.getObject());
								continue;

							case 294:
								state = 295;
								catchState = 0;
								hot_word.speakOut("No app found To book a cab...", true);
								continue;

							case 295:
								state = 396;
								catchState = 0;
								continue;

							case 297:
								state = 298;
								_in = new IntentWrapper();
								_in.Initialize("com.google.android.gms.actions.RESERVE_TAXI_RESERVATION", "");
								continue;

							case 298:
								state = 303;
								// The taxi branch uses its own try region, with the handler at
								// state 302.
								catchState = 302;
								state = 300;
								continue;

							case 300:
								state = 303;
								catchState = 302;
								Common.StartActivity(hot_word.processBA, _in.getObject());
								continue;

							case 302:
								state = 303;
								catchState = 0;
								hot_word.speakOut("No app found To book a cab...", true);
								continue;

							case 303:
								state = 396;
								catchState = 0;
								continue;

							case 305:
								state = 306;
								_in = new IntentWrapper();
								_in.Initialize("com.google.android.gms.actions.RESERVE_TAXI_RESERVATION", "");
								continue;

							case 306:
								state = 311;
								// The car branch uses its own try region, with the handler at
								// state 310.
								catchState = 310;
								state = 308;
								continue;

							case 308:
								state = 311;
								catchState = 310;
								Common.StartActivity(hot_word.processBA, _in.getObject());
								continue;

							case 310:
								state = 311;
								catchState = 0;
								hot_word.speakOut("No app found To book a cab...", true);
								continue;

							case 311:
								state = 396;
								catchState = 0;
								continue;

							case 313:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 315:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 317:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 319:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 321:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 323:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 325:
								state = 326;
								continue;

							case 326:
								state = 335;
								if (!hot_word.hasNetworkConnection()) {
									state = 328;
									continue;
								}
								state = 330;
								continue;

							case 328:
								// offline: keep the query in the settings file for later
								state = 335;
								// Put replaces any earlier value, so only the latest offline query
								// is kept under "search".
								starter.settings.Put("search", _talkstr);
								File.WriteMap(File.getDirInternal(), "basic settings.txt", starter.settings);
								hot_word.speakOut("The device is offline. Your query is scheduled for later.",
										true);
								continue;

							case 330:
								state = 331;
								_job = new httpjob();
								_job._initialize(hot_word.processBA, "", hot_word.getObject());
								_job._download("https://icanhazdadjoke.com/");
								// _getrequest returns the request built by _download, so the
								// header can only be added after the download call.
								_job._getrequest().SetHeader("Accept", "application/json");
								// resumes in state 405 once the job is done
								Common.WaitFor("jobdone", hot_word.processBA, this, _job);
								state = 405;
								// This break leaves the switch and returns from resume. The
								// framework calls resume again when the job finishes, now in state
								// 405 with the job in result[0].
								break;

							case 331:
								state = 334;
								// A failed job speaks nothing. The job is released in state 334
								// whether or not it succeeded.
								if (_job._success) {
									state = 333;
								}
								continue;

							case 333:
								state = 334;
								_jp = new JSONParser();
								_jp.Initialize(_job._getstring());
								// The response is expected to be a JSON object with a "joke"
								// field.
								hot_word.speakOut(BA.ObjectToString(_jp.NextObject().Get("joke")), true);
								continue;

							case 334:
								state = 335;
								_job._release();
								continue;

							case 335:
								state = 396;
								continue;

							case 337:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 339:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 341:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 343:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 345:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 347:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 349:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 351:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 353:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 355:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 357:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 359:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 361:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 363:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 365:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 367:
								state = 368;
								_i = _talkstr.indexOf("how do you ");
								// The offset 11 is the length of "how do you ". The rest of the
								// phrase is spelled letter by letter.
								_talkstr = _talkstr.substring(_i + 11);
								_strtemp = "";
								continue;

							case 368:
								state = 371;
								step248 = 1;
								// Runs _i from 0 to length - 1. An empty string gives a limit of
								// -1, so nothing is added and _strtemp stays empty.
								limit248 = _talkstr.length() - 1;
								_i = 0;
								state = 406;
								continue;

							case 370:
								state = 407;
								// Example: "cat" builds "C -- A -- T -- ".
								_strtemp = _strtemp + _talkstr.substring(_i, _i + 1).toUpperCase() + " -- ";
								continue;

							case 371:
								state = 396;
								hot_word.speakOut(starter.userName + ", " + _talkstr + " is spelled as: "
										+ _strtemp, true);
								continue;

							case 373:
								state = 374;
								_i = _talkstr.indexOf("how to spell ");
								// The offset 13 is the length of "how to spell ".
								_talkstr = _talkstr.substring(_i + 13);
								_strtemp = "";
								continue;

							case 374:
								state = 377;
								step256 = 1;
								limit256 = _talkstr.length() - 1;
								_i = 0;
								state = 408;
								continue;

							case 376:
								state = 409;
								_strtemp = _strtemp + _talkstr.substring(_i, _i + 1).toUpperCase() + " -- ";
								continue;

							case 377:
								state = 396;
								hot_word.speakOut(starter.userName + ", " + _talkstr + " is spelled as: "
										+ _strtemp, true);
								continue;

							case 379:
								state = 380;
								_i = _talkstr.indexOf("how is ");
								// The offset 7 is the length of "how is ". The loop below stops at
								// the first space after it.
								_talkstr = _talkstr.substring(_i + 7);
								_strtemp = "";
								continue;

							case 380:
								state = 389;
								step264 = 1;
								limit264 = _talkstr.length() - 1;
								_i = 0;
								state = 410;
								continue;

							case 382:
								state = 383;
								continue;

							case 383:
								state = 388;
								if (!_talkstr.substring(_i, _i + 1).equals(" ")) {
									state = 385;
									continue;
								}
								state = 387;
								continue;

							case 385:
								state = 388;
								_strtemp = _strtemp + _talkstr.substring(_i, _i + 1).toUpperCase() + " -- ";
								continue;

							case 387:
								// the word ends at the first space
								state = 388;
								// For "cat spelt", the spoken word becomes "cat" and _strtemp
								// already holds "C -- A -- T -- ".
								_talkstr = _talkstr.substring(0, _i);
								state = 389;
								continue;

							case 388:
								state = 411;
								continue;

							case 389:
								state = 396;
								hot_word.speakOut(starter.userName + ", " + _talkstr + " is spelled as: "
										+ _strtemp, true);
								continue;

							case 391:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 393:
								state = 396;
								Common.StartActivity(hot_word.processBA, main.getObject());
								main.pendingQuery = _talkstr;
								continue;

							case 395:
								state = 396;
								// Anything not matched above is passed to the general command
								// handler.
								hot_word.handleCommand(_talkstr);
								continue;

							case 396:
								// State 396 is the common exit for every branch. It clears the
								// phrase and gives a 30 ms vibration as feedback.
								state = 397;
								_i = 0;
								_talkstr = "";
								_p = new Phone.PhoneVibrate();
								Phone.PhoneVibrate.Vibrate(hot_word.processBA, 30L);
								continue;

							case 397:
								state = 404;
								// Restores listening in order: the hot-word detector if enabled,
								// else the tap-to-listen notification if the setting is "1", else
								// nothing.
								if (hot_word.snowboyEnabled) {
									state = 399;
									continue;
								}
								// hot_word.settings starts as null and must be loaded, with a
								// chkttlqc entry, before this runs. catchState is 0 here, so an
								// exception would not be caught.
								if (hot_word.settings.Get("chkttlqc").equals("1")) {
									state = 401;
									continue;
								}
								state = 403;
								continue;

							case 399:
								state = 404;
								hot_word._start_snowboy();
								continue;

							case 401:
								state = 404;
								hot_word.showForegroundNotification("Friday", "Tap To Listen", "notif",
										hot_word.getObject(), false, false, true, 0, 2);
								continue;

							case 403:
								state = 404;
								_n = new NotificationWrapper();
								_n.Initialize();
								// The notification id 2 must match the id passed to
								// showForegroundNotification above.
								_n.Cancel(2);
								// mostCurrent must already refer to the running service.
								hot_word.mostCurrent._service.StopForeground(2);
								continue;

							case 404:
								state = -1;
								continue;

							case 405:
								state = 331;
								// The finished job comes back in result[0] and replaces the
								// reference stored before the wait.
								_job = (httpjob) result[0];
								continue;

							case 406:
								state = 371;
								if (step248 > 0 && _i <= limit248 || step248 < 0 && _i >= limit248) {
									state = 370;
								}
								continue;

							case 407:
								state = 406;
								_i = _i + 0 + step248;
								continue;

							case 408:
								state = 377;
								if (step256 > 0 && _i <= limit256 || step256 < 0 && _i >= limit256) {
									state = 376;
								}
								continue;

							case 409:
								state = 408;
								_i = _i + 0 + step256;
								continue;

							case 410:
								state = 389;
								if (step264 > 0 && _i <= limit264 || step264 < 0 && _i >= limit264) {
									state = 382;
								}
								continue;

							case 411:
								state = 410;
								_i = _i + 0 + step264;
								continue;

							default:
								continue;
						}
						return;
					}
				}
				catch (Exception e) {
					// With catchState 0 no handler is active, so the exception leaves resume.
					// Otherwise the loop restarts at the handler state and keeps the exception on
					// processBA.
					if (catchState == 0)
						throw e;
					state = catchState;
					hot_word.processBA.setLastException(e);
				}
			}
		}
	}
}
