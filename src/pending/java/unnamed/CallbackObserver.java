/*
 * Observer that runs one action on completion and passes errors to an ErrorLogConsumer. It keeps
 * its upstream Disposable in the AtomicReference it extends: onResult stores it through
 * DisposableHelper.setOnce, and dispose goes through DisposableHelper.dispose. After onComplete or
 * onError, the reference is set to DISPOSED.
 */
package unnamed;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver extends AtomicReference implements ResultCallback7, Disposable2, MaskFunction {
    private static final long serialVersionUID = -4361286194466301354L;
    public final TaskDispatcher onCompleteAction;
    public final ErrorLogConsumer onErrorAction;

    public CallbackObserver(ErrorLogConsumer errorLogConsumer, TaskDispatcher taskDispatcher) {
        this.onErrorAction = errorLogConsumer;
        this.onCompleteAction = taskDispatcher;
    }

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        RxUtils.onError(new OnErrorNotImplementedException(th));
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onResult(Disposable2 disposable) {
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onComplete() {
        // A throw from the action does not escape: it goes to ViewUtils.throwIfFatal and then
        // RxUtils.onError, and the DISPOSED mark is set either way.
        try {
            this.onCompleteAction.run();
        } catch (Throwable th) {
            ViewUtils.throwIfFatal(th);
            RxUtils.onError(th);
        }
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onError(Throwable th) {
        try {
            this.onErrorAction.accept(th);
        } catch (Throwable th2) {
            ViewUtils.throwIfFatal(th2);
            RxUtils.onError(th2);
        }
        lazySet(DisposableHelper.DISPOSED);
    }
}
