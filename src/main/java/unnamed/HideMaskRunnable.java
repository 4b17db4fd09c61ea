package unnamed;

import android.view.View;

/**
 * The remove page's mask overlay steps: kind 1 lines the overlay up with the laid-out picture, kind
 * 2 is the auto-hide after a stroke (a fade), kind 3 ends the hide by taking the overlay off screen.
 */
public final class HideMaskRunnable implements Runnable {
    public final RemoveFragment fragment;
    public final int kind;

    public HideMaskRunnable(RemoveFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 1:
                this.fragment.syncMaskTransform();
                return;
            case 2:
                this.fragment.hideMask(true);
                return;
            default:
                if (this.fragment.maskView != null) {
                    this.fragment.maskView.setVisibility(View.GONE);
                }
        }
    }
}
