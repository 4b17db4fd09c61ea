/*
 * Turns the outline page's seek bar into the outline's width: a drag by the user is written into
 * the presenter's current outline style, and the picture is then asked to draw again.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * The top bar of the outline page (kind 10): its seek bar sets the outline width.
 */
public final class CutoutOutlineChangListener implements ClickAndProgressListener {
    public final int kind;
    public final CutoutOutlineFragment fragment;

    public CutoutOutlineChangListener(int kind, CutoutOutlineFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResetClick() {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false leaves the touch to the view's own handling.
        return false;
    }

    @Override
    public void onAdjustValueChanged(int progress, boolean fromUser, int index) {
        CutoutOutlinePresenter presenter = this.fragment.presenter;
        // Progress set by code rather than the user, or a page with no outline style yet, changes
        // nothing.
        if (!fromUser || presenter.currentStyle == null) {
            return;
        }
        presenter.currentStyle.copSecond = progress;
        this.fragment.requestRender();
    }
}
