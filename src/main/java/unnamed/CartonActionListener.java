package unnamed;

import android.view.View;

/**
 * Clicks of the carton screen. 0: "continue" of the face picker: the chosen face is confirmed,
 * the style list comes back and the parked item starts; 1: cancel of the progress dialog: the
 * running AI task of the current item is cancelled and its cached result restored.
 */
public final class CartonActionListener implements View.OnClickListener {
    public final CartonFragmentBase fragment;
    public final int kind;

    public CartonActionListener(CartonFragmentBase fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        CartonPresenter presenter = fragment.presenter;
        if (presenter == null) return;
        if (kind == 0) {
            if (presenter.faceState.flag < 0) return;
            presenter.faceState.writable = true;
            fragment.showCartonViews();
            fragment.submitPendingItem();
            return;
        }
        if (presenter.currentItem != null) {
            presenter.reloadFunction(presenter.currentItem.mFunction);
        }
    }
}
