/*
 * Sends a click to one of two static methods on the owner's class, passing the owner and the
 * clicked view. Index 0 goes to b; any other index, including a negative one, goes to a. The index
 * is fixed when the listener is built.
 */
package unnamed;

import android.view.View;

public final class DualActionClickListener implements View.OnClickListener {

    public final int index;
    public final com.applovin.impl.r owner;

    public DualActionClickListener(com.applovin.impl.r owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        com.applovin.impl.r owner = this.owner;
        switch (index) {
            case 0:
                com.applovin.impl.r.b(owner, view);
                return;
            default:
                com.applovin.impl.r.a(owner, view);
                return;
        }
    }
}
