/*
 * Callback bound to a zzclm: a success value is treated as a string and combined with the view's
 * context and its L1 and T1 values to build a zzbt whose b method is then called, while a failure
 * is reported with its throwable under a fixed tag.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.ads.internal.util.zzbt;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzclm;
import com.google.android.gms.internal.ads.zzcyj;
import com.google.android.gms.internal.ads.zzhcv;

public final class AttributionReportingHandler implements zzhcv, zzcyj {
    public final zzclm webView;

    public AttributionReportingHandler(zzclm webView) {
        this.webView = webView;
    }

    @Override
    public void p(Throwable thrown) {
        zzt.C.h.d("DefaultGmsgHandlers.attributionReportingManager", thrown);
    }

    @Override
    public void h(Object obj) {
        String activityId = (String) obj;
        zzclm view = webView;
        // A null T1() passes null as the last argument.
        zzv clientInfo = view.T1() != null ? view.T1().x0 : null;
        new zzbt(view.getContext(), view.L1().a, activityId, clientInfo).b();
    }

    @Override
    public zzea zza() {
        return webView.A1();
    }
}
