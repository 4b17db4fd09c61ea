package com.bravonex.pridavio.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Base of the app's dialogs. It keeps the host context in mContext, names itself to the activity
 * tracker through getAnalyticsName, and shows and dismisses without failing once the host has
 * saved its state.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {
    public Context mContext;

    /** The request key the dialog's result is posted under; the opener sets it before show. */
    public String resultKey;

    /**
     * A result a dialog posts through its FragmentManager under a request key, received as the
     * bundle alone.
     */
    public interface FragmentResultListener extends androidx.fragment.app.FragmentResultListener {
        void onResultReceived(Bundle bundle);

        @Override
        default void onFragmentResult(String requestKey, Bundle result) {
            onResultReceived(result);
        }
    }

    public String getAnalyticsName() {
        return getClass().getSimpleName();
    }

    /**
     * True keeps the soft keyboard away from the dialog's window; dialogs with text fields return
     * false.
     */
    public boolean shouldAddImeFlag() {
        return true;
    }

    /**
     * Untitled dialog on a transparent window with a dimmed background.
     */
    public void initStyle() {
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null && shouldAddImeFlag()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        }
        return dialog;
    }

    /**
     * Shows the dialog; once the manager has saved its state the add is committed allowing state
     * loss instead of throwing.
     */
    public void showDialog(FragmentManager fragmentManager, String tag) {
        if (fragmentManager.isStateSaved()) {
            fragmentManager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(fragmentManager, tag);
        }
    }

    /**
     * Dismisses only while added, allowing state loss, so a late call after the host stopped does
     * nothing harmful.
     */
    public void dismissSafely() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }
}
