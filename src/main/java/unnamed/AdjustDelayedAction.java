/*
 * Runs a deferred close of a ResetRgbFragment. In mode 0 it first resets the adjust screen reached
 * through the fragment's presenter. In every mode it ends by calling owner.onBackPressed().
 */
package unnamed;

import com.bravonex.pridavio.databinding.FragmentAdjustBinding;
import android.view.View;

public final class AdjustDelayedAction extends DelayedAction {
    public final int mode;
    public final ResetRgbFragment owner;

    public AdjustDelayedAction(ResetRgbFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        ResetRgbFragment owner = this.owner;
        // Mode 1 and any other value take the same path, so only mode 0 changes behaviour.
        switch (mode) {
            case 0:
                // With no presenter the reset is skipped, but the fragment still goes back. The
                // presenter's target is cast to AdjustFragment, so any other target type throws
                // ClassCastException.
                ActionDispatcher presenter = owner.presenter;
                if (presenter != null) {
                    AdjustFragment adjustFragment = (AdjustFragment) presenter.target;
                    adjustFragment.presenter.resetAdjust();
                    adjustFragment.adapter.setSelectedPosition(-1);
                    adjustFragment.binding.topContainer.setSeekBarVisibility(8, 3);
                    adjustFragment.updateResetButton(false);
                    adjustFragment.binding.topContainer.binding.ivTopviewRight.setVisibility(View.GONE);
                }
                owner.onBackPressed();
                break;
            case 1:
                owner.onBackPressed();
                break;
            default:
                owner.onBackPressed();
                break;
        }
    }
}
