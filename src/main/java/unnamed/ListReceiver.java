// A loaded-list callback that StorageConfigManager's accept case casts its source to; written from that caller.
package unnamed;

import java.util.List;

/** Receives a loaded list. */
public interface ListReceiver {
    void onListLoaded(List list);
}
