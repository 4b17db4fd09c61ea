/*
 * Runs E1 on the held target when executed. Mode 0 and every other mode make that same single
 * call, so mode does not change the behavior.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbtp;

public final class TargetRunnable implements Runnable {

    public final int mode;
    public final zzbtp target;

    public TargetRunnable(zzbtp target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                target.E1();
                break;
            default:
                target.E1();
        }
    }
}
