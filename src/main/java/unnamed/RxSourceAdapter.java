// Stand-in for RxJava internals (ObservableFromCallable, kind 1, and ObservableFromIterable, kind 0) that ResultDispatcher2 names.
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.concurrent.Callable;

public final class RxSourceAdapter extends Observable {
    public final int kind;
    public final Object source;

    public RxSourceAdapter(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        // Kind 1 casts source to a Callable and emits its one result; any other kind casts it to
        // an Iterable and emits each element. A source of the wrong type fails the cast only when
        // an observer subscribes.
        if (kind == 1) {
            Observable.fromCallable((Callable) source).subscribe(observer);
        } else {
            Observable.fromIterable((Iterable) source).subscribe(observer);
        }
    }
}
