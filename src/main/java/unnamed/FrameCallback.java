/*
 * Callback interface taking one frame's presentation time, sequence number and its two format
 * descriptions.
 */
package unnamed;

import android.media.MediaFormat;
import com.google.android.exoplayer2.Format;

public interface FrameCallback {
    void onFrame(long presentationTimeUs, long sequenceNumber, Format format, MediaFormat mediaFeatures);
}
