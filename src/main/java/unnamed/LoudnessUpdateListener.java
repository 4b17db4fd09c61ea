/*
 * Loudness codec update listener that hands the codec's parameter bundle back unchanged.
 */
package unnamed;

import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Bundle;

public final class LoudnessUpdateListener implements LoudnessCodecController.OnLoudnessCodecUpdateListener {
    public final LoudnessManager owner;

    public LoudnessUpdateListener(LoudnessManager loudnessManager) {
        this.owner = loudnessManager;
    }

    public final Bundle onLoudnessCodecUpdate(MediaCodec mediaCodec, Bundle bundle) {
        // Throws NullPointerException when the owner's config is null; otherwise it has no effect.
        this.owner.config.getClass();

        return bundle;
    }
}
