package unnamed;

import com.android.auth.AuthUtil;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http2.ConnectionShutdownException;
import okio.Buffer;

/**
 * One class, several behaviors chosen by kind: 0 writes the request and reads the response, 1
 * opens the exchange, 2 decodes the response body, and any other value encodes the request body.
 */
public final class MultiInterceptor implements Interceptor {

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
                    RealInterceptorChain realInterceptorChain = (RealInterceptorChain) chain;
                    ChipSelectionSubscriber chipSelectionSubscriber = realInterceptorChain.exchange;
                    CallWrapper callWrapper = (CallWrapper) chipSelectionSubscriber.upstream;
                    HttpCodec httpCodec = (HttpCodec) chipSelectionSubscriber.source;
                    Request2 request2 = realInterceptorChain.request;
                    HttpRequestBody httpRequestBody = request2.body;
                    ClosedReason closedReason = request2.headers;
                    long currentTimeMillis = System.currentTimeMillis();
                    // A body is written only when the method allows one and the request carries
                    // one. Otherwise the request side is finished right after the headers.
                    boolean permitsBody = Checks.hasRequestBody(request2.method) && httpRequestBody != null;
                    boolean upgradeRequested = "upgrade".equalsIgnoreCase(closedReason.get("Connection"));
                    IOException sendException = null;
                    ResponseBuilder responseBuilder = null;
                    try {
                        try {
                            httpCodec.writeRequestHeaders(request2);
                        } catch (IOException e) {
                            chipSelectionSubscriber.noteFailure(e);
                            throw e;
                        }
                        if (permitsBody) {
                            // With "Expect: 100-continue", the headers are flushed and the
                            // server's answer is read before any body byte is sent.
                            if ("100-continue".equalsIgnoreCase(closedReason.get("Expect"))) {
                                try {
                                    httpCodec.flushRequest();
                                } catch (IOException e) {
                                    chipSelectionSubscriber.noteFailure(e);
                                    throw e;
                                }
                                responseBuilder = chipSelectionSubscriber.readResponseHeaders2(true);
                            }
                            // A non-null builder here means the server sent a final response
                            // instead of 100 Continue, so the body is never sent.
                            if (responseBuilder != null) {
                                callWrapper.finishExchange(chipSelectionSubscriber, true, false, false, false, null);
                                // On HTTP/1 the unsent body leaves the stream mid-request, so the
                                // carrier is cancelled. HTTP/2 skips this step.
                                if (chipSelectionSubscriber.getConnection().http2Connection == null) {
                                    httpCodec.getCarrier().cancel();
                                }
                            } else if (httpRequestBody.isDuplex()) {
                                try {
                                    httpCodec.flushRequest();
                                } catch (IOException e) {
                                    chipSelectionSubscriber.noteFailure(e);
                                    throw e;
                                }
                                RequestSink newRequestBody = chipSelectionSubscriber.newRequestBody(request2, true);
                                httpRequestBody.writeTo(new BufferedSink2(newRequestBody));
                            } else {
                                // A regular body is written whole and its sink closed before the
                                // request is finished.
                                RequestSink newRequestBody2 = chipSelectionSubscriber.newRequestBody(request2, false);
                                BufferedSink2 bufferedSink2 = new BufferedSink2(newRequestBody2);
                                httpRequestBody.writeTo(bufferedSink2);
                                bufferedSink2.close();
                            }
                        } else {
                            callWrapper.finishExchange(chipSelectionSubscriber, true, false, false, false, null);
                        }
                        if (httpRequestBody == null || !httpRequestBody.isDuplex()) {
                            try {
                                httpCodec.finishRequest();
                            } catch (IOException e) {
                                chipSelectionSubscriber.noteFailure(e);
                                throw e;
                            }
                        }
                    } catch (IOException e) {
                        if (e instanceof ConnectionShutdownException) {
                            throw e;
                        }
                        if (!chipSelectionSubscriber.terminated) {
                            throw e;
                        }
                        sendException = e;
                    }
                    try {
                        // Null means no response was read during the 100-continue step.
                        if (responseBuilder == null) {
                            responseBuilder = chipSelectionSubscriber.readResponseHeaders2(false);
                        }
                        responseBuilder.request = request2;
                        responseBuilder.route = chipSelectionSubscriber.getConnection().route;
                        // The send time was taken before the headers were written, so the span
                        // covers the whole upload.
                        responseBuilder.sentRequestAt = currentTimeMillis;
                        responseBuilder.receivedResponseAt = System.currentTimeMillis();
                        HttpResponse build = responseBuilder.build();
                        int i = build.code;
                        while (true) {
                            ClosedReason closedReason2 = build.headers;
                            ResponseBody responseBody = build.body;
                            // Informational codes other than 101 are skipped and the next headers
                            // read, with timing refilled each time. For example, a 103 followed by
                            // a 200 returns the 200.
                            if (i == 100 || (102 <= i && i < 200)) {
                                ResponseBuilder readResponseHeaders2 = chipSelectionSubscriber.readResponseHeaders2(false);
                                readResponseHeaders2.request = request2;
                                readResponseHeaders2.route = chipSelectionSubscriber.getConnection().route;
                                readResponseHeaders2.sentRequestAt = currentTimeMillis;
                                readResponseHeaders2.receivedResponseAt = System.currentTimeMillis();
                                build = readResponseHeaders2.build();
                                i = build.code;
                            } else {
                                boolean z2 = i == 101;
                                // A 101 response is accepted only on HTTP/1 connections.
                                if (z2 && chipSelectionSubscriber.getConnection().http2Connection != null) {
                                    throw new ProtocolException("Unexpected 101 code on HTTP/2 connection");
                                }
                                boolean upgraded = z2 && "upgrade".equalsIgnoreCase(closedReason2.get("Connection"));
                                HttpResponse response;
                                // The socket is handed over only when the request asked for an
                                // upgrade and the 101 response confirms it. The body then keeps
                                // just its type and length.
                                if (upgradeRequested && upgraded) {
                                    ResponseBuilder newBuilder = build.newBuilder();
                                    newBuilder.body = new FixedBody(responseBody.contentType(), responseBody.contentLength());
                                    newBuilder.networkResponse = chipSelectionSubscriber.upgradeToSocket();
                                    response = newBuilder.build();
                                } else {
                                    RealResponseBody openResponseBody;
                                    // Any failure opening the body is recorded on the exchange
                                    // before it propagates.
                                    try {
                                        String a = closedReason2.get("Content-Type");
                                        long reportedContentLength = httpCodec.reportedContentLength(build);
                                        ByteSourceReader openResponseBodySource = httpCodec.openResponseBodySource(build);
                                        BodySourceReader bodySourceReader = new BodySourceReader(chipSelectionSubscriber, openResponseBodySource, reportedContentLength, false);
                                        openResponseBody = new RealResponseBody(a, reportedContentLength, new ZipSource(bodySourceReader));
                                    } catch (IOException e) {
                                        chipSelectionSubscriber.noteFailure(e);
                                        throw e;
                                    }
                                    ResponseBuilder newBuilder2 = build.newBuilder();
                                    newBuilder2.body = openResponseBody;
                                    newBuilder2.extras = new CacheHolder(20);
                                    response = newBuilder2.build();
                                }
                                // "Connection: close" on either the request or the response
                                // cancels the carrier.
                                if ("close".equalsIgnoreCase(response.request.headers.get("Connection")) || "close".equalsIgnoreCase(response.headers.get("Connection"))) {
                                    httpCodec.getCarrier().cancel();
                                }
                                // 204 and 205 must carry no body. A positive length is a protocol
                                // error, while 0 or an unknown negative length passes.
                                if ((i == 204 || i == 205) && response.body.contentLength() > 0) {
                                    throw new ProtocolException("HTTP " + i + " had non-zero Content-Length: " + response.body.contentLength());
                                }
                                return response;
                            }
                        }
                    } catch (IOException e) {
                        // If sending already failed, that failure is thrown and the read failure
                        // is attached to it as suppressed.
                        if (sendException != null) {
                            AppUtils2.addSuppressedSafe(sendException, e);
                            throw sendException;
                        }
                        throw e;
                    }
                }
                case 1: {
                    RealInterceptorChain realInterceptorChain2 = (RealInterceptorChain) chain;
                    CallWrapper callWrapper2 = realInterceptorChain2.call;
                    synchronized (callWrapper2) {
                        if (!callWrapper2.released) {
                            throw new IllegalStateException("released");
                        }
                        // An exchange can be opened once per call. An earlier request, an active
                        // exchange, the no-more-exchanges flag or a cancel makes this throw.
                        if (callWrapper2.exchangeRequested || callWrapper2.exchangeActive || callWrapper2.noMoreExchanges || callWrapper2.canceledFlag) {
                            throw new IllegalStateException("Check failed.");
                        }
                    }
                    DataSourceHolder dataSourceHolder = callWrapper2.holder;
                    RealConnection primary = dataSourceHolder.getPrimary();
                    HttpClientHolder httpClientHolder = callWrapper2.client;
                    int i4 = realInterceptorChain2.readTimeout;
                    Solver solver = primary.solver;
                    Http2Connection http2Connection = primary.http2Connection;
                    Object http2CodecImpl;
                    // The HTTP/2 branch hands the chain to the codec. For HTTP/1, the read timeout
                    // goes on the socket and the source, and the write timeout on the sink.
                    if (http2Connection != null) {
                        http2CodecImpl = new Http2CodecImpl(httpClientHolder, primary, realInterceptorChain2, http2Connection);
                    } else {
                        primary.socket.setSoTimeout(i4);
                        ((ZipSource) solver.upstreamSource).source.timeout().setTimeoutMillis(i4);
                        ((BufferedSink2) solver.downstreamSink).sink.timeout().setTimeoutMillis(realInterceptorChain2.writeTimeout);
                        http2CodecImpl = new SourceBuffer(httpClientHolder, primary, solver);
                    }
                    ChipSelectionSubscriber chipSelectionSubscriber2 = new ChipSelectionSubscriber();
                    chipSelectionSubscriber2.upstream = callWrapper2;
                    chipSelectionSubscriber2.selectedIds = dataSourceHolder;
                    chipSelectionSubscriber2.source = http2CodecImpl;
                    // The new exchange becomes both the current and the last one before the flags
                    // are set under the call's lock.
                    callWrapper2.exchange = chipSelectionSubscriber2;
                    callWrapper2.lastExchange = chipSelectionSubscriber2;
                    synchronized (callWrapper2) {
                        callWrapper2.exchangeActive = true;
                        callWrapper2.exchangeRequested = true;
                    }
                    HttpResponse proceed = null;
                    if (!callWrapper2.canceled) {
                        proceed = RealInterceptorChain.copy(realInterceptorChain2, 0, chipSelectionSubscriber2, null, 61).proceed(realInterceptorChain2.request);
                    } else {
                        Logger4.logCanceled("Canceled");
                    }
                    return proceed;
                }
                case 2: {
                    Chain realInterceptorChain4 = chain;
                    Response proceed2 = realInterceptorChain4.proceed(realInterceptorChain4.request());
                    ResponseBody responseBody2 = proceed2.body();
                    if (responseBody2 != null) {
                        // The whole body is read into one string and consumed, so it is buffered
                        // in memory. The rebuilt body keeps the original content type.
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
                    Logger2.log(3, "EncryptInterceptor", "request url=" + request23.url());
                    // Requests without a body pass through unchanged.
                    if (httpRequestBody2 != null) {
                        String decodeText = "BodyToString error.";
                        try {
                            Buffer buffer2 = new Buffer();
                            httpRequestBody2.writeTo(buffer2);
                            decodeText = buffer2.readUtf8();
                        } catch (IOException e4) {
                        }
                        Logger2.log(4, "EncryptInterceptor", "encrypt data length = " + decodeText.length());
                        String encodeText = AuthUtil.getEncodeText(decodeText);
                        Logger2.log(4, "EncryptInterceptor", "encrypt encodeText = " + encodeText);
                        Request.Builder newBuilder4 = request23.newBuilder();
                        RequestBody encodedBody = RequestBody.create(httpRequestBody2.contentType(), encodeText);
                        // The encoded body is always sent as POST with the original content type,
                        // whatever the original method was.
                        newBuilder4.method("POST", encodedBody);
                        Response proceed3 = realInterceptorChain5.proceed(newBuilder4.build());
                        return proceed3;
                    } else {
                        return realInterceptorChain5.proceed(request23);
                    }
                }
            }
        } catch (Throwable throwable) {
            // Checked IOExceptions from every branch leave here unwrapped, so callers must expect
            // them although intercept declares none.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
