/*
 * Holds a start, end and duration fixed at construction, plus a new zzfi queue per instance, a
 * settable position and an end-of-stream flag.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfi;

public final class TimingState {

  /**
   * UNSET uses one sentinel value for all three times, the same value that positionUs starts with.
   */
  public static final TimingState UNSET = new TimingState(
      -9223372036854775807L, -9223372036854775807L, -9223372036854775807L);

  public boolean endOfStream;
  public final long startUs;
  public final long endUs;
  public final long durationUs;
  public final zzfi queue;
  public long positionUs;

  public TimingState(long j, long j2, long j3) {
    this.startUs = j;
    this.endUs = j2;
    this.durationUs = j3;
    this.queue = new zzfi();
    this.positionUs = -9223372036854775807L;
  }

  public final long getDurationUs() {
    return this.durationUs;
  }


  public final void markEndOfStream() {
    this.endOfStream = true;
  }

  public final void setPositionUs(long j) {
    this.positionUs = j;
  }
}
