// Stand-in for Glide internals (a resource its recycler releases on the main thread) that TaskWrapper's recycler case names; nothing in the app creates that case.
package unnamed;

/** A resource handed back to its pool when released. */
public interface PooledResource {
    void release();
}
