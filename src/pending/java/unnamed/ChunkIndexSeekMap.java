package unnamed;

public final class ChunkIndexSeekMap implements LongFilter {

  public final long durationUs;
  public final long endPosition;
  public final long[] timesUs;
  public final long[] positions;

  public ChunkIndexSeekMap(long[] timesUs, long[] positions, long durationUs, long endPosition) {
    this.timesUs = timesUs;
    this.positions = positions;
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
  public long getOffset(long position) {
    // Time of the entry at or before position in positions. This relies on positions being sorted
    // ascending.
    return timesUs[BinarySearchUtil.binarySearchFloor(positions, position, true)];
  }

  @Override
  public a56 getSeekPoints(long timeUs) {
    // Searches timesUs with timeUs and reads positions at the same index, so both arrays must be
    // sorted ascending and have equal length.
    int chunkIndex = BinarySearchUtil.binarySearchFloor(timesUs, timeUs, true);
    g56 earlierSeekPoint = new g56(timesUs[chunkIndex], positions[chunkIndex]);
    // Returns one point twice when the found entry is at or past the target or is the last entry.
    // Otherwise it pairs the entry with the next one.
    if (timesUs[chunkIndex] >= timeUs || chunkIndex == timesUs.length - 1) {
      return new a56(earlierSeekPoint, earlierSeekPoint);
    } else {
      g56 laterSeekPoint = new g56(timesUs[chunkIndex + 1], positions[chunkIndex + 1]);
      return new a56(earlierSeekPoint, laterSeekPoint);
    }
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }
}
