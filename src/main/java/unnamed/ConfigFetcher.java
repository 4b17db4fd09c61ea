// Stand-in for Firebase Remote Config internals (the fetch handler) that CloudAiTaskCallback2's then() case names; nothing in the app creates that case.
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;

import java.util.Date;
import java.util.HashMap;

/**
 * Fetches the config for an installation; no backend is reachable here, so every fetch fails.
 */
public final class ConfigFetcher {
    public Object executorHolder;
    public Object callbackExecutor;

    public FetchResult fetch(String installationId, String token, Date date, HashMap headers) throws FirebaseRemoteConfigException {
        throw new FirebaseRemoteConfigClientException("No remote config backend.", null);
    }
}
