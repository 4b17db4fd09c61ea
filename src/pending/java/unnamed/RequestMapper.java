/*
 * Turns the result of one ads step into a zzfio, with the branch chosen by the type fixed at
 * construction, and stores that zzfio in holder.e before returning it.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzx;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzcbv;
import com.google.android.gms.internal.ads.zzcby;
import com.google.android.gms.internal.ads.zzdcx;
import com.google.android.gms.internal.ads.zzehp;
import com.google.android.gms.internal.ads.zzfio;
import com.google.android.gms.internal.ads.zzflw;
import com.google.android.gms.internal.ads.zzfns;
import com.google.android.gms.internal.ads.zzfnw;
import com.google.android.gms.internal.ads.zzfnx;
import com.google.android.gms.internal.ads.zzgub;

public final class RequestMapper implements zzgub {
    public final int type;
    public final mh8 holder;

    public RequestMapper(mh8 mh8Var, int i) {
        this.type = i;
        this.holder = mh8Var;
    }

    @Override // com.google.android.gms.internal.ads.zzgub
    public final Object apply(Object obj) {
        // Case 0 is the fallback path after the cache key lookup fails. It logs that, then builds
        // a zzfnw from the zzdcx's zzflw fields (d, g, k) and the zzfns in holder.b, and wraps it
        // in a zzfio with a null first argument. Any other type wraps the incoming zzcbv together
        // with a zzfnx built from its j field. Both branches write holder.e, so it always holds
        // the latest mapped result.
        switch (this.type) {
            case 0:
                zzehp zzehpVar = (zzehp) obj;
                int ignored = zze.b;
                zzo.c();
                zze.i("Failed to get a cache key, reverting to legacy flow.");
                zzdcx zzdcxVar = (zzdcx) this.holder.c;
                zzflw zzflwVar = zzdcxVar.zzb();
                zzm zzm = zzflwVar.d;
                String str = zzflwVar.g;
                zzx zzx = zzflwVar.k;
                zzfns zzfnsVar = ((com.google.android.gms.internal.ads.t) this.holder.b).b;
                Context context = zzfnsVar.a;
                zzfnw zzfnwVar = new zzfnw(zzm, str, new zzcby(context).a().j, zzfnsVar.g, zzx);
                zzfio legacyResult = new zzfio(null, zzfnwVar);
                this.holder.e = legacyResult;
                return legacyResult;
            default:
                zzcbv zzcbvVar = (zzcbv) obj;
                zzfio zzfioVar = new zzfio(zzcbvVar, new zzfnx(zzcbvVar.j));
                this.holder.e = zzfioVar;
                return zzfioVar;
        }
    }
}
