package unnamed;

import android.view.View;

/**
 * End of the cutout background's colour drop panel (kind 11): the cancel button that the page hid
 * while the panel was open (cancelButton, shown again unless keepHidden) comes back, and the
 * picture is drawn with the picked colour.
 */
public final class PanelCloseTask implements PlaybackListener {
    public final int kind;
    public final CutoutBgFragment2 fragment;
    public final View cancelButton;
    public final boolean keepHidden;

    public PanelCloseTask(int kind, CutoutBgFragment2 fragment, View cancelButton, boolean keepHidden) {
        this.kind = kind;
        this.fragment = fragment;
        this.cancelButton = cancelButton;
        this.keepHidden = keepHidden;
    }

    @Override
    public void onIndexChanged(int color) {
        onFinished2();
    }

    @Override
    public void onFinished2() {
        ViewUtils.setVisible(this.cancelButton, !this.keepHidden);
        this.fragment.presenter.requestRender();
    }
}
