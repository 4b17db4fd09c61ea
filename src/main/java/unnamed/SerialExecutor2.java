/*
 * Runs submitted tasks one at a time on the wrapped executor, in submission order. execute queues
 * each runnable wrapped in a SwitchTask. scheduleNext moves the queue head into activeTask and
 * hands it to the executor. Both methods work under the same lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor2 implements Executor {
    public final Executor executor;
    public final ArrayDeque tasks;
    public volatile Runnable activeTask;
    public final Object lock;


    public SerialExecutor2(Executor executor) {
        this.executor = executor;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    public final void scheduleNext() {
        synchronized (this.lock) {
            this.activeTask = (Runnable) this.tasks.poll();
            if (this.activeTask != null) {
                this.executor.execute(this.activeTask);
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            int taskType = 19;
            this.tasks.add(new SwitchTask(taskType, this, runnable));
            // The queue is started only when nothing is active; otherwise the task waits its turn.
            if (this.activeTask == null) {
                scheduleNext();
            }
        }
    }
}
