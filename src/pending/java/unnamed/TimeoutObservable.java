/*
 * Source with two modes picked by the constructor. Mode 1 hands a kf6 wrapper around the observer
 * to the scheduler with the timeout and TimeUnit. Mode 0 subscribes to another de6 source through
 * a VariantHolder that shares a t76 handle with the observer. In each mode the observer receives
 * its handle through c before any work starts.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeoutObservable extends de6 {
    public final long timeout;
    // Holds the delayed source in mode 0 and the timer's TimeUnit in mode 1
    public final Object sourceOrUnit;
    public final n36 scheduler;

    public TimeoutObservable(long timeout, TimeUnit unit, n36 scheduler) {
        mode = 1;
        this.timeout = timeout;
        this.sourceOrUnit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public final void d(CompletionObserver observer) {
        switch (mode) {
            case 0: {
                // sourceOrUnit is a de6 here, because only the mode-0 constructor stores a source
                // in it.
                t76 sd = new t76();
                observer.c(sd);
                ((de6) sourceOrUnit).c(new VariantHolder(this, sd, observer, false, 8));
                break;
            }
            default: {
                kf6 parent = new kf6(observer);
                observer.c(parent);
                qq1.e(parent, scheduler.c(parent, timeout, (TimeUnit) sourceOrUnit));
                break;
            }
        }
    }

    public TimeoutObservable(de6 other, long timeout, n36 scheduler) {
        mode = 0;
        this.sourceOrUnit = other;
        this.timeout = timeout;
        this.scheduler = scheduler;
    }

    /**
     * Set only by the constructors; it selects the branch d takes and how sourceOrUnit is cast.
     */
    public final int mode;
}
