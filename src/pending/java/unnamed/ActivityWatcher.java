/*
 * Watches lifecycle callbacks for one activity that it holds. It records when that activity starts
 * and when it is destroyed. Once the watched activity is destroyed, a later pause of some other
 * activity is checked by reflection: that activity's token field must equal lastObject and its
 * hash must equal the saved hash. Only then is a task posted at the front of ActivityReflection's
 * handler queue. This happens at most once, because resumedOnce is set afterwards.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    /**
     * Saved in the constructor so that the hash can still be checked after the activity reference
     * is cleared.
     */
    public final int activityHash;
    public Object lastObject;
    public boolean started = false;
    public boolean destroyed = false;
    public boolean resumedOnce = false;

    public ActivityWatcher(Activity realActivity) {
        this.activity = realActivity;
        this.activityHash = realActivity.hashCode();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // The check compares references, so only the instance given to the constructor counts.
        if (this.activity == activity) {
            this.activity = null;
            this.destroyed = true;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // All three flags must agree: destroyed, not yet handled, and never started. An activity
        // that reached onActivityStarted never triggers the posted task.
        if (this.destroyed && !this.resumedOnce && !this.started) {
            Object expected = this.lastObject;
            try {
                Object token = ActivityReflection.tokenField.get(activity);
                // The token is compared by reference with lastObject, and the hash check is also
                // needed.
                if (token == expected && activity.hashCode() == this.activityHash) {
                    Object value = ActivityReflection.activityField.get(activity);
                    // postAtFrontOfQueue makes the task run before the messages already waiting on
                    // that handler.
                    ActivityReflection.handler.postAtFrontOfQueue(new MultiTaskRunnable(2, value, token));
                    this.resumedOnce = true;
                    // Clearing lastObject stops a later pause from matching the same token again.
                    this.lastObject = null;
                }
            } catch (Throwable ignored) {
                // reflection failures leave the state unchanged
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * The started flag is set only for the watched instance, and nothing resets it.
     */
    @Override
    public final void onActivityStarted(Activity activity) {
        if (this.activity == activity) {
            this.started = true;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
