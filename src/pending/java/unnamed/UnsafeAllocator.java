package unnamed;

/**
 * Never allocates. Every call throws UnsupportedOperationException naming the class.
 */
public final class UnsafeAllocator extends Collector {
    @Override
    public final Object allocateInstance(Class cls) {
        throw new UnsupportedOperationException(HashUtils2.format(cls, "Cannot allocate "));
    }
}
