/*
 * A consumer whose kind picks its behaviour: kinds 0 and 1 ignore the value, and any other kind
 * casts it to zzqx and calls L on it. The shared default instance uses kind 2.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzeb;
import com.google.android.gms.internal.ads.zzqx;

public final class KindedConsumer implements zzeb {
    public static final KindedConsumer defaultInstance = new KindedConsumer(2);
    public final int kind;

    @Override
    public final void b(Object value) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                break;
            default:
                ((zzqx) value).L();
                break;
        }
    }

    public KindedConsumer(int i) {
        this.kind = i;
    }
}
