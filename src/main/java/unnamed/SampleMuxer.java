/*
 * Declares a sample writer's calls: writing a header, writing microsecond-stamped samples by
 * track, offset and length, setting the output format, and registering a track that yields an int.
 */
package unnamed;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

public interface SampleMuxer {
    void writeHeader(ParsableByteArray cb, int version, int rate);

    void writeSample(long timeUs, int track, int offset, int length, ImageFrame frame);

    void setOutputFormat(Format format);

    int addTrack(DataReader format, int type, boolean loop);
}
