package unnamed;

import android.view.View;

public final class LayoutHeightListener implements View.OnLayoutChangeListener {
    public final Runnable action;
    public final int height;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Runs the action once, as soon as the view's height differs from the given one
        if (bottom - top == this.height) {
            return;
        }
        // Removed before the action runs so a layout triggered by the action cannot fire it again.
        view.removeOnLayoutChangeListener(this);
        this.action.run();
    }

    /**
     * height is compared against bottom - top, in pixels.
     */
    public LayoutHeightListener(int height, Runnable runnable) {
        this.height = height;
        this.action = runnable;
    }
}
