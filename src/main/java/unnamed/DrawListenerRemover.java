/*
 * On the next global layout of the given view, detaches the stored draw listener from that view's
 * observer.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class DrawListenerRemover implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewTreeObserver.OnDrawListener listener;
    public final View view;

    @Override
    public final void onGlobalLayout() {
        // Asks the view for its observer at call time instead of keeping one, because an observer
        // fetched earlier may no longer be alive.
        this.view.getViewTreeObserver().removeOnDrawListener(this.listener);
    }

    public DrawListenerRemover(ViewTreeObserver.OnDrawListener drawListener, View view) {
        this.listener = drawListener;
        this.view = view;
    }
}
