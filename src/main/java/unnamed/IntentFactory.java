package unnamed;

import android.media.AudioManager;

/** Holds the audio manager, looked up once (TaskRunner kind 9). */
public final class IntentFactory {
    public static AudioManager audioManager;

    private IntentFactory() {
    }
}
