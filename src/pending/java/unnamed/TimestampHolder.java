/*
 * Holds one long, which the no-argument constructor starts at Long.MIN_VALUE, and b passes it to c
 * of the zzqx it receives. createBuilder wraps this holder in a TimestampBuilder.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeb;
import com.google.android.gms.internal.ads.zzqx;

public final class TimestampHolder implements zzeb {
    public long lastValue;

    public TimestampHolder() {
        this.lastValue = Long.MIN_VALUE;
    }

    public TimestampBuilder createBuilder() {
        return new TimestampBuilder(this);
    }

    @Override // com.google.android.gms.internal.ads.zzeb
    public void b(Object obj) {
        ((zzqx) obj).c(this.lastValue);
    }

    // Leaves lastValue at zero instead of the unset marker.
    public TimestampHolder(int i) {
    }
}
