package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Top bar listener of an edit panel (EditTopView.setOnClickAndProgressChangeListener); kind picks
 * the panel. 28: the collage background panel (BackgroundFragment), whose top bar shows only its
 * slider: a move of it by the user is noted in mProgressChangedByUser, which the panel keeps over
 * recreation.
 */
public final class HandHelper implements ClickAndProgressListener {
    public final int kind;
    public final Object target;

    public HandHelper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** The reset button is hidden on this panel. */
    @Override
    public void onResetClick() {
    }

    /** The compare icon is hidden on this panel: the touch is not taken. */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }

    @Override
    public void onAdjustValueChanged(int progress, boolean fromUser, int index) {
        if (this.kind == 28 && fromUser) {
            ((BackgroundFragment) this.target).mProgressChangedByUser = true;
        }
    }
}
