package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.bumptech.glide.util.Util;

/**
 * Forwards lifecycle events to its listeners and registers itself with the lifecycle on
 * construction.
 */
public final class LifecycleObserverSet implements ItemObserver, LifecycleWatcher {
    public final HashSet observers = new HashSet<>();

    public final Lifecycle lifecycle;

    public LifecycleObserverSet(Lifecycle scrollLifecycle) {
        this.lifecycle = scrollLifecycle;
        scrollLifecycle.addObserver(this);
    }

    @Override
    public final void removeListener(Listener listener) {
        this.observers.remove(listener);
    }

    @Override
    public final void addListener(Listener listener) {
        // A new listener immediately gets the call for the current state: onDestroy if destroyed,
        // start if at least STARTED, otherwise stop.
        this.observers.add(listener);
        Lifecycle scrollLifecycle = this.lifecycle;
        if (scrollLifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            listener.onDestroy();
            return;
        }
        if (scrollLifecycle.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
            listener.start();
            return;
        }
        listener.stop();
    }

    @OnLifecycle(Lifecycle.Event.ON_DESTROY)
    public void onDestroy(LifecycleOwner host) {
        for (Listener listener : (ArrayList<Listener>) Util.getSnapshot(observers)) {
            listener.onDestroy();
        }
        // After notifying, it unregisters from the host; the listener set is kept as is.
        host.getLifecycle().removeObserver(this);
    }

    @OnLifecycle(Lifecycle.Event.ON_START)
    public void onStart(LifecycleOwner host) {
        for (Listener listener : (ArrayList<Listener>) Util.getSnapshot(observers)) {
            listener.start();
        }
    }

    @OnLifecycle(Lifecycle.Event.ON_STOP)
    public void onStop(LifecycleOwner host) {
        for (Listener listener : (ArrayList<Listener>) Util.getSnapshot(observers)) {
            listener.stop();
        }
    }
}
