/*
 * Receives one ad adapter's initialization outcome over a binder callback and records it while
 * holding a lock shared with the caller. Success and failure follow the same order: report the
 * elapsed time and result to the initializer, notify its two trackers, mark the adapter response,
 * hand it to the reporter, and complete the callback with TRUE or FALSE.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbsk;
import com.google.android.gms.internal.ads.zzcgo;
import com.google.android.gms.internal.ads.zzecu;
import com.google.android.gms.internal.ads.zzfqw;
import com.google.android.gms.internal.ads.zzfrj;

import java.util.Objects;

public final class AdapterInitCallback extends zzbsk {
    public final String adapterName;
    public final zzfqw adapterResponse;
    public final zzcgo callback;
    public final zzecu initializer;
    public final Object lock;
    public final long startTimeMillis;

    public AdapterInitCallback(long startTimeMillis, zzcgo callback, zzecu initializer, zzfqw adapterResponse, Object lock, String adapterName) {
        super("com.google.android.gms.ads.internal.initialization.IAdapterInitializationCallback");
        this.lock = lock;
        this.adapterName = adapterName;
        this.startTimeMillis = startTimeMillis;
        this.adapterResponse = adapterResponse;
        this.callback = callback;
        // A null initializer fails here at construction rather than inside a later callback.
        Objects.requireNonNull(initializer);
        this.initializer = initializer;
    }

    @Override // com.google.android.gms.internal.ads.zzbsk
    public final void K() {
        synchronized (this.lock) {
            zzecu tracker = this.initializer;
            String adapterName = this.adapterName;
            zzt.C.k.getClass();
            // Elapsed time since startTimeMillis, narrowed to int; a start of 10000 with a call at
            // 10250 gives 250.
            int elapsedRealtime = (int) (SystemClock.elapsedRealtime() - this.startTimeMillis);
            tracker.d(elapsedRealtime, adapterName, true, "");
            tracker.l.b(adapterName);
            tracker.o.h(adapterName);
            zzfrj reporter = this.initializer.p;
            zzfqw response = this.adapterResponse;
            response.t(true);
            reporter.b(response.J1());
            // The callback completes last, after every record is written, so a waiter sees the
            // outcome already reported.
            this.callback.b(Boolean.TRUE);
        }
    }

    @Override // com.google.android.gms.internal.ads.zzbsk
    public final void f(String error) {
        synchronized (this.lock) {
            zzecu tracker = this.initializer;
            String adapterName = this.adapterName;
            zzt.C.k.getClass();
            int elapsedRealtime = (int) (SystemClock.elapsedRealtime() - this.startTimeMillis);
            tracker.d(elapsedRealtime, adapterName, false, error);
            tracker.l.c(adapterName, "error");
            tracker.o.b(adapterName, "error");
            zzfrj reporter = this.initializer.p;
            zzfqw response = this.adapterResponse;
            // The error text is stored on the response before it is marked failed and reported.
            response.v(error);
            response.t(false);
            reporter.b(response.J1());
            this.callback.b(Boolean.FALSE);
        }
    }
}
