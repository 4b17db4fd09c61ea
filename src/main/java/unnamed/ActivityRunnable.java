package unnamed;

import android.app.Activity;

/**
 * A step posted to an activity's window. Kind 1: the edit interstitial is shown over a newly
 * opened editor (its listener keeps the show time).
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1 && !activity.isFinishing()) {
            EditInterstitialAdPlacement.instance.showAd(activity);
        }
    }
}
