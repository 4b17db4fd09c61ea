/*
 * Handles a ConnectionResult for one API client. It looks up the client's zabk handler by apiKey;
 * a result whose T() is false goes to the handler's l. Otherwise it calls the client's b: with the
 * stored account accessor and allowed scopes when t() is true, or with null and a() when it is
 * false.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.internal.IAccountAccessor;

public final class ConnectionFailedTask implements Runnable {
    public final ConnectionResult result;
    public final ApiClientConnectionCallbacks owner;

    public ConnectionFailedTask(ApiClientConnectionCallbacks apiClientConnectionCallbacks, ConnectionResult connectionResult) {
        this.result = connectionResult;
        this.owner = apiClientConnectionCallbacks;
    }

    @Override
    public final void run() {
        ApiClientConnectionCallbacks apiClientConnectionCallbacks = this.owner;
        GoogleApiManager googleApiManager = apiClientConnectionCallbacks.apiManager;
        Api.Client client = apiClientConnectionCallbacks.client;
        zabk clientHandler = (zabk) googleApiManager.j.get(apiClientConnectionCallbacks.apiKey);
        // If no handler is registered for apiKey, the result is dropped.
        if (clientHandler != null) {
            ConnectionResult connectionResult = this.result;
            if (!connectionResult.T()) {
                clientHandler.l(connectionResult, null);
                return;
            }
            apiClientConnectionCallbacks.connectionInProgress = true;
            if (client.t()) {
                if (apiClientConnectionCallbacks.connectionInProgress) {
                    IAccountAccessor iAccountAccessor = apiClientConnectionCallbacks.accountAccessor;
                    // When t() is true but no account accessor is stored, nothing further happens.
                    if (iAccountAccessor != null) {
                        client.b(iAccountAccessor, apiClientConnectionCallbacks.allowedScopes);
                        return;
                    }
                    return;
                }
                return;
            }
            try {
                client.b(null, client.a());
            } catch (SecurityException e) {
                client.e("Failed to get service from broker.");
                clientHandler.l(new ConnectionResult(10, null, null), null);
            }
        }
    }
}
