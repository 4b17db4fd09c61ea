/*
 * Defers one of two static calls on the mediation handler's class to whenever the runnable runs,
 * passing the handler, container, listener and activity captured at construction.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public final class MediationRunnable implements Runnable {
    public final Activity activity;
    public final ViewGroup container;
    /**
     * Chooses the call in run: 0 calls e, and every other value calls a.
     */
    public final int mode;
    public final com.applovin.impl.mediation.h mediationHandler;
    public final ScrollLifecycle listener;

    public MediationRunnable(com.applovin.impl.mediation.h mediationHandler, ViewGroup container, ScrollLifecycle listener, Activity activity, int mode) {
        this.mode = mode;
        this.mediationHandler = mediationHandler;
        this.container = container;
        this.listener = listener;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                com.applovin.impl.mediation.h.e(this.mediationHandler, this.container, this.listener, this.activity);
                break;
            default:
                com.applovin.impl.mediation.h.a(this.mediationHandler, this.container, this.listener, this.activity);
                break;
        }
    }
}
