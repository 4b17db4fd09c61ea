package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** One background thread that runs the metadata writes in order. */
public class BackgroundWorker {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }

    /**
     * Runs action on this worker's thread and waits for it to finish; a failure of the action is
     * thrown here (its cause, not the ExecutionException).
     */
    public void execute(kotlin.jvm.functions.Function0<?> action) throws Exception {
        try {
            executor.submit(() -> {
                action.invoke();
            }).get();
        } catch (java.util.concurrent.ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw e;
        }
    }
}
