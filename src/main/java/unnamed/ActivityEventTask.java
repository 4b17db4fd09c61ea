// Stand-in for Firebase measurement internals that ActivityTracker mode 2 names; nothing in the app creates that case.
package unnamed;

import android.app.Activity;

/** One activity event for the measurement client; event 0 started, 1 resumed, 2 paused, 3 stopped, 4 destroyed. */
public final class ActivityEventTask implements Runnable {
    public final ActivityTracker tracker;
    public final Activity activity;
    public final int event;

    public ActivityEventTask(ActivityTracker tracker, Activity activity, int event) {
        this.tracker = tracker;
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
    }
}
