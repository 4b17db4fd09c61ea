/*
 * Coroutine scope over a given context that works with try-with-resources. Closing it cancels that
 * context through `AppHelpers.cancel` with a null cause.
 */
package unnamed;

public final class CoroutineScopeCloser implements AutoCloseable, CoroutineScope2 {
    public final ContextElement delegate;

    public CoroutineScopeCloser(ContextElement context) {
        super();
        this.delegate = context;
    }

    @Override
    public final void close() {
        AppHelpers.cancel(this.delegate, null);
    }

    @Override
    public final ContextElement getCoroutineContext() {
        return this.delegate;
    }
}
