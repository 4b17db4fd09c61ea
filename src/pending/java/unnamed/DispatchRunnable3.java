/*
 * Runnable that chooses a call on its t3 target by action: 0 calls target.h(), and any other value
 * calls t3.d(target).
 */
package unnamed;

import com.applovin.impl.t3;

public final class DispatchRunnable3 implements Runnable {
    public final int action;
    public final t3 target;

    public DispatchRunnable3(t3 target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.target.h();
                return;
            default:
                t3.d(this.target);
                return;
        }
    }
}
