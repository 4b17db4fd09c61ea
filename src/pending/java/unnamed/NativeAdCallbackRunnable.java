/*
 * Runnable that captures a flag, a native ad listener and an ad. On run it forwards all three to
 * one of two static library methods: callbackType 0 picks x2.z, and any other value picks x2.F.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

public final class NativeAdCallbackRunnable implements Runnable {
    public final MaxAd ad;
    public final int callbackType;
    public final boolean flag;
    public final MaxNativeAdListener listener;

    public NativeAdCallbackRunnable(boolean flag, MaxNativeAdListener maxNativeAdListener, MaxAd maxAd, int callbackType) {
        this.callbackType = callbackType;
        this.flag = flag;
        this.listener = maxNativeAdListener;
        this.ad = maxAd;
    }

    @Override
    public final void run() {
        switch (this.callbackType) {
            case 0:
                com.applovin.impl.x2.z(this.flag, this.listener, this.ad);
                return;
            default:
                com.applovin.impl.x2.F(this.flag, this.listener, this.ad);
                return;
        }
    }
}
