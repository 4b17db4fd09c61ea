/*
 * Observer that reduces an upstream sequence to exactly one value. The first element is held until
 * completion and then passed to onSuccess, while an empty sequence or a second element ends in
 * onError. The done flag stops any further terminal signal once one has been sent.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleElementSubscriber implements Observer, Disposable2 {
    public final ResultObserver downstream;
    public boolean done;
    public Disposable2 upstream;
    public Object value;

    public SingleElementSubscriber(ResultObserver resultObserver) {
        this.downstream = resultObserver;
    }

    @Override
    public final void cancel() {
        // Needs onSubscribe to have run first, since upstream stays null until then.
        this.upstream.cancel();
    }

    @Override
    public final void onSubscribe(Disposable2 disposable2) {
        if (DisposableHelper.validate(this.upstream, disposable2)) {
            this.upstream = disposable2;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        Object value = this.value;
        // The held value is cleared before delivery so the subscriber no longer holds it.
        this.value = null;
        ResultObserver downstream = this.downstream;
        if (value == null) {
            NoSuchElementException noSuchElementException = new NoSuchElementException();
            downstream.onError(noSuchElementException);
            return;
        }
        downstream.onSuccess(value);
    }

    @Override
    public final void onError(Throwable th) {
        if (this.done) {
            // An error after termination cannot go downstream, so it is passed to the global
            // handler instead.
            RxUtils.reportUndeliverable(th);
        } else {
            this.done = true;
            this.downstream.onError(th);
        }
    }

    @Override
    public final void onNext(Object obj) {
        if (!this.done) {
            if (this.value != null) {
                this.done = true;
                this.upstream.cancel();
                IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Sequence contains more than one element!");
                this.downstream.onError(illegalArgumentException);
                return;
            }
            this.value = obj;
        }
    }
}
