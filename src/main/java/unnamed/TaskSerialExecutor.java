/*
 * The constructor fixes the mode, and each mode stores different types in delegate, state and
 * lock. In mode 0, state holds the tail Task, and every enqueue chains onto it under the lock, so
 * work runs in submission order on the service. In mode 1, runnables are queued and handed to the
 * delegate only while semaphore permits remain. In mode 2, the class owns a one-thread pool whose
 * thread may expire when idle.
 */
package unnamed;

import com.google.android.gms.internal.consent_sdk.zzcx;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Mode 0 chains tasks on an executor service, mode 1 limits concurrency with a semaphore,
 * mode 2 runs on a single timed-out pool thread (or inline when already on it).
 */
public final class TaskSerialExecutor implements Executor {
    public final int mode;
    public final Object delegate;
    public Object state;
    public final Object lock;

    public TaskSerialExecutor(ExecutorService executorService) {
        this.mode = 0;
        this.lock = new Object();
        // An already-completed task, so the first enqueued callable can start at once.
        this.state = Tasks.forResult(null);
        this.delegate = executorService;
    }

    public final Task enqueueCallable(Callable callable) {
        Task continueWithTask;
        synchronized (this.lock) {
            // The new tail is stored before the lock is released, so concurrent enqueues keep
            // their order. A callable that throws fails only its own task, because
            // continueWithTask still runs the next continuation.
            continueWithTask = ((Task) this.state).continueWithTask((ExecutorService) this.delegate, task -> Tasks.forResult(callable.call()));
            this.state = continueWithTask;
        }
        return continueWithTask;
    }

    public final Task enqueueAfter(Runnable runnable) {
        Task continueWithTask;
        synchronized (this.lock) {
            continueWithTask = ((Task) this.state).continueWithTask((ExecutorService) this.delegate, new RunnableContinuation(runnable));
            this.state = continueWithTask;
        }
        return continueWithTask;
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.mode) {
            // Plain execute in mode 0 bypasses the task chain entirely.
            case 0:
                ((ExecutorService) this.delegate).execute(command);
                return;
            case 1:
                ((LinkedBlockingQueue) this.state).offer(command);
                // The queue is drained right after the offer, so the command starts immediately if
                // a permit is free.
                drainQueue();
                return;
            default:
                // Work runs inline only when the caller is the thread held in state; with the
                // initial empty reference, every call goes to the pool.
                if (Thread.currentThread() == ((WeakReference) this.state).get()) {
                    command.run();
                    return;
                } else {
                    ((ThreadPoolExecutor) this.lock).execute(command);
                    return;
                }
        }
    }

    public TaskSerialExecutor(Executor executor, int i) {
        this.mode = 1;
        this.state = new LinkedBlockingQueue();
        // Zero or negative concurrency is rejected before any field is assigned.
        if (i <= 0) {
            Preconditions3.fail("concurrency must be positive.");
            throw null;
        }
        this.delegate = executor;
        // A fair semaphore starting with i permits; each dispatch takes one permit.
        this.lock = new Semaphore(i, true);
    }

    public void drainQueue() {
        Semaphore semaphore = (Semaphore) this.lock;
        // Each loop takes one permit per queued runnable. When the queue is empty, the permit just
        // taken is returned. For example, with 2 permits and 3 queued, two are dispatched and the
        // third waits.
        while (semaphore.tryAcquire()) {
            Runnable runnable = (Runnable) ((LinkedBlockingQueue) this.state).poll();
            if (runnable == null) {
                semaphore.release();
                return;
            }
            ((Executor) this.delegate).execute(new DispatchRunnable8(22, this, runnable));
        }
    }

    public TaskSerialExecutor() {
        this.mode = 2;
        this.delegate = new AtomicInteger(1);
        this.state = new WeakReference(null);
        zzcx threadFactory = new zzcx(this);
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Core and maximum size are both 1 with a 30-second keep-alive, and core timeout is
        // enabled below so even that single thread can expire.
        this.lock = new ThreadPoolExecutor(1, 1, 30, timeUnit, linkedBlockingQueue, threadFactory);
        ((ThreadPoolExecutor) this.lock).allowCoreThreadTimeOut(true);
    }
}
