/*
 * Runnable that holds a zzdgq listener only through a WeakReference and, when run, calls its z0
 * with a fixed action if the listener is still reachable: CallbackActions.notifyAction for mode 0,
 * MultiDispatcher.r2Action for any other mode.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdgq;
import com.google.android.gms.internal.ads.zzdjn;

import java.lang.ref.WeakReference;

public final class WeakCallbackRunner implements Runnable {
    public final int mode;
    public final WeakReference targetRef;

    /**
     * Both branches build the same weak reference; mode only matters in run.
     */
    public WeakCallbackRunner(zzdgq listener, int mode) {
        this.mode = mode;
        switch (mode) {
            case 0: {
                this.targetRef = new WeakReference(listener);
                break;
            }
            default: {
                this.targetRef = new WeakReference<zzdgq>(listener);
            }
        }
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                zzdjn target = (zzdgq)this.targetRef.get();
                // A listener already collected is skipped without error, and the runner never
                // keeps it alive.
                if (target != null) {
                    target.z0(CallbackActions.notifyAction);
                    break;
                }
                break;
            }
            default: {
                zzdjn target = (zzdgq)this.targetRef.get();
                if (target != null) {
                    target.z0(MultiDispatcher.r2Action);
                    break;
                }
                break;
            }
        }
    }
}
