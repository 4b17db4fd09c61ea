package unnamed;

import android.app.Activity;

/**
 * What a free user sees after a camera save (CameraResultFragment): the save interstitial, when
 * one is loaded (ads never fill here, so nothing shows).
 */
public final class PostSavePrompt {
    public static final PostSavePrompt INSTANCE = new PostSavePrompt();

    private PostSavePrompt() {
    }

    public void show(Activity activity) {
        SaveInterstitialPlacement.instance.showAd(activity);
    }
}
