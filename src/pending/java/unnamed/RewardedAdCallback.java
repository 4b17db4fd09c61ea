/*
 * Holds a rewarded ad, its callback and its ad unit id, and releases all three once a result has
 * been handed on. K passes the stored ad to the callback's a target. b logs the error with the ad
 * unit id and passes it to the b target. Both act only while an ad and a callback are set, so only
 * the first of them takes effect. e just clears the fields.
 */
package unnamed;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.internal.ads.zzcdg;
import com.google.android.gms.internal.ads.zzfku;
import com.google.android.gms.internal.ads.zzftr;

public final class RewardedAdCallback extends zzcdg {
    public String adUnitId;
    public RewardedLoadCallbacks callback;
    public zzfku rewardedAd;

    @Override
    public final void K() {
        zzftr callback = this.callback;
        zzfku zzfku = this.rewardedAd;
        if (zzfku != null && callback != null) {
            callback.a.d(zzfku);
            this.rewardedAd = null;
            this.callback = null;
            this.adUnitId = null;
        }
    }

    @Override
    public final void b(zze error) {
        RewardedLoadCallbacks callback = this.callback;
        if (this.rewardedAd != null && callback != null) {
            String obj = error.T().toString();
            String str = this.adUnitId;
            zzo.e("Failed to load rewarded ad with error: " + obj + ", adUnitId: " + str);
            callback.b.c(error);
            this.rewardedAd = null;
            this.callback = null;
            this.adUnitId = null;
        }
    }

    @Override
    public final void e(int i) {
        this.rewardedAd = null;
        this.callback = null;
        this.adUnitId = null;
    }
}
