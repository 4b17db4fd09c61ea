/*
 * Prepares InMobi rewarded ads: initializeSdk validates the accountid and the other server
 * parameters before starting the SDK, and loadAd configures and loads the InMobiInterstitial
 * carried by the handler.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.inmobi.ads.InMobiInterstitial;

import java.util.HashMap;

/**
 * Loads rewarded ads from InMobi.
 */
public final class InMobiRewardedAdapter extends RewardedAdLoader {

    public InMobiRewardedAdapter(MediationAdLoadCallback callback, AdLoaderConfig adConfiguration, AdListenerBridge listener) {
        super(callback, adConfiguration, listener);
    }

    public final void initializeSdk(MediationRewardedAdConfiguration adConfiguration) {

        final Context context = adConfiguration.d;
        Bundle serverParameters = adConfiguration.b;
        String accountId = serverParameters.getString("accountid");

        AdError adError =
                InMobiConfigValidator.validateConfig(
                        InMobiConfigValidator.parseParams(serverParameters), accountId);
        // A validation error goes to the load callback and returns early, so the SDK is never
        // initialized for a bad configuration.
        if (adError != null) {
            this.callback.onFailure(adError);
            return;
        }

        // init receives the validated account id and an InitCallback built with this adapter, the
        // context and the configuration.
        InitCallback sdkInitializer = new InitCallback(this, context, adConfiguration, 1);
        this.initializer.init(
                context,
                accountId,
                sdkInitializer);
    }

    @Override
    public final void loadAd(MultiTypeHandler2 multiTypeHandler2, MediationRewardedAdConfiguration adConfiguration) {

        // Extras tagged c_admob are set on the payload and keywords are cleared to an empty
        // string, and load is called only after both.
        AdapterExtras adapterExtras =
                AspectRatioMatrix.createExtras(adConfiguration.d, adConfiguration.c, "c_admob");
        ((InMobiInterstitial) multiTypeHandler2.payload).setExtras((HashMap) adapterExtras.extras);
        ((InMobiInterstitial) multiTypeHandler2.payload).setKeywords("");
        ((InMobiInterstitial) multiTypeHandler2.payload).load();
    }
}
