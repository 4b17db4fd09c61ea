/*
 * Adapts a zzbqh callback. a() casts the incoming object to zzclm, which throws ClassCastException
 * for any other type. It then forwards the stored sink, not that object, together with the same
 * map to next.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbqh;
import com.google.android.gms.internal.ads.zzbtp;
import com.google.android.gms.internal.ads.zzclm;

import java.util.Map;

public final class DelegatingHandler implements zzbqh {
    public final zzbtp sink;
    public final zzbqh next;

    public DelegatingHandler(final zzbtp sink, final zzbqh next) {
        this.sink = sink;
        this.next = next;
    }

    @Override
    public final void a(final Object o, final Map map) {
        final zzclm zzclm = (zzclm)o;
        this.next.a(this.sink, map);
    }
}
