/*
 * Static helpers that each set one field on a caller's AudioAttributes.Builder: the capture policy
 * passes through as given, spatialization behavior is fixed to automatic, and content is marked as
 * not already spatialized.
 */
package unnamed;

import android.media.AudioAttributes;

/**
 * 包裹平台 {@link AudioAttributes.Builder#setAllowedCapturePolicy} 调用.
 */
public abstract class AudioAttributesHelper {
    public static void setCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }
    public static void applySpatializationBehavior(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
    }
    public static void applyContentSpatialized(AudioAttributes.Builder builder) {
        builder.setIsContentSpatialized(false);
    }
}
