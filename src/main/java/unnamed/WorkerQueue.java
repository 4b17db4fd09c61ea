// Stand-in for Firebase Crashlytics (CrashlyticsWorker) internals that StorageConfigManager case handleUncaughtException names; nothing in the app creates that case.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Runs Crashlytics' background tasks on its executor. */
public final class WorkerQueue {
    public final Executor executor;

    public WorkerQueue(Executor executor) {
        this.executor = executor;
    }

    public Task submit(Callable callable) {
        return Tasks.call(executor, callable);
    }
}
