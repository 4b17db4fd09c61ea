/*
 * Lazily creates one instance from a wrapped factory and returns that same instance on every later
 * get. It uses double-checked locking over volatile fields. The UNSET sentinel marks "not created
 * yet", so a null result is cached like any other value.
 */
package unnamed;

public final class ScopedProvider implements ObjectSupplier {
    public static final Object UNSET = new Object();
    public volatile InstanceProvider factory;
    public volatile Object instance;

    public static ScopedProvider of(InstanceProvider provider) {
        // Wrapping an existing ScopedProvider returns it unchanged rather than adding another
        // layer.
        if ((Object) provider instanceof ScopedProvider) {
            return (ScopedProvider) (Object) provider;
        }
        ScopedProvider provider2 = new ScopedProvider();
        provider2.instance = UNSET;
        provider2.factory = provider;
        return provider2;
    }

    @Override
    public final Object get() {
        // The fast path reads the volatile field without locking; only the first calls take the
        // monitor.
        Object object = instance;
        Object uninitialized = UNSET;
        if (object == uninitialized) {
            synchronized (this) {
                object = instance;
                if (object == uninitialized) {
                    object = factory.get();
                    // The field is re-read because the factory may have called get on this
                    // provider re-entrantly and already stored a value. Only the same object is
                    // accepted; otherwise the call fails.
                    Object current = instance;
                    if (current == uninitialized || current == object) {
                        instance = object;
                        // Dropping the factory releases it once the instance is fixed.
                        factory = null;
                    } else {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + current + " & " + object + ". This is likely due to a circular dependency.");
                    }
                }
            }
        }
        return object;
    }
}
