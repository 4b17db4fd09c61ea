// Stand-in for the CDN/Firebase download library's internals that TaskDispatcher2 case 13 names; nothing in the app creates that case.
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * A Firebase storage bucket ("gs://" + bucket) with the library configuration it is reached
 * through; activeRequests holds the running requests by key (RemoveOnCompleteListener drops one
 * when it completes), activeDownloads the downloads running from it (DownloadApi.fetch's storage
 * backend; DownloadFailureListener drops a failed one).
 */
public final class Repository {
    public final String url;
    public final LibConfig config;
    public final Map activeRequests = new HashMap();
    public final Set activeDownloads = Collections.synchronizedSet(new HashSet());

    public Repository(String url, LibConfig config) {
        this.url = url;
        this.config = config;
    }
}
