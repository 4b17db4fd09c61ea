/*
 * Holds the ten components of one ad request in a fixed array, next to the factory they belong to.
 * The class only stores them and does nothing else.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzcwa;
import com.google.android.gms.internal.ads.zzcyd;
import com.google.android.gms.internal.ads.zzdcz;
import com.google.android.gms.internal.ads.zzdjp;
import com.google.android.gms.internal.ads.zzdov;
import com.google.android.gms.internal.ads.zzeay;
import com.google.android.gms.internal.ads.zzeqk;
import com.google.android.gms.internal.ads.zzesg;
import com.google.android.gms.internal.ads.zzfic;
import com.google.android.gms.internal.ads.zzfiy;

/** One ad request's components, as the builder (EventBuilder.A1) collected them. */
public class AdsRequestComponent {
    public final AdsComponentFactory parent;
    public final Object[] parts;

    public AdsRequestComponent(AdsComponentFactory parent, zzcwa a, zzdov b, zzeay c, zzdjp d, zzdcz e, zzeqk f, zzesg g,
            zzcyd h, zzfiy i, zzfic j) {
        this.parent = parent;
        // The array keeps the constructor's parameter order, so parts[0] is a and parts[9] is j.
        this.parts = new Object[] {a, b, c, d, e, f, g, h, i, j};
    }
}
