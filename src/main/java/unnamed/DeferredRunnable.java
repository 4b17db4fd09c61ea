package unnamed;

import android.view.View;

/**
 * The task of BaseEditFragment.runAfterLayout: runs the runnable once, on the touch view's next
 * layout or at the fallback delay, whichever comes first, and then removes the layout listener.
 */
public final class DeferredRunnable implements Runnable {
    public final BaseEditFragment fragment;
    public final boolean[] fired;
    public final View view;
    public final View.OnLayoutChangeListener[] listener;
    public final Runnable runnable;
    public final int kind;

    public DeferredRunnable(BaseEditFragment fragment, boolean[] fired, View view, View.OnLayoutChangeListener[] listener, Runnable runnable, int kind) {
        this.fragment = fragment;
        this.fired = fired;
        this.view = view;
        this.listener = listener;
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.fired[0]) {
            return;
        }
        this.fired[0] = true;
        this.view.removeOnLayoutChangeListener(this.listener[0]);
        this.view.removeCallbacks(this);
        this.runnable.run();
    }
}
