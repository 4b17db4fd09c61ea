/*
 * Runs a Callable for an OwnerFuture and routes the outcome back to it. computeValue calls the
 * callable and setResult stores its value. setException unwraps an ExecutionException to its
 * cause, turns a CancellationException into cancel(false), and forwards anything else. Both
 * outcome methods clear the future's task field first.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class TrustedListenableTask extends RunnableTask {

    /**
     * owner and future are the same OwnerFuture, both set from one constructor argument.
     */
    public final OwnerFuture owner;
    public final OwnerFuture future;
    public final Executor executor;
    public final Callable callable;

    public TrustedListenableTask(OwnerFuture ownerFuture, Callable callable, Executor executor) {
        super(1);
        this.future = ownerFuture;
        this.owner = ownerFuture;
        // A null executor fails here at construction.
        Objects.requireNonNull(executor);
        this.executor = executor;
        this.callable = callable;
    }

    @Override
    public final Object computeValue() {
        try {
            return this.callable.call();
        } catch (Throwable th) {
            // rethrowUnchecked always throws, so whatever call() threw leaves this method
            // unwrapped and the outer throw is never reached.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final String pendingToString() {
        // While pending, the task describes itself by the callable's own toString.
        return this.callable.toString();
    }

    @Override
    public final boolean isDone() {
        return this.future.isDone();
    }

    @Override
    public final void setResult(Object obj) {
        this.future.task = null;
        this.owner.set(obj);
    }

    @Override
    public final void setException(Throwable th) {
        this.future.task = null;
        if (th instanceof ExecutionException) {
            this.future.setException(((ExecutionException) th).getCause());
        } else if (th instanceof CancellationException) {
            this.future.cancel(false);
        } else {
            this.future.setException(th);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // it is.
        throw (T) thrown;
    }
}
