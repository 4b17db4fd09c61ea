// Stand-in for ExoPlayer internals (a track group) that TaggedCallback's create names; nothing in the app creates that case.
package unnamed;

/**
 * A group of tracks: size of them.
 */
public final class ItemRange {
    public final int size;

    public ItemRange(int size) {
        this.size = size;
    }
}
