/*
 * Gives a subclass a run-once lifecycle: it supplies doInBackground and onPostExecute, and
 * executeOnExecutor submits its future to whatever executor it is given. Every instance shares one
 * static single-thread executor and one handler bound to the main looper. Each instance owns a
 * worker and a future wrapped around that worker. The status field moves from 1 to 2 when
 * execution starts, and any later call is turned away.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BackgroundTask {
    public static final TaskThreadFactory threadFactory;
    public static final ExecutorService executor;
    public static final MessageHandler mainHandler;
    /**
     * Starts at 1, meaning not yet executed. It is volatile so a status change made on one thread
     * is seen by the others.
     */
    public volatile int status = 1;
    public final TaskWorker worker;
    public final AsyncTaskFuture futureTask;

    static {
        threadFactory = new TaskThreadFactory(1);
        // Backed by one thread, so tasks run one at a time in the order they were submitted.
        executor = Executors.newFixedThreadPool(1, threadFactory);
        mainHandler = new MessageHandler(Looper.getMainLooper(), 1);
    }


    public BackgroundTask() {
        this.worker = new TaskWorker(2, this);
        this.futureTask = new AsyncTaskFuture(this, worker, 1);
    }

    public abstract Object doInBackground(Object... params);

    public abstract void onPostExecute(Object result);

    public final void executeOnExecutor(ExecutorService exec, Object... params) {
        // State 2 reports "already running" and state 3 reports "already executed".
        if (this.status != 1) {
            int state = this.status - 1;
            if (state == 1) {
                MultiFunctionAdapter.throwIllegalState("Cannot execute task: the task is already running.");
                return;
            }
            if (state == 2) {
                MultiFunctionAdapter.throwIllegalState("Cannot execute task: the task has already been executed (a task can be executed only once)");
                return;
            }
        }
        this.status = 2;
        // The arguments are stored before the future is submitted, so the worker finds them when
        // it runs.
        this.worker.args = params;
        exec.execute(this.futureTask);
    }
}
