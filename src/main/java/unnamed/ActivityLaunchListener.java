/*
 * Lifecycle observer bound to one BaseActivity. Only onStart does work: it attaches the shared
 * hook from LifecycleState2 when one is set, lets the window draw edge to edge, and then
 * dispatches the activity to that shared state.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ActivityLaunchListener implements DefaultLifecycleObserver {

    public final BaseActivity activity;

    public ActivityLaunchListener(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        LifecycleState2 state = LifecycleState2.INSTANCE;
        ActivityHook hook = state.hook;
        BaseActivity activity = this.activity;
        if (hook != null) {
            hook.attach(activity);
        }
        // Passing false lets content draw behind the system bars. This runs on every start, not
        // only the first.
        WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        state.dispatch(activity, activity, activity);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {

    }
}
