/*
 * Binder stub that adapts the measurement event callback to an AppMeasurementSdk.OnEventListener.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzcx;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class EventHandlerProxy extends zzcx {
    public final AppMeasurementSdk.OnEventListener listener;

    public EventHandlerProxy(AppMeasurementSdk.OnEventListener listener) {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
        this.listener = listener;
    }

    @Override
    public final void X0(long eventId, Bundle extras, String symbol, String origin) {
        // Forwards all four event arguments unchanged.
        this.listener.a(eventId, extras, symbol, origin);
    }

    @Override
    public final int z1() {
        // Uses the wrapped listener's identity hash, so two proxies around the same listener
        // report the same value.
        return System.identityHashCode(this.listener);
    }
}
