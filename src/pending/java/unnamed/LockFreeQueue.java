/*
 * Task queue whose state is one current TaskQueueCore, replaced by compare-and-set. Each operation
 * runs on the current core. When that core can't serve the call, the operation swings the
 * reference to cur.next() and retries; threads that lose the swap reread and continue.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LockFreeQueue {
    public static final AtomicReferenceFieldUpdater curUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur$volatile");
    private volatile Object _cur$volatile = new TaskQueueCore(8, false);

    public final int size() {
        TaskQueueCore cur = (TaskQueueCore) curUpdater.get(this);
        cur.getClass();
        long state = TaskQueueCore.STATE.get(cur);
        // The state packs two 30-bit counters, in bits 0 to 29 and bits 30 to 59. Size is their
        // difference masked to 30 bits. Upper 5 and lower 2 gives 3; upper 1 and lower
        // 1,073,741,822 also gives 3 after masking.
        return 0x3fffffff & (int) ((state & 0xfffffffc0000000L) >> 30) - (int) (state & 0x3fffffffL);
    }

    public final Object removeFirstOrNull() {
        while (true) {
            AtomicReferenceFieldUpdater updater = curUpdater;
            TaskQueueCore cur = (TaskQueueCore) updater.get(this);
            Object result = cur.removeFirstOrNull();
            // A FROZEN result sends the loop to cur.next() instead of returning.
            if (result != TaskQueueCore.FROZEN) {
                return result;
            }
            TaskQueueCore nextNode = cur.next();
            // The swap stops once it succeeds or once another thread has already replaced cur.
            while (!updater.compareAndSet(this, cur, nextNode)) {
                if (updater.get(this) != cur) {
                    break;
                }
            }
        }
    }

    public final boolean addTask(Runnable task) {
        while (true) {
            AtomicReferenceFieldUpdater updater = curUpdater;
            TaskQueueCore cur = (TaskQueueCore) updater.get(this);
            int result = cur.add(task);
            // Result 0 returns true and 2 returns false. Result 1 moves to cur.next() and retries;
            // any other value retries on a freshly read core.
            if (result == 0) {
                return true;
            }
            if (result != 1) {
                if (result == 2) {
                    return false;
                }
                continue;
            }
            TaskQueueCore nextNode = cur.next();
            while (true) {
                if (updater.compareAndSet(this, cur, nextNode)) {
                    break;
                }
                if (updater.get(this) != cur) {
                    break;
                }
            }
        }
    }

    public final void close() {
        while (true) {
            AtomicReferenceFieldUpdater updater = curUpdater;
            TaskQueueCore cur = (TaskQueueCore) updater.get(this);
            // Returns only when the current core's close reports true, advancing to the next core
            // otherwise.
            if (cur.close()) {
                return;
            }
            TaskQueueCore nextNode = cur.next();
            while (!updater.compareAndSet(this, cur, nextNode)) {
                if (updater.get(this) != cur) {
                    break;
                }
            }
        }
    }
}
