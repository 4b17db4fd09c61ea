/*
 * The callbacks for one download: progress updates, writing the response body to a file, then
 * success or failure.
 */
package unnamed;

import com.bravonex.pridavio.net.retrofit.DownloadCall;

import java.io.File;
import java.io.IOException;

public interface DownloadListener2 {
    void onProgress(long current, long total, boolean done);

    File saveFile(DownloadCall call, ProgressResponseBody progressResponseBody) throws IOException;

    void onSuccess(DownloadCall call, Object obj);

    void onFailure(DownloadCall call, Throwable th);
}
