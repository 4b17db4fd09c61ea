package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Runs its task once, at the next ON_RESUME, and then stops observing. A lifecycle destroyed
 * before that drops the task.
 */
public final class ResumeObserver implements LifecycleEventObserver {
    public final Runnable task;

    public ResumeObserver(Runnable task) {
        this.task = task;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            source.getLifecycle().removeObserver(this);
            this.task.run();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
        }
    }
}
