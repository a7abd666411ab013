// Stand-in for B4A's GPS library: only what the app uses, the intent of the location settings screen.
package anywheresoftware.b4a.gps;

import android.content.Intent;
import android.provider.Settings;

public class GPS {
	/**
	 * Empty here; B4A's GPS prepares its location manager.
	 */
	public void Initialize(String eventName) {
	}
	public Intent getLocationSettingsIntent() {
		return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	}
}
