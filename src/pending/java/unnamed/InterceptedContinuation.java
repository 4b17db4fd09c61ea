/*
 * A continuation that lazily wraps itself with the interceptor found in its context and caches the
 * result. intercepted builds the wrapper once, or caches this when the context has no interceptor.
 * releaseIntercepted waits for the wrapper to leave its claimed state, releases any reusable
 * continuation the wrapper holds, and marks the cache as released.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class InterceptedContinuation extends SuspendContinuationBase {
    private final ContextElement _context;
    private transient Continuation2<Object> intercepted;

    public InterceptedContinuation(Continuation2 continuation) {
        // The context comes from the wrapped continuation; with a null continuation it is null,
        // and getContext then throws NullPointerException.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    public InterceptedContinuation(Continuation2 continuation, ContextElement contextElement) {
        super(continuation);
        this._context = contextElement;
    }

    @Override
    public ContextElement getContext() {
        ContextElement contextElement = this._context;
        Objects.requireNonNull(contextElement);
        return contextElement;
    }

    public final Continuation2<Object> intercepted() {
        Continuation2<Object> intercepted = this.intercepted;
        if (intercepted == null) {
            // Later calls return the cached value without reading the context again.
            SelectionAwareView view = (SelectionAwareView) getContext().get(InterceptorKey.INSTANCE);
            if (view != null) {
                intercepted = new DispatchedWrapper(view, this);
            } else {
                intercepted = this;
            }
            this.intercepted = intercepted;
        }
        return intercepted;
    }

    @Override
    public void releaseIntercepted() {
        Continuation2<Object> intercepted = this.intercepted;
        // Nothing is awaited or released when intercepted was never called or no interceptor was
        // found.
        if (!(intercepted == null || intercepted == this)) {
            Element element = getContext().get(InterceptorKey.INSTANCE);
            Objects.requireNonNull(element);
            SelectionAwareView view = (SelectionAwareView) element;
            DispatchedWrapper wrapper = (DispatchedWrapper) intercepted;
            AtomicReferenceFieldUpdater updater = DispatchedWrapper.STATE_UPDATER;
            // spin while the wrapper's state still holds the claimed marker
            while (updater.get(wrapper) == Sentinels.CLAIMED) {}
            // State is read again after the spin, and only a ReusableContinuation held there is
            // released.
            Object state = updater.get(wrapper);
            ReusableContinuation reusable;
            if (state instanceof ReusableContinuation) {
                reusable = (ReusableContinuation) state;
            } else {
                reusable = null;
            }
            if (reusable != null) {
                reusable.release();
            }
        }
        // The marker is stored in every case, so any later intercepted call returns it instead of
        // building a new wrapper.
        this.intercepted = ReleasedContinuation.THROWING_INSTANCE;
    }
}
