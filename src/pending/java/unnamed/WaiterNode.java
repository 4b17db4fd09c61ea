/*
 * Linked node recording a waiting thread. The no-arg constructor stores the current thread through
 * TargetObject.HELPER, while SENTINEL's constructor leaves both fields null.
 */
package unnamed;

public final class WaiterNode {
    public static final WaiterNode SENTINEL = new WaiterNode(0);
    public volatile Thread thread;
    public volatile WaiterNode next;

    public WaiterNode() { TargetObject.HELPER.putThread(this, Thread.currentThread()); }

    public WaiterNode(int ignore)
    {
    }
}
