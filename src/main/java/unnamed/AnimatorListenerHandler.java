package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * kind 0: the hair progress sheet's closing stage; when the animation to 100 % ends, the sheet is
 * removed and the callback (the result to apply) runs.
 */
public final class AnimatorListenerHandler extends AnimatorListenerAdapter {
    public final int kind;
    public final Runnable callback;
    public final HairProgressDialog dialog;

    public AnimatorListenerHandler(int kind, Runnable callback, HairProgressDialog dialog) {
        this.kind = kind;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.kind == 0) {
            this.dialog.navigateToResult();
            this.callback.run();
        }
    }
}
