/*
 * Returns a PooledKey to the shared PooledKey.POOL deque, locking on the deque while it offers.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PoolRecycler extends RecycleBase {
    @Override
    public final void recycle(Object obj, Object object2) {
        PooledKey key = (PooledKey) obj;
        // getClass throws NullPointerException for a null key before it can reach the pool.
        key.getClass();
        ArrayDeque<PooledKey> arrayDeque2 = PooledKey.POOL;
        synchronized (arrayDeque2) {
            arrayDeque2.offer(key);
        }
    }

    public PoolRecycler(long j) {
        super(j);
    }
}
