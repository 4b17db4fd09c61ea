/*
 * execute wraps each task in a SwitchRunnable with mode 3 and queues it. scheduleNext takes the
 * head of the queue and hands it to AsyncTask2's pool. Both methods lock the executor, so the
 * queue and active change together.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs submitted tasks one after another on a shared thread pool.
public final class SerialExecutor implements Executor {
    public final ArrayDeque tasks = new ArrayDeque();
    public Runnable active;

    public final synchronized void scheduleNext() {
        Runnable runnable = (Runnable) tasks.poll();
        // active becomes null when the queue is empty, so the next execute starts its task at
        // once.
        active = runnable;
        if (runnable != null) {
            AsyncTask2.threadPoolExecutor.execute(runnable);
        }
    }

    @Override
    public final synchronized void execute(Runnable runnable) {
        tasks.offer(new SwitchRunnable(3, this, runnable, false));
        // While a task is active, new tasks just wait in the queue.
        if (active == null) {
            scheduleNext();
        }
    }
}
