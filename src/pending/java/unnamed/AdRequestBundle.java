/*
 * Immutable trio, fixed at construction, of a zzxq value, a ListenerBinding and an
 * AdEventListener, so the three travel as one object.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzxq;

public final class AdRequestBundle {
    public final zzxq adRequest;
    public final ListenerBinding bannerConfig;
    public final AdEventListener adListener;

    public AdRequestBundle(zzxq adRequest, ListenerBinding bannerConfig, AdEventListener adListener) {
        this.adRequest = adRequest;
        this.bannerConfig = bannerConfig;
        this.adListener = adListener;
    }
}
