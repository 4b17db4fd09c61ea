package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * The smooth scroll of the headshot menu (HeadshotMenuController.smoothScrollTo): a linear scroll
 * to the target row that stops where the row snaps by the given preference
 * (LinearSmoothScroller.SNAP_TO_START -1, SNAP_TO_ANY 0, SNAP_TO_END 1).
 */
public final class MenuSmoothScroller extends LinearSmoothScroller {
    public final int snapPreference;

    public MenuSmoothScroller(Context context, int snapPreference) {
        super(context);
        this.snapPreference = snapPreference;
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return snapPreference;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return snapPreference;
    }
}
