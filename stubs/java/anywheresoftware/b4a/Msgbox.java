// Stand-in for B4A's Msgbox: the state of modal dialogs (none are shown here).
package anywheresoftware.b4a;

public class Msgbox {
	public static boolean isDismissing;

	/**
	 * Empty here; B4A's Msgbox closes the open dialogs.
	 */
	public static void dismiss(boolean onlyDialogs) {
	}
}
