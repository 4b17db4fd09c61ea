/*
 * A timeline with no windows and no periods. Both counts are 0, lookup by uid returns -1 for not
 * found, and every index-based getter throws IndexOutOfBoundsException because no index is valid.
 */
package unnamed;

public final class EmptyTimeline extends PlaybackTimeline {
  @Override
  public final int getIndexOfPeriod(Object uid) {
    return -1;
  }

  @Override
  public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
    throw new IndexOutOfBoundsException();
  }

  @Override
  public final int getWindowCount() {
    return 0;
  }

  @Override
  public final Object getUidOfPeriod(int periodIndex) {
    throw new IndexOutOfBoundsException();
  }

  @Override
  public final TimelineWindow getWindow(int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
    throw new IndexOutOfBoundsException();
  }

  @Override
  public final int getPeriodCount() {
    return 0;
  }
}
