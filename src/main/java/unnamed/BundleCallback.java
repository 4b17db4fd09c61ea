package unnamed;

import android.os.Bundle;

/**
 * Callback that receives a {@link Bundle}.
 */
public interface BundleCallback {
    /**
     * Called with the bundle.
     *
     * @param result the bundle
     */
    void onResult(Bundle result);
}
