package unnamed;

/**
 * What laying out one child produced (vlayout's LayoutChunkResult): the space it used along the
 * layout axis, or finished when no view was left.
 */
public final class ChunkResult {
    public int consumed;
    public boolean finished;
}
