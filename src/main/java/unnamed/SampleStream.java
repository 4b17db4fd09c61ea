/*
 * Declares a sample source that reports readiness, skips data and reads into ExoPlayer decoder
 * buffers.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

public interface SampleStream {
    boolean isReady();

    void maybeThrowError();

    int skipData(long amount);

    int readData(Sink sink, DecoderInputBuffer buffer, int flags);
}
