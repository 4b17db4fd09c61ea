// Stand-in for ExoPlayer internals that OffsetInputWrapper case 7 names (a track's output); nothing in the app creates that case.
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

/** Where a track's format, sample bytes and sample times go. */
public interface EncoderSettings {
    void format(Format format);

    void sampleData(int length, ParsableByteArray data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
