// Stand-in for Play Integrity internals (the SDK's dependency graph, not served) that MultiTypeHandler kind 22 names; the integrity check refuses, so nothing is asked of it.
package unnamed;

/** A provider made once and kept (Dagger's DoubleCheck): of(source) wraps what the graph hands it. */
public final class CachingProvider {
    public final Object source;

    private CachingProvider(Object source) {
        this.source = source;
    }

    public static CachingProvider of(Object source) {
        return source instanceof CachingProvider ? (CachingProvider) source : new CachingProvider(source);
    }
}
