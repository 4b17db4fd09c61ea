// Stand-in for the AppLovin mediation adapter internals that MultiRoleHolder case 3 (the banner adapter) names; nothing in the app creates that case.
package unnamed;

import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;

/** The banner adapter's state; every load ends with no ad. */
public class AppLovinHolder implements AppLovinAdLoadListener, AppLovinAdDisplayListener, AppLovinAdClickListener,
        AppLovinAdViewEventListener {
    public AdConfigHolder config = new AdConfigHolder();
    public AdListenerHolder listenerHolder;
    public AppLovinSdk sdk;
    public String zoneId;
    public AdViewHolder adViewHolder;
    public int lastErrorCode;

    @Override
    public void adReceived(AppLovinAd ad) {
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        lastErrorCode = errorCode;
    }
}
