// Stand-in for EventBus internals (a queued post) that DispatchHolder's queue (enqueue/dequeue) names.
package unnamed;

public class PendingItem {
    public Object event;
    public Object subscription;
    public PendingItem next;
}
