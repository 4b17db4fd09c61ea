// Stand-in for the CDN/Firebase download library's internals that TaskDispatcher2 case 13 names; nothing in the app creates that case.
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * A download backend: context is what it downloads from (a CdnSource, an inner DownloadTask, or
 * a Repository), domains the CDN domains an outer CDN task tries, state what the backend waits on
 * before downloading (the Firebase task's DelayLambda).
 */
public final class DownloadTask {
    public final Object context;
    public final List domains;
    public Object state;

    public DownloadTask(CdnSource source) {
        this.context = source;
        this.domains = Collections.emptyList();
    }

    public DownloadTask(DownloadTask inner, List domains) {
        this.context = inner;
        this.domains = domains;
    }

    public DownloadTask(Repository repository) {
        this.context = repository;
        this.domains = Collections.emptyList();
    }
}
