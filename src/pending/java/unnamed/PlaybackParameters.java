/*
 * Immutable speed and pitch pair, with DEFAULT set to 1.0 and 1.0. The constructor throws
 * IllegalArgumentException unless both values are above zero, which also rejects NaN. Equality
 * compares the exact float values, and toString prints each to two decimals in the US locale.
 */
package unnamed;

import java.util.Locale;
import com.google.common.base.Preconditions;

public final class PlaybackParameters {
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f, 1.0f);

    static {
        PlayerUtil.fieldKey(0);
        PlayerUtil.fieldKey(1);
    }

    public final float pitch;
    public final int scaledUsPerMs;

    public final float speed;

    public PlaybackParameters(float speed, float pitch) {
        Preconditions.checkArgument(speed > 0.0f);
        Preconditions.checkArgument(pitch > 0.0f);
        this.speed = speed;
        this.pitch = pitch;
        // Speed times 1000, rounded: 1.5 gives 1500, and 0.0004 gives 0.
        this.scaledUsPerMs = Math.round(speed * 1000.0f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PlaybackParameters.class == obj.getClass()) {
            PlaybackParameters playbackParameters = (PlaybackParameters) obj;
            return this.speed == playbackParameters.speed && this.pitch == playbackParameters.pitch;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 527 is 17 times 31, so the hash is (527 + speed bits) times 31 plus pitch bits, using
        // the raw float bits.
        return ((Float.floatToRawIntBits(this.speed) + 527) * 31) + Float.floatToRawIntBits(this.pitch);
    }

    @Override
    public final String toString() {
        String deviceName = PlayerUtil.deviceName;
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", Float.valueOf(this.speed), Float.valueOf(this.pitch));
    }
}
