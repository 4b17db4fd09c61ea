/*
 * Linked list node that records a waiting thread and the next node. The no-argument constructor
 * stores the calling thread through Slot.atomicHelper.
 */
package unnamed;

public final class WaitNode {
    /**
     * Shared instance built with the marker constructor, so its waiter stays null.
     */
    public static final WaitNode sentinel = new WaitNode(0);
    public volatile Thread waiter;
    public volatile WaitNode next;

    public WaitNode() {
        Slot.atomicHelper.putThread(this, Thread.currentThread());
    }

    // leaves the waiter unset
    public WaitNode(int marker) {}
}
