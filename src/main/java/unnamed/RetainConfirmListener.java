package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bravonex.pridavio.widget.normal.TimeDownTextView;

/**
 * The button of the new-user discount dialog: stops the dialog's countdown, closes it, then runs
 * the page's choice (ProDialogListener).
 */
public final class RetainConfirmListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final TimeDownTextView countdown;
    public final Dialog dialog;
    public final View.OnClickListener listener;

    public RetainConfirmListener(AppCompatActivity activity, TimeDownTextView countdown, Dialog dialog, View.OnClickListener listener) {
        this.activity = activity;
        this.countdown = countdown;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        countdown.stopCountdown();
        dialog.dismiss();
        listener.onClick(view);
    }
}
