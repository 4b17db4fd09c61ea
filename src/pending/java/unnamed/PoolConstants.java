/*
 * Holds one ObjectPool, created at class load and shared by every user of EMPTY_POOL.
 */
package unnamed;

public abstract class PoolConstants {
    public static final ObjectPool EMPTY_POOL = new ObjectPool();
}
