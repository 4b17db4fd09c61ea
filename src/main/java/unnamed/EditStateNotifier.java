/*
 * Delivers one boolean to every listener of a GraphicsContextManager: run copies the shared
 * listener list while holding its monitor, then calls each listener after releasing it.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Posted by GraphicsContextManager to the main thread: mode 0 tells every EditStateListener the
 * render result, mode 1 the loading state.
 */
public final class EditStateNotifier implements Runnable {
    public final GraphicsContextManager manager;
    public final boolean value;
    public final int mode;

    public EditStateNotifier(GraphicsContextManager manager, boolean value, int mode) {
        this.manager = manager;
        this.value = value;
        this.mode = mode;
    }

    @Override
    public void run() {
        ArrayList listeners;
        // Iterating a copy means listeners added or removed during the callbacks do not change
        // this loop.
        synchronized (this.manager.listeners) {
            listeners = new ArrayList(this.manager.listeners);
        }
        for (Object listener : listeners) {
            // Any mode other than 0, not just 1, reaches onLoadingChanged.
            if (this.mode == 0) {
                ((EditStateListener) listener).onRenderResult(this.value);
            } else {
                ((EditStateListener) listener).onLoadingChanged(this.value);
            }
        }
    }
}
