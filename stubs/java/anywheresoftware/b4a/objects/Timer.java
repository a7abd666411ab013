// Stand-in for B4A's Timer: raises "<event>_tick" on the main looper every interval while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer implements Runnable {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}
	public boolean IsInitialized() {
		return ba != null;
	}
	public long getInterval() {
		return interval;
	}
	public void setInterval(long interval) {
		this.interval = interval;
		if (enabled) {
			setEnabled(false);
			setEnabled(true);
		}
	}
	public boolean getEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		BA.handler.removeCallbacks(this);
		this.enabled = enabled;
		if (enabled)
			BA.handler.postDelayed(this, interval);
	}
	public void run() {
		if (!enabled)
			return;
		BA.handler.postDelayed(this, interval);
		ba.raiseEvent(this, eventName);
	}
}
