/*
 * Tracks whether the application is visible and in the foreground by counting activity start,
 * resume, pause and stop callbacks. The constructor subscribes the instance by registering it with
 * the Application. The counters only grow, and each state comes from comparing one pair of them.
 * An activity that was already started or resumed at construction is not counted, but its later
 * stop or pause is.
 */
package com.pridavio.mobileads.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.pridavio.mobileads.logging.MoPubLog;

public class ActivityLifecycleImpl implements
        Application.ActivityLifecycleCallbacks {

    public int mStarted;
    public int mResumed;
    public int mPaused;
    public int mStopped;

    public ActivityLifecycleImpl(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public boolean isApplicationInForeground() {
        // During a switch from activity A to B, A's pause gives resumed 1 and paused 1 (false),
        // then B's resume gives 2 against 1, so this is true again.
        return mResumed > mPaused;
    }

    public boolean isApplicationVisible() {
        // The same pairing for start and stop: with two starts and one stop, the app counts as
        // visible.
        return mStarted > mStopped;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
        mPaused++;
        MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "Call Paused, Application is in foreground: "
                + (mResumed > mPaused) + ", " + activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        mResumed++;
        MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "Call Resumed, Application is in foreground: "
                + (mResumed > mPaused) + ", " + activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        mStarted++;
        MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "Call Started, Application is visible: "
                + (mStarted > mStopped) + ", " + activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStopped++;
        MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "Call Stopped, Application is visible: "
                + (mStarted > mStopped) + ", " + activity);
    }
}
