// Stand-in for Glide internals (a pooled key) that DispatchHolder case 18 names; nothing in the app creates that case.
package unnamed;

public interface PoolKey {

    /** Hands the key back to its pool. */
    void release();
}
