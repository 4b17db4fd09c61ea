// Stand-in for RxJava internals (CompletableSubscribeOn's SubscribeOnObserver) that ImageRemovePresenter.destroy names.
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes the source when run (on the scheduler it is handed to) and passes its events on to
 * the downstream observer; sequentialDisposable holds the scheduled run.
 */
public final class SubscribeTask extends AtomicReference<Disposable> implements CompletableObserver, Disposable, Runnable {
    public final CompletableObserver downstream;
    public final CompletableSource source;
    public final SequentialDisposable sequentialDisposable = new SequentialDisposable();

    public SubscribeTask(CompletableObserver downstream, CompletableSource source) {
        this.downstream = downstream;
        this.source = source;
    }

    @Override
    public void run() {
        source.subscribe(this);
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
        sequentialDisposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
