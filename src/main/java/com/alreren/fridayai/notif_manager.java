/*
 * An activity with no layout: on creation it queues hot_word's startlistening sub through
 * hot_word's processBA, then finishes at once. A failure to queue is rethrown unchecked.
 */
package com.alreren.fridayai;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.keywords.Common;

/**
 * Opened by the "Tap and say a Command" notification: asks hot_word to start listening and closes.
 */
public class notif_manager extends Activity {
	public static Class<?> getObject() {
		return notif_manager.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			Common.CallSubDelayed(hot_word.processBA, (Object)(hot_word.getObject()), "startlistening");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		finish();
	}
}
