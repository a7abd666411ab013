// Stand-in for the SnowBoy hot word engine wrapper: the engine listens on the microphone (a device), so this one only loads
// its files, records or not, and raises "<event>_hotworddetected" when the phone stand-in reports the hot word spoken.
package de.torviro;

import java.io.File;
import java.io.FileNotFoundException;

import anywheresoftware.b4a.BA;

public class SnowBoyWrapper {
	private static SnowBoyWrapper recordingEngine;
	private BA ba;
	private String event;

	/** Loads the engine's resource file and a hot word model at a sensitivity ("0.5"); throws when a file is not there. */
	public void Initialize(BA ba, String eventName, String resPath, String modelPath, String sensitivity) throws Exception {
		for (String path : new String[] {resPath, modelPath})
			if (!new File(path).isFile())
				throw new FileNotFoundException(path);
		// The sensitivity is only checked as a number and then dropped, unlike the engine, which
		// detects by it.
		Float.parseFloat(sensitivity);
		this.ba = ba;
		event = eventName.toLowerCase(BA.cul) + "_hotworddetected";
	}
	public void startRecording() {
		if (ba == null)
			throw new IllegalStateException("SnowBoyWrapper not initialized");
		recordingEngine = this;
	}
	public void stopRecording() {
		if (recordingEngine == this)
			recordingEngine = null;
	}
	/** Frees the microphone until the next startRecording. */
	public void sleep() {
		stopRecording();
	}
	/** The hot word was heard: a recording engine raises its event on the main thread and true is returned; else false. */
	public static boolean hotwordSpoken() {
		final SnowBoyWrapper e = recordingEngine;
		if (e == null)
			return false;
		BA.handler.post(new Runnable() {
			public void run() {
				e.ba.raiseEvent(e, e.event);
			}
		});
		return true;
	}
}
