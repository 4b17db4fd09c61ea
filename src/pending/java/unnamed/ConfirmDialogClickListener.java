package unnamed;

import android.os.Bundle;
import android.view.View;

/**
 * Mode 0 handles cancel and any other mode handles confirm. Both close in the same order:
 * beforeClose and release first, then the callback, then the result, with dismiss last.
 */
public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final int mode;

    public final AllowUpdateDialogFragment fragment;

    public ConfirmDialogClickListener(AllowUpdateDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                this.fragment.beforeClose();
                this.fragment.dialogController.release();

                if (fragment.cancelCallback != null) {
                    fragment.cancelCallback.onCancel();
                }

                Bundle bundle = new Bundle();
                bundle.putBoolean("onCancelClick", true);
                // Both buttons send to the same result key. The receiver tells them apart by
                // onCancelClick or onConfirmClick.
                this.fragment.parentManager().sendResult(bundle, "com.bravonex.pridavio.ui.fragment.dialog.AllowUpDatePreciseFragment");
                this.fragment.dismissSafely();
                return;
            }
            default: {
                this.fragment.beforeClose();
                this.fragment.dialogController.release();

                if (fragment.confirmCallback != null) {
                    fragment.confirmCallback.onConfirm();
                }

                Bundle bundle = new Bundle();
                bundle.putBoolean("onConfirmClick", true);
                // If the arguments hold no function id, getString gives null and null is sent.
                bundle.putString("ARGUMENTS_IS_FUNCTION_ID", this.fragment.arguments.getString("ARGUMENTS_IS_FUNCTION_ID"));
                this.fragment.parentManager().sendResult(bundle, "com.bravonex.pridavio.ui.fragment.dialog.AllowUpDatePreciseFragment");
                this.fragment.dismissSafely();
                return;
            }
        }
    }
}
