/*
 * Lets a layout listener be registered on a view's tree observer without the observer keeping that
 * listener alive. The view is read from the inherited reference field as a WeakReference, and the
 * listener is held in listenerRef.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import java.lang.ref.WeakReference;

/**
 * Forwards global layout callbacks to a weakly held listener. Once that listener is gone, it
 * unregisters itself from the view's live tree observer.
 */
public final class WeakGlobalLayoutListener
    extends BaseBuffer
    implements OnGlobalLayoutListener
{
    public final WeakReference listenerRef;

    public WeakGlobalLayoutListener(View parent, OnGlobalLayoutListener childListener)
    {
        super(parent);
        this.listenerRef = new WeakReference<>(childListener);
    }

    public void attachTo(ViewTreeObserver watchedObserver)
    {
        watchedObserver.addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout()
    {
        OnGlobalLayoutListener listener = (OnGlobalLayoutListener) listenerRef.get();
        if (listener != null) {
            listener.onGlobalLayout();

            return;
        }

        // The listener has been collected, so this wrapper removes itself, using the view's
        // current observer and only if that observer is still alive.
        View view = (View) ((WeakReference) reference).get();
        ViewTreeObserver topObserver = view != null? view.getViewTreeObserver() : null;
        if (topObserver != null && topObserver.isAlive()) {
            topObserver.removeOnGlobalLayoutListener(this);
        }
    }
}
