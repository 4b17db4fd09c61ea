/*
 * Builds a Dialog from base_dialog_layout using the settings held in the public fields. build()
 * reads the texts, visibility flags and layoutResId once, as it runs. The confirm and cancel
 * buttons read positiveListener and cancelListener only when tapped, so those two can still change
 * after build(). Each build() inflates a new view and a new Dialog and keeps it in dialog; showing
 * it is left to the caller.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

import com.bravonex.pridavio.databinding.BaseDialogLayoutBinding;

import lornenor.pictureeditor.photoeditor.R;

/**
 * Builds the app's common dialog (base_dialog_layout): a title, a message or a content layout,
 * a confirm and a cancel button and a close icon. Set the public fields, then build() and show().
 */
public class CommonDialogBuilder {
    public final Context context;
    public final int themeResId;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public View.OnClickListener positiveListener;
    public View.OnClickListener cancelListener;
    public DialogInterface.OnDismissListener onDismissListener;
    /** View id to its action: an ActionCallback3 (closes the dialog when it returns true) or a View.OnClickListener. */
    public final SparseArray clickListeners = new SparseArray();
    public int layoutResId;
    /**
     * Both cancel flags start true, so back presses and outside taps close the dialog unless they
     * are turned off before build().
     */
    public boolean cancelable = true;
    public boolean cancelOnTouchOutside = true;
    public boolean showTitle = true;
    public boolean showClose = true;
    public boolean showPositive = true;
    public boolean showNegative = true;
    public Dialog dialog;

    /**
     * Uses the BaseDialog style when no theme is given.
     */
    public CommonDialogBuilder(Context context) {
        this(context, R.style.BaseDialog);
    }

    public CommonDialogBuilder(Context context, int themeResId) {
        this.context = context;
        this.themeResId = themeResId;
    }

    public final void setTitle(int resId) {
        this.title = context.getString(resId);
    }

    public final void setMessage(int resId) {
        this.message = context.getString(resId);
    }

    public final void setPositiveButton(int resId) {
        this.positiveText = context.getString(resId);
    }

    /** A layout shown in the content area, below the message. */
    public final void setLayout(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public final Dialog build() {
        Dialog dialog = new Dialog(context, themeResId);
        this.dialog = dialog;
        BaseDialogLayoutBinding binding = BaseDialogLayoutBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        // The dialog's dismiss callback is a DismissListener of kind 2 holding this builder;
        // onDismissListener itself is not set on the dialog here.
        dialog.setOnDismissListener(new DismissListener(2, this));

        binding.title.setText(title);
        // The title needs both showTitle and non-empty text, while the message shows for any
        // non-empty text with no flag.
        binding.title.setVisibility(showTitle && !TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
        binding.message.setText(message);
        binding.message.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        // A layoutResId of 0 means no custom layout; otherwise the layout is attached inside
        // contentContainer.
        if (layoutResId != 0) {
            LayoutInflater.from(context).inflate(layoutResId, binding.contentContainer, true);
        }
        binding.ivClose.setVisibility(showClose ? View.VISIBLE : View.GONE);
        // The close icon cancels rather than dismisses, so the dialog takes the same cancel path
        // as a back press.
        binding.ivClose.setOnClickListener(v -> dialog.cancel());

        // Only null falls back to the common_ok text; an empty string stays as an empty label.
        binding.btnConfirm.setText(positiveText != null ? positiveText : context.getString(R.string.common_ok));
        binding.btnConfirm.setVisibility(showPositive ? View.VISIBLE : View.GONE);
        binding.btnConfirm.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.onClick(v);
            }
            // The dialog closes after the listener in every case, including when no listener is
            // set.
            dialog.dismiss();
        });
        binding.btnCancle.setText(negativeText != null ? negativeText : context.getString(R.string.common_cancel));
        binding.btnCancle.setVisibility(showNegative ? View.VISIBLE : View.GONE);
        binding.btnCancle.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
            dialog.dismiss();
        });
        // The divider between the buttons shows only when both buttons are visible.
        binding.divideView.setVisibility(showPositive && showNegative ? View.VISIBLE : View.GONE);

        // Actions set by view id replace the default button handling.
        for (int i = 0; i < clickListeners.size(); i++) {
            // An id that the inflated view does not contain is skipped without error.
            View view = binding.getRoot().findViewById(clickListeners.keyAt(i));
            if (view == null) {
                continue;
            }
            Object action = clickListeners.valueAt(i);
            // Values of any other type are left unbound, so the view keeps whatever listener it
            // already had.
            if (action instanceof ActionCallback3) {
                view.setOnClickListener(new DialogClickListener3(this, (ActionCallback3) action));
            } else if (action instanceof View.OnClickListener) {
                view.setOnClickListener((View.OnClickListener) action);
            }
        }
        return dialog;
    }
}
