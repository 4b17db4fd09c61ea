/*
 * Binds a fixed payload to a zzww target for later callbacks. Each a(listener, subtype) call
 * forwards to target.s, with the payload stored at construction passed first.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbf;
import com.google.android.gms.internal.ads.zzwp;
import com.google.android.gms.internal.ads.zzww;
import com.google.android.gms.internal.ads.zzxp;

public final class ListenerBinding implements zzxp {
    public final zzww target;
    public final Object payload;

    public ListenerBinding(zzww owner, Object data) {
        this.target = owner;
        this.payload = data;
    }

    @Override
    public final void a(zzwp listener, zzbf subtype) {
        this.target.s(payload, listener, subtype);
    }
}
