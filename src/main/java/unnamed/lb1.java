// Stand-in for ExoPlayer DataSpec internals (shrunk name) that DataSource2 (ExoPlayer's DataSource copy) names; nothing in the app creates such a source.
package unnamed;

import android.net.Uri;

/**
 * What a data source opens: the uri, from position, length bytes (-1 to the end).
 */
public class lb1 {
    public final Uri uri;
    public final long position;
    public final long length;

    public lb1(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
        this.length = length;
    }
}
