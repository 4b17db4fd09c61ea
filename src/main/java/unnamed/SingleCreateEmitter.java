/*
 * Provides the one-shot emitter of an RxJava Single. It holds the upstream Disposable in itself as
 * an AtomicReference. onSuccess and onError atomically swap in DISPOSED, so only the first
 * terminal event reaches the observer, after which the earlier resource is disposed. After
 * termination or disposal, a success is dropped and an error goes to RxJavaPlugins.onError.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class SingleCreateEmitter extends AtomicReference implements Disposable {
    private static final long serialVersionUID = -2467358622224974244L;
    /**
     * Receives at most one terminal event, either onSuccess or onError.
     */
    public final ResultObserver observer;

    public SingleCreateEmitter(ResultObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    public final boolean isDisposed() {
        return DisposableHelper.isDisposed((Disposable) get());
    }

    public final void tryOnError(Throwable error) {
        if (get() != DisposableHelper.DISPOSED) {
            // getAndSet lets only one racing caller see a value other than DISPOSED. The finally
            // block disposes the resource even if the observer throws.
            Disposable andSet = (Disposable) getAndSet(DisposableHelper.DISPOSED);
            if (andSet != DisposableHelper.DISPOSED) {
                try {
                    this.observer.onError(error);
                    return;
                } finally {
                    if (andSet != null) {
                        andSet.dispose();
                    }
                }
            }
        }
        // Reached when the emitter is already disposed or terminated, so the error is not lost
        // silently.
        RxJavaPlugins.onError(error);
    }

    /** Delivers the error once (tryOnError; a late one goes to RxJavaPlugins). */
    public final void onError(Throwable error) {
        tryOnError(error);
    }

    /**
     * A call after termination or disposal is ignored.
     */
    public final void onSuccess(Object value) {
        if (get() != DisposableHelper.DISPOSED) {
            Disposable andSet = (Disposable) getAndSet(DisposableHelper.DISPOSED);
            if (andSet != DisposableHelper.DISPOSED) {
                ResultObserver resultObserver = this.observer;
                try {
                    // A null value is turned into a NullPointerException delivered through
                    // onError.
                    if (value == null) {
                        resultObserver.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        resultObserver.onSuccess(value);
                    }
                } finally {
                    if (andSet != null) {
                        andSet.dispose();
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        return ValueUtils.concatFour(SingleCreateEmitter.class.getSimpleName(), "{", super.toString(), "}");
    }
}
