/*
 * Holds the Future of a scheduled run of task in an atomic reference, with FINISHED and DISPOSED
 * as sentinel states. dispose and setFuture race through compareAndSet, and whichever sees the
 * other's state cancels the Future. The running thread is interrupted only when the cancel comes
 * from another thread.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;

public abstract class CancellableTask extends AtomicReference implements Disposable {

    private static final long serialVersionUID = 1811839108042568751L;
    /**
     * Both sentinels are compared by identity only and are never run.
     */
    public static final FutureTask FINISHED = new FutureTask(ImageLoadUtils.sLruCache, null);
    public static final FutureTask DISPOSED = new FutureTask(ImageLoadUtils.sLruCache, null);
    public final Runnable task;
    public Thread runner;

    public CancellableTask(Runnable task) {
        this.task = task;
    }

    @Override
    public final void dispose() {
        Future current = (Future)this.get();
        if (current != FINISHED) {
            FutureTask disposed = DISPOSED;
            // The compareAndSet lets only one caller cancel. If no Future was set yet, setFuture
            // later finds DISPOSED and cancels the new one itself.
            if (current != disposed && this.compareAndSet(current, disposed) && current != null) {
                current.cancel(this.runner != Thread.currentThread());
            }
        }
    }

    public final void setFuture(Future f) {
        Future current;
        do {
            current = (Future)this.get();
            if (current == FINISHED) {
                break;
            }
            if (current == DISPOSED) {
                // The runner thread does not interrupt itself when it disposes its own task.
                f.cancel(this.runner != Thread.currentThread());
                return;
            }
        } while (!this.compareAndSet(current, f));
    }
}
