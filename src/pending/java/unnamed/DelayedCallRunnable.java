/*
 * Runnable that, when run, hands target to one of q4's static methods chosen by actionId. Ids 0 to
 * 9 each select their own method, and any other id, negative ones included, falls to q4.n, so
 * eleven distinct methods are reachable.
 */
package unnamed;

import com.applovin.impl.q4;

public final class DelayedCallRunnable implements Runnable {
    public final int actionId;
    public final q4 target;


    /**
     * The id comes last in the arguments and is stored as actionId.
     */
    public DelayedCallRunnable(q4 target, int i) {
        this.actionId = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                q4.t(this.target);
                return;
            case 1:
                q4.j(this.target);
                return;
            case 2:
                q4.l(this.target);
                return;
            case 3:
                q4.o(this.target);
                return;
            case 4:
                q4.r(this.target);
                return;
            case 5:
                q4.p(this.target);
                return;
            case 6:
                q4.s(this.target);
                return;
            case 7:
                q4.u(this.target);
                return;
            case 8:
                q4.m(this.target);
                return;
            case 9:
                q4.q(this.target);
                return;
            default:
                q4.n(this.target);
                return;
        }
    }
}
