/*
 * Runnable that passes the stored SDK instance and initialization listener to l.b when mode is 0,
 * and to l.a for every other mode.
 */
package unnamed;

import com.applovin.impl.sdk.l;
import com.applovin.sdk.AppLovinSdk;

public final class SdkInitRunnable implements Runnable {
    public final int mode;
    public final l sdk;
    public final AppLovinSdk.SdkInitializationListener listener;

    /**
     * mode is the constructor's last argument, after the SDK and the listener.
     */
    public SdkInitRunnable(l sdk, AppLovinSdk.SdkInitializationListener sdkInitializationListener, int i) {
        this.mode = i;
        this.sdk = sdk;
        this.listener = sdkInitializationListener;
    }

    @Override
    public final void run() {
        int i = this.mode;
        AppLovinSdk.SdkInitializationListener sdkInitializationListener = this.listener;
        l sdk = this.sdk;
        switch (i) {
            case 0:
                l.b(sdk, sdkInitializationListener);
                return;
            default:
                l.a(sdk, sdkInitializationListener);
                return;
        }
    }
}
