/*
 * Binds a native ad and a fixed selector into a one-argument mapping: apply picks one of the ad
 * class's static helpers by type and passes it the ad and the input. Type 1 expects a JSONArray
 * and every other type expects m5, so a mismatched input throws ClassCastException. Any value
 * outside 0 to 7, negatives included, takes the default helper.
 */
package unnamed;

import com.applovin.impl.m5;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;

import org.json.JSONArray;

public final class NativeAdFunction implements ValueMapper {
    public final int type;
    public final AppLovinNativeAdImpl nativeAd;

    public NativeAdFunction(AppLovinNativeAdImpl nativeAd, int type) {
        this.type = type;
        this.nativeAd = nativeAd;
    }

    @Override
    public final Object apply(Object input) {
        int i = this.type;
        AppLovinNativeAdImpl appLovinNativeAdImpl = this.nativeAd;
        switch (i) {
            case 0:
                return AppLovinNativeAdImpl.a(appLovinNativeAdImpl, (m5) input);
            case 1:
                return AppLovinNativeAdImpl.t(appLovinNativeAdImpl, (JSONArray) input);
            case 2:
                return AppLovinNativeAdImpl.r(appLovinNativeAdImpl, (m5) input);
            case 3:
                return AppLovinNativeAdImpl.c(appLovinNativeAdImpl, (m5) input);
            case 4:
                return AppLovinNativeAdImpl.d(appLovinNativeAdImpl, (m5) input);
            case 5:
                return AppLovinNativeAdImpl.b(appLovinNativeAdImpl, (m5) input);
            case 6:
                return AppLovinNativeAdImpl.w(appLovinNativeAdImpl, (m5) input);
            case 7:
                return AppLovinNativeAdImpl.q(appLovinNativeAdImpl, (m5) input);
            default:
                return AppLovinNativeAdImpl.s(appLovinNativeAdImpl, (m5) input);
        }
    }
}
