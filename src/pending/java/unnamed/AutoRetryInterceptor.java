/*
 * Rewrites outgoing HTTP requests in one of two modes chosen at construction. Mode 0 sends
 * requests aimed at a known download host to each server from DownloadServers in turn until one
 * succeeds; every such attempt, and any request that is not rerouted, goes through retryRequest.
 * retryRequest strips a handlerNetError marker header or, when morph-switch is "on", adds identity
 * headers and optionally an integrity token cached in IntegrityHelper's static fields and
 * FontDescriptor preferences. Any other mode adds a User-Agent, allows only cached answers when
 * offline, and rewrites the response's Cache-Control header.
 */
package unnamed;

import a.bd.jniutils.TokenUtils;

import android.content.Context;
import android.text.TextUtils;

import com.bravonex.pridavio.net.interceptor.NetWorkConnectionException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

public final class AutoRetryInterceptor implements HttpInterceptor {
    /**
     * Selects the branch in intercept: 0 for server failover, any other value for cache handling.
     */
    public final int mode;
    public final Context context;

    public AutoRetryInterceptor(Context context, int i) {
        this.mode = i;
        this.context = context;
    }

    /**
     * Prepares one request and proceeds down the chain; the handlerNetError and morph-switch paths
     * exclude each other, so a request carrying the marker gets no extra headers.
     */
    public HttpResponse retryRequest(Request2 request, RequestChain requestChain) throws IOException {
        Request2 request2 = request;
        request2.getClass();
        // The marker's value is only logged; its presence alone decides the offline wrapping at
        // the end.
        String netErrorHeader = request2.headers.get("handlerNetError");
        if (netErrorHeader != null) {
            Logger2.log(3, "AutoRetryInterceptor", "handlerNetError=" + netErrorHeader);
            RequestBuilder newBuilder = request.newBuilder();
            // The marker is removed so it is not sent to the server.
            newBuilder.headers.removeAll("handlerNetError");
            request2 = new Request2(newBuilder);
        } else {
            String morphSwitch = request.headers.get("morph-switch");
            // parseBoolean yields false for a missing header, so the integrity token is added only
            // when a request asks for it.
            boolean parseBoolean = Boolean.parseBoolean(request.headers.get("integrity"));
            if ("on".equals(morphSwitch)) {
                // A fresh UUID per request is sent as uid and also passed to TokenUtils; if that
                // call throws or returns empty, the token header is sent as an empty string.
                String uuid = UUID.randomUUID().toString();
                ImageServerRouter imageServerRouter = ServerRouting.router;
                String integrityToken = null;
                String valueOf = null;
                try {
                    valueOf = TokenUtils.INSTANCE.getParamsToken(AbstractValueDecoder.defaultSettings.value, uuid);
                } catch (Exception unused) {
                }
                String str = TextUtils.isEmpty(valueOf) ? "" : valueOf;
                RequestBuilder newBuilder2 = request.newBuilder();
                newBuilder2.header("uid", uuid);
                newBuilder2.header("token", str);
                newBuilder2.header("region", AppUtils5.getCountryCode(this.context));
                newBuilder2.header("version", String.valueOf(122));
                newBuilder2.header("pkg", "lornenor.pictureeditor.photoeditor");
                if (parseBoolean) {
                    CounterOptions counterOptions = IntegrityHelper.options;
                    // The integrity token is derived from the body of requestChain.request, the
                    // request as it entered this interceptor, not from the rebuilt request2.
                    Request2 request3 = requestChain.request;
                    request3.getClass();
                    boolean z = false;
                    try {
                        // Any failure reading the remote flag leaves sharing off, so every call
                        // fetches a new token and nothing is cached.
                        z = RemoteVersionConfig.remoteConfig.getBoolean("key_integrity_share_token");
                    } catch (Throwable unused2) {
                    }
                    String storedToken = null;
                    if (z) {
                        // A shared token is reused for eight hours, first from memory, then from preferences.
                        storedToken = IntegrityHelper.cachedToken;
                        if (storedToken == null || System.currentTimeMillis() - IntegrityHelper.cachedAt >= 28800000L) {
                            // The preferences copy is used only when its save time is positive and
                            // younger than the same limit; it then refills the memory cache with
                            // that original save time, so its age still counts from the first
                            // fetch.
                            long j = FontDescriptor.getLong("IntegrityTokenSavedAt", 0L);
                            if (j > 0L && System.currentTimeMillis() - j < 28800000L) {
                                storedToken = FontDescriptor.getString("IntegrityToken");
                                if (storedToken != null) {
                                    IntegrityHelper.cachedToken = storedToken;
                                    IntegrityHelper.cachedAt = j;
                                }
                            } else {
                                storedToken = null;
                            }
                        }
                    }
                    if (storedToken != null) {
                        integrityToken = storedToken;
                    } else {
                        String bodyText = "";
                        RequestPayload body = request3.body;
                        if (body != null) {
                            BodyBuffer buffer = new BodyBuffer();
                            body.writeTo(buffer);
                            bodyText = buffer.readUtf8();
                        }
                        // A blank body is replaced by a fixed non-blank string, so the token task
                        // always gets input.
                        if (StringChecks.isBlank(bodyText)) {
                            bodyText = "Pridavio";
                        }
                        String fetchedToken;
                        try {
                            IntegrityTokenClient tokenClient = IntegrityTokenClient.INSTANCE;
                            if (StringChecks.isBlank(bodyText)) {
                                throw new IllegalArgumentException("str cannot be blank");
                            }
                            // BlockingRunner returns the task's result directly; any Throwable is
                            // logged and leaves the token null, so the request goes out without
                            // the header.
                            fetchedToken = (String) BlockingRunner.run(new IntegrityTokenTask(bodyText, null, 12));
                        } catch (Throwable th) {
                            Logger2.logMessage("IntegrityHelper", "getTokenBlocking failed: " + th.getMessage());
                            fetchedToken = null;
                        }
                        if (fetchedToken != null) {
                            // A newly fetched token is stored only when sharing is on, with one
                            // timestamp written to both memory and preferences.
                            if (z) {
                                long currentTimeMillis = System.currentTimeMillis();
                                IntegrityHelper.cachedToken = fetchedToken;
                                IntegrityHelper.cachedAt = currentTimeMillis;
                                FontDescriptor.putString("IntegrityToken", fetchedToken);
                                FontDescriptor.putLong("IntegrityTokenSavedAt", currentTimeMillis);
                            }
                            integrityToken = fetchedToken;
                        }
                    }
                    if (!TextUtils.isEmpty(integrityToken)) {
                        newBuilder2.header("X-Integrity-Token", integrityToken);
                    }
                }
                request2 = new Request2(newBuilder2);
            }
        }
        try {
            return requestChain.proceed(request2);
        } catch (IOException e) {
            // An IOException becomes NetWorkConnectionException only when the request carried
            // handlerNetError and NetworkUtils reports no connection; all other failures are
            // rethrown unchanged.
            if (netErrorHeader == null || NetworkUtils.isConnected(this.context)) {
                throw e;
            }
            throw new NetWorkConnectionException(e);
        }
    }

