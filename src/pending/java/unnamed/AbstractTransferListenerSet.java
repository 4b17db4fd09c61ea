/*
 * Fans transfer events out to registered BandwidthTracker listeners and, for network sources only,
 * feeds their byte and time counters into a bitrate estimate. Calls run start, then any number of
 * bytesTransferred, then end. Start stores the TransferSpec that later calls read, and end clears
 * it. Each listener's counters change only while that listener's monitor is held.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public abstract class AbstractTransferListenerSet implements DataSource2 {
  public final boolean networkEnabled;
  public final ArrayList listeners;

  /**
   * Number of registered listeners; every loop reads only this many entries.
   */
  public int openCount;
  public TransferSpec dataSpec;

  public AbstractTransferListenerSet(boolean isNetwork) {
    networkEnabled = isNetwork;
    listeners = new ArrayList<>(/* initialCapacity= */ 1);
  }

  @Override
  public final void addTransferListener(BandwidthTracker transferListener) {
    transferListener.getClass();
    // A listener added twice is kept once and counted once.
    if (!listeners.contains(transferListener)) {
      listeners.add(transferListener);
      openCount++;
    }
  }

  public final void flushListeners() {
    for (int i = 0; i < openCount; i++) {
      listeners.get(i).getClass();
    }
  }

  /** Notifies listeners that a transfer is starting. */
  public final void onTransferStart(TransferSpec dataSpec) {
    this.dataSpec = dataSpec;
    for (int i = 0; i < openCount; i++) {
      BandwidthTracker listener = (BandwidthTracker) listeners.get(i);
      boolean network = this.networkEnabled;
      synchronized (listener) {
        boolean counted;
        ArrayBackedImmutableList defaultEstimates = BandwidthTracker.DEFAULT_ESTIMATES;
        // Only network sources are counted; for other sources every event leaves the listener
        // untouched.
        if (network) {
          int flags = dataSpec.flags;
          counted = true;
        } else {
          counted = false;
        }
        if (counted) {
          // The sample clock starts when the first of possibly several overlapping streams opens,
          // so concurrent streams share one sample.
          if (listener.streamCount == 0) {
            listener.clock.getClass();
            listener.sampleStartMs = SystemClock.elapsedRealtime();
          }
          listener.streamCount++;
        }
      }
    }
  }

  /** Notifies listeners of bytes being read. */
  public final void bytesTransferred(int bytesRead) {
    TransferSpec dataSpec = this.dataSpec;
    String deviceLabel = ConstantsHelper.DEVICE_LABEL;
    for (int i = 0; i < openCount; i++) {
      BandwidthTracker listener = (BandwidthTracker) listeners.get(i);
      boolean network = this.networkEnabled;
      synchronized (listener) {
        boolean counted;
        ArrayBackedImmutableList defaultEstimates = BandwidthTracker.DEFAULT_ESTIMATES;
        if (network) {
          int flags = dataSpec.flags;
          counted = true;
        } else {
          counted = false;
        }
        if (counted) {
          listener.sampleBytes += bytesRead;
        }
      }
    }
  }

  /** Notifies listeners that a transfer is ending. */
  public final void onTransferEnd() {
    TransferSpec dataSpec = this.dataSpec;
    String deviceLabel = ConstantsHelper.DEVICE_LABEL;
    for (int i = 0; i < this.openCount; i++) {
      BandwidthTracker listener = (BandwidthTracker) listeners.get(i);
      boolean network = this.networkEnabled;
      synchronized (listener) {
        boolean counted;
        ArrayBackedImmutableList defaultEstimates = BandwidthTracker.DEFAULT_ESTIMATES;
        if (network) {
          int flags = dataSpec.flags;
          counted = true;
        } else {
          counted = false;
        }
        if (counted) {
          // Ending needs a matching start, otherwise checkState fails.
          ClassIds.checkState(listener.streamCount > 0);
          listener.clock.getClass();
          long elapsedRealtime = SystemClock.elapsedRealtime();
          int sampleElapsedMs = (int) (elapsedRealtime - listener.sampleStartMs);
          listener.totalElapsedMs += sampleElapsedMs;
          long totalBytes = listener.totalBytes;
          long sampleBytes = listener.sampleBytes;
          listener.totalBytes = totalBytes + sampleBytes;
          // A zero-length sample adds no estimator sample. Otherwise bits per second is bytes
          // times 8000 over ms: 100000 bytes in 500 ms gives 1600000, weighted by sqrt(100000),
          // about 316.
          if (sampleElapsedMs > 0) {
            listener.estimator.addSample(
                sampleBytes * 8000.0f / sampleElapsedMs,
                (int) Math.sqrt(sampleBytes));
            // The published estimate changes only after 2000 ms or 524288 bytes have been seen in
            // total; before that the previous bitrateEstimate is reported.
            if (listener.totalElapsedMs >= 2000 || listener.totalBytes >= 524288) {
              listener.bitrateEstimate = (long) listener.estimator.getEstimate();
            }
            listener.notifySample(sampleElapsedMs, listener.sampleBytes, listener.bitrateEstimate);
            // The next sample starts now, so a stream that is still open keeps measuring from this
            // point.
            listener.sampleStartMs = elapsedRealtime;
            listener.sampleBytes = 0;
          }
          listener.streamCount--;
        }
      }
    }
    this.dataSpec = null;
  }
}
