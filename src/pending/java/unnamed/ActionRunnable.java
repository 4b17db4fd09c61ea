/*
 * Calls one of four static methods of z1 on the stored target, chosen by action. Codes 0, 1 and 2
 * pick F, D and C, and any other value picks E.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final int action;
    public final com.applovin.impl.z1 target;

    public ActionRunnable(com.applovin.impl.z1 target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                com.applovin.impl.z1.F(this.target);
                return;
            case 1:
                com.applovin.impl.z1.D(this.target);
                return;
            case 2:
                com.applovin.impl.z1.C(this.target);
                return;
            default:
                com.applovin.impl.z1.E(this.target);
                return;
        }
    }
}
