/*
 * Handler-posted wrapper: cancel removes this wrapper's pending posts, and run sends any throwable
 * from the task to RxUtils.onError instead of letting it escape.
 */
package unnamed;

import android.os.Handler;

public final class CancellableTask3 implements Disposable2, Runnable {
    public final Handler handler;
    public final Runnable task;

    public CancellableTask3(final Handler handler, final Runnable runnable) {
        this.handler = handler;
        this.task = runnable;
    }

    @Override // unnamed.Disposable2
    public final void cancel() {
        // Only matches if this wrapper, not the inner task, was posted.
        this.handler.removeCallbacks(this);
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.task.run();
        } catch (Throwable th) {
            RxUtils.onError(th);
        }
    }
}
