// Stand-in for B4A's Phone library (Phone, PhoneVibrate, Email): reads the phone's state from Android's own services.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {
	/** State of the mobile data connection: "CONNECTED", "DISCONNECTED", ... */
	public static String GetDataState() {
		ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		return ni == null ? "DISCONNECTED" : ni.getState().toString();
	}
	/** A system setting ("wifi_on", ...) as text, "" when not set. */
	public static String GetSettings(String name) {
		String s = Settings.Global.getString(BA.applicationContext.getContentResolver(), name);
		if (s == null)
			s = Settings.System.getString(BA.applicationContext.getContentResolver(), name);
		return s == null ? "" : s;
	}
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}
	/** AudioManager's ringer mode: 0 silent, 1 vibrate, 2 normal. */
	public static int GetRingerMode() {
		return ((AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
	}

	public static class PhoneVibrate {
		public static void Vibrate(BA ba, long milliseconds) {
			((Vibrator) ba.context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(milliseconds);
		}
	}

	/** An e-mail to hand to the user's mail app. */
	public static class Email {
		public List To = new List();
		public String Subject = "";
		public String Body = "";

		public Intent GetIntent() {
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("message/rfc822");
			if (To.IsInitialized()) {
				String[] to = new String[To.getSize()];
				for (int n = 0; n < to.length; n++)
					to[n] = String.valueOf(To.Get(n));
				i.putExtra(Intent.EXTRA_EMAIL, to);
			}
			i.putExtra(Intent.EXTRA_SUBJECT, Subject);
			i.putExtra(Intent.EXTRA_TEXT, Body);
			return i;
		}
	}
}
