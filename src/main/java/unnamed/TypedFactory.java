// Stand-in for Play Integrity internals (the SDK's dependency graph, not served) that MultiTypeHandler kind 22 names; the integrity check refuses, so nothing is asked of it.
package unnamed;

/** A factory of the graph over one provider (kind 16: the token-requester factory over the store). */
public final class TypedFactory {
    public final int kind;
    public final CachingProvider provider;

    public TypedFactory(int kind, CachingProvider provider) {
        this.kind = kind;
        this.provider = provider;
    }
}