    @Override
    public final HttpResponse intercept(HttpChain httpChain) throws IOException {
        switch (this.mode) {
            case 0: {
                // The server list is copied into a new ArrayList once per call, and that copy is
                // used for the host check and every attempt.
                ArrayList arrayList = new ArrayList(DownloadServers.getServers());
                RequestChain requestChain = (RequestChain) httpChain;
                Request2 request = requestChain.request;
                if (!arrayList.isEmpty()) {
                    RequestUrl requestUrl = request.url;
                    // Only requests to a known download host are sent through the server list.
                    boolean knownHost = false;
                    // The loops stop at the first match; a URL matches if its host equals a
                    // default host or any listed server.
                    Iterator iterator = HostSwitcher.defaultHosts.iterator();
                    while (!knownHost && iterator.hasNext()) {
                        knownHost = HostSwitcher.sameHost(requestUrl, HostSwitcher.parseUrl((String) iterator.next()));
                    }
                    Iterator serverIterator = arrayList.iterator();
                    while (!knownHost && serverIterator.hasNext()) {
                        knownHost = HostSwitcher.sameHost(requestUrl, HostSwitcher.parseUrl((String) serverIterator.next()));
                    }
                    if (knownHost) {
                        RequestBuilder builder = requestChain.request.newBuilder();
                        try {
                            builder.header("User-Agent", FontDescriptor.getUserAgent(this.context));
                        } catch (Throwable unused) {
                        }
                        // NETWORK_ONLY is set on the template builder, so every server attempt
                        // skips the cache.
                        builder.cacheControl(CachePolicy.NETWORK_ONLY);
                        RequestUrl builderUrl = builder.url;
                        if (builderUrl == null) {
                            StateErrors.raise("url == null");
                            return null;
                        }
                        String method = builder.method;
                        // Method, headers, body and tags are read once from the template; each
                        // attempt below builds a request from them with only the URL changed.
                        HttpHeaders headers = builder.headers.build();
                        RequestPayload body = builder.body;
                        TagMap tags = builder.tags;
                        IOException lastError = null;
                        for (int i = 0; i < arrayList.size(); i++) {
                            // Cancellation is checked before each attempt, so a canceled call
                            // tries no further servers.
                            if (requestChain.call.canceled) {
                                IoErrors.raise("Canceled");
                                return null;
                            }
                            // replaceHost puts server i in place of the original URL's host, given
                            // the full list as well.
                            String serverUrl = HostSwitcher.replaceHost(request.url.value, (String) arrayList.get(i), arrayList);
                            RequestBuilder serverBuilder = new RequestBuilder(0);
                            serverBuilder.url = builderUrl;
                            serverBuilder.method = method;
                            serverBuilder.body = body;
                            serverBuilder.tags = tags;
                            serverBuilder.headers = headers.newBuilder();
                            serverBuilder.url(serverUrl);
                            Request2 serverRequest = new Request2(serverBuilder);
                            HttpResponse response;
                            try {
                                response = retryRequest(serverRequest, (RequestChain) httpChain);
                            } catch (IOException e) {
                                lastError = e;
                                // A cancel or an offline NetWorkConnectionException aborts the
                                // whole loop; other I/O errors are logged and the next server is
                                // tried.
                                if (requestChain.call.canceled || lastError instanceof NetWorkConnectionException) {
                                    throw lastError;
                                }
                                Logger2.logException("AutoRetryInterceptor", "request failed: " + serverRequest.url, lastError);
                                continue;
                            }
                            Logger2.log(4, "AutoRetryInterceptor", "request url=" + response.request.url + ", code=" + response.code);
                            // With three servers, a 503 from the first is closed and skipped, an
                            // IOException from the second is logged, and a 404 from the third is
                            // returned because it is the last.
                            if (response.isSuccessful || i == arrayList.size() - 1) {
                                return response;
                            }
                            // An unsuccessful response is closed before the next attempt.
                            response.close();
                        }
                        // Reached only when the last server's attempt threw, so lastError is set
                        // at this point.
                        throw lastError == null ? new IOException("No download server available") : lastError;
                    }
                }
                // Requests to other hosts, and all requests when the server list is empty, go
                // through retryRequest once without rerouting.
                return retryRequest(request, requestChain);
            }
            default: {
                Context context = this.context;
                RequestChain requestChain = (RequestChain) httpChain;
                RequestBuilder newBuilder = requestChain.request.newBuilder();
                try {
                    // A failure building the User-Agent leaves the header out rather than failing
                    // the request.
                    newBuilder.header("User-Agent", FontDescriptor.getUserAgent(context));
                } catch (Throwable unused) {
                }
                Request2 request;
                // Offline, the request may only be answered from the cache.
                if (!FontDescriptor.isOnline(context)) {
                    newBuilder.cacheControl(CachePolicy.CACHE_ONLY);
                    request = new Request2(newBuilder);
                } else {
                    request = new Request2(newBuilder);
                }
                HttpResponse response = requestChain.proceed(request);
                // The response's Cache-Control header is replaced.
                if (!FontDescriptor.isOnline(context)) {
                    // Connectivity is checked again after the response arrives; offline, the
                    // response gets the request's own Cache-Control value.
                    String cacheControl = request.cacheControl().toString();
                    ResponseBuilder responseBuilder = response.newBuilder();
                    HeadersBuilder headers = responseBuilder.headers;
                    HeaderChecks.checkName("Cache-Control");
                    HeaderChecks.checkValue(cacheControl, "Cache-Control");
                    headers.removeAll("Cache-Control");
                    HeaderChecks.add(headers, "Cache-Control", cacheControl);
                    return responseBuilder.build();
                }
                ResponseBuilder responseBuilder = response.newBuilder();
                HeadersBuilder headers = responseBuilder.headers;
                HeaderChecks.checkName("Cache-Control");
                // Online responses are stamped so a cached copy may later be served up to 2419200
                // seconds (28 days) stale; the name and value are validated before the old header
                // is removed and the new one added.
                HeaderChecks.checkValue("public, only-if-cached, max-stale=2419200", "Cache-Control");
                headers.removeAll("Cache-Control");
                HeaderChecks.add(headers, "Cache-Control", "public, only-if-cached, max-stale=2419200");
                return responseBuilder.build();
            }
        }
    }
}
