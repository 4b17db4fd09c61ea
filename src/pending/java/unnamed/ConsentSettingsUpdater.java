/*
 * Applies a boolean and an int fixed at construction to a new zzbil$zzbl message. The built result
 * is then attached to the message held by the target passed to c.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbie;
import com.google.android.gms.internal.ads.zzbil$zzbl;
import com.google.android.gms.internal.ads.zzbil$zzt;
import com.google.android.gms.internal.ads.zzbil$zzt$zza;
import com.google.android.gms.internal.ads.zzifg;

public final class ConsentSettingsUpdater implements zzbie {
    public final boolean enabled;
    public final int value;

    public ConsentSettingsUpdater(boolean enabled, int value) {
        this.enabled = enabled;
        this.value = value;
    }

    @Override
    public final void c(zzbil$zzt$zza target) {
        int i = com.google.android.gms.internal.ads.p.c0;
        zzifg builder = com.google.android.gms.internal.ads.zzbil$zzbl.G();
        boolean currentEnabled = ((zzbil$zzbl) builder.b).F();
        boolean newEnabled = this.enabled;
        if (currentEnabled != newEnabled) {
            builder.k();
            ((zzbil$zzbl) builder.b).H(newEnabled);
        }
        int value = this.value;
        builder.k();
        ((zzbil$zzbl) builder.b).I(value);

        zzbil$zzbl built = (zzbil$zzbl) builder.l();
        // The message is attached only after all fields are set, so target receives the complete
        // values.
        target.k();
        ((zzbil$zzt) target.b).O(built);
    }
}
