package unnamed;

public final class PoolHolder {
    /**
     * Both instances are created once, when this class first loads.
     */
    public static final PoolAllocator primaryPool = new PoolAllocator(11);
    public static final ServiceFactory secondaryPool = new ServiceFactory(11);
}
