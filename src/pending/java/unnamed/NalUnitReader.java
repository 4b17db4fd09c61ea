/*
 * Holds parsing state tied to one output source: two SparseArrays, flags and timestamps, all at
 * their default values with started false.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.gms.internal.ads.zzaht;
import com.google.android.gms.internal.ads.zzgz;

public final class NalUnitReader {
    public final zzaht source;
    public final SparseArray programs;
    public final SparseArray streams;
    public boolean started;
    public int state;
    public long lastTimestamp;
    public boolean seenIdr;
    public long lastSize;
    public boolean seenSps;
    public long ptsUs;
    public long dtsUs;

    public NalUnitReader(zzaht output) {
        this.source = output;
        this.programs = new SparseArray();
        this.streams = new SparseArray();
        new zzgz(0, 0, new byte[128]);
        this.started = false;
    }
}
