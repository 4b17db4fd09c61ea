package unnamed;

import android.app.Activity;
import android.os.MessageQueue;

/**
 * Work the home page leaves for its first idle moment. Kind 0: the edit interstitial is loaded,
 * so that it is ready when an editor opens. Runs once.
 */
public final class IdleTaskHandler implements MessageQueue.IdleHandler {
    public final Activity activity;
    public final int kind;

    public IdleTaskHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean queueIdle() {
        if (kind == 0 && !activity.isFinishing()) {
            EditInterstitialAdPlacement.instance.loadAd(activity);
        }
        return false;
    }
}
