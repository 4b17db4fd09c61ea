/*
 * Pairs a name with the elapsed-realtime moment at which the marker was created.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.measurement.internal.zzpg;

public final class SessionMarker {
    public final String name;
    public final long startTime;

    public SessionMarker(zzpg service, String name) {
        this.name = name;
        ((DefaultClock) service.I()).getClass();
        // elapsedRealtime counts milliseconds since boot, including sleep, and is unaffected by
        // wall-clock changes.
        this.startTime = SystemClock.elapsedRealtime();
    }
}
