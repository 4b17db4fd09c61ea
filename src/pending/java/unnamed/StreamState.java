/*
 * Mutable per-stream state: source and listener from the caller, a fresh 64-byte buffer owned by
 * this instance, and prepared, ended and flushed flags that all start false.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzaqh;
import com.google.android.gms.internal.ads.zzet;
import com.google.android.gms.internal.ads.zzfj;

public final class StreamState {
    public final zzaqh source;
    public final zzet buffer;
    public final zzfj listener;
    public boolean prepared;
    public boolean ended;
    public boolean flushed;

    public StreamState(zzaqh zzaqhVar, zzfj zzfjVar) {
        this.source = zzaqhVar;
        this.listener = zzfjVar;
        this.buffer = new zzet(new byte[64], 64);
    }
}
