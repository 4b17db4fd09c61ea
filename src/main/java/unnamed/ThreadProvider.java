// Stand-in for ExoPlayer (the codec adapter's thread supplier) internals that TaggedHolder case parse names; nothing in the app creates that case.
package unnamed;

/** Supplies a thread (a HandlerThread for the codec). */
public interface ThreadProvider {
    Object get();
}
