package unnamed;

public final class IndexedSelection {
    public final MaskInput source;
    public final int[] indices;

    /**
     * type is not stored, and indices is kept as the caller's array, not copied.
     */
    public IndexedSelection(int type, MaskInput source, int[] indices) {
        this.source = source;
        this.indices = indices;
    }
}
