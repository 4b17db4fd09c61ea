package idle;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The idle task that starts the Mobile Ads initialisation from an activity, unless that activity
 * is gone or finishing by then.
 */
public final class MobileAdsInitTask implements Runnable {
    public final WeakReference<Activity> activityRef;

    public MobileAdsInitTask(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void run() {
        Activity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            IdleTaskScheduler.start(activity);
        }
    }
}
