/*
 * Wraps one TextToSpeech engine; each speak flushes what is queued, so only the latest text plays.
 */
package speech;

import android.app.Activity;
import android.speech.tts.TextToSpeech;

/** Reads texts aloud. */
public class TextSpeaker {
    private final TextToSpeech speech;

    public TextSpeaker(Activity activity) {
        speech = new TextToSpeech(activity, null);
    }

    public void speak(String text) {
        speech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "read");
    }

    public void stop() {
        speech.stop();
    }
}
