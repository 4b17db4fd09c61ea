package unnamed;

import com.pridavio.mobileads.appOpenAd.SimpleAppOpenAdListener;
import com.pridavio.mobileads.data.ErrorCode;

/**
 * Releases the splash's ad gate once the splash ad has loaded or failed, and reports how long the
 * load took; a timeout that came first has already released it.
 */
public final class SplashAdListener extends SimpleAppOpenAdListener {
    public final SplashFragment fragment;

    public SplashAdListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAppOpenAdLoaded(String unitId) {
        onLoadFinished();
    }

    @Override
    public void onAppOpenAdFailed(String unitId, ErrorCode errorCode) {
        onLoadFinished();
    }

    private void onLoadFinished() {
        if (fragment.getAdLoadedState().getValue()) {
            return;
        }
        fragment.reportSplashAdLoad(false);
        fragment.getAdLoadedState().setValue(true);
    }
}
