/*
 * Shows a loaded app-open ad through a mediation interface and routes its interaction events to a
 * DispatchingListener of kind 2.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationAppOpenAd;
import com.google.android.gms.ads.mediation.MediationAppOpenAdCallback;

public final class PangleAppOpenAdAdapter implements MediationAppOpenAd {
    public final PangleAdFactory adFactory;
    public final PangleAdapterConfig adapterConfig;
    public final MediationAdLoadCallback loadCallback;
    public MediationAppOpenAdCallback adCallback;
    public PAGAppOpenAd pagAppOpenAd;

    public PangleAppOpenAdAdapter(
            MediationAdLoadCallback loadCallback,
            PangleAdConfiguration adConfiguration,
            PangleAdapterConfig adapterConfig,
            PangleAdFactory adFactory
    ) {
        this.loadCallback = loadCallback;
        this.adapterConfig = adapterConfig;
        this.adFactory = adFactory;
    }

    @Override
    public final void showAd(Context context) {
        // pagAppOpenAd must already be set; the listener is attached before show so events from
        // showing reach it.
        pagAppOpenAd.setAdInteractionListener(new DispatchingListener(2, this));

        // Only an Activity context is passed on; any other context shows with null.
        if (context instanceof Activity) {
            pagAppOpenAd.show((Activity) context);
        } else {
            pagAppOpenAd.show(null);
        }
    }
}
