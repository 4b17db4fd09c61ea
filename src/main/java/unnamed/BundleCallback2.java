/*
 * Callback that receives a Bundle together with a String key.
 */
package unnamed;

import android.os.Bundle;

public interface BundleCallback2 {
   void onBundleReceived(Bundle bundle, String key);
}
