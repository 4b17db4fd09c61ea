package unnamed;

import android.media.MediaFormat;

public interface FrameCallback {
    /**
     * Receives one frame's presentation time in microseconds, its sequence number and both
     * formats.
     */
    void onFrame(long presentationTimeUs, long sequenceNumber, MediaFormat2 format, MediaFormat mediaFeatures);
}
