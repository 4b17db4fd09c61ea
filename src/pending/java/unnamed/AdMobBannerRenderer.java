/*
 * Loads an InMobi banner for a mediation banner request. It builds an extras map from two fields
 * of the mediation configuration plus a fixed tag string. It then attaches that map to the
 * holder's banner, sets empty keywords and starts the load. The callback, factory and event
 * forwarder go unchanged to BannerAdLoader.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.inmobi.ads.InMobiBanner;

import java.util.HashMap;

public final class AdMobBannerRenderer extends BannerAdLoader {
    @Override
    public final void loadAd(BannerHolder inMobiBanner, MediationBannerAdConfiguration mediationBannerAdConfiguration) {
        HashMap hashMap = (HashMap) AspectRatioMatrix.buildExtras(mediationBannerAdConfiguration.d,
                mediationBannerAdConfiguration.c, "c_admob").extras;
        InMobiBanner banner = inMobiBanner.banner;
        banner.setExtras(hashMap);
        banner.setKeywords("");
        banner.load();
    }

    public AdMobBannerRenderer(
        MediationAdLoadCallback mediationAdLoadCallback,
        BannerAdFactory inMobiBannerAdFactory,
        BannerEventForwarder inMobiBannerEventForwarder
    ) {
        super(mediationAdLoadCallback, inMobiBannerAdFactory, inMobiBannerEventForwarder);
    }
}
