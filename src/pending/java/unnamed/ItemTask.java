/*
 * A Runnable that acts on one item for its owner, chosen by the action code. Code 0 processes the
 * item. Code 1 reapplies the item's state to its holder's view, but only while the item is still
 * in visibleItems. Any other code removes the item from both the visible and the pending
 * collections.
 */
package unnamed;

import android.view.View;

public final class ItemTask implements Runnable {

    public final int action;
    public final ItemOwner owner;
    public final ItemData item;

    public ItemTask(ItemOwner owner, ItemData item, int action) {
        this.action = action;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void run() {
        int action = this.action;
        ItemData item = this.item;
        ItemOwner owner = this.owner;
        switch (action) {
            case 0:
                owner.process(item);
                return;
            case 1:
                if (owner.visibleItems.contains(item)) {
                    int state = item.state;
                    View view = item.holder.itemView;
                    view.getClass();
                    HashUtils2.applyState(state, view, owner.host);
                }
                return;
            default:
                owner.visibleItems.remove(item);
                owner.pendingItems.remove(item);
                return;
        }
    }
}
