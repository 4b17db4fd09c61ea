/*
 * Dialog cancel listener that stops the countdown on its TimeDownTextView, so cancelling the
 * dialog, for example by back press or an outside touch, halts the timer.
 */
package unnamed;

import android.content.DialogInterface;

import com.bravonex.pridavio.widget.normal.TimeDownTextView;

public final class TimeDownCancelListener implements DialogInterface.OnCancelListener {
    public final TimeDownTextView view;

    public TimeDownCancelListener(TimeDownTextView timeDownTextView) {
        this.view = timeDownTextView;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        this.view.stopCountdown();
    }
}
