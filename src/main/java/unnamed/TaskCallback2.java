/*
 * Reports a fetch attempt's outcome: a result with its keys, fetcher and data source, or an
 * exception.
 */
package unnamed;

import com.bumptech.glide.load.data.DataFetcher;

public interface TaskCallback2 {
    void onSuccess(DigestUpdatable dataCacheKey2, Object result, DataFetcher data, int dataSource, DigestUpdatable attemptKey);

    void onFailure(DigestUpdatable attemptKey, Exception e, DataFetcher data, int dataSource);
}
