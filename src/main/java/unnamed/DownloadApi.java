// Stand-in for the CDN/Firebase download library's internals that TaskDispatcher2 case 13 names; nothing in the app creates that case.
package unnamed;

import java.util.List;
import java.util.Map;

/** The download entry: the backends by StorageBackend and the order they are tried in. */
public final class DownloadApi {
    public final Map backends;
    public final List priority;

    public DownloadApi(Map backends, List priority) {
        this.backends = backends;
        this.priority = priority;
    }
}
