// Stand-in for Play Integrity internals (the SDK's dependency graph, not served) that MultiTypeHandler kind 22 names; the integrity check refuses, so nothing is asked of it.
package unnamed;

/** A provider of the graph built from the context and an executor (kind 4: the scheduler). */
public final class TypedProvider {
    public final int kind;
    public final ContextProvider contextProvider;
    public final java.util.concurrent.Executor executor;

    public TypedProvider(int kind, ContextProvider contextProvider, java.util.concurrent.Executor executor) {
        this.kind = kind;
        this.contextProvider = contextProvider;
        this.executor = executor;
    }
}
