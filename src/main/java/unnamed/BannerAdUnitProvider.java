/*
 * Supplies the banner ad unit id as a shared singleton, read from the configured value under the
 * BANNER key.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

public final class BannerAdUnitProvider extends AbstractAdUnitProvider {
    public static final BannerAdUnitProvider INSTANCE = new BannerAdUnitProvider();

    @Override
    public final String getTypeName() {
        return "BannerAd2";
    }

    @Override
    public final String getAdUnitId(Activity activity) {
        String adUnitId = AdUtils.getAdId(activity, AdUnitKeys.BANNER);
        // In debug builds a non-empty configured id is swapped for this fixed id. An empty id
        // passes through unchanged.
        return ObjectsUtil.isDebug && !TextUtils.isEmpty(adUnitId.trim()) ? "ca-app-pub-3940256099942544/6300978111" : adUnitId;
    }
}
