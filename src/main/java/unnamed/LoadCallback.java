package unnamed;

import java.util.List;

/**
 * Told by Solver's loading tasks when a batch is done, with the items whose image could not be
 * loaded (empty when all loaded).
 */
public interface LoadCallback {
    void onLoaded(List failedItems);
}
