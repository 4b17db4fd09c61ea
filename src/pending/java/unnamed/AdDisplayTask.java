/*
 * Runnable that hands a stored AppLovin ad and display listener to one of two static helpers in
 * com.applovin.impl.x2, chosen by the int given at construction.
 */
package unnamed;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AdDisplayTask implements Runnable {
    public final int type;
    public final AppLovinAd ad;
    public final AppLovinAdDisplayListener listener;

    public AdDisplayTask(AppLovinAdDisplayListener appLovinAdDisplayListener, AppLovinAd appLovinAd, int i) {
        this.type = i;
        this.listener = appLovinAdDisplayListener;
        this.ad = appLovinAd;
    }

    @Override
    public final void run() {
        int i = this.type;
        AppLovinAd appLovinAd = this.ad;
        AppLovinAdDisplayListener appLovinAdDisplayListener = this.listener;
        // Type 0 calls t, and every other value, not just 1, calls u, each with the listener first
        // and the ad second.
        switch (i) {
            case 0:
                com.applovin.impl.x2.t(appLovinAdDisplayListener, appLovinAd);
                return;
            default:
                com.applovin.impl.x2.u(appLovinAdDisplayListener, appLovinAd);
                return;
        }
    }
}
