// Stand-in for the CDN/Firebase download library's internals that TaskDispatcher2 case 13 names; nothing in the app creates that case.
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A Firebase storage bucket ("gs://" + bucket) with the library configuration it is reached
 * through; activeRequests holds the running requests by key (RemoveOnCompleteListener drops one
 * when it completes).
 */
public final class Repository {
    public final String url;
    public final LibConfig config;
    public final Map activeRequests = new HashMap();

    public Repository(String url, LibConfig config) {
        this.url = url;
        this.config = config;
    }
}
