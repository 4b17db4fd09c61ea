package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackDispatcher {
    public volatile boolean flushed;
    public final AtomicBoolean flushStarted = new AtomicBoolean(false);
    public final ArrayList pendingCallbacks = new ArrayList();

    /**
     * Runs only once: the first call empties the pending list, and later calls return early. The
     * snapshot is taken under the lock and the callbacks run outside it, inline on the main thread
     * or otherwise posted to the main handler.
     */
    public final void flushPending(Context context) {
        ValueHolder holder = new ValueHolder();
        synchronized (this) {
            if (flushed) {
                return;
            }
            flushed = true;
            holder.value = new ArrayList(pendingCallbacks);
            pendingCallbacks.clear();
        }
        if (((List) holder.value).isEmpty()) {
            return;
        }
        DispatchKey key = ExceptionTransformFuture.defaultKey;
        CallbackRunnable runnable = new CallbackRunnable(0, holder, context);
        if (ObjectsUtil.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            runnable.invoke();
            return;
        }
        Handler handler = (Handler) ExceptionTransformFuture.mainHandler.getValue();
        handler.post(new TaskDispatchRunnable(0, runnable));
    }
}
