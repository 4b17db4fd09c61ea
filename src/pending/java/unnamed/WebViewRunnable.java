/*
 * Runs one of three static presenter calls on a WebView, chosen by the action code given at
 * construction.
 */
package unnamed;

import android.webkit.WebView;

public final class WebViewRunnable implements Runnable {
    public final int action;
    public final com.vungle.ads.internal.ui.x presenter;
    public final WebView webView;

    public WebViewRunnable(com.vungle.ads.internal.ui.x presenter, WebView webView, int action) {
        this.action = action;
        this.presenter = presenter;
        this.webView = webView;
    }

    @Override
    public final void run() {
        // Actions 0 and 1 each select their own call; any other value, negative ones included,
        // goes to the default call.
        switch (this.action) {
            case 0:
                com.vungle.ads.internal.ui.x.b(this.presenter, this.webView);
                break;
            case 1:
                com.vungle.ads.internal.ui.x.c(this.presenter, this.webView);
                break;
            default:
                com.vungle.ads.internal.ui.x.a(this.presenter, this.webView);
                break;
        }

    }
}
