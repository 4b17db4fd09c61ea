// Stand-in for a loader's list callback internals that StorageConfigManager case accept names; nothing in the app creates that case.
package unnamed;

import java.util.List;

/** Receives a loaded list. */
public interface ListReceiver {
    void onListLoaded(List list);
}
