/*
 * Runnable that, when run, subscribes itself to source and passes each success or error straight
 * downstream. As an AtomicReference it holds the upstream Disposable2 set in onSubscribe. dispose
 * clears both that reference and the task slot, so one call stops both the subscription and the
 * task.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SubscribeTaskEmitter extends AtomicReference<Disposable2> implements ResultObserver, Disposable2, Runnable {

    private static final long serialVersionUID = 7000911171163930287L;
    public final ResultObserver downstream;
    public final SingleResultSource source;
    public final DisposableSlot task;

    public SubscribeTaskEmitter(ResultObserver actual, SingleResultSource source) {
        this.downstream = actual;
        this.source = source;
        this.task = new DisposableSlot();
    }

    @Override
    public void dispose() {
        // This reference is disposed first, then the task slot; a null slot would throw from
        // getClass() before being disposed.
        DisposableRefs.dispose(this);
        DisposableSlot task = this.task;
        task.getClass();
        DisposableRefs.dispose(task);
    }

    @Override
    public void onSubscribe(Disposable2 d) {
        DisposableRefs.set(this, d);
    }

    @Override
    public void onError(Throwable e) {
        this.downstream.onError(e);
    }

    @Override
    public void onSuccess(Object t) {
        this.downstream.onSuccess(t);
    }

    @Override
    public void run() {
        this.source.subscribe(this);
    }
}
