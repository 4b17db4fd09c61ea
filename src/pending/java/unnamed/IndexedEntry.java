/*
 * Holds one SelectionGroup, looked up by index in a SelectionState's groups, together with a
 * dimension and a name.
 */
package unnamed;

public final class IndexedEntry {

    public final SelectionGroup entry;

    public final int dimension;

    public final String name;

    public IndexedEntry(SelectionState state, int groupIndex, int dimension, String name) {
        this.entry = (SelectionGroup) state.groups.get(groupIndex);
        this.dimension = dimension;
        this.name = name;
    }
}
