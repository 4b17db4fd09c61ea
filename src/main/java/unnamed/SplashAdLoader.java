package unnamed;

import android.app.Activity;

import com.pridavio.mobileads.appOpenAd.AppOpenAdListener;
import com.pridavio.mobileads.appOpenAd.PridavioIAppOpenAd;
import com.pridavio.mobileads.appOpenAd.SimpleAppOpenAdListener;
import com.pridavio.mobileads.data.ErrorCode;

/**
 * The splash's full-screen ad: the splash starts loading it and waits for the outcome (or its
 * timeout); the ad is shown once the page after the splash (the pro page) closes. ad is set only
 * once one has loaded, and is used up by show.
 */
public final class SplashAdLoader {
    private static SplashAdLoader instance;

    public PridavioIAppOpenAd ad;
    public AppOpenAdListener listener;

    public static synchronized SplashAdLoader getInstance() {
        if (instance == null) {
            instance = new SplashAdLoader();
        }
        return instance;
    }

    public void setListener(AppOpenAdListener listener) {
        this.listener = listener;
    }

    public void load(Activity activity) {
        String adUnitId = AdUtils.getAdId(activity, AdUnitKeys.SPLASH);
        // Pro users get no id, so there is nothing to wait for.
        if (adUnitId.isEmpty()) {
            if (listener != null) {
                listener.onAppOpenAdFailed(adUnitId, ErrorCode.AD_MISSING_UNIT_ID);
            }
            return;
        }
        PridavioIAppOpenAd loading = new PridavioIAppOpenAd(activity, adUnitId, AdUtils.getAdId(activity, AdUnitKeys.SPLASH_OPEN));
        AppOpenAdListener target = listener;
        loading.setListener(new SimpleAppOpenAdListener() {
            @Override
            public void onAppOpenAdLoaded(String unitId) {
                ad = loading;
                if (target != null) {
                    target.onAppOpenAdLoaded(unitId);
                }
            }

            @Override
            public void onAppOpenAdFailed(String unitId, ErrorCode errorCode) {
                if (target != null) {
                    target.onAppOpenAdFailed(unitId, errorCode);
                }
            }
        });
        loading.load();
    }

    /**
     * Shows the loaded ad, if any; false when there was none or it could not show.
     */
    public boolean show(Activity activity) {
        PridavioIAppOpenAd current = ad;
        ad = null;
        if (current == null || activity == null || activity.isFinishing()) {
            return false;
        }
        return current.show("Splash");
    }
}
