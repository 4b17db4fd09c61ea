// Stand-in for Play Integrity internals (the SDK's dependency graph, not served) that MultiTypeHandler kind 22 names; the integrity check refuses, so nothing is asked of it.
package unnamed;

/** The store provider of the graph, built from the context, the pool and the scheduler providers. */
public final class CompositeProvider {
    public final ContextProvider contextProvider;
    public final CachingProvider poolProvider;
    public final TypedProvider schedulerProvider;
    public final int kind;

    public CompositeProvider(ContextProvider contextProvider, CachingProvider poolProvider, TypedProvider schedulerProvider, int kind) {
        this.contextProvider = contextProvider;
        this.poolProvider = poolProvider;
        this.schedulerProvider = schedulerProvider;
        this.kind = kind;
    }
}
