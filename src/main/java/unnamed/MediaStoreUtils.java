package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Adds a saved file to the media library (the video share page's save, DelegatingCallback.visit).
 * The scan goes through MediaScannerConnection; when it gives no Uri back,
 * MediaScanCompletedListener falls back to a scan broadcast for the same path.
 */
public final class MediaStoreUtils {
    private MediaStoreUtils() {
    }

    public static void notifyScan(Context context, String filePath) {
        MediaScannerConnection.scanFile(context, new String[]{filePath}, null,
                new MediaScanCompletedListener(context, filePath));
    }
}
