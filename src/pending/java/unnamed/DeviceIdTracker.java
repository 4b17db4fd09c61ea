package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class DeviceIdTracker {
    public final AppConstants owner;

    /**
     * Held weakly, so the tracker does not keep the context alive.
     */
    public final WeakReference contextRef;

    public final DeviceIdListener listener;

    public DeviceIdTracker(AppConstants connector, Context context) {
        this.owner = connector;
        this.contextRef = new WeakReference(context);
        this.listener = new DeviceIdListener(this);
        ListenerExecutor executor = connector.executorFactory.create(connector.callbackExecutor, null);
        // Context.registerDeviceIdChangeListener exists only on API 34 and later.
        context.registerDeviceIdChangeListener(new ExecutorAdapter(executor,1), this.listener);
    }

    public final void unregister() {
        Context context = (Context) this.contextRef.get();
        // A collected context has nothing left to unregister from.
        if (context == null) {
            return;
        }
        context.unregisterDeviceIdChangeListener(this.listener);
    }
}
