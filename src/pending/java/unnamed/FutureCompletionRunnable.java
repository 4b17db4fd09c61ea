/*
 * Runnable that hands the value of a ListenableFuture to its zzhbr owner.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhbr;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCompletionRunnable implements Runnable {
    public final zzhbr owner;
    public final ListenableFuture future;

    public FutureCompletionRunnable(zzhbr owner, ListenableFuture future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        // Only completes the owner while this runnable is still the one it waits on.
        if (this.owner.a == this) {
            ListenableFuture listenableFuture = this.future;
            zzhbr owner = this.owner;
            // The value from zzhbr.h replaces this runnable in the owner only if the
            // compare-and-set still finds this runnable there; zzhbr.p runs only after that swap
            // succeeds.
            Object value = zzhbr.h(listenableFuture);
            if (TargetObject.helper.compareAndSetValue(owner, this, value)) {
                zzhbr.p(this.owner, false);
            }
        }
    }
}
