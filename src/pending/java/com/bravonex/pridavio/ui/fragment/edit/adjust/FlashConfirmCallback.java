package com.bravonex.pridavio.ui.fragment.edit.adjust;

import unnamed.ConfirmListener;

/**
 * Closes the flash fragment on confirm unless enabled has been cleared. It starts out true.
 */
public final class FlashConfirmCallback implements ConfirmListener {
    public final FlashFragment fragment;
    public boolean enabled;

    public FlashConfirmCallback(FlashFragment flashFragment) {
        this.fragment = flashFragment;
        this.enabled = true;
    }

    @Override
    public final void onConfirm() {
        if (this.enabled) {
            this.fragment.closeFragment();
        }
    }
}
