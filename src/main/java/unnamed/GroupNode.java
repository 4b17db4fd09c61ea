// Stand-in for Glide internals (a GroupedLinkedMap entry) that DispatchHolder case 18 names; nothing in the app creates that case.
package unnamed;

import java.util.ArrayList;

public class GroupNode {
    public final Object key;
    public ArrayList values;
    public GroupNode next;
    public GroupNode prev;

    /** A new entry links to itself, so a head made this way is an empty ring. */
    public GroupNode(Object key) {
        this.key = key;
        this.next = this;
        this.prev = this;
    }
}
