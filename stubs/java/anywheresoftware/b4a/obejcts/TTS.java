// Stand-in for B4A's TTS library: text to speech on android.speech.tts.TextToSpeech; raises "<event>_ready" (success) once the engine is up.
package anywheresoftware.b4a.obejcts;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import anywheresoftware.b4a.BA;

public class TTS {
	private TextToSpeech tts;

	public void Initialize(final BA ba, String eventName) {
		final String event = eventName.toLowerCase(BA.cul) + "_ready";
		tts = new TextToSpeech(ba.context, new TextToSpeech.OnInitListener() {
			public void onInit(int status) {
				ba.raiseEvent(TTS.this, event, status == TextToSpeech.SUCCESS);
			}
		});
	}
	public boolean IsInitialized() {
		return tts != null;
	}
	public void Speak(String text, boolean clearQueue) {
		tts.speak(text, clearQueue ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, "b4a");
	}
	/** False when the engine does not support the language. */
	public boolean SetLanguage(String language, String country) {
		return tts.setLanguage(new Locale(language, country)) >= TextToSpeech.LANG_AVAILABLE;
	}
	public void setPitch(float pitch) {
		tts.setPitch(pitch);
	}
	public void setSpeechRate(float rate) {
		tts.setSpeechRate(rate);
	}
}
