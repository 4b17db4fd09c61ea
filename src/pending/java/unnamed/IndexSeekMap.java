/*
 * Seek map over a byte range with an optional 100-entry table that maps each percent of the
 * duration to a position scaled to 0..256. getTimeUs turns a byte position into a time by binary
 * searching the table and interpolating linearly, and getSeekPoints does the reverse. Without a
 * table the stream is not seekable: every time is 0 and the only seek point is just past
 * blockSize.
 */
package unnamed;

public final class IndexSeekMap implements LongFilter {
    public final int blockSize;
    public final long dataLength;
    public final long durationUs;
    public final long endTimeUs;
    public final long[] percentages;
    public final long startTimeUs;

    public IndexSeekMap(long startTimeUs, int blockSize, long durationUs, long dataLength, long[] percentages) {
        this.startTimeUs = startTimeUs;
        this.blockSize = blockSize;
        this.durationUs = durationUs;
        this.percentages = percentages;
        this.dataLength = dataLength;
        // Holds the byte position where data ends (startTimeUs plus dataLength), or -1 when
        // dataLength is -1.
        this.endTimeUs = dataLength != -1 ? startTimeUs + dataLength : -1L;
    }

    @Override // unnamed.LongFilter
    public long getDataEndPosition() {
        return this.endTimeUs;
    }

    @Override // unnamed.LongFilter
    public boolean isSeekable() {
        if (this.percentages != null) {
            return true;
        }
        return false;
    }

    @Override // unnamed.LongFilter
    public long getTimeUs(long position) {
        long offset = position - this.startTimeUs;
        // Positions at most blockSize bytes past the start map to time 0.
        if (!isSeekable() || offset <= ((long) this.blockSize)) {
            return 0;
        }
        long[] table = this.percentages;
        Assertions.checkNotNull(table);
        // The table maps each percent of the duration to a position scaled to 0..256.
        double scaledPosition = offset * 256.0d / this.dataLength;
        // Index of the last table entry not above the scaled value.
        int index = BinarySearchUtil.binarySearchFloor(table, (long) scaledPosition, true);
        long duration = this.durationUs;
        long prevTimeUs = index * duration / 100L;
        long prevScaled = table[index];
        int nextIndex = index + 1;
        long nextTimeUs = duration * nextIndex / 100L;
        long nextScaled;
        // The last percent interpolates toward the end of the data, scaled to 256.
        if (index == 99) {
            nextScaled = 256L;
        } else {
            nextScaled = table[nextIndex];
        }
        // With duration 100 s, index 50 and table entries 120 and 130, a scaled value of 125 gives
        // 50 s + 0.5 × 1 s = 50.5 s. Equal neighbours give a fraction of 0 to avoid dividing by
        // zero.
        return Math.round((prevScaled == nextScaled ? 0.0d : (scaledPosition - prevScaled) / (nextScaled - prevScaled))
                * (nextTimeUs - prevTimeUs)) + prevTimeUs;
    }

    @Override // unnamed.LongFilter
    public SeekPoints getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            // Both seek points are time 0 at the first byte after blockSize.
            SeekPoint seekPoint = new SeekPoint(0, this.startTimeUs + ((long) this.blockSize));
            return new SeekPoints(seekPoint, seekPoint);
        }
        long duration = this.durationUs;
        long clampedTimeUs = BinarySearchUtil.constrainValue(timeUs, 0, duration);
        double percent = (((double) clampedTimeUs) * 100.0d) / ((double) duration);
        double scaledPosition = 0.0d;
        // A percent of 0 or less keeps scaled 0, and 100 or more gives 256. In between the table
        // is interpolated, so 37.5 with entries 90 and 100 gives 95.
        if (!(percent <= 0.0d)) {
            if (!(percent >= 100.0d)) {
                int index = (int) percent;
                long[] table = this.percentages;
                Assertions.checkNotNull(table);
                double prevScaled = (double) table[index];
                double nextScaled = index == 99 ? 256.0d : (double) table[index + 1];
                scaledPosition = ((nextScaled - prevScaled) * (percent - index)) + prevScaled;
            } else {
                scaledPosition = 256.0d;
            }
        }
        long length = this.dataLength;
        // Clamped between blockSize and the last byte; a scaled value of 95 with 1000 bytes rounds
        // to 371.
        long positionOffset = BinarySearchUtil.constrainValue(Math.round((scaledPosition / 256.0d) * length), (long) this.blockSize, length - 1);
        SeekPoint seekPoint2 = new SeekPoint(clampedTimeUs, this.startTimeUs + positionOffset);
        return new SeekPoints(seekPoint2, seekPoint2);
    }

    @Override // unnamed.LongFilter
    public long getDurationUs() {
        return this.durationUs;
    }
}
