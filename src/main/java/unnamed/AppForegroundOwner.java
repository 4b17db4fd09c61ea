/*
 * Process-wide lifecycle owner, reached through the static instance, whose lifecycleRegistry
 * answers getLifecycle; activityResumed counts resumes and acts only when the count reaches one.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class AppForegroundOwner implements LifecycleOwner {
    public static final AppForegroundOwner instance = new AppForegroundOwner();

    public int startedCount;

    public int resumedCount;

    public final LifecycleRegistry lifecycleRegistry;

    public Handler handler;

    public final PostLayoutRunnable delayedPauseRunnable;

    public boolean isFirstResume;

    public boolean isDispatchPaused;

    public final DelegatingHolder2 delayedInitRunnable;

    public AppForegroundOwner() {
        isFirstResume = true;
        isDispatchPaused = true;
        lifecycleRegistry = new LifecycleRegistry(this);
        delayedPauseRunnable = new PostLayoutRunnable(10, this);
        delayedInitRunnable = new DelegatingHolder2(8, this);
    }

    public final void activityResumed() {
        // Only the step from zero to one resumed activities does anything; higher counts just
        // accumulate.
        ++resumedCount;
        if (resumedCount == 1) {
            // The very first resume dispatches ON_RESUME and clears the flag, so every later
            // zero-to-one step skips the dispatch and takes the branch below.
            if (isFirstResume) {
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                isFirstResume = false;
                return;
            }
            // Later resumes cancel a pending delayedPauseRunnable; handler must be set by then,
            // because getClass() on null throws NullPointerException.
            Handler postHandler = handler;
            postHandler.getClass();
            postHandler.removeCallbacks(delayedPauseRunnable);
        }
    }

    @Override
    public final Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }
}
