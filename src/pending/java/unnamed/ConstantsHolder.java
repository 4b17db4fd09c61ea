package unnamed;

public abstract class ConstantsHolder {
    /**
     * One shared allocator, created when this class initializes.
     */
    public static final PoolAllocator DEFAULT_LIMIT = new PoolAllocator(17);

    static {
        // Makes sure MemoryConstants is initialized together with this class.
        int defaultValue = MemoryConstants.DEFAULT_VALUE;
    }
}
