/*
 * Keeps the latest window layout of an activity and passes it to listeners. accept hands raw
 * WindowLayoutInfo to updateLayoutInfo, which converts it with LayoutInfoConverter, stores the
 * snapshot and sends it to each listener in insertion order. addListener first replays the stored
 * snapshot to the newcomer. One ReentrantLock guards both the snapshot and the set, so a listener
 * added during an update gets either the replay or the update's notification, never both.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantLock;

public final class WindowLayoutTracker implements ValueListener {
    public LayoutInfoSnapshot windowLayoutInfo;
    public final ReentrantLock computingLayoutInfo;
    public final BaseActivity extensionsComponent;
    /**
     * Insertion order sets notification order; adding the same listener again doesn't double its
     * notifications, though it gets the replay again.
     */
    public final LinkedHashSet listeners;

    public WindowLayoutTracker(BaseActivity baseActivity) {
        this.extensionsComponent = baseActivity;
        this.computingLayoutInfo = new ReentrantLock();
        this.listeners = new LinkedHashSet();
    }

    @Override
    public final void accept(Object arg) {
        updateLayoutInfo((WindowLayoutInfo) arg);
    }

    public final void addListener(ActionConsumer actionConsumer) {
        ReentrantLock lock = this.computingLayoutInfo;
        lock.lock();
        try {
            LayoutInfoSnapshot current = this.windowLayoutInfo;
            // New listeners get the last known layout right away.
            if (current != null) {
                actionConsumer.accept(current);
            }
            this.listeners.add(actionConsumer);
        } finally {
            lock.unlock();
        }
    }

    public final void updateLayoutInfo(WindowLayoutInfo windowLayoutInfo) {
        ReentrantLock lock = this.computingLayoutInfo;
        lock.lock();
        try {
            this.windowLayoutInfo = LayoutInfoConverter.translate(this.extensionsComponent, windowLayoutInfo);
            // Listeners run while the lock is held, so a slow listener delays other updates and
            // additions.
            for (Object listener : this.listeners) {
                ((ValueListener) listener).accept(this.windowLayoutInfo);
            }
        } finally {
            lock.unlock();
        }
    }
}
