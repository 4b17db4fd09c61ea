/*
 * Performs a deferred custom-gesture click for an ad. It reads the ad's view association when it
 * runs, not when it is built, and forwards the clicked view, the flag and the gesture index
 * together with data read from that association.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzdqm;
import com.google.android.gms.internal.ads.zzdqz;
import com.google.android.gms.internal.ads.zzdso;

import java.util.Map;

public final class CustomGestureClickTask implements Runnable {
    public final zzdqm ad;
    public final boolean flag;
    public final int gestureIndex;
    public final View view;

    public CustomGestureClickTask(zzdqm zzdqmVar, View view, boolean z10, int i10) {
        this.ad = zzdqmVar;
        this.view = view;
        this.flag = z10;
        this.gestureIndex = i10;
    }

    @Override
    public final void run() {
        zzdqm zzdqmVar = this.ad;
        zzdso zzdsoVar = zzdqmVar.w;
        // Without an associated ad view, the click is only logged and is never forwarded.
        if (zzdsoVar == null) {
            int i10 = zze.b;
            zzo.a("Ad should be associated with an ad view before calling performClickForCustomGesture()");
        } else {
            zzdqz zzdqzVar = zzdqmVar.n;
            View adView = zzdsoVar.d2();
            Map map = zzdsoVar.A1();
            Map map2 = zzdsoVar.G1();
            ImageView.ScaleType scaleType = zzdqmVar.k();
            zzdqzVar.l(this.view, adView, map, map2, this.flag, scaleType, this.gestureIndex);
        }
    }
}
