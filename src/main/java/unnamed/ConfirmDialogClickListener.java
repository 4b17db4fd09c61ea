/*
 * Handles the two buttons of AllowUpdatePreciseDialog: mode 0 is cancel, every other mode is
 * confirm. Each path stops and releases the dialog's player, tells the optional callback,
 * publishes a fragment result under one shared request key with a boolean naming the choice, then
 * dismisses the dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final int mode;

    public final AllowUpdatePreciseDialog fragment;

    public ConfirmDialogClickListener(AllowUpdatePreciseDialog fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Playback is paused and the player released before the callback, result and
                // dismissal.
                this.fragment.pausePlayer();
                this.fragment.player.release();

                if (fragment.callback != null) {
                    fragment.callback.onCancel();
                }

                Bundle bundle = new Bundle();
                bundle.putBoolean("onCancelClick", true);
                // A listener registered on the parent fragment manager with this exact request key
                // receives the bundle and can tell cancel from confirm by which boolean key is
                // present.
                this.fragment.getParentFragmentManager().setFragmentResult("com.bravonex.pridavio.ui.fragment.dialog.AllowUpDatePreciseFragment", bundle);
                this.fragment.dismissSafely();
                return;
            }
            default: {
                this.fragment.pausePlayer();
                this.fragment.player.release();

                if (fragment.callback != null) {
                    fragment.callback.onConfirm();
                }

                Bundle bundle = new Bundle();
                bundle.putBoolean("onConfirmClick", true);
                // The confirm result forwards the function id from the dialog's arguments; if
                // getArguments() returns null this line throws NullPointerException.
                bundle.putString("ARGUMENTS_IS_FUNCTION_ID", this.fragment.getArguments().getString("ARGUMENTS_IS_FUNCTION_ID"));
                this.fragment.getParentFragmentManager().setFragmentResult("com.bravonex.pridavio.ui.fragment.dialog.AllowUpDatePreciseFragment", bundle);
                this.fragment.dismissSafely();
                return;
            }
        }
    }
}
