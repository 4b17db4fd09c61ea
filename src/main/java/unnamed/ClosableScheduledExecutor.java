/*
 * Scheduled thread pool that works in try-with-resources: close calls shutdown and then blocks
 * until the pool has terminated.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class ClosableScheduledExecutor extends ScheduledThreadPoolExecutor implements AutoCloseable {
    public ClosableScheduledExecutor(int i, ThreadFactory threadFactory) {
        super(i, threadFactory);
    }

    @Override 
    public final void close() {
        if ((ExecutorService) this != ForkJoinPool.commonPool()) {
            boolean awaitTermination;
            awaitTermination = isTerminated();
            if (!awaitTermination) {
                shutdown();
                int i = 0;
                // Waits in one-day slices until termination. The first interrupt escalates to
                // shutdownNow; later interrupts are absorbed and the waiting goes on.
                while (!awaitTermination) {
                    try {
                        awaitTermination = awaitTermination(1L, TimeUnit.DAYS);
                    } catch (InterruptedException e) {
                        if (i == 0) {
                            shutdownNow();
                            i = 1;
                        }
                    }
                }
                // Restores the interrupt flag only after termination, so the caller still sees
                // that it was interrupted.
                if (i != 0) {
                    Thread.currentThread().interrupt();
                }
            }
        }
    }
}
