package unnamed;

import android.content.Context;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * The sources a MergeCursorLoader reads: the device's images (default), or its videos (legacy
 * specs, flags 1), each with the columns the folder grouping reads.
 */
public final class SourceFactory {
    public static final String[] IMAGE_PROJECTION = {"_id", "_data", "_display_name", "width", "height", "bucket_id", "bucket_display_name", "date_modified", "mime_type"};
    public static final String[] VIDEO_PROJECTION = {"_id", "_data", "_display_name", "width", "height", "bucket_id", "bucket_display_name", "date_modified", "mime_type", "duration"};

    public static ArrayList defaultSpecs(Context context) {
        ArrayList specs = new ArrayList();
        specs.add(new CursorSpec(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION));
        return specs;
    }

    public static ArrayList legacySpecs(Context context) {
        ArrayList specs = new ArrayList();
        specs.add(new CursorSpec(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, VIDEO_PROJECTION));
        return specs;
    }
}
