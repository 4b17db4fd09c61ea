/*
 * Single-method callback: given a DataStore CorruptionException, it returns an object in its
 * place.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;

public interface ErrorHandler {
    Object handleCorruption(CorruptionException corruptionException);
}
