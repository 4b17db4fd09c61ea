/*
 * Reports itself seekable, maps every seek to the requested position at offset 0 for both points,
 * and always reports one fixed position.
 */
package unnamed;

public final class UnseekableSeekMap implements Cursor2 {
    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekResult seek(long j) {
        SeekPosition position;
        position = new SeekPosition(j, 0L);
        return new SeekResult(position, position);
    }

    @Override
    public long position() {
        return -9223372036854775807L;
    }
}
