/*
 * Holds five audio-attribute ints and builds a platform AudioAttributes from them on first
 * request, caching it for later calls. DEFAULT uses content type 0, flags 0, usage 1, capture
 * policy 1 and spatialization behavior 0. equals and hashCode use only the five ints, so the
 * cached object never affects equality.
 */
package unnamed;

import android.media.AudioAttributes;

public final class AudioAttributesWrapper implements EventSource {
    public static final AudioAttributesWrapper DEFAULT = new AudioAttributesWrapper(0, 0, 1, 1, 0);
    public final int contentType;
    public final int flags;
    public final int usage;
    public AudioAttributes audioAttributes;
    public final int allowedCapturePolicy;
    public final int spatializationBehavior;

    public AudioAttributesWrapper(int contentType, int flags, int usage, int allowedCapturePolicy, int spatializationBehavior) {
        this.contentType = contentType;
        this.flags = flags;
        this.usage = usage;
        this.allowedCapturePolicy = allowedCapturePolicy;
        this.spatializationBehavior = spatializationBehavior;
    }

    public final AudioAttributes getAudioAttributes() {
        // Built on the first call and reused on every later call.
        if (this.audioAttributes == null) {
            AudioAttributes.Builder usage = new AudioAttributes.Builder().setContentType(this.contentType).setFlags(this.flags).setUsage(this.usage);
            // The capture policy is applied only on SDK 29 and up, and spatialization only on 32
            // and up. On older devices those values are left out of the built object but still
            // count in equals.
            if (BinarySearchUtil.SDK_INT >= 29) {
                AudioAttributesHelper.setCapturePolicy(usage, this.allowedCapturePolicy);
            }
            if (BinarySearchUtil.SDK_INT >= 32) {
                AudioSpatializationHelper.applySpatializationBehavior(usage, this.spatializationBehavior);
            }
            this.audioAttributes = usage.build();
        }
        return this.audioAttributes;
    }

    @Override
    public final boolean equals(Object obj) {
        int n;
        int n2;
        if (this == obj) {
            return true;
        }
        // Requires the exact same class; null and any other type compare unequal.
        if (obj != null && AudioAttributesWrapper.class == obj.getClass()) {

            AudioAttributesWrapper obj2 = (AudioAttributesWrapper) obj;
            if ((this.contentType == obj2.contentType) && (this.flags == obj2.flags) && (this.usage == obj2.usage) && (this.allowedCapturePolicy == obj2.allowedCapturePolicy) && (this.spatializationBehavior == obj2.spatializationBehavior)) {
                n = 1;
            } else {
                n = 0;
            }
            if (n != 0) {
                n2 = 1;
            } else {
                n2 = 0;
            }
            return n2 != 0;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash seeded with 17×31 = 527. For DEFAULT it runs 527 → 16337 →
        // 506448 → 15699889 → 486696559.
        return ((((((((this.contentType + 527) * 31) + this.flags) * 31) + this.usage) * 31) + this.allowedCapturePolicy) * 31) + this.spatializationBehavior;
    }
}
