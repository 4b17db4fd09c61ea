package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * The top bar listener of the edit pages (EditTopView.setOnClickAndProgressChangeListener). kind 2
 * is the picture-in-picture page, whose seek bar sets the selected picture's opacity; kind 3 is the
 * remove page (kind 0, the cartoon page, is its page's to add). On the edit pages a press on the
 * right icon shows the original image until release.
 */
public final class ProgressChangeListener implements ClickAndProgressListener {
    public final Object fragment;
    public final int kind;

    public ProgressChangeListener(Object fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onResetClick() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!(this.fragment instanceof BaseEditFragment)) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            ((BaseEditFragment) this.fragment).setPreviewVisible(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            ((BaseEditFragment) this.fragment).setPreviewVisible(false);
        }
        return true;
    }

    @Override
    public void onAdjustValueChanged(int progress, boolean fromUser, int index) {
        if (this.kind != 2 || !fromUser) {
            return;
        }
        PipFragment pipFragment = (PipFragment) this.fragment;
        EditableSticker selected = pipFragment.presenter.pipList.getSelected();
        if (selected != null) {
            selected.mAlpha = progress;
            pipFragment.requestRender();
        }
    }
}
