/*
 * Fallback for a media scan: when the scanner reports no URI or an empty path, it sends a scan
 * broadcast for the stored file path and logs that it did so.
 */
package unnamed;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Context context;
    public final String filePath;

    public MediaScanCompletedListener(Context context, String str) {
        this.context = context;
        this.filePath = str;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // A scan counts as successful only with both a URI and a non-empty path.
        if (uri != null && !TextUtils.isEmpty(str)) {
            return;
        }
        IntentFactory.sendScanBroadcast(this.context, this.filePath);
        Logger2.log("MediaLibraryUtils", "scannerFile failed: use send broadcast scan file");
    }
}
