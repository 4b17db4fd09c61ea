/*
 * Adapter item carrying grid position, flags and start and end offsets that begin at -1.
 */
package unnamed;

public class SortableItem extends AdapterItem implements Comparable {
    public int columnIndex;
    public int rowIndex;
    public boolean dirty = false;
    public boolean isCamera = false;
    public boolean enabled;
    public int startOffset = -1;
    public int endOffset = -1;

    @Override
    public final int compareTo(Object o) {
        ((SortableItem) o).getClass();
        return Long.compare(0L, 0L);
    }

    @Override
    public final boolean equals(Object o) {
        // Equality needs a SortableItem and then defers to AdapterItem's rule.
        if (!(o instanceof SortableItem)) {
            return false;
        }
        return super.equals(o);
    }
}
