/*
 * Presents a job and a completable result as one object. Lifecycle queries, completion handlers,
 * joining, starting and coroutine-context operations go to the wrapped job, while awaiting and
 * reading the completed value go to the result. cancelWithCause cancels the wrapped job and also
 * completes the result exceptionally, so awaiters see the cancellation. The constructor also
 * registers a cancelling handler on the job and two hooks with MultiLineLayout.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

public final class DelegatingJob implements Job2, JobExtension {
    public final CompletableDeferredImpl scope;
    public final RequestParams job;

    public DelegatingJob(CompletableDeferredImpl scope, RequestParams job) {
        this.scope = scope;
        this.job = job;
        // Gives this wrapper to a handler that the job runs when it starts cancelling.
        job.invokeOnCancelling(new UiUpdateFunction(1, this));
        MultiLineLayout.register(3, PrimaryJobHook.INSTANCE);
        MultiLineLayout.register(3, SecondaryJobHook.INSTANCE);
    }

    @Override
    public final boolean isActive() {
        return job.isActive();
    }

    @Override
    public final void cancelWithCause(CancellationException cause) {
        job.cancelWithCause(cause);
        CancellationException exception = cause;
        // A null cause is replaced with a generic exception, so the result always completes with a
        // non-null one.
        if (exception == null) {
            exception = new CancellationException("parent job cancel");
        }
        scope.completeExceptionally(exception);
    }

    @Override
    public final Object await(InterceptedContinuation continuation) {
        return scope.awaitValue(continuation);
    }

    @Override
    public final Object getCompleted() {
        return scope.getCompletedValue();
    }

    @Override
    public final ChildJobHandle attachHandle(ChildJobRef handle) {
        return job.attachHandle(handle);
    }

    @Override
    public final Object fold(Object initial, SuspendFunction2 operation) {
        // Folding offers only the wrapped job as the context element, so the operation sees the
        // job rather than this wrapper.
        return operation.invoke(initial, job);
    }

    @Override
    public final ContextEntry get(ContextKey key) {
        key.getClass();
        return ModelUtils.getElementIfKey(job, key);
    }

    @Override
    public final ContextKey getKey() {
        // Reports the standard job key, while lookups by that key resolve against the wrapped job.
        return StringConstants.JOB_KEY;
    }

    @Override
    public final CancellationException getCancellationException() {
        return job.getCancellationException();
    }

    @Override
    public final boolean isCancelled() {
        return job.isCancelled();
    }

    @Override
    public final Disposable3 invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, JobCompletionHandler handler) {
        return job.invokeOnCompletion(onCancelling, invokeImmediately, handler);
    }

    @Override
    public final Disposable3 invokeOnCancelling(Function1 handler) {
        return job.invokeOnCancelling(handler);
    }

    @Override
    public final ContextElement minusKey(ContextKey key) {
        key.getClass();
        return ModelUtils.minusKeyOf(job, key);
    }

    @Override
    public final boolean isCompleting() {
        return job.isCompleting();
    }

    @Override
    public final ContextElement plus(ContextElement context) {
        context.getClass();
        return ModelUtils.plusContext(job, context);
    }

    @Override
    public final Object join(ContinuationFrame continuation) {
        return job.join(continuation);
    }

    @Override
    public final boolean start() {
        return job.start();
    }
}
