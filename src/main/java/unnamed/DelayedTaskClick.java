package unnamed;

import android.view.View;

/**
 * The hair progress sheet's buttons: kind 0 (cancel) runs the sheet's pendingAnimator, kind 1
 * (the Pro item) its resultAnimator; both are set by the hair style page (HairDialogCallback).
 */
public final class DelayedTaskClick implements View.OnClickListener {
    public final HairProgressDialog dialog;
    public final int kind;

    public DelayedTaskClick(HairProgressDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        TaskJob job = this.kind == 0 ? this.dialog.getPendingAnimator() : this.dialog.getResultAnimator();
        if (job != null) {
            job.run();
        }
    }
}
