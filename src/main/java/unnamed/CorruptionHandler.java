// Stand-in for androidx DataStore internals that MultiTypeHandler's corruption case names (ReplaceFileCorruptionHandler's producer); nothing in the app creates that case.
package unnamed;

import androidx.datastore.core.CorruptionException;

/** Gives the data that replaces a corrupt store. */
public interface CorruptionHandler {
    Object handleCorruption(CorruptionException exception);
}
