/*
 * Holds an ad source with its fixed start and end times, plus an elapsed time that starts at 0 and
 * can be changed later.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzav;

public final class TimedAdEntry {
    public final zzav adSource;
    public final long endTime;
    public final long startTime;
    public long elapsedTime;

    public TimedAdEntry(zzav adSource, long startTime, long endTime) {
        this.adSource = adSource;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
