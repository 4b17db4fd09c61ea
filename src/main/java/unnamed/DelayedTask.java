/*
 * Runnable that works on the ContainerItem held in a ServiceState's primary field. Kind 0 recycles
 * every item and then empties the item list, while any other kind only recycles.
 */
package unnamed;

import com.bramerel.process.photographics.data.graphics_item.ContainerItem;

public final class DelayedTask implements Runnable {
    public final int kind;
    public final ServiceState target;

    public DelayedTask(ServiceState serviceState, int i) {
        this.kind = i;
        this.target = serviceState;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        ServiceState serviceState = this.target;
        // Both branches cast primary to ContainerItem, so any other value throws
        // ClassCastException when the task runs.
        switch (i) {
            case 0:
                ContainerItem containerItem = (ContainerItem) serviceState.primary;
                containerItem.recycleAll();
                containerItem.mItems.clear();
                return;
            default:
                ((ContainerItem) serviceState.primary).recycleAll();
                return;
        }
    }
}
