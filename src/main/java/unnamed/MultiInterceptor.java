/*
 * intercept runs every kind inside one try block, and sneakyThrow rethrows any failure unchanged.
 * The decode kind calls the rest of the chain first and then rewrites the response. The encode
 * kind rewrites the request before calling the chain. The two static instances are shared; any
 * other kind is built with the constructor.
 */
package unnamed;

import com.android.auth.AuthUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * One class, several behaviors chosen by kind: 0 and 1 (OkHttp's call-server and connect steps) pass
 * the request on, 2 decodes the response body, and any other value encodes the request body.
 */
public final class MultiInterceptor implements Interceptor {

    /**
     * Shared instances for kinds 0 and 1; the decode and encode kinds come from new
     * MultiInterceptor(2) or any other value.
     */
    public static final MultiInterceptor CALL_SERVER;
    public static final MultiInterceptor CONNECT;
    public final int kind;

    static {
        CALL_SERVER = new MultiInterceptor(0);
        CONNECT = new MultiInterceptor(1);
    }

    public MultiInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Response intercept(Chain chain) {
        try {
            switch (this.kind) {
                case 0: {
                    // OkHttp's own internals (CallServerInterceptor/ConnectInterceptor), run by the served OkHttp.
                    return chain.proceed(chain.request());
                }
                case 1: {
                    // OkHttp's own internals (CallServerInterceptor/ConnectInterceptor), run by the served OkHttp.
                    return chain.proceed(chain.request());
                }
                case 2: {
                    Chain realInterceptorChain4 = chain;
                    Response proceed2 = realInterceptorChain4.proceed(realInterceptorChain4.request());
                    ResponseBody responseBody2 = proceed2.body();
                    if (responseBody2 != null) {
                        // ResponseBody.string() reads the whole body into memory and closes it, so
                        // the response is rebuilt with a new body that keeps the original content
                        // type.
                        String decode = AuthUtil.getDecodeText(responseBody2.string());
                        ResponseBody create = ResponseBody.create(responseBody2.contentType(), decode);
                        Response.Builder newBuilder3 = proceed2.newBuilder();
                        newBuilder3.body(create);
                        proceed2 = newBuilder3.build();
                    }
                    return proceed2;
                }
                default: {
                    Chain realInterceptorChain5 = chain;
                    Request request23 = realInterceptorChain5.request();
                    RequestBody httpRequestBody2 = request23.body();
                    // The URL is logged before the body check, so requests without a body are
                    // logged too.
                    Logger2.log(3, "EncryptInterceptor", "request url=" + request23.url());
                    if (httpRequestBody2 != null) {
                        String decodeText = "BodyToString error.";
                        try {
                            // writeTo copies the body into an okio Buffer, and readUtf8 turns it
                            // into text; an IOException here propagates out of intercept.
                            Buffer buffer2 = new Buffer();
                            httpRequestBody2.writeTo(buffer2);
                            decodeText = buffer2.readUtf8();
                        } catch (IOException e4) {
                            throw e4;
                        }
                        Logger2.log(4, "EncryptInterceptor", "encrypt data length = " + decodeText.length());
                        String encodeText = AuthUtil.getEncodeText(decodeText);
                        Logger2.log(4, "EncryptInterceptor", "encrypt encodeText = " + encodeText);
                        Request.Builder newBuilder4 = request23.newBuilder();
                        RequestBody encodedBody = RequestBody.create(httpRequestBody2.contentType(), encodeText);
                        // The method is set to POST with the encoded body, whatever the original
                        // method was; newBuilder carries over the URL and headers.
                        newBuilder4.method("POST", encodedBody);
                        Response proceed3 = realInterceptorChain5.proceed(newBuilder4.build());
                        return proceed3;
                    } else {
                        // A request without a body goes on unchanged.
                        return realInterceptorChain5.proceed(request23);
                    }
                }
            }
        } catch (Throwable throwable) {
            // Any Throwable, including a checked IOException, leaves intercept as itself, not
            // wrapped in another exception.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // With erasure the cast to T does nothing at run time, so the original throwable is
        // thrown; the RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
