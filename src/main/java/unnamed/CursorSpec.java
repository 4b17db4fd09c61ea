package unnamed;

import android.net.Uri;

/**
 * One MediaStore source of a MergeCursorLoader: the table and the columns read from it.
 */
public final class CursorSpec {
    public final Uri uri;
    public final String[] projection;

    public CursorSpec(Uri uri, String[] projection) {
        this.uri = uri;
        this.projection = projection;
    }
}
