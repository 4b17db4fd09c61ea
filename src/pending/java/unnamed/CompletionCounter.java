/*
 * Counts jobs not yet completed, starting at the number of jobs. The field updater lets callers
 * change that count atomically without an AtomicInteger object.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CompletionCounter {
    public static final AtomicIntegerFieldUpdater NOT_COMPLETED_COUNT;
    public final CompletionJob[] jobs;
    private volatile int notCompletedCount$volatile;

    static {
        // The updater is bound by name to the volatile int field, which it requires to be
        // volatile.
        NOT_COMPLETED_COUNT = AtomicIntegerFieldUpdater.newUpdater(CompletionCounter.class, "notCompletedCount$volatile");
    }

    public CompletionCounter(final CompletionJob[] jobs) {
        this.jobs = jobs;
        this.notCompletedCount$volatile = jobs.length;
    }
}
