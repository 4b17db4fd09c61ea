/*
 * Seek table built from two parallel arrays, where timesUs[k] and offsets[k] describe the same
 * entry, plus total duration, data size and maximum block size. a looks up an offset and returns
 * that entry's time, while b looks up a time and returns one or two seek points around it. zzb
 * returns true unconditionally.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzahi;
import com.google.android.gms.internal.ads.zzahl;
import com.google.android.gms.internal.ads.zzfm;

public final class ChunkSeekMap implements b48 {
    public final long dataSize;
    public final long durationUs;
    public final int maxBlockSize;
    public final long[] offsets;
    public final long[] timesUs;

    public ChunkSeekMap(long[] timesUs, long[] offsets, long durationUs, long dataSize, int maxBlockSize) {
        this.timesUs = timesUs;
        this.offsets = offsets;
        this.durationUs = durationUs;
        this.dataSize = dataSize;
        this.maxBlockSize = maxBlockSize;
    }

    @Override
    public final int A1() {
        return this.maxBlockSize;
    }

    @Override
    public final long C1() {
        return this.dataSize;
    }

    // Time of the entry found for the given offset
    @Override
    public final long a(long j) {
        return this.timesUs[zzfm.s(this.offsets, j, true)];
    }

    @Override
    public final zzahi b(long j) {
        long[] jArr = this.timesUs;
        int s = zzfm.s(jArr, j, true);
        long timeUs = jArr[s];
        zzahl seekPoint = new zzahl(timeUs, this.offsets[s]);
        // A single point is returned when the found entry is at or past j or is the last one;
        // otherwise it is paired with the next entry. For example, with times [0, 1000, 2000], j
        // 1500 and a found index of 1, the points are at 1000 and 2000.
        if (timeUs >= j || s == jArr.length - 1) {
            return new zzahi(seekPoint, seekPoint);
        }
        int i = s + 1;
        return new zzahi(seekPoint, new zzahl(jArr[i], this.offsets[i]));
    }

    @Override
    public final long zza() {
        return this.durationUs;
    }

    @Override
    public final boolean zzb() {
        return true;
    }
}
