/*
 * Immutable pairing of a Uri with a RequestSource.
 */
package unnamed;

import android.net.Uri;

public final class UriRequest {

    public final Uri uri;

    public final RequestSource source;

    public UriRequest(RequestSource source, Uri uri) {
        this.source = source;
        this.uri = uri;
    }
}
