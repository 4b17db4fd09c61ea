/*
 * Timeline that always reports exactly one window and one period for a single media item. The
 * period's uid is the shared PERIOD_UID, so getIndexOfPeriod maps it to 0 and anything else to -1.
 * Values set in the constructor feed getPeriod and getWindow, which fill and return the objects
 * the caller passes in.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** A timeline with a single window and a single period. */
public final class SingleItemTimeline extends MediaTimeline {

  public static final Object PERIOD_UID = new Object();

  public final long startTimeUs;
  public final long endTimeUs;
  public final boolean isLive;
  public final ImageSpec mediaItem;
  public final ItemTiming manifest;

  // Builds a default item; the result is discarded.
  static {
    ImageSpecBuilder builder = new ImageSpecBuilder();
    ItemList emptyList = ItemLists.EMPTY;
    ItemMetadata metadata = ItemMetadata.EMPTY;
    List list = Collections.EMPTY_LIST;
    ItemMetadata metadata2 = ItemMetadata.EMPTY;
    Uri uri = Uri.EMPTY;
    if (uri != null) {
      new ItemProperties(uri, null, list, metadata2);
    }
    Object defaultId = ImageSpec.DEFAULT_ID;
    builder.build();
    MediaDetails details = MediaDetails.EMPTY;
  }

  public SingleItemTimeline(
      long presentationStartTimeMs,
      boolean isLive,
      boolean useTiming,
      ImageSpec mediaItem) {
    // The item's timing becomes the manifest only when useTiming is true; otherwise the manifest
    // is null.
    ItemTiming timing = useTiming ? mediaItem.timing : null;
    this.startTimeUs = presentationStartTimeMs;
    // Start and end both take the passed value unchanged.
    this.endTimeUs = presentationStartTimeMs;
    this.isLive = isLive;
    // A null media item throws NullPointerException here.
    this.mediaItem = Objects.requireNonNull(mediaItem);
    this.manifest = timing;
  }

  @Override
  public final int getWindowCount() {
    return 1;
  }

  @Override
  public final int getIndexOfPeriod(Object uid) {
    return PERIOD_UID.equals(uid) ? 0 : -1;
  }

  @Override
  public final TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
    Checks.checkIndex(periodIndex, 1);
    // The id is set only on request, so with setIds false the period carries a null id.
    Object id = setIds ? PERIOD_UID : null;
    period.set(null, id, 0, startTimeUs, 0L, AdPlaybackInfo.NONE, false);
    return period;
  }

  @Override
  public final Object getUidOfPeriod(int periodIndex) {
    Checks.checkIndex(periodIndex, 1);
    return PERIOD_UID;
  }

  @Override
  public final TimelineWindow getWindow(
      int windowIndex, TimelineWindow window, long defaultPositionProjectionUs) {
    Checks.checkIndex(windowIndex, 1);
    // Fills the caller's window with the media item, live flag, manifest and endTimeUs;
    // defaultPositionProjectionUs is not used.
    window.set(
        TimelineWindow.PLACEHOLDER,
        mediaItem,
        -9223372036854775807L,
        -9223372036854775807L,
        -9223372036854775807L,
        isLive,
        false,
        manifest,
        0L,
        endTimeUs,
        0,
        0,
        0L);
    return window;
  }

  @Override
  public final int getPeriodCount() {
    return 1;
  }
}
