package unnamed;

import java.util.concurrent.Callable;

/**
 * The work of a BackgroundTask (kind 2): runs doInBackground with the arguments handed to
 * executeOnExecutor; AsyncTaskFuture then posts the result.
 */
public final class TaskWorker implements Callable {
    public final int kind;
    public final Object owner;
    public volatile Object[] args;

    public TaskWorker(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object call() {
        return ((BackgroundTask) owner).doInBackground(args);
    }
}
