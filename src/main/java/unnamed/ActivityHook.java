package unnamed;

import android.app.Activity;

/**
 * Optional step LifecycleState2 runs on an activity each time it starts, before the window goes
 * edge-to-edge.
 */
public interface ActivityHook {
    void attach(Activity activity);
}
