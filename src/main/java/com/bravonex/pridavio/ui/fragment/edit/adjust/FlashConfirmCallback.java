/*
 * Holds the FlashFragment that a confirm dialog acts on, plus an enabled flag that starts true.
 * onConfirm closes the fragment only while that flag is still set.
 */
package com.bravonex.pridavio.ui.fragment.edit.adjust;

import com.bravonex.pridavio.ui.fragment.dialog.ConfirmDialogResultListener;

public final class FlashConfirmCallback extends ConfirmDialogResultListener {
    public final FlashFragment fragment;
    public boolean enabled;

    public FlashConfirmCallback(FlashFragment flashFragment) {
        this.fragment = flashFragment;
        this.enabled = true;
    }

    public final void onConfirm() {
        if (this.enabled) {
            this.fragment.closeFragment();
        }
    }
}
