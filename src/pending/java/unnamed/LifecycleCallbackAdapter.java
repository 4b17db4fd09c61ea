/*
 * Routes lifecycle events to one of three handlers picked by kind, casting target to the type that
 * handler needs. Kind 0 cancels pending input events on an activity's decor view when it stops.
 * Kind 1 forwards every event to BaseComponentActivity.handleLifecycleEvent. Any other kind keeps
 * a StartStateTracker's started flag in step with ON_START and ON_STOP.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class LifecycleCallbackAdapter implements LifecycleObserver
{
    public final int kind;
    public final Object target;
    
    public LifecycleCallbackAdapter(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onStateChanged(final LifecycleOwner lifecycleOwner, final LifecycleEvent lifecycleEvent) {
        switch (this.kind) {
            default: {
                final StartStateTracker startStateTracker = (StartStateTracker)this.target;
                // Other events leave the flag as it is.
                if (lifecycleEvent == LifecycleEvent.ON_START) {
                    startStateTracker.started = true;
                    return;
                }
                if (lifecycleEvent == LifecycleEvent.ON_STOP) {
                    startStateTracker.started = false;
                }
                return;
            }
            case 1: {
                BaseComponentActivity.handleLifecycleEvent((BaseComponentActivity)this.target, lifecycleOwner, lifecycleEvent);
                return;
            }
            case 0: {
                final Activity activity = (BaseComponentActivity)this.target;
                if (lifecycleEvent == LifecycleEvent.ON_STOP) {
                    final Window window = activity.getWindow();
                    if (window != null) {
                        // peekDecorView returns null rather than creating a view when none exists
                        // yet, so both null checks are needed.
                        final View peekDecorView = window.peekDecorView();
                        if (peekDecorView != null) {
                            peekDecorView.cancelPendingInputEvents();
                        }
                    }
                }
                return;
            }
        }
    }
}
