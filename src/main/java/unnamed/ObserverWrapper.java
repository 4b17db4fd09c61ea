/*
 * Relays every onNext, onError and onComplete call unchanged to a downstream observer while
 * holding the upstream subscription in its own atomic slot. Disposing clears that slot and the
 * wrapper's own reference, but isDisposed looks only at the upstream slot.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObserverWrapper 
    extends AtomicReference
    implements Observer, Disposable {
    private static final long serialVersionUID = 8094547886072529208L;
    public final Observer downstream;
    public final AtomicReference upstream;

    public ObserverWrapper(Observer downstream) {
        this.downstream = downstream;
        this.upstream = new AtomicReference<>();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this.upstream);
        DisposableHelper.dispose(this);
    }

    /** Disposed once the upstream slot holds the disposed marker. */
    @Override
    public boolean isDisposed() {
        return this.upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // setOnce stores only the first subscription. If the slot is already filled or disposed,
        // the incoming disposable is disposed instead of stored, so a subscription arriving after
        // dispose() is cancelled at once.
        DisposableHelper.setOnce(upstream, disposable);
    }

    @Override
    public void onNext(Object value) {
        downstream.onNext(value);
    }

    @Override
    public void onError(Throwable throwable) {
        downstream.onError(throwable);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }
}
