/*
 * Suppresses layout of viewGroup while the transition runs, and lifts the suppression on pause,
 * cancel or end. The canceled flag keeps onTransitionEnd from lifting it a second time after a
 * cancel.
 */
package unnamed;

import android.view.ViewGroup;

public final class LayoutSuppressTransition extends TransitionAdapter {

    public final ViewGroup viewGroup;
    public boolean canceled;

    public LayoutSuppressTransition(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        this.canceled = false;
    }

    @Override
    public final void onTransitionResume() {
        SourceFactory.setSuppressLayout(this.viewGroup, true);
    }

    @Override
    public final void onTransitionCancel() {
        SourceFactory.setSuppressLayout(this.viewGroup, false);
        this.canceled = true;
    }

    @Override
    public final void onTransitionPause() {
        SourceFactory.setSuppressLayout(this.viewGroup, false);
    }

    @Override
    public final void onTransitionEnd(BaseTransition transition) {
        if (!this.canceled) {
            SourceFactory.setSuppressLayout(this.viewGroup, false);
        }
        // The listener is removed in both cases, so it gets no further callbacks.
        transition.removeListener(this);
    }
}
