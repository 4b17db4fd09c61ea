/*
 * Forwards scroll-change callbacks from a ViewTreeObserver to a listener held only through a weak
 * reference, so registering does not keep that listener alive. attachTo registers this object with
 * an observer. After the listener has been collected, the next callback removes this object from
 * the observer of the view held weakly by the superclass, provided that view still exists.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class ScrollListenerHolder extends TypedHolder implements ViewTreeObserver.OnScrollChangedListener {
    public final WeakReference<ViewTreeObserver.OnScrollChangedListener> listenerRef;

    public ScrollListenerHolder(View view, ViewTreeObserver.OnScrollChangedListener listener) {
        super(view);
        this.listenerRef = new WeakReference<>(listener);
    }

    public final void attachTo(ViewTreeObserver viewTreeObserver) {
        viewTreeObserver.addOnScrollChangedListener(this);
    }

    @Override
    public final void onScrollChanged() {
        ViewTreeObserver.OnScrollChangedListener listener = this.listenerRef.get();
        if (listener != null) {
            listener.onScrollChanged();
            return;
        }
        // The listener is gone: unregister from the view's observer while it is still alive
        View view = (View) ((WeakReference) value).get();
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            // An observer that is no longer alive cannot be changed, so it is treated like a
            // missing one and nothing is removed.
            if (!(viewTreeObserver != null && viewTreeObserver.isAlive())) {
                viewTreeObserver = null;
            }
            if (viewTreeObserver != null) {
                viewTreeObserver.removeOnScrollChangedListener(this);
            }
        }
    }
}
