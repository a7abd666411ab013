// Stand-in for B4A's LayoutBuilder: what the designer scripts (LS_*.LS_general) call — auto-scale and screen facts.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.LinkedHashMap;

public class LayoutBuilder {
	private static double scaleRate;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<?> vw;

		public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
			this.vw = vw;
		}
	}
	public static void setScaleRate(double rate) {
		scaleRate = rate;
	}
	static DisplayMetrics metrics() {
		return BA.applicationContext.getResources().getDisplayMetrics();
	}
	/** Scales every view's position and size by 1 + rate * ((width + height) / (750 dip) - 1). */
	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		DisplayMetrics m = metrics();
		double scale = 1 + scaleRate * ((m.widthPixels + m.heightPixels) / (750 * m.density) - 1);
		for (ViewWrapperAndAnchor v : views.values()) {
			ViewWrapper<?> w = v.vw;
			w.SetLayout((int) (w.getLeft() * scale), (int) (w.getTop() * scale), (int) (w.getWidth() * scale), (int) (w.getHeight() * scale));
		}
	}
	public static boolean isPortrait() {
		DisplayMetrics m = metrics();
		return m.heightPixels >= m.widthPixels;
	}
	/** The screen's diagonal in inches. */
	public static double getScreenSize() {
		DisplayMetrics m = metrics();
		return Math.sqrt(Math.pow(m.widthPixels / m.xdpi, 2) + Math.pow(m.heightPixels / m.ydpi, 2));
	}
}
