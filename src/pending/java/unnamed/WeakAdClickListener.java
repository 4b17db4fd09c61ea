/*
 * Ads library event listener that holds its target weakly. On a matching event it calls
 * onAdClicked on the target's h field, and when a flag read from the library's config is true it
 * makes further calls on the target's i object.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.internal.ads.zzbjg;
import com.google.android.gms.internal.ads.zzbqh;
import com.google.android.gms.internal.ads.zzdlu;
import com.google.android.gms.internal.ads.zzdpl;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakAdClickListener implements zzbqh {
    public final int mode;
    public final WeakReference adReference;

    public WeakAdClickListener(zzdpl zzdpl, int mode) {
        this.mode = mode;
        this.adReference = new WeakReference<>(zzdpl);
    }

    @Override
    public final void a(Object obj, Map map) {
        // If the target has been collected, the event is ignored.
        zzdpl zzdpl = (zzdpl) this.adReference.get();
        if (zzdpl != null) {
            zzdlu zzdlu = zzdpl.i;
            // Mode 0 only reacts to the ad-click event, other modes to every event
            if (mode != 0 || "_ac".equals((String) map.get("eventName"))) {
                zzdpl.h.onAdClicked();
                // Both follow-up calls need this flag to be true; h0 also needs a non-empty "sccg"
                // entry in the event map.
                if (((Boolean) zzba.e.c.a(zzbjg.ic)).booleanValue()) {
                    zzdlu.d0();
                    if (!TextUtils.isEmpty((CharSequence) map.get("sccg"))) {
                        zzdlu.h0();
                    }
                }
            }
        }
    }
}
