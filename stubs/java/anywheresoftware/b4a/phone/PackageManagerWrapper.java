// Stand-in for B4A's PackageManager type: installed apps, their labels and launch intents from Android's PackageManager.
package anywheresoftware.b4a.phone;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
	private static PackageManager pm() {
		return BA.applicationContext.getPackageManager();
	}
	/** The package names of the installed apps. */
	public List GetInstalledPackages() {
		List l = new List();
		l.Initialize();
		for (PackageInfo p : pm().getInstalledPackages(0))
			l.Add(p.packageName);
		return l;
	}
	public String GetApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
		return pm().getApplicationLabel(pm().getApplicationInfo(packageName, 0)).toString();
	}
	/** The launcher intent of the package; not initialized when it has none. */
	public IntentWrapper GetApplicationIntent(String packageName) {
		IntentWrapper i = new IntentWrapper();
		i.setObject(pm().getLaunchIntentForPackage(packageName));
		return i;
	}
}
