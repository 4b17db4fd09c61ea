/*
 * Future that is also a Runnable: run executes the wrapped task, if one is held, and then drops
 * it. The task field is volatile and is set to null after running or completion, so describe and
 * onDone only see a task that is still held.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class CallableFuture extends CancellableFuture2 implements RunnableFuture  {
    public volatile AbstractFutureTask task;
    public CallableFuture(Callable callable) {
        this.task = new CallableFutureTask(this, callable);
    }

    @Override
    public final void onDone() {
         AbstractFutureTask task;
        // When completion came from an interrupting cancel, the still-held task is interrupted.
        // The local copy keeps the null check and the call on the same object even if run clears
        // the field meanwhile.
        if (this.wasInterrupted() && (task = this.task) != null) {
            task.interrupt();
        }
        this.task = null;
    }

    @Override
    public final String describe() {
         AbstractFutureTask task = this.task;
        if (task != null) {
            return "task=[" + task + "]";
        }
        return super.describe();
    }

    @Override
    public final void run() {
         AbstractFutureTask task = this.task;
        if (task != null) {
            task.run();
        }
        this.task = null;
    }

    /**
     * Leaves task null, so run does nothing and describe falls back to the base text.
     */
    public CallableFuture() {
    }
}
