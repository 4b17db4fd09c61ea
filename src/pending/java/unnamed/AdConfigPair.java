/*
 * Immutable holder pairing a zzxo signals value with a zzxm config value, both stored as given
 * without checks.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzxm;
import com.google.android.gms.internal.ads.zzxo;

public final class AdConfigPair {
    public final zzxo signals;
    public final zzxm config;

    public AdConfigPair(zzxo signals, zzxm config) {
        this.signals = signals;
        this.config = config;
    }
}
