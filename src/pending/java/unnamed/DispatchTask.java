/*
 * Runnable that delivers one stored listener event when run. Kind 0 reports a load error to a
 * MediaSourceEventListener; any other kind sends a session event to the DrmEventListener held by
 * the SessionOwner. The four Object fields are cast per kind, so a caller must pass the types that
 * kind expects, or run throws ClassCastException.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final IOException exception;
    public final boolean flag;

    public DispatchTask(Object first, Object second, Object third, Object fourth, IOException exception, boolean flag, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.exception = exception;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ListenerDispatcher2 dispatcher = (ListenerDispatcher2) first;
                MediaSourceEventListener listener = (MediaSourceEventListener) second;
                CounterRegistry registry = (CounterRegistry) third;
                MediaLoadInfo mediaLoadInfo = (MediaLoadInfo) fourth;
                // The stored exception and flag are passed through unchanged as the last two
                // arguments.
                listener.onLoadError(dispatcher.eventType, dispatcher.mediaSource, registry, mediaLoadInfo, this.exception, this.flag);
                return;
            default:
                SessionOwner sessionOwner = (SessionOwner) first;
                Pair eventAndId = (Pair) second;
                Callback callback = (Callback) third;
                Bundler data = (Bundler) fourth;
                ((DrmEventListener) sessionOwner.holder.listener).onSessionEvent((Integer) eventAndId.first, (MediaPeriodId) eventAndId.second, callback, data, this.exception, this.flag);
                return;
        }
    }
}
