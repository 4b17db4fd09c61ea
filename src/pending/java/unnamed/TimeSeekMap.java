/*
 * Seek map built from two parallel arrays. The positions array holds millisecond times: it is
 * searched with times, and its last entry gives the default duration. The timesUs array holds the
 * matching byte positions. interpolate finds the floor entry by binary search and interpolates
 * linearly toward the next one, running one way for getTimeUs and the other way for getSeekPoints.
 * The map is always seekable and reports no data end.
 */
package unnamed;

import android.util.Pair;

public final class TimeSeekMap implements LongFilter {
    public final long durationUs;
    public final long[] positions;
    public final long[] timesUs;

    public TimeSeekMap(long durationUs, long[] timesUs, long[] positions) {
        this.timesUs = timesUs;
        this.positions = positions;
        // -9223372036854775807 (Long.MIN_VALUE + 1) marks an unset duration, which is then taken
        // from the last positions entry, converted from ms to us.
        this.durationUs = durationUs == -9223372036854775807L ? BinarySearchUtil.msToUs(positions[positions.length - 1]) : durationUs;
    }

    public static Pair<Long, Long> interpolate(long value, long[] from, long[] to) {
        double fraction;
        int index = BinarySearchUtil.binarySearchFloor(from, value, true);
        long fromFloor = from[index];
        long toFloor = to[index];
        int nextIndex = index + 1;
        // Past the last entry there is nothing to interpolate toward, so the floor pair is
        // returned with the floor key in place of the input value.
        if (nextIndex == from.length) {
            return Pair.create(Long.valueOf(fromFloor), Long.valueOf(toFloor));
        }
        long fromNext = from[nextIndex];
        if (fromNext == fromFloor) {
            fraction = 0.0d;
        } else {
            // With keys 1000 and 2000 and values 50 and 150, an input of 1500 gives a fraction of
            // 0.5 and a result of 100.
            fraction = ((double) value - fromFloor) / (fromNext - fromFloor);
        }
        // Pairs the input value with the interpolated result, which the long cast truncates toward
        // zero.
        return Pair.create(Long.valueOf(value), Long.valueOf(((long) (((double) (to[nextIndex] - toFloor)) * fraction)) + toFloor));
    }

    @Override // unnamed.LongFilter
    public long getDataEndPosition() {
        return -1L;
    }

    @Override // unnamed.LongFilter
    public boolean isSeekable() {
        return true;
    }

    @Override // unnamed.LongFilter
    public long getTimeUs(long position) {
        // Searches timesUs with the byte position and returns the matching positions entry,
        // converted from ms to us.
        return BinarySearchUtil.msToUs((Long) interpolate(position, this.timesUs, this.positions).second);
    }

    @Override // unnamed.LongFilter
    public SeekPoints getSeekPoints(long timeUs) {
        // Clamps to 0..durationUs and converts to ms before searching. The seek time is the
        // returned key converted back, so it can differ from the request by rounding or by
        // snapping to the last entry.
        Pair<Long, Long> interpolate = interpolate(BinarySearchUtil.usToMs(BinarySearchUtil.constrainValue(timeUs, 0, this.durationUs)), this.positions, this.timesUs);
        long seekTimeUs = BinarySearchUtil.msToUs((Long) interpolate.first);
        long seekPosition = (Long) interpolate.second;
        SeekPoint seekPoint = new SeekPoint(seekTimeUs, seekPosition);
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override // unnamed.LongFilter
    public long getDurationUs() {
        return this.durationUs;
    }
}
