package unnamed;

/**
 * The per-slot layouts of the grid mode, one array per photo count (GridIconRegistry keys them as
 * icon_grid_<count>_1). Each slot's zoomScale sizes its picture against the container width
 * (CropLayoutHelper.fitScale): the pictures of n photos share a square-ish grid of
 * ceil(sqrt(n)) columns.
 */
public final class GridIconResource {
    public static final GridIconLayout[] iconGrid1 = create(1);
    public static final GridIconLayout[] iconGrid2 = create(2);
    public static final GridIconLayout[] iconGrid3 = create(3);
    public static final GridIconLayout[] iconGrid4 = create(4);
    public static final GridIconLayout[] iconGrid5 = create(5);
    public static final GridIconLayout[] iconGrid6 = create(6);
    public static final GridIconLayout[] iconGrid7 = create(7);
    public static final GridIconLayout[] iconGrid8 = create(8);
    public static final GridIconLayout[] iconGrid9 = create(9);

    private GridIconResource() {
    }

    private static GridIconLayout[] create(int count) {
        int columns = (int) Math.ceil(Math.sqrt(count));
        GridIconLayout[] layouts = new GridIconLayout[count];
        for (int i = 0; i < count; i++) {
            layouts[i] = new GridIconLayout();
            layouts[i].zoomScale = 1.0f / columns;
        }
        return layouts;
    }
}
