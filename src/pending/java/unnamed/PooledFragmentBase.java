/*
 * Context element keyed by a ContextKey, with a loaded flag. Every instance shares one static
 * PoolAllocator created with 16.
 */
package unnamed;

public final class PooledFragmentBase extends ContextElementBase {
    public boolean loaded;
    public static final PoolAllocator sharedPool = new PoolAllocator(16);

    public PooledFragmentBase(ContextKey key) {
        super(key);
    }
}
