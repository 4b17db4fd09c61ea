package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends a progress animation: once the item stands at its target, the callback hears it with the
 * face it was moved to.
 */
public final class AnimationListener3 extends AnimatorListenerAdapter {
    public final Callback3 callback;
    public final FaceLandmarks face;

    public AnimationListener3(Callback3 callback, FaceLandmarks face) {
        this.callback = callback;
        this.face = face;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (callback != null) {
            callback.onResult(true, face);
        }
    }
}
