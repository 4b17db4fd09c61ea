/*
 * Fixed-capacity stack of reusable objects. acquire pops the top item, or returns null when the
 * pool is empty. release pushes one unless it is already stored or the pool is full. The stored
 * items sit in items[0..size-1].
 */
package unnamed;

public class SimplePool implements ObjectPool {
    public int size;
    public final Object[] items;

    public SimplePool(int maxPoolSize) {
        // Capacity must be positive; zero or less is rejected before the array is made.
        if (maxPoolSize <= 0) {
            MultiFunctionAdapter.throwIllegalArgumentMessage("The max pool size must be > 0");
            throw null;
        }
        this.items = new Object[maxPoolSize];
    }

    @Override
    public Object acquire() {
        int count = this.size;
        if (count <= 0) {
            return null;
        }
        Object[] pool = this.items;
        int last = count - 1;
        Object instance = pool[last];
        // The slot is cleared so the pool keeps no reference to an object it handed out.
        pool[last] = null;
        this.size--;
        return instance;
    }

    @Override
    public boolean release(Object instance) {
        int count = this.size;
        int index = 0;
        while (true) {
            Object[] pool = this.items;
            if (index >= count) {
                int current = this.size;
                if (current < pool.length) {
                    pool[current] = instance;
                    this.size = current + 1;
                    return true;
                }
                return false;
            } else if (pool[index] == instance) {
                MultiFunctionAdapter.throwIllegalState("Already in the pool!");
                return false;
            } else {
                index++;
            }
        }
    }

    public SimplePool() {
        // Default capacity is 256.
        this.items = new Object[256];
    }

    /**
     * Pushes with no duplicate scan; when the pool is full the row is silently dropped.
     */
    public void putUnchecked(SolverRowBase solverRowBase) {
        int count = this.size;
        Object[] pool = this.items;
        if (count < pool.length) {
            pool[count] = solverRowBase;
            this.size = count + 1;
        }
    }
}
