// A video-thumbnail query that StorageConfigManager implements (its queryThumbnailCursor case); written from that implementer.
package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** Queries the thumbnail rows of one media item. */
public interface ThumbnailQuery {
    Cursor queryThumbnailCursor(Uri imageUri);
}
