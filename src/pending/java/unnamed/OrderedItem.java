/*
 * Pairs an item with a priority and an enabled flag, ordering by priority alone, lower first.
 */
package unnamed;

public final class OrderedItem implements Comparable {
    public final int priority;
    public final PriorityTarget item;
    public final boolean enabled;

    public OrderedItem(int priority, PriorityTarget item, boolean enabled) {
        this.priority = priority;
        this.item = item;
        this.enabled = enabled;
    }

    @Override
    public final int compareTo(Object obj) {
        OrderedItem other = (OrderedItem) obj;
        // For example, priority 1 against priority 5 gives -4, so 1 sorts first.
        return this.priority - other.priority;
    }
}
