/*
 * Loads an InMobi native ad for Google Mobile Ads mediation. The constructor passes the
 * configuration, callback and helpers on to om3. c sets extras on the InMobiNative held by the
 * given delegate and then starts the load.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.inmobi.ads.InMobiNative;

import java.util.HashMap;

public final class InMobiNativeAdLoader extends om3 {
    public InMobiNativeAdLoader(MediationNativeAdConfiguration configuration, MediationAdLoadCallback callback, km3 adapterFactory, bm3 inMobiConsent) {
        super(configuration, callback, adapterFactory, inMobiConsent);
    }

    @Override
    public final void c(sg4 multiRoleDelegate) {
        MediationAdConfiguration mediationConfiguration = this.a;
        // The extras come from qq8.b, called with the configuration's d and c fields and
        // "c_admob"; its b field is cast to HashMap. They are set before load() is called.
        HashMap inMobiExtras = (HashMap) qq8.b(mediationConfiguration.d, mediationConfiguration.c, "c_admob").b;
        ((InMobiNative) multiRoleDelegate.b).setExtras(inMobiExtras);
        InMobiNative inMobiNative = (InMobiNative) multiRoleDelegate.b;
        inMobiNative.setKeywords("");
        inMobiNative.load();
    }

}
