/*
 * Holds a non-null source collection and a replaceable selection list that starts from
 * SelectionDefaults.INITIAL.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ItemSelection {
   public final Collection sourceItems;
   public List selectedItems;

   public ItemSelection(Collection sourceItems) {
      super();
      sourceItems.getClass();
      this.sourceItems = sourceItems;
      this.selectedItems = AspectRatioMatrix.toList(SelectionDefaults.INITIAL);
   }
}
