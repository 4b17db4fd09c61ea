/*
 * Turns a Google Play services connection failure into a RuntimeException and passes it to the
 * callback while holding the monitor of lock.d; the ConnectionResult itself is not forwarded.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzbib;

public final class ConnectionFailureHandler implements BaseGmsClient.BaseOnConnectionFailedListener {
    public final FailureCallback callback;
    public final zzbib lock;

    public ConnectionFailureHandler(zzbib lock, FailureCallback callback) {
        this.callback = callback;
        this.lock = lock;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        zzbib lockObj = this.lock;
        Object lock = lockObj.d;
        synchronized (lock) {
            // Every failure reports the same message, regardless of the result's error code.
            RuntimeException error = new RuntimeException("Connection failed.");
            callback.onFailure(error);
        }
    }
}
