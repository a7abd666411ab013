// Stand-in for the ToggleLibrary: switches Bluetooth, location (GPS), Wi-Fi and the ringer mode through Android's own managers.
package com.rootsoft.togglelibrary;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Process;

import anywheresoftware.b4a.BA;

public class ToggleLibrary {
	public final int RINGER_MODE_SILENT = AudioManager.RINGER_MODE_SILENT;
	public final int RINGER_MODE_VIBRATE = AudioManager.RINGER_MODE_VIBRATE;
	public final int RINGER_MODE_NORMAL = AudioManager.RINGER_MODE_NORMAL;
	private Context context;

	public void Initialize(BA ba) {
		context = ba.context;
	}
	public void ToggleBluetooth() {
		BluetoothAdapter a = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
		if (a.isEnabled())
			a.disable();
		else
			a.enable();
	}
	public boolean getGPS() {
		return location().isLocationEnabled();
	}
	public void TurnGPSOn() {
		setGPS(true);
	}
	public void TurnGPSOff() {
		setGPS(false);
	}
	/** Needs the system's WRITE_SECURE_SETTINGS: without it the location stays as it is. */
	private void setGPS(boolean on) {
		try {
			location().setLocationEnabledForUser(on, Process.myUserHandle());
		} catch (SecurityException e) {
			BA.LogInfo("TurnGPS: " + e);
		}
	}
	private LocationManager location() {
		return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}
	public boolean getWiFi() {
		return wifi().isWifiEnabled();
	}
	public void TurnWiFiOn() {
		wifi().setWifiEnabled(true);
	}
	public void TurnWiFiOff() {
		wifi().setWifiEnabled(false);
	}
	private WifiManager wifi() {
		return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
	}
	public void TurnRingerMode(int mode) {
		((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(mode);
	}
}
