/*
 * Keeps a count given at construction, three lists that start empty, and wrappers, which holds one
 * new ServiceEntry per value from ListHolder.getValues.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemQueue {
    public final ArrayList listeners;
    public final ArrayList pending;
    public final ArrayList queue;
    public final ArrayList wrappers;

    public int count;

    public ItemQueue(int count) {
        this.count = count;
        
        this.listeners = new ArrayList();
        this.pending = new ArrayList(0);
        this.queue = new ArrayList(0);
        
        ComponentHolder.Companion.getClass();
        // sizeOrDefault over these values, with 10 as its fallback, presizes the wrapper list.
        Iterable list = ListHolder.getValues();
        // one entry per registered component
        ArrayList wrappers = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        for (ComponentHolder componentHolder : (Iterable<ComponentHolder>) list) {
            ((ComponentInfo)componentHolder).getClass();
            wrappers.add(new ServiceEntry());
        }
        this.wrappers = wrappers;
    }
}
