// Stand-in for the BClipboard library: reads the text on Android's ClipboardManager.
package b4a.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import anywheresoftware.b4a.BA;

public class BClipboard {
	public boolean hasText(BA ba) {
		return getText(ba).length() > 0;
	}
	public String getText(BA ba) {
		ClipData clip = ((ClipboardManager) ba.context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
		if (clip == null || clip.getItemCount() == 0)
			return "";
		CharSequence s = clip.getItemAt(0).coerceToText(ba.context);
		return s == null ? "" : s.toString();
	}
}
