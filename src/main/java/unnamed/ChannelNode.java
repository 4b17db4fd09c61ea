// Stand-in for kotlinx.coroutines internals (a channel segment node) that ResultListener and ChannelSegment name; nothing in the app creates one.
package unnamed;

/**
 * One node of a channel's segment list: its id, the node before it, and how many pointers still
 * refer to it.
 */
public abstract class ChannelNode {
    public final long id;
    public ChannelNode prev;
    public int pointers;

    public ChannelNode(long id, ChannelNode prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.pointers = pointers;
    }

    /** Number of slots this node holds. */
    public abstract int getSize();
}
