/*
 * Runs deferred work for one subscriber at a time: kind 2 hands the observer straight to an error
 * observable, and any other kind wraps the observer in a SingleValueEmitter and hands that to the
 * StateVisitor. The emitter lets through at most one terminal outcome, either one value followed
 * by completion or one error, and disposes itself right after, so later calls do nothing. An error
 * that arrives after that point goes to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.internal.disposables.CancellableDisposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An observable whose work starts on subscribe (GoogleCloudUploadMapper). Kind 1: the StateVisitor
 * runs with an emitter for the subscriber, and its one value (onSuccess) is emitted and completes
 * the observable. Kind 2: the subscriber gets the error the Callable gives.
 */
public final class DeferredObservable extends Observable<Object> {
    public final int kind;
    /**
     * Cast to a Callable for kind 2 and to a StateVisitor for every other kind.
     */
    public final Object source;

    public DeferredObservable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        if (kind == 2) {
            Observable.error((Callable<? extends Throwable>) source).subscribe(observer);
            return;
        }
        SingleValueEmitter emitter = new SingleValueEmitter(observer);
        // onSubscribe comes before visit so the observer can dispose before the visitor emits
        // anything.
        observer.onSubscribe(emitter);
        try {
            ((StateVisitor) source).visit(emitter);
        } catch (Throwable e) {
            // If the visitor already signalled before throwing, tryOnError fails and the throwable
            // ends up at RxJavaPlugins.
            emitter.onError(e);
        }
    }

    /** One value, then completion, to an Observer; nothing after it is disposed or done. */
    static final class SingleValueEmitter extends AtomicReference<Disposable> implements ResultEmitter<Object>, Disposable {
        final Observer<? super Object> observer;

        SingleValueEmitter(Observer<? super Object> observer) {
            this.observer = observer;
        }

        @Override
        public void onSuccess(Object value) {
            if (isDisposed()) {
                return;
            }
            try {
                // A null value is turned into an error, so onNext never sees null.
                if (value == null) {
                    observer.onError(new NullPointerException("onSuccess called with null"));
                } else {
                    observer.onNext(value);
                    observer.onComplete();
                }
            } finally {
                // Disposing in finally still ends the emitter when the observer's callback throws.
                dispose();
            }
        }

        @Override
        public void onError(Throwable t) {
            if (!tryOnError(t)) {
                io.reactivex.plugins.RxJavaPlugins.onError(t);
            }
        }

        @Override
        public boolean tryOnError(Throwable t) {
            if (isDisposed()) {
                return false;
            }
            try {
                observer.onError(t == null ? new NullPointerException("onError called with null") : t);
            } finally {
                dispose();
            }
            return true;
        }

        @Override
        public void setDisposable(Disposable d) {
            // DisposableHelper.set disposes the resource it replaces, and disposes the new one at
            // once if the emitter is already disposed.
            DisposableHelper.set(this, d);
        }

        @Override
        public void setCancellable(Cancellable c) {
            setDisposable(new CancellableDisposable(c));
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }
    }
}
