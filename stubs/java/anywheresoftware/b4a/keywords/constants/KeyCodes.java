// Stand-in for B4A's KeyCodes constants: Android's key codes.
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

public class KeyCodes {
	public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
	public static final int KEYCODE_MENU = KeyEvent.KEYCODE_MENU;
	public static final int KEYCODE_HEADSETHOOK = KeyEvent.KEYCODE_HEADSETHOOK;
}
