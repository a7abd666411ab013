// Stand-in for B4A's network library (SocketWrapper): only ServerSocketWrapper's own-address lookups, read from Android's connectivity and Wi-Fi state.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import anywheresoftware.b4a.BA;

import java.net.Inet4Address;

public class SocketWrapper {
	public static class ServerSocketWrapper {
		/**
		 * The port and event name are ignored here. B4A's ServerSocket binds the port when it is
		 * initialized, and Listen then raises <eventName>_NewConnection.
		 */
		public void Initialize(BA ba, int port, String eventName) {
		}
		/** Nothing to close: this stand-in opens no socket. */
		public void Close() {
		}
		/** The active network's IPv4 address (else the Wi-Fi one) while a network is connected, else "127.0.0.1". */
		public String GetMyIP() throws Exception {
			ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo ni = cm.getActiveNetworkInfo();
			if (ni == null || !ni.isConnected())
				return "127.0.0.1";
			android.net.LinkProperties lp = cm.getLinkProperties(cm.getActiveNetwork());
			if (lp != null)
				for (android.net.LinkAddress a : lp.getLinkAddresses())
					if (a.getAddress() instanceof Inet4Address && !a.getAddress().isLoopbackAddress())
						return a.getAddress().getHostAddress();
			return GetMyWifiIP();
		}
		/** The Wi-Fi address from WifiManager, or "127.0.0.1" when there is none. */
		public String GetMyWifiIP() {
			WifiManager wm = (WifiManager) BA.applicationContext.getSystemService(Context.WIFI_SERVICE);
			int ip = wm.getConnectionInfo() == null ? 0 : wm.getConnectionInfo().getIpAddress();
			if (ip == 0)
				return "127.0.0.1";
			return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
		}
	}
}
