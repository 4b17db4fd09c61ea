/*
 * Completion hook for a FutureTask that routes the finished, failed or cancelled result to one of
 * three owner types, chosen by kind. Kind 0 posts to AsyncTask2's handler unless that task's
 * cancelled flag is set. Kind 1 posts to BackgroundTask's main handler on every path. Any other
 * kind hands an OutcomeHolder to a ResultTask. The owner must be set, through the three-argument
 * constructor or the public field, before the task completes.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AsyncTaskFuture extends FutureTask {
    public final int kind;
    public Object owner;

    public AsyncTaskFuture(Callable callable) {
        super(callable);
        // The one-argument form selects the ResultTask branch and leaves owner null, so owner has
        // to be assigned before the callable finishes.
        this.kind = 2;
    }

    /**
     * FutureTask calls done() once the future reaches any final state, so get() below returns or
     * throws at once instead of blocking.
     */
    @Override
    public final void done() {
        int i = this.kind;
        Object result = null;
        switch (i) {
            case 0:
                AsyncTask2 task = (AsyncTask2) this.owner;
                AtomicBoolean cancelled = task.cancelled;
                try {
                    // get() rethrows a failure inside the callable as ExecutionException and a
                    // cancelled future as CancellationException, which the catches below sort out.
                    Object value = get();
                    if (!cancelled.get()) {
                        AsyncTask2.handler.obtainMessage(1, new TemplateArgs(task, value)).sendToTarget();
                    }
                    return;
                } catch (InterruptedException e) {
                    return;
                } catch (ExecutionException e2) {
                    Logger2.warn("AsyncTask", "An error occured while executing doInBackground()", e2.getCause());
                    return;
                } catch (CancellationException e3) {
                    if (!cancelled.get()) {
                        // A cancelled future still sends message 1, with a one-element array
                        // holding null as its value, unless the task's own flag suppresses it.
                        AsyncTask2.handler.obtainMessage(1, new TemplateArgs(task, new Object[]{null})).sendToTarget();
                    }
                    return;
                }
            case 1:
                BackgroundTask backgroundTask = (BackgroundTask) this.owner;
                try {
                    result = get();
                } catch (InterruptedException | ExecutionException e) {
                    Logger2.debug("BaseAsyncTask", Log.getStackTraceString(e));
                } catch (CancellationException e) {
                    // Cancellation sends message code 3 with a null result and returns, so the
                    // code-1 message below is skipped.
                    BackgroundTask.mainHandler.obtainMessage(3, new Invocation(backgroundTask, null)).sendToTarget();
                    return;
                } catch (Throwable e) {
                    Logger2.debug("BaseAsyncTask", Log.getStackTraceString(e));
                }
                // Reached after a normal result or after a logged failure; in the failure case
                // result is still null.
                BackgroundTask.mainHandler.obtainMessage(1, new Invocation(backgroundTask, result)).sendToTarget();
                return;
            default:
                try {
                    // A cancelled future never calls setResult; get() exceptions are wrapped in an
                    // OutcomeHolder rather than thrown.
                    if (!isCancelled()) {
                        try {
                            ((ResultTask) this.owner).setResult((OutcomeHolder) get());
                        } catch (InterruptedException | ExecutionException e4) {
                            ((ResultTask) this.owner).setResult(new OutcomeHolder(e4));
                        }
                    }
                    return;
                } finally {
                    // Clearing owner drops the reference to the ResultTask on every path out of
                    // this branch.
                    this.owner = null;
                }
        }
    }

    /**
     * kind 0 needs an AsyncTask2 owner, 1 a BackgroundTask, and any other value a ResultTask; a
     * mismatched owner makes done() throw ClassCastException.
     */
    public AsyncTaskFuture(Object obj, Callable callable, int i) {
        super(callable);
        this.kind = i;
        this.owner = obj;
    }
}
