// Stand-in for kotlin-reflect internals that ReflectKClass (the KClassImpl copy) names; nothing in the app creates it.
package unnamed;

/** Reads a class's metadata (ReflectKClass.getParameter). */
public final class PathUtils2 {
    private PathUtils2() {
    }

    /** The metadata as read: its entry list is the metadata's own. */
    public static ClassMetadata readMetadata(ClassMetadata metadata) {
        return metadata;
    }
}
