/*
 * Compare-and-set for the head, value and tail fields of a Slot, done by locking the slot itself.
 * Each one compares by reference identity, writes the new value only on a match and reports
 * whether it wrote.
 */
package unnamed;

public final class CasHelper extends AtomicHelper {
    @Override
    public final void setNext(WaitNode waitNode, WaitNode waitNode2) {
        waitNode.next = waitNode2;
    }

    @Override
    public final void setThread(WaitNode waitNode, Thread thread) {
        waitNode.waiter = thread;
    }

    @Override
    public final boolean casHead(Slot slot, Link link, Link link2) {
        synchronized (slot) {
            if (slot.head != link) {
                return false;
            }
            slot.head = link2;
            return true;
        }
    }

    @Override
    public final boolean casValue(Slot slot, Object obj, Object obj2) {
        synchronized (slot) {
            if (slot.value != obj) {
                return false;
            }
            slot.value = obj2;
            return true;
        }
    }

    @Override
    public final boolean casTail(Slot slot, WaitNode waitNode, WaitNode waitNode2) {
        synchronized (slot) {
            if (slot.tail != waitNode) {
                return false;
            }
            slot.tail = waitNode2;
            return true;
        }
    }
}
