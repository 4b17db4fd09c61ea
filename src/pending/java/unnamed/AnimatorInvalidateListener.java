/*
 * Invalidates the parent of the opacity panel's target view on every animation frame, so that
 * parent redraws as the animator advances. The target view must already have a parent, because
 * getParent is cast and used directly.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AnimatorInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final OpacitySeekListener listener;

    public AnimatorInvalidateListener(OpacitySeekListener listener, View view) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((View) ((OpacityPanel) this.listener.panel).targetView.getParent()).invalidate();
    }
}
