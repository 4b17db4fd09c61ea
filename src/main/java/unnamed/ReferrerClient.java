// Stand-in for the Play Install Referrer library internals (not served) that MultiTypeHandler.onInstallReferrerSetupFinished names; without Play's service no connection is ever made.
package unnamed;

import android.os.Bundle;

/**
 * The install-referrer client (the library's InstallReferrerClientImpl): its state (0 disconnected,
 * 1 connecting, 2 connected, 3 closed), the bound service and its connection.
 */
public final class ReferrerClient {
    public int state;
    public Object context;
    public Object service;
    public Object serviceConnection;

    public ReferrerClient(Object context) {
        this.context = context;
    }

    public boolean isReady() {
        return this.state == 2 && this.service != null && this.serviceConnection != null;
    }

    /** The referrer details the service gave; with no service, an empty bundle. */
    public Details getInstallReferrer() {
        return new Details(new Bundle());
    }

    /** The service's answer (the library's ReferrerDetails). */
    public static final class Details {
        public final Object bundle;

        public Details(Object bundle) {
            this.bundle = bundle;
        }
    }
}
