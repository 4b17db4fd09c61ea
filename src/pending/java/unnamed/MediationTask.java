/*
 * A Runnable that calls one of three static methods on the mediation class h with the stored
 * activity, chosen by the action code.
 */
package unnamed;

import android.app.Activity;

public final class MediationTask implements Runnable {
    public final int action;
    public final Activity activity;
    public final com.applovin.impl.mediation.h target;

    public MediationTask(com.applovin.impl.mediation.h mediationImpl, Activity activity, int action) {
        this.action = action;
        this.target = mediationImpl;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int action = this.action;
        Activity activity = this.activity;
        com.applovin.impl.mediation.h mediationImpl = this.target;
        // Action 0 calls c and action 1 calls d. Any other value, negative ones included, calls n.
        switch (action) {
            case 0:
                com.applovin.impl.mediation.h.c(mediationImpl, activity);
                return;
            case 1:
                com.applovin.impl.mediation.h.d(mediationImpl, activity);
                return;
            default:
                com.applovin.impl.mediation.h.n(mediationImpl, activity);
                return;
        }
    }
}
