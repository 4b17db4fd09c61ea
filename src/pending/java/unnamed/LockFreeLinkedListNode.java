/*
 * Node of a doubly linked list whose next and prev links are volatile fields changed only through
 * AtomicReferenceFieldUpdater, without locks. getNextNode returns null when next is null or holds
 * AwaitHelper.REMOVED. remove splices the node out by pointing its successor's prev and its
 * predecessor's next past it, skipping neighbours that subclasses report as removed through
 * isRemoved.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LockFreeLinkedListNode {
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeLinkedListNode.class, Object.class, "_prev$volatile");
    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    public LockFreeLinkedListNode(ChannelNode channelNode) {
        // next starts null, and remove does nothing while getNextNode returns null.
        this._prev$volatile = channelNode;
    }

    public abstract boolean isRemoved();

    public final void clearPrev() {
        PREV_UPDATER.set(this, null);
    }

    public final LockFreeLinkedListNode getNextNode() {
        Object obj = NEXT_UPDATER.get(this);
        if (obj == AwaitHelper.REMOVED) {
            return null;
        }
        return (LockFreeLinkedListNode) obj;
    }

    // Links the nearest live predecessor and successor to each other, retrying while neighbours are removed concurrently.
    public final void remove() {
        if (getNextNode() == null) {
            return;
        }
        retry:
        while (true) {
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = PREV_UPDATER;
            LockFreeLinkedListNode lockFreeLinkedListNode = (LockFreeLinkedListNode) atomicReferenceFieldUpdater.get(this);
            // Walks back through removed predecessors until reaching a live node or null.
            while (lockFreeLinkedListNode != null && lockFreeLinkedListNode.isRemoved()) {
                lockFreeLinkedListNode = (LockFreeLinkedListNode) atomicReferenceFieldUpdater.get(lockFreeLinkedListNode);
            }
            LockFreeLinkedListNode nextNode = getNextNode();
            nextNode.getClass();
            LockFreeLinkedListNode lockFreeLinkedListNode2 = nextNode;
            // Walks forward over removed successors but stops at a removed one that has no
            // successor, so a node is always chosen.
            while (lockFreeLinkedListNode2.isRemoved()) {
                LockFreeLinkedListNode followingNode = lockFreeLinkedListNode2.getNextNode();
                if (followingNode == null) {
                    break;
                }
                lockFreeLinkedListNode2 = followingNode;
            }
            while (true) {
                Object obj = atomicReferenceFieldUpdater.get(lockFreeLinkedListNode2);
                // A successor whose prev is already null keeps it null rather than being pointed
                // at the predecessor.
                LockFreeLinkedListNode lockFreeLinkedListNode3 = ((LockFreeLinkedListNode) obj) == null ? null : lockFreeLinkedListNode;
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2 = PREV_UPDATER;
                do {
                    // Succeeds only while the successor's prev still holds the value read above;
                    // the do-while retries while it does, and otherwise the outer loop rereads it.
                    if (atomicReferenceFieldUpdater2.compareAndSet(lockFreeLinkedListNode2, obj, lockFreeLinkedListNode3)) {
                        if (lockFreeLinkedListNode != null) {
                            NEXT_UPDATER.set(lockFreeLinkedListNode, lockFreeLinkedListNode2);
                        }
                        // A neighbour removed meanwhile (a removed successor with a successor, or
                        // a removed predecessor) restarts the whole search from the current links.
                        if (lockFreeLinkedListNode2.isRemoved() && lockFreeLinkedListNode2.getNextNode() != null || lockFreeLinkedListNode != null && lockFreeLinkedListNode.isRemoved()) {
                            continue retry;
                        }
                        return;
                    }
                } while (atomicReferenceFieldUpdater2.get(lockFreeLinkedListNode2) == obj);
            }
        }
    }
}
