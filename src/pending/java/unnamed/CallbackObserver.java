package unnamed;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The AtomicReference holds the upstream Disposable. After a terminal event it holds DISPOSED.
 */
public final class CallbackObserver extends AtomicReference implements ResultCallback7, Disposable, Consumer {
    private static final long serialVersionUID = -4361286194466301354L;
    public final TaskDispatcher onCompleteAction;
    public final ErrorLogConsumer onErrorAction;

    public CallbackObserver(ErrorLogConsumer errorLogConsumer, TaskDispatcher taskDispatcher) {
        this.onErrorAction = errorLogConsumer;
        this.onCompleteAction = taskDispatcher;
    }

    @Override
    public final void accept(Object obj) {
        // Used as an error consumer, this wraps the error in OnErrorNotImplementedException and
        // reports it globally.
        Throwable th = (Throwable) obj;
        RxJavaPlugins.onError(new OnErrorNotImplementedException(th));
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public final void onResult(Disposable disposable) {
        // setOnce accepts only the first disposable.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public final void onComplete() {
        try {
            this.onCompleteAction.run();
        } catch (Throwable th) {
            // Fatal errors are rethrown; others are reported globally instead of escaping the
            // callback.
            io.reactivex.exceptions.Exceptions.throwIfFatal(th);
            RxJavaPlugins.onError(th);
        }
        // The observer is marked disposed even if the action threw.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public final void onError(Throwable th) {
        try {
            this.onErrorAction.accept(th);
        } catch (Throwable th2) {
            io.reactivex.exceptions.Exceptions.throwIfFatal(th2);
            RxJavaPlugins.onError(th2);
        }
        lazySet(DisposableHelper.DISPOSED);
    }
}
