/*
 * Handles the string delivered to this ValueCallback for one WebView. It decrements fetchTask's m
 * under g's lock, reads the "text" field from the JSON, and passes it with the view's position,
 * size and fromMainFrame flag to fetchTask.a. Once m is zero, the task goes to d.a on holder's
 * owner.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzbfw;
import com.google.android.gms.internal.ads.zzbgg;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebViewContentCallback implements ValueCallback {
  public final Task2 holder;
  public final zzbfw fetchTask;
  public final WebView webView;
  public final boolean fromMainFrame;

  public WebViewContentCallback(Task2 holder, zzbfw task, WebView webView, boolean z) {

    this.holder = holder;
    fetchTask = task;
    this.webView = webView;
    fromMainFrame = z;
  }

  @Override
  public final void onReceiveValue(Object obj) {
    zzbgg zzbggVar = (zzbgg) holder.owner;
    zzbfw zzbfwVar = fetchTask;
    WebView webView = this.webView;
    String str = (String) obj;
    boolean z = fromMainFrame;
    synchronized (zzbfwVar.g) {
      // The decrement comes first, so empty input still counts. A JSON error skips the zero check
      // below, but the decrement has already happened.
      zzbfwVar.m--;
    }

    try {
      if (!TextUtils.isEmpty(str)) {
        String hitText = new JSONObject(str).optString("text");

        // If the owner's n flag is set or the page has no title, only the text is passed.
        // Otherwise title and text are joined by a newline, so "Home" and "Welcome" give
        // "Home\nWelcome".
        if (zzbggVar.n || TextUtils.isEmpty(webView.getTitle())) {
          zzbfwVar.a(hitText, z, webView.getX(), webView.getY(),
              webView.getWidth(), webView.getHeight());

        } else {

          String str2 = webView.getTitle();

          // The capacity is the title length, plus one for the newline, plus the text length.
          int titleSize = str2.length() + 1 + String.valueOf(hitText).length();
          StringBuilder stringBuilder = new StringBuilder(titleSize);
          stringBuilder.append(str2).append("\n").append(hitText);

          zzbfwVar.a(stringBuilder.toString(), z, webView.getX(), webView.getY(),
              webView.getWidth(), webView.getHeight());

        }
      }

      synchronized (zzbfwVar.g) {
        if (zzbfwVar.m != 0)
          return;
      }

      zzbggVar.d.a(zzbfwVar);
    } catch (JSONException e) {
      int ignored = zze.b;
      zzo.a("Json string may be malformed.");
    } catch (Throwable th) {
      int ignored = zze.b;
      zzo.h(3);
      zzt.C.h.d("ContentFetchTask.processWebViewContent", th);
    }
  }
}
