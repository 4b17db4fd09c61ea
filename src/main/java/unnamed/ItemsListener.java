package unnamed;

import java.util.List;

/** A listener notified when a list of items is updated. */
public interface ItemsListener extends OutlineHost {

  /**
   * itemList is a raw List, so element types are not checked.
   */
  void onItemsUpdated(
      List itemList, boolean itemListChanged, boolean isForceLoad);
}
