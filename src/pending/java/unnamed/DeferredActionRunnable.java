/*
 * Wraps one of four static j0 calls on a stored target, chosen by an action code, as a Runnable
 * that can be posted and run later. Codes 0, 1 and 2 call l, j and m; any other code calls k.
 */
package unnamed;

import com.applovin.impl.j0;

public final class DeferredActionRunnable implements Runnable
{
    public final int action;
    public final j0 target;
    
    public DeferredActionRunnable(final j0 target, final int action) {
        this.action = action;
        this.target = target;
    }
    
    @Override
    public final void run() {
        final int action = this.action;
        final j0 target = this.target;
        switch (action) {
            default: {
                j0.k(target);
                return;
            }
            case 2: {
                j0.m(target);
                return;
            }
            case 1: {
                j0.j(target);
                return;
            }
            case 0: {
                j0.l(target);
                return;
            }
        }
    }
}
