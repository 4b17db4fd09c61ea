// Stand-in for OkHttp internals (okhttp3.Response, read through fields) that TypedValue2 and the HTTP grab-bag cases name.
package unnamed;

import java.io.Closeable;

import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.ResponseBody;

/** One HTTP answer: the request it answers, its status code and message, headers and body. */
public final class HttpResponse implements Closeable {
    public final Request request;
    public final int code;
    public final String message;
    public final Headers headers;
    public final ResponseBody body;
    public final boolean isSuccessful;

    public HttpResponse(Request request, int code, String message, Headers headers, ResponseBody body) {
        this.request = request;
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
        this.isSuccessful = code >= 200 && code < 300;
    }

    @Override
    public void close() {
        if (body != null) {
            body.close();
        }
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", message=" + message + ", url=" + (request == null ? null : request.url()) + '}';
    }
}
