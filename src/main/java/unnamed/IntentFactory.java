package unnamed;

import android.media.AudioManager;

/** Holds the audio manager, looked up once (TaskRunner kind 9). */
public final class IntentFactory {
    public static AudioManager audioManager;

    public static boolean isNullOrEmpty(java.util.Collection collection) {
        return collection == null || collection.isEmpty();
    }

    private IntentFactory() {
    }
}
