/*
 * Keeps a set of listeners in step with a ScrollLifecycle. It registers itself on construction,
 * starts or stops every listener on the lifecycle's start and stop events, and on destroy notifies
 * them all and then unregisters.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class LifecycleObserverSet implements ItemObserver, LifecycleWatcher {
    public final HashSet observers = new HashSet<>();

    public final ScrollLifecycle lifecycle;

    public LifecycleObserverSet(ScrollLifecycle scrollLifecycle) {
        this.lifecycle = scrollLifecycle;
        scrollLifecycle.addObserver(this);
    }

    @Override
    public final void removeListener(Listener listener) {
        this.observers.remove(listener);
    }

    @Override
    public final void addListener(Listener listener) {
        // A listener added late is brought to the current state at once: onDestroy if the
        // lifecycle is destroyed, start if it is at least STARTED, and stop otherwise.
        this.observers.add(listener);
        ScrollLifecycle scrollLifecycle = this.lifecycle;
        if (scrollLifecycle.getCurrentState() == LifecycleState.DESTROYED) {
            listener.onDestroy();
            return;
        }
        if (scrollLifecycle.getCurrentState().compareTo(LifecycleState.STARTED) >= 0) {
            listener.start();
            return;
        }
        listener.stop();
    }

    @OnLifecycle(LifecycleEvent.ON_DESTROY)
    public void onDestroy(LifecycleHost host) {
        // Iterates a snapshot, so listeners may add or remove themselves during the callback.
        for (Listener listener : (ArrayList<Listener>) CollectionUtils.snapshot(observers)) {
            listener.onDestroy();
        }
        host.getLifecycle().removeObserver(this);
    }

    @OnLifecycle(LifecycleEvent.ON_START)
    public void onStart(LifecycleHost host) {
        for (Listener listener : (ArrayList<Listener>) CollectionUtils.snapshot(observers)) {
            listener.start();
        }
    }

    @OnLifecycle(LifecycleEvent.ON_STOP)
    public void onStop(LifecycleHost host) {
        for (Listener listener : (ArrayList<Listener>) CollectionUtils.snapshot(observers)) {
            listener.stop();
        }
    }
}
