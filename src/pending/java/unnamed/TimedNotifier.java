/*
 * Holds a clock and an optional listener; notifyListener forwards to the listener and does nothing
 * when none is set.
 */
package unnamed;

import com.google.android.gms.internal.time.zzk;

public final class TimedNotifier {
    public zzk clock;

    public TimeListener listener;

    public TimedNotifier() {
    }

    public final void notifyListener() {
        TimeListener listener = this.listener;
        if (listener != null) {
            listener.onEvent();
        }
    }
}
