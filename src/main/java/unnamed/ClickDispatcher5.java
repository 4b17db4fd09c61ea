/*
 * Routes a click to one of two actions on a PipBlendFragment, chosen by the mode fixed at
 * construction. Mode 0 asks the presenter for progress step 12 unless the host's progress bar is
 * showing, and any other mode acts as a back press.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher5 implements View.OnClickListener
{
    public final int mode;
    public final PipBlendFragment target;

    public ClickDispatcher5(final PipBlendFragment target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            default: {
                this.target.onBackPressed();
                break;
            }
            case 0: {
                // A busy progress bar swallows the click, so step 12 is never requested while the
                // host is loading.
                if (!this.target.hostActivity.isProgressBarShown()) {
                    this.target.presenter.onProgressChanged(12);
                    break;
                }
                break;
            }
        }
    }
}
