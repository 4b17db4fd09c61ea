/*
 * Connection-progress callback for one Google API client and key. A failure result is posted to
 * the manager's n as a ConnectionFailedTask, and notifyFailedClient passes the result to the
 * client registered under apiKey.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.api.internal.zacl;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Objects;
import java.util.Set;

public final class ApiClientConnectionCallbacks implements BaseGmsClient.ConnectionProgressReportCallbacks, zacl {

    public final Api.Client client;

    public final ApiKey apiKey;

    public final GoogleApiManager apiManager;

    public IAccountAccessor accountAccessor = null;

    /**
     * Kept at null here and never assigned in this class.
     */
    public Set allowedScopes = null;

    public boolean connectionInProgress = false;

    public ApiClientConnectionCallbacks(GoogleApiManager managerReference, Api.Client client, ApiKey apiKey) {
        this.apiManager = (GoogleApiManager) Objects.requireNonNull(managerReference);
        this.client = client;
        this.apiKey = apiKey;
    }

    @Override
    public final void a(ConnectionResult connectionResult) {
        ConnectionFailedTask failedTask = new ConnectionFailedTask(this, connectionResult);
        // The failure is not handled on the calling thread; it is wrapped in a task and posted.
        apiManager.n.post(failedTask);
    }

    public final void notifyFailedClient(ConnectionResult connectionResult) {
        zabk apiClient = (zabk)apiManager.j.get(apiKey);

        // When no client is registered for the key, the result is dropped.
        if (apiClient != null) {
            apiClient.k(connectionResult);
        }

    }
}
