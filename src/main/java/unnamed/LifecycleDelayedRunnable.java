package unnamed;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Runs the wrapped task from a view's message queue, unless the lifecycle it is bound to is
 * destroyed first: then the pending post is removed and the task never runs.
 */
public final class LifecycleDelayedRunnable implements Runnable, LifecycleEventObserver {
    public final Runnable task;
    public View targetView;
    public Lifecycle lifecycle;

    public LifecycleDelayedRunnable(Runnable task) {
        this.task = task;
    }

    /**
     * Binds to the view and lifecycle, then posts itself on the view. A null lifecycle posts
     * without a binding.
     */
    public final void start(View view, Lifecycle lifecycle) {
        this.targetView = view;
        this.lifecycle = lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
        view.post(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            View view = this.targetView;
            if (view != null) {
                view.removeCallbacks(this);
            }
            source.getLifecycle().removeObserver(this);
            this.targetView = null;
        }
    }

    @Override
    public void run() {
        Lifecycle lifecycle = this.lifecycle;
        if (lifecycle != null) {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            lifecycle.removeObserver(this);
        }
        this.targetView = null;
        this.task.run();
    }
}
