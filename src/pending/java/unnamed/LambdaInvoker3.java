/*
 * Three-argument callback that dispatches on kind: 0 hands arg1 as a Throwable to a CancelHandler,
 * 1 releases a SuspendLock, and any other value disposes a ResourceHandle. Every branch returns
 * UnitValue.instance.
 */
package unnamed;

public final class LambdaInvoker3 implements TriFunction {
    public final Object target;

    public final int kind;

    public LambdaInvoker3(SuspendLock target, LockWaiter waiter) {
        this.kind = 1;
        this.target = target;
    }

    /**
     * Only kind 0 reads an argument, and that argument is arg1.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        UnitValue unit = UnitValue.instance;
        switch (kind) {
            case 0: {
                CancelHandler handler = (CancelHandler) target;
                Throwable cause = (Throwable) arg1;
                handler.invoke(cause);
                return unit;
            }
            case 1: {
                SuspendLock lock = (SuspendLock) target;
                // The owner is cleared through the lock's field updater before unlock runs with a
                // null owner.
                SuspendLock.ownerUpdater.set(lock, null);
                lock.unlock(null);
                return unit;
            }
            default: {
                ResourceHandle handle = (ResourceHandle) target;
                handle.dispose();
                return unit;
            }
        }
    }

    public LambdaInvoker3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
