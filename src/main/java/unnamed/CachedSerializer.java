// Stand-in for kotlinx.serialization (the cached serializer) internals that TaggedHolder case getOrCreateCached names; nothing in the app creates that case.
package unnamed;

/** A cache entry for a serializer, which may be null. */
public final class CachedSerializer {
    public final Serializer serializer;

    public CachedSerializer(Serializer serializer) {
        this.serializer = serializer;
    }
}
