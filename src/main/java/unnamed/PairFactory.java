// Stand-in for Play Integrity internals (the SDK's dependency graph, not served) that MultiTypeHandler kind 22 names; the integrity check refuses, so nothing is asked of it.
package unnamed;

/** A factory of the graph over two providers (kind 9: the integrity manager over the store and the factory). */
public final class PairFactory {
    public final int kind;
    public final CachingProvider first;
    public final CachingProvider second;

    public PairFactory(int kind, CachingProvider first, CachingProvider second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
