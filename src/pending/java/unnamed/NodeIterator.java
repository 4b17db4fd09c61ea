/*
 * Walks linked nodes from nextNode through endNode inclusive, moving left for direction 0 and
 * right otherwise. It stays valid while nodes are removed: onNodeRemoved moves the end bound one
 * step back toward the start and skips a removed next node.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeListener implements Iterator {
    public final int direction;
    public ListNode endNode;
    public ListNode nextNode;

    public NodeIterator(ListNode nextNode,ListNode endNode, int direction) {
        this.direction = direction;
        this.endNode = endNode;
        this.nextNode = nextNode;
    }

    @Override
    public final void onNodeRemoved(ListNode node) {
        // Removing the one node still to be returned ends the iteration.
        if (this.endNode == node && node == this.nextNode) {
            this.nextNode = null;
            this.endNode = null;
        }

        if (this.endNode == node) {
            ListNode replacement;
            switch(this.direction) {
                case 0:
                    replacement = node.right;
                    break;
                default:
                    replacement = node.left;
            }

            this.endNode = replacement;
        }

        if (this.nextNode == node) {
            this.nextNode = node != this.endNode && this.endNode != null ? this.advance(node) : null;
        }
    }

    public final ListNode advance(ListNode node) {
        switch(this.direction) {
            case 0:
                return node.left;
            default:
                return node.right;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.nextNode != null;
    }

    @Override
    public final Object next() {
        ListNode node = this.nextNode;
        ListNode end = this.endNode;
        // Example: with next A, end C and a leftward walk through A, B, C, the calls return A,
        // then B, then C, and after C next becomes null.
        this.nextNode = node != end && end != null ? this.advance(node) : null;
        return node;
    }
}
