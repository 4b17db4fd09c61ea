/*
 * Runs one of two actions on a MultiRoleHolder depending on mode. Mode 0 reports a failure built
 * from zzefb(3), and any other mode calls C1 through the holder's secondary object cast to zzeux.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzefb;
import com.google.android.gms.internal.ads.zzeux;

public final class AdsTaskRunnable implements Runnable {
    public final int mode;
    public final MultiRoleHolder target;

    public AdsTaskRunnable(MultiRoleHolder task, int mode) {
        this.mode = mode;
        this.target = task;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.mode;
        MultiRoleHolder multiRoleHolder = this.target;
        // Only 0 is special, and every other mode value takes the default branch.
        switch (i) {
            case 0:
                multiRoleHolder.onFailure(new zzefb(3));
                break;
            default:
                ((zzeux) multiRoleHolder.secondary).d.b.C1();
                break;
        }
    }
}
