/*
 * Delivers a queued list of callbacks once, on the main thread. flushPending marks the dispatcher
 * flushed, then copies and clears the queue under the object lock, so any later call returns at
 * once. The copy runs directly when the caller is already on the main looper; otherwise it is
 * posted to a main-looper Handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;

public final class CallbackDispatcher {
    public volatile boolean flushed;
    public final AtomicBoolean flushStarted = new AtomicBoolean(false);
    public final ArrayList pendingCallbacks = new ArrayList();

    public final void flushPending(Context context) {
        Ref.ObjectRef holder = new Ref.ObjectRef();
        synchronized (this) {
            if (flushed) {
                return;
            }
            flushed = true;
            holder.element = new ArrayList(pendingCallbacks);
            pendingCallbacks.clear();
        }
        // An empty copy still leaves the dispatcher marked flushed, so nothing is delivered later
        // either.
        if (((List) holder.element).isEmpty()) {
            return;
        }
        CallbackRunnable runnable = new CallbackRunnable(0, holder, context);
        if (java.util.Objects.equals(Looper.myLooper(), Looper.getMainLooper())) {
            runnable.invoke();
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(runnable::invoke);
    }
}
