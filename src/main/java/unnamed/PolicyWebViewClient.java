package unnamed;

import android.webkit.WebViewClient;

/**
 * The policy page's WebViewClient: with a client set, links of the page open inside the same
 * WebView instead of a browser, so the back button can step through them. kind and target name
 * the screen (1: PolicyFragment), as in ProgressChromeClient.
 */
public final class PolicyWebViewClient extends WebViewClient {
    public final int kind;
    public final Object target;

    public PolicyWebViewClient(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
