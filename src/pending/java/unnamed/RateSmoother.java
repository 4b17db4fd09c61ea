/*
 * Tracks how much system time passes per unit of media time between updates. Each measured rate is
 * clamped to a range whose upper bound is the inverse of the max frequency, then blended into a
 * smoothed rate. The value -9223372036854775807 marks that no previous sample exists, and reset
 * and setMaxFrequency both return to that state.
 */
package unnamed;

import android.util.Range;

import com.google.android.gms.internal.ads.zzguk;

public final class RateSmoother {
    public Range rateRange;
    public double smoothedRate;
    public long lastMediaTime;
    public long lastSystemTime;

    public RateSmoother() {
        Range range = new Range<>(0.0, 1.0);
        this.rateRange = range;
        this.smoothedRate = (Double) range.getUpper();
        this.lastMediaTime = -9223372036854775807L;
        this.lastSystemTime = -9223372036854775807L;
    }

    public final void update(long mediaTime, long systemTime) {
        zzguk.a(mediaTime != -9223372036854775807L);
        zzguk.a(systemTime != -9223372036854775807L);
        double rate;
        // On the first update, or when media time has not moved, the upper bound is used instead
        // of dividing by zero.
        if (this.lastMediaTime != -9223372036854775807L && this.lastSystemTime != -9223372036854775807L && mediaTime != this.lastMediaTime) {
            rate = (double) (systemTime - this.lastSystemTime) / (double) (mediaTime - this.lastMediaTime);
        } else {
            rate = (Double) this.rateRange.getUpper();
        }

        // Exponential smoothing of the clamped rate
        this.smoothedRate = (Double) this.rateRange.clamp(rate) * 0.20000000298023224D + this.smoothedRate * 0.800000011920929D;
        this.lastMediaTime = mediaTime;
        this.lastSystemTime = systemTime;
    }

    public final void setMaxFrequency(float frequency) {
        zzguk.a(frequency > 0.0F);
        Double lower = 0.0;
        // A frequency of 30 sets the upper bound to about 0.0333.
        Double upper = 1.0 / frequency;
        this.rateRange = new Range<>(lower, upper);
        this.reset();
    }

    public final void reset() {
        this.smoothedRate = (Double) this.rateRange.getUpper();
        this.lastMediaTime = -9223372036854775807L;
        this.lastSystemTime = -9223372036854775807L;
    }
}
