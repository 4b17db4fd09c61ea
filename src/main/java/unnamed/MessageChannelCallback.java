// Stand-in for AndroidX browser (custom tabs) internals that SwitchTask case 5 names; nothing in the app creates that case.
package unnamed;

import android.os.Bundle;

/** Told when a custom-tabs message channel is ready. */
public interface MessageChannelCallback {
    void onMessageChannelReady(Bundle extras);
}
