/*
 * Measurement event listener that forwards only events named in the owner's allowedEvents to the
 * owner's callback.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.android.gms.measurement.internal.zzlt;

public final class AnalyticsEventListener implements AppMeasurementSdk.OnEventListener {

    public final EventSubscription owner;

    public AnalyticsEventListener(EventSubscription owner) {
        this.owner = owner;
    }

    @Override
    public final void a(long j, Bundle bundle, String str, String str2) {
        if (this.owner.allowedEvents.contains(str2)) {
            Bundle bundle2 = new Bundle();
            NameList allEvents = EventNames.ALL;
            // The event name is mapped with zzlt.b over two zzjm tables, and when that returns
            // null the original name goes under the "events" key instead.
            String strB = zzlt.b(str2, zzjm.f, zzjm.a);
            bundle2.putString("events", strB != null ? strB : str2);
            this.owner.callback.onEvents(bundle2);
        }
    }
}
