/*
 * Its static initializer sets NONE to zero and passes ServiceFactory.factory17 to zzgvf.a once,
 * when the class is first loaded.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbq;
import com.google.android.gms.internal.ads.zzgvf;

public final class PlatformInit implements zzbq {
    public static final int NONE;

    static {
        NONE = 0;
        zzgvf.a(ServiceFactory.factory17);
    }
}
