/*
 * Runs one HTTP request described by a RequestSpec through FirebasePerfOkHttpClient and returns
 * either the response body string or a FailureResult. convert builds the request in two steps:
 * params become a JSON object sent as a POST body with the spec's content type, and a raw body, if
 * present, is then set as the POST body. The request is logged at Info. A build failure or a
 * throwing call becomes a wrapped failure, and any status other than 200 becomes a
 * ResponseCodeException failure. The logger and the client come from lazily created providers.
 */
package unnamed;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.bravonex.pridavio.koin.ResponseCodeException;
import com.bravonex.pridavio.koin.UtNetworkOkHttpImpl$UtNetworkFailure;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONObject;

public final class NetworkRequestExecutor implements SerializableConverter {
    public final Lazy senderLazy = LazyKt.lazy(new ServiceProvider2(21));
    public final Lazy clientLazy = LazyKt.lazy(new ServiceProvider2(22));

    /**
     * Logs the error with a message such as "request <describe()> call failure", then returns a
     * FailureResult wrapping a network failure that carries the same message and cause.
     */
    public final FailureResult wrapFailure(Throwable th, RequestSpec requestSpec, String str) {
        String message = ModelPathUtils.concat("request ", requestSpec.describe(), " ", str);
        ((ToolLogger) this.senderLazy.getValue()).logError(message, th);
        UtNetworkOkHttpImpl$UtNetworkFailure utNetworkOkHttpImpl$UtNetworkFailure = new UtNetworkOkHttpImpl$UtNetworkFailure(message, th);
        return new FailureResult(utNetworkOkHttpImpl$UtNetworkFailure);
    }

    @Override
    public final Serializable convert(RequestSpec requestSpec) {
        try {
            RequestBuilder2 requestBuilder2 = new RequestBuilder2();
            DataState dataState2 = new DataState();
            String str = requestSpec.url;
            // The URL is kept in a holder so the deferred log message can include it.
            dataState2.value = str;
            requestBuilder2.url(str);
            DataState dataState = new DataState();
            LinkedHashMap linkedHashMap = requestSpec.params;
            // Stays null, which means the body is sent without a content type, when the spec has
            // none or it fails to parse.
            ContentType contentType = null;
            if (linkedHashMap != null) {
                JSONObject jSONObject = new JSONObject();
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    jSONObject.put((String) entry.getKey(), entry.getValue());
                }
                String jSONObject2 = jSONObject.toString();
                String str2 = requestSpec.contentType;
                ContentType paramsContentType;
                if (str2 != null) {
                    try {
                        // An unparseable content type gives null instead of failing the request.
                        paramsContentType = ContentTypes.parse(str2);
                    } catch (IllegalArgumentException e) {
                        paramsContentType = null;
                    }
                } else {
                    paramsContentType = null;
                }
                requestBuilder2.method("POST", RequestBodyFactory.create(jSONObject2, paramsContentType));
                // Keeps the JSON text so the log message can show what was sent.
                dataState.value = jSONObject2;
            }
            String str3 = requestSpec.body;
            if (str3 != null) {
                String str4 = requestSpec.contentType;
                if (str4 != null) {
                    try {
                        contentType = ContentTypes.parse(str4);
                    } catch (IllegalArgumentException e) {
                        // an unparseable content type is sent without one
                    }
                }
                requestBuilder2.method("POST", RequestBodyFactory.create(str3, contentType));
            }
            Lazy lazy = this.senderLazy;
            ToolLogger toolLogger = (ToolLogger) lazy.getValue();
            // The message is built only when Info is loggable for this tag, so a disabled log
            // costs no string building.
            LogMessageBuilder logMessageBuilder = new LogMessageBuilder(4, dataState2, requestSpec, dataState);
            LogLevel2 logLevel2 = LogLevel2.Info;
            LogTag logTag = LogTag.INSTANCE;
            if (toolLogger.isLoggable(logLevel2, logTag)) {
                toolLogger.printLog((String) logMessageBuilder.invoke(), logLevel2, logTag);
            }
            Throwable a = ResultBox.exceptionOf(requestBuilder2);
            if (a != null) {
                return wrapFailure(a, requestSpec, "build failure");
            }
            Object obj;
            // Any throwable from getting the client or executing the call is captured as a
            // FailureResult, and the next check then reports it as a call failure.
            try {
                HttpClientHolder httpClientHolder = (HttpClientHolder) this.clientLazy.getValue();
                Request2 request2 = new Request2(requestBuilder2);
                obj = FirebasePerfOkHttpClient.execute(new CallWrapper(httpClientHolder, request2));
            } catch (Throwable th) {
                obj = new FailureResult(th);
            }
            Throwable a2 = ResultBox.exceptionOf(obj);
            if (a2 != null) {
                return wrapFailure(a2, requestSpec, "call failure");
            }
            HttpResponse httpResponse = (HttpResponse) obj;
            // Only 200 counts as success, so a 201 or 204 also fails here. The code is logged at
            // Error level.
            if (httpResponse.code != 200) {
                ((ToolLogger) lazy.getValue()).printLog("request " + requestSpec.describe() + " return code:" + httpResponse.code, LogLevel2.Error, logTag);
                return new FailureResult(new ResponseCodeException(requestSpec, httpResponse.code, null, 4, null));
            }
            Serializable result;
            try {
                // A missing body, or a null string from it, gives an empty string; an error while
                // reading the body is returned as a FailureResult, not thrown.
                ResponseContent body = httpResponse.body;
                if (body != null) {
                    result = body.string();
                    if (result != null) {
                        return result;
                    }
                }
                result = "";
            } catch (Throwable th2) {
                result = new FailureResult(th2);
            }
            return result;
        } catch (Throwable th3) {
            // Any other throwable, such as a checked JSONException from put, is rethrown
            // unchanged.
            throw rethrow(th3);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
