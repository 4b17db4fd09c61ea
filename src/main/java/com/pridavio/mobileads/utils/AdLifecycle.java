package com.pridavio.mobileads.utils;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;

/**
 * Listens to activity lifecycle and dispatches resume events to registered callbacks.
 */
public class AdLifecycle extends ActivityLifecycleImpl {
    /**
     * Guarded by its own monitor because register and unregister may run on other threads than the
     * resume callback.
     */
    private final ArrayList<LifecycleCallbacks> mLifecycleCallbacks = new ArrayList<>();

    public AdLifecycle(Application application) {
        super(application);
    }

    /**
     * The counters are updated first so callbacks see the state that includes this resume.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        synchronized (mLifecycleCallbacks) {
            // Index loop over a copy taken under the lock; a callback that registers or unregisters
            // from inside onResumed runs on the same thread, which already holds this lock, so the
            // call goes straight through and changes the list, but not the copy being iterated.
            ArrayList<LifecycleCallbacks> callbacks = new ArrayList<>(mLifecycleCallbacks);
            for (int i = 0; i < callbacks.size(); i++) {
                callbacks.get(i).onResumed(isApplicationVisible(), isApplicationInForeground());
            }
        }
    }

    /**
     * Registers the callback with current lifecycle listener.
     * @param callbacks the callback to be added.
     */
    public void registerLifecycleCallbacks(LifecycleCallbacks callbacks) {
        synchronized (mLifecycleCallbacks) {
            // Duplicates are allowed and each copy is called; remove drops only one copy.
            mLifecycleCallbacks.add(callbacks);
        }
    }

    /**
     * Unregisters the callback with current lifecycle listener.
     * @param callbacks the callback to be removed.
     */
    public void unregisterLifecycleCallbacks(LifecycleCallbacks callbacks) {
        synchronized (mLifecycleCallbacks) {
            mLifecycleCallbacks.remove(callbacks);
        }
    }

    public interface LifecycleCallbacks {
        /**
         * Called when an activity of the application is resumed.
         * @param isVisible - whether the application is visible.
         * @param isForeground - whether the application is in the foreground.
         */
        void onResumed(final boolean isVisible, final boolean isForeground);
    }
}
