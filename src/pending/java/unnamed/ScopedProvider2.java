/*
 * Caches a delegate provider's result the first time get is called, using a sentinel object for
 * the not-yet-computed state. of wraps a delegate unless it is already one of these providers.
 */
package unnamed;

public final class ScopedProvider2 implements nl5 {
    /**
     * A private sentinel can never equal a real result, so null results are cached as well.
     */
    public static final Object uninitialized = new Object();
    public volatile sc2 delegate;
    public volatile Object instance;

    public static nl5 of(sc2 delegate) {
        // An already-scoped delegate is returned as-is, so it is never wrapped twice.
        if ((Object) delegate instanceof ScopedProvider2) {
            return delegate;
        }
        ScopedProvider2 provider = new ScopedProvider2();
        provider.instance = uninitialized;
        provider.delegate = delegate;
        return provider;
    }

    @Override
    public final Object get() {
        Object current = instance;
        Object result = current;

        if (current == uninitialized) {
            synchronized (this) {
                current = instance;
                result = current;
                if (current == uninitialized) {
                    // The delegate runs inside the lock; a recursive get from the same thread
                    // re-enters the monitor and may already have set instance.
                    result = delegate.get();
                    Object existing = instance;
                    // If that recursive call stored a different object, the cycle is reported
                    // instead of keeping two instances.
                    if (existing != uninitialized && existing != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + existing + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    // The delegate is released once a result is cached, because it is never called
                    // again.
                    delegate = null;
                    current = result;
                }
            }
            return current;
        }

        return current;
    }
}
