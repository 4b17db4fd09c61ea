package unnamed;

public final class ChunkIndexSeekMap implements LongFilter {

  public final long durationUs;
  public final long endPosition;
  public final long[] offsets;
  public final long[] timesUs;

  public ChunkIndexSeekMap(long[] offsets, long[] timesUs, long durationUs, long endPosition) {
    this.offsets = offsets;
    this.timesUs = timesUs;
    this.durationUs = durationUs;
    this.endPosition = endPosition;
  }

  @Override
  public long getEndPosition() {
    return endPosition;
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getOffset(long timeUs) {
    // Offset of the entry at or before timeUs in timesUs. This relies on timesUs being sorted
    // ascending.
    return offsets[BinarySearchUtil.binarySearchFloor(timesUs, timeUs, true)];
  }

  @Override
  public a56 getSeekPoints(long timeUs) {
    // Searches offsets with timeUs and reads timesUs at the same index, so both arrays must be
    // sorted ascending and have equal length.
    int chunkIndex = BinarySearchUtil.binarySearchFloor(offsets, timeUs, true);
    g56 earlierSeekPoint = new g56(offsets[chunkIndex], timesUs[chunkIndex]);
    // Returns one point twice when the found entry is at or past the target or is the last entry.
    // Otherwise it pairs the entry with the next one.
    if (offsets[chunkIndex] >= timeUs || chunkIndex == offsets.length - 1) {
      return new a56(earlierSeekPoint, earlierSeekPoint);
    } else {
      g56 laterSeekPoint = new g56(offsets[chunkIndex + 1], timesUs[chunkIndex + 1]);
      return new a56(earlierSeekPoint, laterSeekPoint);
    }
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }
}
