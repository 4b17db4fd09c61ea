/*
 * Wraps a Query and keeps the path of its URI; the constructor throws when the URI has no path.
 */
package unnamed;

import android.net.Uri;

public final class UriPathInfo {
    public final Query request;
    public final String path;

    public UriPathInfo(Query request) {
        this.request = request;
        Uri uri = request.uri;
        String path = uri.getPath();
        path.getClass();
        this.path = path;

        String fullPath = uri.getPath();
        int lastIndexOf = fullPath.lastIndexOf(47);
        if (lastIndexOf != -1) {
            lastIndexOf++;
            fullPath.substring(lastIndexOf);
        }
    }
}
