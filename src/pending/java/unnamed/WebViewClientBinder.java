/*
 * Runnable with two modes acting on one zze instance, which serves as a WebViewClient. Mode 0
 * installs it as the client of the WebView held in zze.f, under the lock on zze.c. Any other mode
 * posts a mode-0 binder to zze.b's execute, so the install runs on that executor.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zze;

public final class WebViewClientBinder implements Runnable {
    public final int mode;
    public final zze generator;

    public WebViewClientBinder(zze zze, int mode) {
        this.mode = mode;
        this.generator = zze;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        zze zze = this.generator;
        switch (mode) {
            case 0:
                synchronized (zze.c) {
                    WebView webView = zze.f;
                    if (webView != null) {
                        WebViewClient webViewClient;
                        try {
                            zzs zzs = zzt.C.c;
                            // An IllegalStateException here ends the run without changes.
                            webViewClient = webView.getWebViewClient();
                        } catch (IllegalStateException unused) {
                            return;
                        }
                        // Skips the install when zze is already in place, so zze.e is never
                        // overwritten with zze itself; a null earlier client is not stored.
                        if (webViewClient != zze) {
                            if (webViewClient != null) {
                                zze.e = webViewClient;
                            }
                            webView.setWebViewClient(zze);
                            zze.b();
                        }
                    }
                }
                return;
            default:
                WebViewClientBinder webViewClientBinder = new WebViewClientBinder(zze, 0);
                zze.b.execute(webViewClientBinder);
                return;
        }
    }
}
