/*
 * A List that also provides a summary, a child list, byte-sequence entries by index and listener
 * registration.
 */
package unnamed;

import java.util.List;

public interface ExtendedItemList extends List {
    ItemListSummary getSummary();

    List getChildren();

    ByteSequence getEntryAt(int index);

    void registerListener(ItemListener listener);
}
