/*
 * Consumer that calls zza() on the zzwu it receives; any other argument type fails with
 * ClassCastException. Variant 0 first reads the static zzwd.g, which triggers zzwd's class
 * initialization if that has not yet happened. Every other variant skips that read.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzvr;
import com.google.android.gms.internal.measurement.zzwd;
import com.google.android.gms.internal.measurement.zzwu;

import java.util.function.Consumer;

public final class ZeroableConsumer implements Consumer {
    public final int variant;

    public ZeroableConsumer(int i) {
        this.variant = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.variant) {
            case 0:
                zzwu target = (zzwu) obj;
                zzvr defaults = zzwd.g;
                target.zza();
                return;
            default:
                zzwu other = (zzwu) obj;
                other.zza();
                return;
        }
    }
}
