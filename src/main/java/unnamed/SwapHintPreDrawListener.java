package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * The gallery's swap hint (TaskRunnable kind 20 makes it visible at alpha 0): once it is about to
 * draw, the listener removes itself and the hint fades in. The fragment cancels the fade when it
 * goes (GalleryTypeFragment: swapHint.animate().cancel()).
 */
public final class SwapHintPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final GalleryTypeFragment fragment;
    public final View hint;

    public SwapHintPreDrawListener(GalleryTypeFragment fragment, View hint) {
        this.fragment = fragment;
        this.hint = hint;
    }

    @Override
    public boolean onPreDraw() {
        hint.getViewTreeObserver().removeOnPreDrawListener(this);
        hint.animate().alpha(1.0f).setDuration(300L).start();
        return true;
    }
}
