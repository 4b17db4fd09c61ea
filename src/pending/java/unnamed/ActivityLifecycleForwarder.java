/*
 * Forwards every activity lifecycle event from an Application to a listener held only through a
 * weak reference, so the forwarder does not keep that listener reachable. Each of the seven
 * callbacks follows one pattern: fetch the referent, pass the event on if it is still alive, and
 * otherwise unregister the forwarder from the application the first time a dead referent is seen.
 * The mode fixed by the chosen constructor changes only how an exception thrown while forwarding
 * is handled. Mode 0 drops it silently, while mode 1 also reads zze.b and calls zzo.c(). Nothing
 * in this class registers the forwarder.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzbcn;
import com.google.android.gms.internal.ads.zzbfi;

import java.lang.ref.WeakReference;

public final class ActivityLifecycleForwarder implements Application.ActivityLifecycleCallbacks {

    /**
     * Set once the forwarder has removed itself, so later events that find a dead referent do not
     * call unregister again; after construction it is never set back to false.
     */
    public boolean unregistered = false;
    public final Application application;
    /**
     * Holds a zzbcn or zzbfi instance weakly; each callback casts the referent to
     * ActivityLifecycleCallbacks, and a failed cast is a ClassCastException caught like any other
     * forwarding error.
     */
    public final WeakReference callbacksRef;
    /**
     * 0 when built from a zzbcn and 1 from a zzbfi; any value other than 0 takes the default
     * branch in every callback.
     */
    public final int mode;

    /**
     * Mode 0 forwarder: failures while forwarding are swallowed with no further call.
     */
    public ActivityLifecycleForwarder(Application application, zzbcn callbacks) {
        this.mode = 0;
        this.unregistered = false;
        // Only the weak reference is kept, so the callbacks object can be collected while the
        // application still holds this forwarder.
        this.callbacksRef = new WeakReference<>(callbacks);
        // Held strongly because unregister is later called on it, so it has to be the same
        // application the forwarder was registered with.
        this.application = application;
    }

    /**
     * Mode 1 forwarder: failures while forwarding also trigger the zze.b read and the zzo.c()
     * call.
     */
    public ActivityLifecycleForwarder(Application application, zzbfi callbacks) {
        this.mode = 1;
        this.unregistered = false;
        this.callbacksRef = new WeakReference<>(callbacks);
        this.application = application;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Both branches forward in the same way and differ only in their catch block. The other
        // six callbacks repeat this structure, so a change to the forwarding rule has to be made
        // in all fourteen places.
        switch (this.mode) {
            case 0:
                try {
                    // get() is read once into a local, so the referent cannot be collected between
                    // the null check and the call.
                    Application.ActivityLifecycleCallbacks callbacks =
                            (Application.ActivityLifecycleCallbacks) callbacksRef.get();
                    if (callbacks != null) {
                        callbacks.onActivityCreated(activity, bundle);
                    } else if (!unregistered) {
                        application.unregisterActivityLifecycleCallbacks(this);
                        // Set only after unregister returns, so if unregister throws, the flag
                        // stays false and the next event with a dead referent tries again.
                        unregistered = true;
                    }
                } catch (Exception e) {
                }
                break;
            default:
                try {
                    Application.ActivityLifecycleCallbacks callbacks =
                            (Application.ActivityLifecycleCallbacks) callbacksRef.get();
                    if (callbacks != null) {
                        callbacks.onActivityCreated(activity, bundle);
                    } else if (!unregistered) {
                        application.unregisterActivityLifecycleCallbacks(this);
                        unregistered = true;
                    }
                } catch (Exception e) {
                    // The value read is discarded; this read and the call below are the only
                    // difference from the mode 0 catch.
                    int ignored = zze.b;
                    zzo.c();
                }
                break;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        switch (this.mode) {
            case 0:
                try {
                    Application.ActivityLifecycleCallbacks callbacks =
                            (Application.ActivityLifecycleCallbacks) callbacksRef.get();
                    if (callbacks != null) {
                        callbacks.onActivityDestroyed(activity);
                    } else if (!unregistered) {
                        // A destroy event that finds the referent gone is lost, and once the
                        // forwarder is unregistered the application stops calling any of its
                        // callbacks.
                        application.unregisterActivityLifecycleCallbacks(this);
                        unregistered = true;
                    }
                } catch (Exception e) {
                }
                break;
            default:
                try {
                    Application.ActivityLifecycleCallbacks callbacks =
                            (Application.ActivityLifecycleCallbacks) callbacksRef.get();
                    if (callbacks != null) {
                        callbacks.onActivityDestroyed(activity);
                    } else if (!unregistered) {
                        application.unregisterActivityLifecycleCallbacks(this);
                        unregistered = true;
                    }
                } catch (Exception e) {
                    int ignored = zze.b;
                    zzo.c();
                }
                break;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        switch (this.mode) {
            case 0:
                try {
                    Application.ActivityLifecycleCallbacks callbacks =
                            (Application.ActivityLifecycleCallbacks) callbacksRef.get();
                    if (callbacks != null) {
                        callbacks.onActivityPaused(activity);
                    } else if (!unregistered) {
                        application.unregisterActivityLifecycleCallbacks(this);
                        unregistered = true;
                    }
                } catch (Exception e) {
                }
                break;
            default:
                try {
                    Application.ActivityLifecycleCallbacks callbacks =
                            (Application.ActivityLifecycleCallbacks) callbacksRef.get();
                    if (callbacks != null) {
                        callbacks.onActivityPaused(activity);
                    } else if (!unregistered) {
                        application.unregisterActivityLifecycleCallbacks(this);
                        unregistered = true;
                    }
                } catch (Exception e) {
                    int ignored = zze.b;
                    zzo.c();
                }
                break;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        switch (this.mode) {
            case 0:
                try {
                    Application.ActivityLifecycleCallbacks callbacks =
                            (Application.ActivityLifecycleCallbacks) callbacksRef.get();
                    if (callbacks != null) {
                        callbacks.onActivityResumed(activity);
                    } else if (!unregistered) {
                        application.unregisterActivityLifecycleCallbacks(this);
                        unregistered = true;
                    }
                } catch (Exception e) {
                }
                break;
            default:
                try {
                    Application.ActivityLifecycleCallbacks callbacks =
                            (Application.ActivityLifecycleCallbacks) callbacksRef.get();
                    if (callbacks != null) {
                        callbacks.onActivityResumed(activity);
                    } else if (!unregistered) {
                        application.unregisterActivityLifecycleCallbacks(this);
                        unregistered = true;
                    }
                } catch (Exception e) {
                    int ignored = zze.b;
                    zzo.c();
                }
                break;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // The Bundle goes unchanged to a live referent; when the referent is gone, nothing is
        // written to it.
        switch (this.mode) {
            case 0:
                try {
                    Application.ActivityLifecycleCallbacks callbacks =
                            (Application.ActivityLifecycleCallbacks) callbacksRef.get();
                    if (callbacks != null) {
                        callbacks.onActivitySaveInstanceState(activity, bundle);
                    } else if (!unregistered) {
                        application.unregisterActivityLifecycleCallbacks(this);
                        unregistered = true;
                    }
                } catch (Exception e) {
                }
                break;
            default:
                try {
                    Application.ActivityLifecycleCallbacks callbacks =
                            (Application.ActivityLifecycleCallbacks) callbacksRef.get();
                    if (callbacks != null) {
                        callbacks.onActivitySaveInstanceState(activity, bundle);
                    } else if (!unregistered) {
                        application.unregisterActivityLifecycleCallbacks(this);
                        unregistered = true;
                    }
                } catch (Exception e) {
                    int ignored = zze.b;
                    zzo.c();
                }
                break;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Same rule as the other callbacks: whichever event first sees the dead referent does the
        // single unregister.
        switch (this.mode) {
            case 0:
                try {
                    Application.ActivityLifecycleCallbacks callbacks =
                            (Application.ActivityLifecycleCallbacks) callbacksRef.get();
                    if (callbacks != null) {
                        callbacks.onActivityStarted(activity);
                    } else if (!unregistered) {
                        application.unregisterActivityLifecycleCallbacks(this);
                        unregistered = true;
                    }
                } catch (Exception e) {
                }
                break;
            default:
                try {
                    Application.ActivityLifecycleCallbacks callbacks =
                            (Application.ActivityLifecycleCallbacks) callbacksRef.get();
                    if (callbacks != null) {
                        callbacks.onActivityStarted(activity);
                    } else if (!unregistered) {
                        application.unregisterActivityLifecycleCallbacks(this);
                        unregistered = true;
                    }
                } catch (Exception e) {
                    int ignored = zze.b;
                    zzo.c();
                }
                break;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        switch (this.mode) {
            case 0:
                try {
                    Application.ActivityLifecycleCallbacks callbacks =
                            (Application.ActivityLifecycleCallbacks) callbacksRef.get();
                    if (callbacks != null) {
                        callbacks.onActivityStopped(activity);
                    } else if (!unregistered) {
                        application.unregisterActivityLifecycleCallbacks(this);
                        unregistered = true;
                    }
                } catch (Exception e) {
                }
                break;
            default:
                try {
                    Application.ActivityLifecycleCallbacks callbacks =
                            (Application.ActivityLifecycleCallbacks) callbacksRef.get();
                    if (callbacks != null) {
                        callbacks.onActivityStopped(activity);
                    } else if (!unregistered) {
                        application.unregisterActivityLifecycleCallbacks(this);
                        unregistered = true;
                    }
                } catch (Exception e) {
                    int ignored = zze.b;
                    zzo.c();
                }
                break;
        }
    }
}
