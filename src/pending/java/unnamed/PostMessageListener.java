/*
 * Callback receiving a WebView message with its source origin, frame flag and reply proxy.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

public interface PostMessageListener {
    void onPostMessage(WebView view, WebMessageData message, Uri sourceOrigin, boolean isMainFrame, JsReplyProxy replyProxy);
}
