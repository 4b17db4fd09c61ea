// Stand-in for RxJava internals: RxJava's own SingleEmitter handed on as the ResultEmitter a StateVisitor fills.
package unnamed;

import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

/** Passes every call on to the emitter RxJava made for the subscription. */
// The remove tool runs its visitors through Single.create.
public final class SingleEmitterAdapter implements ResultEmitter<Object> {
    public final SingleEmitter<Object> emitter;

    public SingleEmitterAdapter(SingleEmitter<Object> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(Object t) {
        emitter.onSuccess(t);
    }

    @Override
    public void onError(Throwable t) {
        emitter.onError(t);
    }

    @Override
    public void setDisposable(Disposable d) {
        emitter.setDisposable(d);
    }

    @Override
    public void setCancellable(Cancellable c) {
        emitter.setCancellable(c);
    }

    @Override
    public boolean isDisposed() {
        return emitter.isDisposed();
    }

    @Override
    public boolean tryOnError(Throwable t) {
        return emitter.tryOnError(t);
    }
}
