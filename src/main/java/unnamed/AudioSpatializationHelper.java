/*
 * Sets spatialization behavior on an AudioAttributes.Builder through reflection, and does nothing
 * if the method is missing or the call fails.
 */
package unnamed;

import android.media.AudioAttributes;

public abstract class AudioSpatializationHelper {
    public static void applySpatializationBehavior(AudioAttributes.Builder builder, int value) {
        try {
            builder.getClass().getMethod("setSpatializationBehavior", int.class).invoke(builder, value);
        } catch (Exception ignored) {
        }
    }
}
