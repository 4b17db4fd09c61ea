// Stand-in for ExoPlayer internals that OffsetInputWrapper case 4 names; nothing in the app creates that case.
package unnamed;

/** A source of chunks; count is how many it holds. */
public class ChunkSource {
    public int count;
}
