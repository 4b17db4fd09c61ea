package unnamed;

import android.app.Activity;
import android.text.TextUtils;

public final class BannerAdUnitProvider2 extends AbstractAdUnitProvider {
    public static final BannerAdUnitProvider2 INSTANCE = new BannerAdUnitProvider2();

    static {
        // Set after INSTANCE is built, so the shared instance reports kind 1.
        INSTANCE.kind = 1;
    }

    @Override
    public final String getAdUnitId(Activity activity) {
        // A blank configured id is returned as is, even in review mode.
        String defaultId = AdUtils.getAdId(activity, AdUnitKeys.BANNER_CARD);

        // In review mode a non-blank configured id is replaced by the fixed id below.
        return ObjectsUtil.isDebug && !TextUtils.isEmpty(defaultId.trim())
                ? "ca-app-pub-3940256099942544/6300978111"
                : defaultId;
    }

    @Override
    public final String getAdType() {
        return "BannerCardAd";
    }

    /** A banner is held for the next page that shows one. */
    public final boolean isReady() {
        return adView != null;
    }

    /**
     * Loads a banner ahead of time for the activity (the Carton page does this for free users); it
     * waits in a detached holder until a page binds it.
     */
    public final void loadAd(Activity activity) {
        if (activity instanceof androidx.lifecycle.LifecycleOwner) {
            bind(activity, ((androidx.lifecycle.LifecycleOwner) activity).getLifecycle(), new android.widget.FrameLayout(activity));
        }
    }
}
