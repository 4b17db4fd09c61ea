/*
 * Runs R0 on the service, then on API 30 and above reads the stored trigger timestamps and adds
 * each pending event that is newer than its key's stamp to the service's list, finishing with q1.
 */
package unnamed;

import android.os.Build;
import android.util.SparseArray;

import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzlj;
import com.google.android.gms.measurement.internal.zzoh;

import java.util.List;

public final class PendingEventFlushTask implements Runnable {
    public final zzlj service;
    public final List pendingEvents;

    public PendingEventFlushTask(zzlj service, List pendingEvents) {
        this.service = service;
        this.pendingEvents = pendingEvents;
    }

    @Override
    public final void run() {
        zzlj service = this.service;
        List events = this.pendingEvents;

        service.R0();
        // SparseArray.contains, used below, exists only from API level 30; older devices stop
        // after R0 and never call q1.
        if (Build.VERSION.SDK_INT < 30) {
            return;
        }

        PersistedConfig config = ((zzic) service.b).e;
        zzic.f(config);
        SparseArray<Long> timestamps = config.getTriggerTimestamps();

        // Skip events not newer than the stored timestamp for their source
        for (zzoh event : (List<zzoh>) events) {
            int consent = event.c;
            // With 500 stored under an event's c, an event whose b is 600 is added and one whose b
            // is 500 is not; a key with no stored entry always passes.
            if (!timestamps.contains(consent) || (Long) timestamps.get(consent) < event.b) {
                service.p1().add(event);
            }
        }

        service.q1();
    }
}
