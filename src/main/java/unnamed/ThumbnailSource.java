package unnamed;

import android.content.Context;

/**
 * The filter session of the filter list's thumbnails (ImageFilterAdapter puts it in its
 * MultiRoleHolder of case 13, which applies each item's lookup filter through it).
 */
public class ThumbnailSource extends FilterSession {

    public ThumbnailSource(Context context) {
        super(context);
    }
}
