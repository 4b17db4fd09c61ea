/*
 * An ObjectPool whose acquire and release each run under one shared lock, so calls from different
 * threads never overlap inside the pool.
 */
package unnamed;

public class LockingPool extends ObjectPool {
    /**
     * A dedicated monitor: code that locks on the pool instance itself does not block acquire or
     * release.
     */
    public final Object lock = new Object();

    public LockingPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean release(Object instance) {
        boolean release;
        synchronized (this.lock) {
            release = super.release(instance);
        }
        return release;
    }

    @Override
    public Object acquire() {
        Object acquire;
        synchronized (this.lock) {
            acquire = super.acquire();
        }
        return acquire;
    }
}
