/*
 * Adds to ViewRef one method that receives the list of items to set.
 */
package unnamed;

import java.util.List;

public interface ItemListUpdater extends ViewRef {
    void setItems(List items);
}
