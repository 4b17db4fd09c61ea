/*
 * Sends a PipFragment button tap to that fragment's presenter by kind, and refreshes the undo and
 * redo buttons after each history step.
 */
package unnamed;

import android.view.View;

/**
 * The buttons of PipFragment: 0 apply, 1 cancel, 2 redo, 3 undo (the "pip" history).
 */
public final class PipClickListener implements View.OnClickListener {
    public final PipFragment fragment;
    public final int kind;

    public PipClickListener(PipFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The presenter is read at tap time, so the listener follows whatever presenter the
        // fragment holds then.
        PipPresenter presenter = this.fragment.presenter;
        switch (this.kind) {
            case 0:
                presenter.onConfirm();
                presenter.notifyViewChanged();
                return;
            case 1:
                presenter.onCancel(12);
                return;
            case 2:
                presenter.history.redo();
                this.fragment.updateUndoRedoUi();
                return;
            // Any kind other than 0, 1 or 2 lands here and undoes.
            default:
                presenter.history.undo();
                this.fragment.updateUndoRedoUi();
        }
    }
}
