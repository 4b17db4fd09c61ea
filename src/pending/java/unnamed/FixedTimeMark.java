/*
 * A seek map that reports position 0 for every time and a duration of -1.
 */
package unnamed;

public final class FixedTimeMark extends SeekMapImpl implements l56 {
    public FixedTimeMark(long j) {
        super(j);
    }

    @Override
    public final long getPositionUs(long j) {
        return 0L;
    }

    @Override
    public final long getDurationUs() {
        return -1L;
    }

    @Override
    public final int getSeekFlags() {
        // This equals Integer.MIN_VALUE + 1, and it is returned the same way for every instance.
        return -2147483647;
    }
}
