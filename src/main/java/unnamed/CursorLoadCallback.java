package unnamed;

import androidx.loader.content.Loader;

/**
 * A media cursor loader's callback (BillingCallbackHandler): createLoader builds the loader, and
 * onCursorLoaded takes the merged cursor it delivers.
 */
public interface CursorLoadCallback {
    void onCursorLoaded(Object cursor);

    Loader createLoader();
}
