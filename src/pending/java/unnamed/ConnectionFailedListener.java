/*
 * When a connection fails, clears the f and d fields of the wrapped zzbhn while holding the lock
 * on its c object, then wakes every thread waiting on c.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzbhn;

public final class ConnectionFailedListener implements BaseGmsClient.BaseOnConnectionFailedListener {
    public final zzbhn client;

    public ConnectionFailedListener(zzbhn client) {
        this.client = client;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        zzbhn client = this.client;
        synchronized (client.c) {
            client.f = null;
            if (client.d != null) {
                client.d = null;
            }
            // notifyAll must run while c's monitor is held, which the surrounding synchronized
            // block provides; otherwise it throws IllegalMonitorStateException.
            client.c.notifyAll();
        }
    }
}
