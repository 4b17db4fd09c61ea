/*
 * Deferred call that hands a saved Bundle to the owner's callback: kind 0 reports onUnminimized
 * and any other kind reports onMinimized.
 */
package unnamed;

import android.os.Bundle;

public final class StateCallbackRunnable implements Runnable {
    public final Bundle state;
    public final MinimizeCallbackProxy owner;
    public final int kind;

    public StateCallbackRunnable(MinimizeCallbackProxy owner, Bundle state, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.owner.callback.onUnminimized(this.state);
                return;
            default:
                this.owner.callback.onMinimized(this.state);
                return;
        }
    }
}
