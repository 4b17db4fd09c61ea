// Stand-in for RxJava internals (ObservableMap) that ResultDispatcher2 case 2 names; nothing in the app creates that case.
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

/** The source's items, each passed through the mapper. */
public final class MappedSource extends Observable {
    public final ObservableSource source;
    public final Function mapper;
    public final int kind;

    public MappedSource(ObservableSource source, Function mapper, int kind) {
        this.source = source;
        this.mapper = mapper;
        this.kind = kind;
    }

    @Override
    protected void subscribeActual(Observer observer) {
        Observable.wrap(source).map(mapper).subscribe(observer);
    }
}
