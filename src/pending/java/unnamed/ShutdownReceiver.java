/*
 * A one-shot broadcast receiver. Only the first delivery, guarded by a shared AtomicBoolean,
 * unregisters the receiver and wraps the result holder in a CallableFuture. That future is run on
 * the executor and handed to the callback. Later deliveries are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ShutdownReceiver extends BroadcastReceiver {
    public final AtomicBoolean receiverCalled;
    public final Context context;
    public final ResultCallback callback;
    public final ListenerHolder2 resultHolder;
    public final Executor executor;

    public ShutdownReceiver(AtomicBoolean receiverCalled, Context context, ResultCallback callback, ListenerHolder2 resultHolder, Executor executor) {
        super();
        this.receiverCalled = receiverCalled;
        this.context = context;
        this.callback = callback;
        this.resultHolder = resultHolder;
        this.executor = executor;
    }

    @Override
    public final void onReceive(Context receiverContext, Intent intent) {
        // compareAndSet lets exactly one call proceed, even when deliveries race or another holder
        // of the flag has already set it.
        if (this.receiverCalled.compareAndSet(false, true)) {
            Context appContext = this.context;

            try {
                appContext.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                // already unregistered
            }

            ResultCallback callback = this.callback;
            ListenerHolder2 holder = this.resultHolder;
            Executor executor = this.executor;
            CallableFuture future = new CallableFuture();
            future.task = new CallableFutureTask(future, holder);
            // The future is given to the callback right after it is queued, so the callback may
            // receive it before it completes.
            executor.execute(future);
            callback.deliver(future);
        }
    }
}
