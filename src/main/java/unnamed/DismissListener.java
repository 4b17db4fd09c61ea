/*
 * Dismiss listener whose action depends on kind, with target cast to match: kind 0 clears the
 * owner's dialogShowing flag, kind 1 forwards to the fragment's onDismiss with the fragment's own
 * dialog, and any other kind forwards to the builder's onDismissListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import com.bravonex.pridavio.ui.fragment.dialog.BaseDialogFragment;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ((DialogWrapper) this.target).owner.dialogShowing = false;
                break;

            case 1:
                BaseDialogFragment fragment = (BaseDialogFragment) this.target;

                Dialog dialog = fragment.getDialog();
                // A fragment without a dialog, or a builder without a listener below, is skipped.
                if (dialog != null) {
                    fragment.onDismiss(dialog);
                }
                break;

            default:
                CommonDialogBuilder builder = (CommonDialogBuilder) this.target;
                DialogInterface.OnDismissListener dismissListener = builder.onDismissListener;
                if (dismissListener != null) {
                    dismissListener.onDismiss(dialogInterface);
                }
        }

    }
}
