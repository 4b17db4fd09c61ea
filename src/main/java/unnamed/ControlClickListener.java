package unnamed;

import android.view.View;

import java.util.HashMap;

/**
 * The AI beauty screen's small controls. 0 and 1: the teeth-tidy toggle's left (off) and right (on)
 * labels. 2: the confirm of the apply-with-locked-content dialog: the levels that need unlocking
 * are reset on the current face, the list marks and unlock offer follow.
 */
public final class ControlClickListener implements View.OnClickListener, Runnable {
    public final AiBeautyFragment fragment;
    public final int kind;

    public ControlClickListener(AiBeautyFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        run();
    }

    @Override
    public void run() {
        AiBeautyPresenter presenter = fragment.presenter;
        switch (kind) {
            case 0:
                presenter.setTeethEnabled(false);
                break;
            case 1:
                presenter.setTeethEnabled(true);
                break;
            default:
                HashMap<Integer, Boolean> changed = presenter.resetFaceUnlocks(presenter.faceProperty);
                fragment.updateChangedItems(changed);
                fragment.hideUnlockView();
                fragment.updateTopContainer(presenter.faceProperty);
                fragment.requestRender();
                break;
        }
    }
}
