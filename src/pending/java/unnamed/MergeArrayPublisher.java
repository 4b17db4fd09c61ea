/*
 * Observable that merges an array of sources. Each source gets its own inner observer tied to one
 * coordinator, and that coordinator is handed downstream as the subscription.
 */
package unnamed;
import io.reactivex.Observable;

public final class MergeArrayPublisher extends Observable {
    public final Observable[] sources;
    public final MultiRoleDelegate scheduler;
    public final int bufferSize;

    public MergeArrayPublisher(Observable[] array, MultiRoleDelegate scheduler, int bufferSize) {
        this.sources = array;
        this.scheduler = scheduler;
        this.bufferSize = bufferSize;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        Observable[] sources = this.sources;
        int length = sources.length;
        // Even with no sources, onSubscribe comes before onComplete, as the Observable contract
        // requires.
        if (length == 0) {
            observer.onSubscribe(EmptyDisposable.INSTANCE);
            observer.onComplete();
            return;
        }

        SourceCoordinator coordinator = new SourceCoordinator(observer, this.scheduler, length);
        int bufferSize = this.bufferSize;
        SourceInnerObserver[] subscribers = coordinator.observers;
        int length2 = subscribers.length;

        int i = 0;
        // Every inner observer exists before downstream sees the coordinator and before any source
        // is subscribed.
        while(i < length2) {
            subscribers[i] = new SourceInnerObserver(coordinator, bufferSize);
            ++i;
        }

        coordinator.lazySet(0);
        coordinator.downstream.onSubscribe(coordinator);
        i = 0;

        while(i < length2) {
            // A cancel from downstream, even one made while an earlier source is subscribing,
            // stops the remaining sources from being subscribed.
            if (coordinator.cancelled) {
                break;
            }

            sources[i].subscribe(subscribers[i]);
            ++i;
        }

    }
}
