/*
 * Turns a dialog fragment's result bundle into an action on a FlashFragment. A confirm result
 * clears the callback's enabled flag, stores a preference marking the confirmation, and starts the
 * presenter with progress. A cancel result closes the fragment. The confirm flag is checked first,
 * so a bundle carrying both flags is handled as a confirm.
 */
package com.bravonex.pridavio.ui.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import unnamed.FlashPresenter;
import unnamed.Analytics;
import unnamed.Preferences;

import com.bravonex.pridavio.ui.fragment.edit.adjust.FlashConfirmCallback;

/**
 * Every instance is cast to FlashConfirmCallback, so a subclass of any other type fails with
 * ClassCastException.
 */
public abstract class ConfirmDialogResultListener implements BaseDialogFragment.FragmentResultListener {
    @Override
    public final void onResultReceived(Bundle bundle) {
        if (bundle.getBoolean("onConfirmClick")) {
            String FunctionID = bundle.getString("ARGUMENTS_IS_FUNCTION_ID", "");
            FlashConfirmCallback confirmDialogFragmentListener = (FlashConfirmCallback) this;
            // Clearing enabled makes a later onConfirm on the same callback do nothing instead of
            // closing the fragment.
            confirmDialogFragmentListener.enabled = false;
            Preferences.putBoolean("ConfirmUpdatePreciseFlash", true);
            ArrayList arrayList = Analytics.resumedPages;
            TextUtils.isEmpty("");
            confirmDialogFragmentListener.fragment.presenter.startWithProgress();
        } else if (bundle.getBoolean("onCancelClick")) {
            ((FlashConfirmCallback) this).fragment.closeFragment();
        }
    }
}
