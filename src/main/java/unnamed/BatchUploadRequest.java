// Stand-in for Google datatransport CCT backend internals that DelegatingCallback.sendRequest names; nothing in the app creates that case.
package unnamed;

import java.net.URL;

/** One upload: the backend's URL (first), the batch to send (second) and an optional API key (third). */
public final class BatchUploadRequest {
    public final Object first;
    public final Object second;
    public final Object third;

    public BatchUploadRequest(URL url, BatchRequest body, String apiKey) {
        this.first = url;
        this.second = body;
        this.third = apiKey;
    }
}
