/*
 * Gson allocator that creates no instances: every call throws UnsupportedOperationException with a
 * message that names the class.
 */
package unnamed;

public final class UnsafeAllocator extends com.google.gson.internal.UnsafeAllocator {
    @Override
    public final Object newInstance(Class cls) {
        throw new UnsupportedOperationException(HashUtils2.messageFor(cls, "Cannot allocate "));
    }
}
