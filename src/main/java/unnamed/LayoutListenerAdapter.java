package unnamed;

import android.view.View;

/**
 * A layout-change listener that runs its task on each layout change of the view it is added to;
 * the task removes the listener when it should run only once (see DeferredRunnable).
 */
public final class LayoutListenerAdapter implements View.OnLayoutChangeListener {
    public final int kind;
    public final Runnable task;

    public LayoutListenerAdapter(int kind, Runnable task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.task.run();
    }
}
