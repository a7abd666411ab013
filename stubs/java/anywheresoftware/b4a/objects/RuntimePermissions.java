// Stand-in for B4A's RuntimePermissions: checks a permission and asks the current activity for it, raising "activity_permissionresult" there.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public boolean Check(String permission) {
		return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}
	/** Granted: raises activity_permissionresult(permission, True) on ba; else asks ba's activity, which raises it with the answer. */
	public void CheckAndRequest(BA ba, String permission) {
		Activity a = ba.activity != null ? ba.activity : ba.sharedProcessBA.activityBA == null || ba.sharedProcessBA.activityBA.get() == null
				? null : ba.sharedProcessBA.activityBA.get().activity;
		if (Check(permission) || a == null)
			ba.raiseEventFromUI(this, "activity_permissionresult", permission, Check(permission));
		else
			a.requestPermissions(new String[] {permission}, 1);
	}
}
