/*
 * Holder of a group's sort position, title and two item lists; the fields are final, and the lists
 * are stored as passed.
 */
package unnamed;

import java.util.ArrayList;

public final class GroupSnapshot {
    public final int sortIndex;
    public final String title;
    public final ArrayList items;
    public final ArrayList subItems;

    public GroupSnapshot(int sortIndex, String title, ArrayList items, ArrayList subItems) {
        this.sortIndex = sortIndex;
        this.title = title;
        this.items = items;
        this.subItems = subItems;
    }
}
