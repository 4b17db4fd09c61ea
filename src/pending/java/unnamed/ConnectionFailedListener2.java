/*
 * Receives connection failures from a Google API client and passes each ConnectionResult,
 * unchanged, to a static method in another package.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class ConnectionFailedListener2 implements GoogleApiClient.OnConnectionFailedListener {

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        com.inmobi.media.mc.a(connectionResult);
    }
}
