package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;

/**
 * Opens a page with a circular reveal from (cx, cy) once it is laid out; FileDownloader.closeFragment
 * closes it the same way in reverse.
 */
public final class CircularRevealLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final int cx;
    public final int cy;

    public CircularRevealLayoutListener(View view, int cx, int cy) {
        this.view = view;
        this.cx = cx;
        this.cy = cy;
    }

    @Override
    public void onGlobalLayout() {
        // Only the first layout reveals the page.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (!view.isAttachedToWindow()) {
            return;
        }
        float radius = (float) Math.hypot(Math.max(cx, view.getWidth() - cx), Math.max(cy, view.getHeight() - cy));
        Animator animator = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0f, radius);
        animator.setDuration(300);
        animator.start();
    }
}
