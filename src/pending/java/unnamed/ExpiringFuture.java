/*
 * Holds a ListenableFuture with its Clock and an expiry time computed once, in the constructor, as
 * clock.b() plus the given ttlMillis.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;
import com.google.common.util.concurrent.ListenableFuture;

public final class ExpiringFuture {
    public final Clock clock;
    public final long expiresAtMillis;
    public final ListenableFuture future;

    public ExpiringFuture(ListenableFuture listenableFuture, long ttlMillis, Clock clock) {
        this.future = listenableFuture;
        this.clock = clock;
        this.expiresAtMillis = clock.b() + ttlMillis;
    }
}
