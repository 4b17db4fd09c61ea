package com.bravonex.pridavio.ui.fragment.dialog;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

import unnamed.FlashPresenter;
import unnamed.ErrorReporter;
import unnamed.FlashConfirmDialogListener;
import unnamed.FontDescriptor;

/**
 * Every instance is cast to FlashConfirmDialogListener, so a subclass of any other type fails with
 * ClassCastException.
 */
public abstract class ConfirmDialogResultListener implements BaseDialogFragment.FragmentResultListener {
    @Override
    public final void onResultReceived(Bundle bundle) {
        // Confirm takes precedence if both flags are set. A bundle with neither flag does nothing.
        if (bundle.getBoolean("onConfirmClick")) {
            String FunctionID = bundle.getString("ARGUMENTS_IS_FUNCTION_ID", "");
            FlashConfirmDialogListener confirmDialogFragmentListener = (FlashConfirmDialogListener) this;
            confirmDialogFragmentListener.enabled = false;
            // The confirmation is recorded under "ConfirmUpdatePreciseFlash" before the presenter
            // starts.
            FontDescriptor.setBoolean("ConfirmUpdatePreciseFlash", true);
            ArrayList arrayList = ErrorReporter.entries;
            TextUtils.isEmpty("");
            ((FlashPresenter) confirmDialogFragmentListener.fragment.presenter).startWithProgress();
        } else if (bundle.getBoolean("onCancelClick")) {
            ((FlashConfirmDialogListener) this).fragment.closeFragment();
        }
    }
}
