// Stand-in for Glide internals (FactoryPools) that DispatchHolder case 27 names; nothing in the app creates that case.
package unnamed;

import java.util.ArrayDeque;

public final class PoolUtil {

    private PoolUtil() {
    }

    /** A synchronized pool of at most size objects, made by factory when empty. */
    public static Pool threadSafePool(int size, PoolFactory factory) {
        return new Pool(size, factory);
    }

    public static final class Pool {
        public final int size;
        public final PoolFactory factory;
        public final ArrayDeque pooled = new ArrayDeque();

        public Pool(int size, PoolFactory factory) {
            this.size = size;
            this.factory = factory;
        }

        public synchronized Object acquire() {
            Object o = pooled.poll();
            return o != null ? o : factory.create();
        }

        public synchronized boolean release(Object o) {
            if (pooled.size() >= size) {
                return false;
            }
            pooled.push(o);
            return true;
        }
    }
}
