/*
 * Holds one zzv reference, fixed at construction.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzv;

public final class ValueHolder6 {
    public final zzv value;

    public ValueHolder6(zzv value) {
        this.value = value;
    }
}
