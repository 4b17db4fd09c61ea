/*
 * Wraps an AbstractFutureTask so a thread can be recorded as its exclusive owner through
 * setOwnerThread. run does nothing, and toString returns the task's text.
 */
package unnamed;

import java.util.concurrent.locks.AbstractOwnableSynchronizer;

public final class OwnerSync extends AbstractOwnableSynchronizer implements Runnable {
    public final AbstractFutureTask owner;

    public OwnerSync(AbstractFutureTask abstractFutureTask) {
        this.owner = abstractFutureTask;
    }

    public static void setOwnerThread(OwnerSync owner, Thread thread) {
        // setExclusiveOwnerThread is protected, so this static method calls it for outside
        // callers; passing null clears the owner.
        owner.setExclusiveOwnerThread(thread);
    }

    @Override // java.lang.Runnable
    public final void run() {
    }

    @Override
    public final String toString() {
        return this.owner.toString();
    }
}
