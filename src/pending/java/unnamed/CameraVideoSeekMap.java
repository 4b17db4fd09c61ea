/*
 * Seek map for a stream read through an OggSeeker. It treats the reader's bufferLength as a
 * per-second granule rate and duration as a granule count, and it interpolates seek positions
 * linearly over the byte range.
 */
package unnamed;

public final class CameraVideoSeekMap implements TimerSource {
    public final OggSeeker source;

    public CameraVideoSeekMap(OggSeeker source) {
        this.source = source;
    }

    @Override
    public final boolean isRunning() {
        return true;
    }

    @Override
    public final SeekPoints getSnapshot(long positionUs) {
        OggSeeker seeker = source;
        long rate = ((ChunkReader) seeker.dataSource).bufferLength;
        // Example: rate 48000 and positionUs 2,000,000 give a target of 96000.
        long targetGranule = positionUs * rate / 1000000;
        long floorBytePosition = seeker.startPosition;
        long ceilingBytePosition = seeker.endPosition - 1;
        // linear estimate of the byte position, moved back a little before clamping
        long bytePosition = (seeker.endPosition - floorBytePosition) * targetGranule / seeker.duration + floorBytePosition;
        long endPosition = BinarySearchUtil.clamp(bytePosition - 30000, floorBytePosition, ceilingBytePosition);
        SeekPoint p = new SeekPoint(positionUs, endPosition);
        return new SeekPoints(p, p);
    }

    @Override
    public final long getElapsed() {
        OggSeeker seeker = source;
        // Example: duration 480000 at rate 48000 gives 10,000,000 microseconds.
        return seeker.duration * 1000000 / ((ChunkReader) seeker.dataSource).bufferLength;
    }
}
