/*
 * Stands in for a media period until the real one exists: prepare stores the callback,
 * createPeriod later asks mediaSource, which must be set first, for the period and prepares it if
 * prepare already ran, and the real period's callbacks pass upward naming this wrapper. A pending
 * seek replaces the start position at creation and in the first selectTracks that still asks for
 * the start.
 */
package unnamed;

import java.util.Objects;
import com.google.android.exoplayer2.source.MediaPeriod;

/**
 * Forwards {@link MediaPeriod} calls to the period created by {@link #createPeriod(MediaPeriodId)}.
 */
public final class ForwardingMediaPeriod implements MediaPeriod, MediaPeriodCallback {

  public final MediaPeriodId periodId;

  public final long startPositionUs;
  public final Allocator allocator;

  public MediaPeriodCallback callback;
  public MediaPeriod mediaPeriod;
  public MediaSource mediaSource;

  // -9223372036854775807L marks an unset position
  public long pendingSeekUs;

  public ForwardingMediaPeriod(MediaPeriodId periodId, Allocator allocator, long startPositionUs) {
    this.periodId = periodId;
    this.allocator = allocator;
    this.startPositionUs = startPositionUs;
    pendingSeekUs = -9223372036854775807L;
  }

  /**
   * Creates the {@link MediaPeriod} to forward all method calls to.
   *
   * @param id The {@link MediaPeriodId} to identify the media period.
   */
  public final void createPeriod(MediaPeriodId id) {
    // With start 0 and a pending seek of 5000000 the period is created at 5 s; with none it starts
    // at startPositionUs.
    long positionUs = pendingSeekUs;
    if (positionUs == -9223372036854775807L) {
      positionUs = startPositionUs;
    }
    MediaSource mediaSource = Objects.requireNonNull(this.mediaSource);
    mediaPeriod = mediaSource.createPeriod(id, allocator, positionUs);
    // prepare and createPeriod may come in either order; whichever runs second prepares the real
    // period.
    if (callback != null) {
      mediaPeriod.prepare(this, positionUs);
    }
  }

  @Override
  public final void prepare(MediaPeriodCallback callback, long positionUs) {
    this.callback = callback;
    MediaPeriod mediaPeriod = this.mediaPeriod;
    if (mediaPeriod != null) {
      long pendingSeekUs = this.pendingSeekUs;
      mediaPeriod.prepare(this, pendingSeekUs == -9223372036854775807L ? startPositionUs : pendingSeekUs);
    }
  }

  @Override
  public final void maybeThrowPrepareError() {
    // Before creation, errors come from the source's info refresh instead.
    if (mediaPeriod != null) {
      mediaPeriod.maybeThrowPrepareError();
    } else if (mediaSource != null) {
      mediaSource.maybeThrowSourceInfoRefreshError();
    }
  }

  @Override
  public final TrackGroupArray2 getTrackGroups() {
    return mediaPeriod.getTrackGroups();
  }

  @Override
  public final long selectTracks(
      TrackSelection[] selections,
      boolean[] mayRetainStreamFlags,
      SampleStream[] streams,
      boolean[] streamResetFlags,
      long positionUs) {
    // The pending seek is used once: start 0 and pending 5 s selects tracks at 5 s and clears it,
    // so later calls pass through unchanged.
    long pendingSeekUs = this.pendingSeekUs;
    if (pendingSeekUs != -9223372036854775807L && positionUs == startPositionUs) {
      this.pendingSeekUs = -9223372036854775807L;
      positionUs = pendingSeekUs;
    }
    return mediaPeriod
        .selectTracks(selections, mayRetainStreamFlags, streams, streamResetFlags, positionUs);
  }

  @Override
  public final void discardBuffer(long positionUs) {
    mediaPeriod.discardBuffer(positionUs);
  }

  @Override
  public final long readDiscontinuity() {
    return mediaPeriod.readDiscontinuity();
  }

  @Override
  public final long getBufferedPositionUs() {
    return mediaPeriod.getBufferedPositionUs();
  }

  @Override
  public final long seekToUs(long positionUs) {
    return mediaPeriod.seekToUs(positionUs);
  }

  @Override
  public final long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
    return mediaPeriod
        .getAdjustedSeekPositionUs(positionUs, seekParameters);
  }

  @Override
  public final long getNextLoadPositionUs() {
    return mediaPeriod.getNextLoadPositionUs();
  }

  @Override
  public final boolean continueLoading(long positionUs) {
    // Unlike the other forwards, these two answer false before createPeriod instead of needing the
    // period.
    return mediaPeriod != null && mediaPeriod.continueLoading(positionUs);
  }

  @Override
  public final boolean isLoading() {
    return mediaPeriod != null && mediaPeriod.isLoading();
  }

  @Override
  public final void reevaluateBuffer(long positionUs) {
    mediaPeriod.reevaluateBuffer(positionUs);
  }

  // MediaPeriodCallback implementation.

  @Override
  public final void onPrepared(MediaPeriod mediaPeriod) {
    // Needs prepare to have set the callback; the wrapper, not the inner period, is reported.
    callback.onPrepared(this);
  }

  @Override
  public final void onContinueLoadingRequested(SequenceableLoader source) {
    callback.onContinueLoadingRequested(this);
  }
}
