package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.fragment.app.DialogFragment;

/**
 * Ends a dialog after its animation: kind 15 is the redeem page's success animation, at whose end
 * the dialog closes.
 */
public final class DialogAction extends AnimatorListenerAdapter {
    public final int kind;
    public final DialogFragment dialog;

    public DialogAction(int kind, DialogFragment dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
