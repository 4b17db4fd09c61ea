/*
 * Builds a URL in the background from the AdSearchParams in adsService.d and loads it into the
 * WebView in adsService.e once done.
 */
package unnamed;

import android.net.Uri;
import android.os.AsyncTask;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.zzs;
import com.google.android.gms.internal.ads.zzbkt;

import java.util.Set;
import java.util.TreeMap;

public final class UrlBuildTask extends AsyncTask {
   public final zzs adsService;

   @Override
   public final Object doInBackground(Object[] params) {
      zzs service = this.adsService;
      Uri.Builder builder = new Uri.Builder();
      builder.scheme("https://").appendEncodedPath((String)zzbkt.d.c());
      AdSearchParams searchParams = service.d;
      String query = (String)searchParams.query;
      // The query parameter is left out when there is no query; pubId and mappver are always
      // appended.
      if (query != null) {
         builder.appendQueryParameter("query", query);
      }
      builder.appendQueryParameter("pubId", (String)searchParams.publisherId);
      builder.appendQueryParameter("mappver", (String)searchParams.appVersion);
      TreeMap extras = (TreeMap)searchParams.extraParams;
      // extraParams is a TreeMap, so the extra parameters follow the fixed ones in sorted key
      // order.
      for (String key : (Set<String>)extras.keySet()) {
         builder.appendQueryParameter(key, (String)extras.get(key));
      }
      Uri uri = builder.build();
      String base = service.H5();
      String encodedQuery = uri.getEncodedQuery();
      int length = base.length();
      int queryLength = String.valueOf(encodedQuery).length();
      // The result joins H5(), "#" and the encoded query; the capacity uses String.valueOf, so a
      // null query still has a length.
      return StringConcat.join(new StringBuilder(length + 1 + queryLength), base, "#", encodedQuery);
   }

   @Override
   public final void onPostExecute(Object result) {
      WebView webView = this.adsService.e;
      String url = (String)result;
      // Nothing is loaded when the WebView is gone or no URL was built.
      if (webView != null && url != null) {
         webView.loadUrl(url);
      }
   }

   public UrlBuildTask(zzs adsService) {
      super();
      this.adsService = adsService;
   }
}
