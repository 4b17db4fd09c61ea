/*
 * HTTP request whose url, method, headers, body and tags are fixed at construction from a
 * Request.Builder. Cache-control is parsed from the headers on first request and then cached.
 * newBuilder turns the request back into a builder. toString masks the values of headers flagged
 * as sensitive and appends tags only when they differ from the empty tag map.
 */
package unnamed;

import java.util.Iterator;
import androidx.core.util.Pair;
import kotlin.collections.CollectionsKt;
import okhttp3.Request;

public final class Request2
{
  public final Timeout2 url;
  public final String method;
  public final ClosedReason headers;
  public final HttpRequestBody body;
  public final AppFileUtils tags;
  public CachePolicy cacheControl;
  
  public Request2(Request.Builder builder)
  {
    Timeout2 builderUrl = builder.url;
    // A missing url is passed to throwIllegalState before any field is assigned.
    if (builderUrl == null) {
      MultiFunctionAdapter.throwIllegalState("url == null");
    }
    url = builderUrl;
    method = builder.method;
    headers = builder.headers.build();
    body = builder.body;
    tags = builder.tags;
  }
  
  public final CachePolicy cacheControl()
  {
    // The first call parses the headers and stores the result; later calls return the stored
    // object.
    CachePolicy result = cacheControl;
    if (result == null)
    {
      result = CachePolicy.Companion;
      result = ModelUtils.parseCacheControl(headers);
      cacheControl = result;
    }
    return result;
  }
  
  public final Request.Builder newBuilder()
  {
    Request.Builder builder = new Request.Builder(0);
    builder.url = url;
    builder.method = method;
    builder.body = body;
    builder.tags = tags;
    builder.headers = headers.newBuilder();
    return builder;
  }
  
  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder(32);
    builder.append("Request{method=");
    builder.append(method);
    builder.append(", url=");
    builder.append(url);
    int count = headers.size();
    if (count != 0)
    {
      builder.append(", headers=[");
      Iterator iterator = headers.iterator();
      for (int i = 0; iterator.hasNext(); i++)
      {
        Object next = iterator.next();
        // The index goes negative only after int overflow, which throwIndexOverflow reports.
        if (i < 0) {
          CollectionsKt.throwIndexOverflow();
        }
        Pair header = (Pair)next;
        String name = (String)header.first;
        String value = (String)header.second;
        // A separator precedes every header except the first, so two headers print as "a:1, b:2".
        if (i > 0) {
          builder.append(", ");
        }
        builder.append(name);
        builder.append(':');
        // Values of sensitive headers are masked
        if (HttpUtils.isSensitiveHeader(name)) {
          value = "██";
        }
        builder.append(value);
      }
      builder.append(']');
    }
    // Tags are printed only when they differ from the shared empty map.
    EmptyTagMap emptyTags = EmptyTagMap.INSTANCE;
    if (!ObjectsUtil.areEqual(tags, emptyTags))
    {
      builder.append(", tags=");
      builder.append(tags);
    }
    builder.append('}');
    return builder.toString();
  }
}
