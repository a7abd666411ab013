// Stand-in for B4A's XmlLayoutBuilder: reads the app's resources by name.
package anywheresoftware.b4a.object;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

public class XmlLayoutBuilder {
	public int GetResourceId(String type, String name) {
		return BA.applicationContext.getResources().getIdentifier(name, type, BA.applicationContext.getPackageName());
	}
	public Drawable GetDrawable(String name) {
		return BA.applicationContext.getDrawable(GetResourceId("drawable", name));
	}
}
