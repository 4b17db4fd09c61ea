/*
 * A WebView download listener whose callback starts no download and returns nothing; one shared
 * INSTANCE is provided for reuse.
 */
package unnamed;

import android.webkit.DownloadListener;

import com.google.android.gms.ads.internal.overlay.zzm;

public final class IgnoringDownloadListener implements DownloadListener {
    
    public static final IgnoringDownloadListener INSTANCE = new IgnoringDownloadListener();
    
    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        int value = zzm.y;
    }
}
