/*
 * Maps playback time to byte offsets in a stream by linear interpolation between the seeker's
 * start and end positions. position() turns duration into microseconds by scaling by 1,000,000 and
 * dividing by bufferLength.
 */
package unnamed;

import java.math.BigInteger;

public final class OggPageSeekMap implements Cursor2 {
    public final OggPageSeeker source;

    public OggPageSeekMap(OggPageSeeker seeker) {
        this.source = seeker;
    }

    @Override
    public final boolean hasNext() {
        return true;
    }

    @Override
    public final long position() {
        OggPageSeeker seeker = this.source;
        ChunkReader chunkReader = (ChunkReader) seeker.dataSource;
        return (seeker.duration * 1000000L) / chunkReader.bufferLength;
    }

    @Override
    public final SeekTargets seek(long timeUs) {
        OggPageSeeker seeker = this.source;
        // Example: bufferLength 50,000 and timeUs 1,000,000 give 50,000. With start 0, end
        // 1,000,000 and duration 100,000, that maps to 500,000, then 470,000 after the 30,000
        // backoff.
        long granule = (((ChunkReader) seeker.dataSource).bufferLength * timeUs) / 1000000L;
        long startPosition = seeker.startPosition;
        // BigInteger keeps the product of granule and byte span from overflowing a long.
        BigInteger granuleValue = BigInteger.valueOf(granule);
        long endPosition = seeker.endPosition;
        // Interpolate the byte position, back off a little and clamp it to the stream bounds
        SeekTarget target = new SeekTarget(timeUs, ConstantsHelper.constrain((granuleValue.multiply(BigInteger.valueOf(endPosition - startPosition)).divide(BigInteger.valueOf(seeker.duration)).longValue() + startPosition) - 30000L, seeker.startPosition, endPosition - 1L));
        return new SeekTargets(target, target);
    }
}
