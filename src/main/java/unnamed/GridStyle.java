package unnamed;

/**
 * The grid style of an image item (GridImageItem.gridStyle), read by FilterPipeline.
 */
public final class GridStyle {
    public boolean pendingRelease;
}
