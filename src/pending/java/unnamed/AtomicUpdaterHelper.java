/*
 * Supplies atomic operations on waiter and listener links through five AtomicReferenceFieldUpdater
 * instances passed in by the caller. Plain stores of a waiter's thread and next link use lazySet,
 * an ordered write without a full fence. Compare-and-set on listeners, value and next link passes
 * the matching updater to zzi.a and returns its result.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzi;
import com.google.android.gms.internal.play_billing.zzo;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterHelper extends LocaleText {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    /**
     * The next link has two updaters: nextUpdater serves the lazy writes in setNext, and
     * casNextUpdater serves casNext.
     */
    public final AtomicReferenceFieldUpdater casNextUpdater;
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    public AtomicUpdaterHelper(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        // Constructor argument order fixes the roles: thread, next, CAS next, listeners, value.
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.casNextUpdater = atomicReferenceFieldUpdater3;
        this.listenersUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public final void setNext(BillingWaiter waiter, BillingWaiter next) {
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void setThread(BillingWaiter waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casListeners(zzo zzoVar, BillingListener expect, BillingListener update) {
        return zzi.a(this.listenersUpdater, zzoVar, expect, update);
    }

    @Override
    public final boolean casValue(zzo zzoVar, Object obj, Object obj2) {
        return zzi.a(this.valueUpdater, zzoVar, obj, obj2);
    }

    @Override
    public final boolean casNext(zzo zzoVar, BillingWaiter expect, BillingWaiter update) {
        return zzi.a(this.casNextUpdater, zzoVar, expect, update);
    }
}
