package unnamed;

import android.view.View;

/**
 * The AI progress dialog's buttons hand the click to the listener its opener set: kind 0 the
 * cancel button (cancelListener), 1 the pro row (purchaseListener), 2 the back arrow
 * (backClickListener, as the back key does). Nothing happens while that listener is unset.
 */
public final class ProgressClickListener implements View.OnClickListener {
    public final ProgressAiDialog dialog;
    public final int kind;

    public ProgressClickListener(ProgressAiDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        View.OnClickListener listener;
        if (kind == 0) {
            listener = dialog.cancelListener;
        } else if (kind == 1) {
            listener = dialog.purchaseListener;
        } else {
            listener = dialog.backClickListener;
        }
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
