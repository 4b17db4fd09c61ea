// Stand-in for the Play Install Referrer library internals (not served) that MultiTypeHandler.onInstallReferrerSetupFinished names; without Play's service no connection is ever made.
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** The connection to Play's referrer service; it keeps the binder it gets. */
public final class ReferrerServiceConnection implements ServiceConnection {
    public final ReferrerClient client;

    public ReferrerServiceConnection(ReferrerClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.client.service = service;
        this.client.state = 2;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.client.service = null;
        this.client.state = 0;
    }
}
