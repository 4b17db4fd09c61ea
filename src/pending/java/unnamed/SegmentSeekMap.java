/*
 * Seek map over two parallel arrays, timesUs and positions, where seeking and time lookups
 * interpolate linearly between neighbouring entries. A duration equal to Long.MIN_VALUE + 1 is
 * replaced by the last positions entry converted from milliseconds to microseconds.
 */
package unnamed;

import android.util.Pair;

public final class SegmentSeekMap implements SeekMap {
    public final long[] timesUs;
    public final long[] positions;
    public final long durationUs;

    public SegmentSeekMap(long durationUs, long[] timesUs, long[] positions) {
        this.timesUs = timesUs;
        this.positions = positions;
        this.durationUs = durationUs == -9223372036854775807L ? ConstantsHelper.msToUs(
                positions[positions.length - 1]) : durationUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long getDataEndPosition() {
        return -1;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        // The time is clamped to 0..durationUs and converted to milliseconds before lookup; the
        // same point is returned as both seek points.
        Pair<Long, Long> timeUsToPosition =
                interpolate(
                        ConstantsHelper.usToMs(ConstantsHelper.clamp(timeUs, 0, durationUs)),
                        positions,
                        timesUs);
        SeekPoint seekPoint = new SeekPoint(ConstantsHelper.msToUs(timeUsToPosition.first), timeUsToPosition.second);
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public long getTimeUsAtPosition(long position) {
        return ConstantsHelper.msToUs(interpolate(position, timesUs, positions).second);
    }

    // Helper methods.

    public static Pair<Long, Long> interpolate(long x, long[] xs, long[] ys) {
        // Example: xs 0 and 1000, ys 0 and 5000, x 400 give fraction 0.4 and the pair (400, 2000);
        // past the last entry the stored pair is returned, and equal neighbours use fraction 0 to
        // avoid dividing by zero.
        int index = ConstantsHelper.binarySearchFloor(xs, x, true);
        long value1 = xs[index];
        long value2 = ys[index];
        int nextIndex = index + 1;
        if (nextIndex == xs.length) {
            return Pair.create(value1, value2);
        } else {
            long nextValue1 = xs[nextIndex];
            long nextValue2 = ys[nextIndex];
            double fraction =
                    nextValue1 == value1 ? 0 : ((double) x - value1) / (nextValue1 - value1);
            long output = value2 + (long) (fraction * (nextValue2 - value2));
            return Pair.create(x, output);
        }
    }

    @Override
    public int getSeekPointLimit() {
        return -2147483647;
    }
}
