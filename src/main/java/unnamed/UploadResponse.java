// Stand-in for Google datatransport CCT backend internals that DelegatingCallback.sendRequest names; nothing in the app creates that case.
package unnamed;

import java.net.URL;

/** An upload's answer: the HTTP status, the redirect target (3xx) and the wait before the next upload. */
public final class UploadResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public UploadResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
