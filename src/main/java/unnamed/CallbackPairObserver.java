/*
 * Adapts a pair of callbacks to a single-result subscription. The upstream Disposable arrives once
 * through onSubscribe and is held in this AtomicReference, and dispose and isDisposed act on that
 * slot. Whichever terminal signal comes first marks the slot DISPOSED and then hands its value or
 * error to the matching Consumer.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class CallbackPairObserver extends AtomicReference implements ResultObserver, SingleObserver, Disposable {
    private static final long serialVersionUID = -7012088219455310787L;
    public final Consumer onErrorConsumer;
    public final Consumer onSuccessConsumer;

    /**
     * The first argument becomes the success callback and the second the error callback, the
     * reverse of the field order above.
     */
    public CallbackPairObserver(Consumer maskFunction, Consumer maskFunction2) {
        this.onSuccessConsumer = maskFunction;
        this.onErrorConsumer = maskFunction2;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onSubscribe(Disposable disposable2) {
        // setOnce accepts only the first Disposable; a second one is disposed rather than stored.
        DisposableHelper.setOnce(this, disposable2);
    }

    public final boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void onError(Throwable th) {
        // The slot is marked DISPOSED before the callback runs, so isDisposed is already true
        // inside it and a later dispose has nothing left to cancel.
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onErrorConsumer.accept(th);
        } catch (Throwable th2) {
            // Fatal errors are rethrown; any other failure of the error callback is reported
            // globally together with the original error.
            io.reactivex.exceptions.Exceptions.throwIfFatal(th2);
            RxJavaPlugins.onError(new CompositeException(th, th2));
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            this.onSuccessConsumer.accept(obj);
        } catch (Throwable th) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(th);
            RxJavaPlugins.onError(th);
        }
    }
}
