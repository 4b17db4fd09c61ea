/*
 * Animation listener that, when the animation ends, posts a TaskRunnable of kind 13 with the
 * container, view and transition callback to the container's queue, so it runs after this callback
 * returns. The start and end hooks only stringify the transition state when
 * FragmentDebug.isLoggable(2) holds, and discard the result.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import java.util.Objects;

public final class ViewAnimationListener implements Animation.AnimationListener {
    public final View view;
    public final ViewGroup container;
    public final FragmentTransitionEffect callback;
    public final ItemData transitionState;

    public ViewAnimationListener(ItemData transitionState, ViewGroup container, View view,
            FragmentTransitionEffect callback) {
        this.transitionState = transitionState;
        this.container = container;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (FragmentDebug.isLoggable(2)) {
            Objects.toString(transitionState);
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        container.post(new TaskRunnable(13, container, view, callback));
        if (FragmentDebug.isLoggable(2)) {
            Objects.toString(transitionState);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
