package unnamed;

import android.view.View;

/**
 * A row click of the reset popups (ResetRgbFragment, ResetRgbFragment2): the action runs after the
 * click, posted on the clicked view, so the press is drawn before the popup goes back.
 */
public abstract class DelayedAction implements View.OnClickListener, Runnable {
    @Override
    public void onClick(View view) {
        view.post(this);
    }
}
