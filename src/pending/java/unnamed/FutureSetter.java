/*
 * Runnable that, when run, moves a value computed from `source` into `owner`. It does so only
 * while the owner's field still refers to this runnable. The swap is a compare-and-set, so a
 * competing writer makes it a no-op.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzcu;
import com.google.android.gms.internal.play_billing.zzdk;

public final class FutureSetter implements Runnable {
    public final zzcu owner;
    public final zzdk source;

    public FutureSetter(zzcu owner, zzdk source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final void run() {
        // Only proceeds while the owner still holds this setter as its value
        if (owner.a != this) {
            return;
        }
        // The follow-up call runs only for the thread whose swap succeeded.
        if (AtomicReferenceHelper.helper.compareAndSetValue(owner, this, zzcu.h(source))) {
            zzcu.k(owner);
        }
    }
}
