// Stand-in for Firebase measurement internals that ActivityTracker mode 2 names; nothing in the app creates that case.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzcm;

/** An activity create or save-state event for the measurement client, with its bundle or its result holder. */
public final class ActivityCallbackTask implements Runnable {
    public final ActivityTracker tracker;
    public final Activity activity;
    public final Bundle savedInstanceState;
    public final zzcm result;

    public ActivityCallbackTask(ActivityTracker tracker, Bundle savedInstanceState, Activity activity) {
        this.tracker = tracker;
        this.activity = activity;
        this.savedInstanceState = savedInstanceState;
        this.result = null;
    }

    public ActivityCallbackTask(ActivityTracker tracker, Activity activity, zzcm result) {
        this.tracker = tracker;
        this.activity = activity;
        this.savedInstanceState = null;
        this.result = result;
    }

    @Override
    public void run() {
    }
}
