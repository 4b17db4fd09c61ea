/*
 * Subclass that hands its three constructor arguments straight to its superclass.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzhfk;
import com.google.android.gms.internal.ads.zzhnc;

public final class ProtoExtension extends zzhnc implements zzhfk {
    public ProtoExtension(int i, Class cls, String str) {
        super(i, cls, str);
    }
}
