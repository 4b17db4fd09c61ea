/*
 * Runs either a Callable or an AsyncCallable and delivers the outcome into a TaskFuture. kind
 * records which constructor ran: 1 for Callable and 0 for AsyncCallable. runTask calls the task,
 * and handleSuccess either sets the plain result (kind 1) or links the future to the returned
 * ListenableFuture (kind 0). handleFailure sets the exception in both modes, and isTaskDone and
 * describeTask read the same future and task.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

public final class FutureCallableTask extends TaskRunner {

    public final int kind;
    public final TaskFuture future;
    public final Object task;

    public FutureCallableTask(TaskFuture future, Callable task) {
        super(0);
        this.kind = 1;
        this.future = future;
        // The Callable constructor rejects a null task through getClass.
        task.getClass();
        this.task = task;
    }

    public FutureCallableTask(TaskFuture future, AsyncCallable task) {
        super(0);
        this.kind = 0;
        this.future = future;
        this.task = task;
    }

    @Override
    public final void handleFailure(Throwable th) {
        int i = this.kind;
        FutureSink m = this.future;
        switch (i) {
            case 0: {
                m.setException(th);
                break;
            }
            default: {
                m.setException(th);
            }

        }
    }

    @Override
    public final void handleSuccess(Object obj) {

        int i = this.kind;
        FutureSink m = this.future;
        switch (i)  {
            case 0: {

                // The future is linked to the returned ListenableFuture, so it completes with that
                // future's outcome rather than holding the future as its value.
                m.setFuture((ListenableFuture) obj);
                break;
            }
            default: {

                m.set(obj);
            }
        }
    }

    @Override
    public final boolean isTaskDone() {

        int i = this.kind;
        FutureSink m = this.future;
        switch (i)  {
            case 0:
                return m.isDone();
            default:
                return m.isDone();
        }
    }

    @Override
    public final Object runTask() {
        try {
            int i = this.kind;
            Object task = this.task;
            switch (i) {

                case 0:
                    AsyncCallable asyncCallable = (AsyncCallable) task;
                    ListenableFuture listenableFuture = asyncCallable.call();
                    // Checks that call did not return null, using a message that names the
                    // callable.
                    ViewUtils.checkNotNull(
                            listenableFuture,
                            asyncCallable,
                            "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s");
                    return listenableFuture;
                default:
                    return ((Callable) task).call();
            }
        } catch (Throwable th) {
            // sneakyThrow rethrows th unchanged, so checked exceptions from call leave runTask
            // unwrapped; this outer throw is never reached but lets the method end without a
            // return.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final String describeTask() {
        switch (kind) {
            case 0:
                return ((AsyncCallable) task).toString();
            default:
                return ((Callable) task).toString();
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
