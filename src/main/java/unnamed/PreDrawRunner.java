/*
 * Runs two tasks once, just before the held view next draws. The first onPreDraw call unregisters
 * this listener and posts both tasks to a main-thread handler. Because secondAction goes to the
 * front of the queue, it runs before firstAction.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class PreDrawRunner implements ViewTreeObserver.OnPreDrawListener {

    public final AtomicReference viewRef;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final RunnableTask firstAction;
    public final RunnableTask secondAction;

    public PreDrawRunner(View view, RunnableTask firstAction, RunnableTask secondAction) {
        this.viewRef = new AtomicReference(view);
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final boolean onPreDraw() {
        // getAndSet(null) lets only the first call see the view, so a repeated callback posts
        // nothing.
        View view = (View) this.viewRef.getAndSet(null);
        if (view != null) {
            view.getViewTreeObserver().removeOnPreDrawListener(this);

            // Post first action
            this.handler.post(this.firstAction);

            // Post second action at front of queue
            this.handler.postAtFrontOfQueue(this.secondAction);

            return true;
        }
        // Returning true never cancels the pending draw.
        return true;
    }
}
