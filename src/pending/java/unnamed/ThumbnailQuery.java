// Stand-in for a media picker's thumbnail query internals that StorageConfigManager case queryThumbnailCursor names; nothing in the app creates that case.
package unnamed;

import android.database.Cursor;
import android.net.Uri;

/** Queries the thumbnail rows of one media item. */
public interface ThumbnailQuery {
    Cursor queryThumbnailCursor(Uri imageUri);
}
