/*
 * Base class for tracking one changing state value for a set of listeners, all guarded by lock.
 * Subclasses supply readState, startTracking and stopTracking.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class ConstraintTracker {
    public static final int DEFAULT_FLAG = 0;
    public final Context context;
    public Object state;
    public final WorkTaskExecutor taskExecutor;
    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet();

    static {
        Logger3.tag("ConstraintTracker");
    }

    public ConstraintTracker(Context context, WorkTaskExecutor taskExecutor) {
        // The application context is kept rather than the one passed in.
        this.context = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public abstract Object readState();

    public final void removeListener(ConstraintListener listener) {
        synchronized (this.lock) {
            // Tracking stops only when a listener was actually removed and none remain.
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public final void setState(Object newState) {
        synchronized (this.lock) {
            Object current = this.state;
            if (current != newState) {
                // Identical or equal values are ignored. A null new value still replaces a
                // non-null one, since equals(null) is false.
                if (current == null || !current.equals(newState)) {
                    this.state = newState;
                    // Listeners are copied so the executor task works on a snapshot taken under
                    // the lock.
                    ArrayList arrayList = new ArrayList(this.listeners);
                    ((Executor2) ((DefaultWorkTaskExecutor) this.taskExecutor).tertiary).execute(new SwitchTask(4, this, arrayList, false));
                }
            }
        }
    }

    public abstract void startTracking();

    public abstract void stopTracking();
}
