package com.android.auth;

import android.content.Context;

import androidx.annotation.Keep;

import unnamed.CallWrapper;
import unnamed.HttpClientConfig;
import unnamed.HttpClientHolder;
import unnamed.ImageLoadUtils;
import unnamed.ListUtils;
import unnamed.RequestBuilder2;
import unnamed.Request2;
import unnamed.RequestCode;

/**
 * Static helpers around the native text encode, decode and sign calls, plus a clock offset so
 * request timestamps follow the server's time.
 */
@Keep
public class AuthUtil {

    private static final String TAG = "AuthUtil";
    private static HttpClientHolder mClient;
    private static long mServerTime = 0;
    private static long mClientTime = 0;
    private static boolean mDebug;

    private AuthUtil() {

    }

    /**
     * The three native text calls share the class lock, so only one of them runs at a time.
     */
    public synchronized static String getDecodeText(String str) {
        return nativeGetDecodeText(str);
    }

    public synchronized static String getEncodeText(String str) {
        return nativeGetEncodeText(str);
    }

    public synchronized static String getRawSignedText(String str) {
        return nativeGetRawSignedText(str);
    }

    /**
     * Server time plus the local time elapsed since the base was taken. For example, server
     * 1000000, client 400000 and now 400500 gives 1000500. Before any base is set, both are 0 and
     * this is the plain local clock.
     */
    public static long getTimeStamp() {
        return mServerTime + System.currentTimeMillis() - mClientTime;
    }

    /**
     * Once both bases are nonzero, no further request is sent. This method only enqueues the
     * request and never sets the bases itself, so isServerTimeValid stays false until they are set
     * elsewhere.
     */
    public static void initTimeBase(String authUrl) {
        if (mClientTime != 0 && mServerTime != 0) {
            // Time base has already initiated.
            return;
        }

        // The client is built on first use and reused by later calls.
        if (null == mClient) {
            // Build the client from a copy of the default client's settings
            HttpClientHolder defaults = new HttpClientHolder();
            HttpClientConfig config = new HttpClientConfig();
            config.dispatcher = defaults.dispatcher;
            config.connectionPool = defaults.connectionPool;
            ListUtils.addAll(defaults.interceptors, config.interceptors);
            ListUtils.addAll(defaults.networkInterceptors, config.networkInterceptors);
            config.eventListenerFactory = defaults.eventListenerFactory;
            config.retryOnConnectionFailure = defaults.retryOnConnectionFailure;
            config.authenticator = defaults.authenticator;
            config.followRedirects = defaults.followRedirects;
            config.followSslRedirects = defaults.followSslRedirects;
            config.cookieJar = defaults.cookieJar;
            config.cache = defaults.cache;
            config.dns = defaults.dns;
            config.proxy = defaults.proxy;
            config.proxySelector = defaults.proxySelector;
            config.proxyAuthenticator = defaults.proxyAuthenticator;
            config.socketFactory = defaults.socketFactory;
            config.sslSocketFactory = defaults.sslSocketFactory;
            config.x509TrustManager = defaults.x509TrustManager;
            config.connectionSpecs = defaults.connectionSpecs;
            config.protocols = defaults.protocols;
            config.hostnameVerifier = defaults.hostnameVerifier;
            config.certificatePinner = defaults.certificatePinner;
            config.certificateChainCleaner = defaults.certificateChainCleaner;
            config.callTimeout = defaults.callTimeoutMillis;
            config.connectTimeout = defaults.connectTimeoutMillis;
            config.readTimeout = defaults.readTimeoutMillis;
            config.writeTimeout = defaults.writeTimeoutMillis;
            config.pingInterval = defaults.pingIntervalMillis;
            config.minWebSocketMessageToCompress = defaults.minWebSocketMessageToCompress;
            config.routeDatabase = defaults.routeDatabase;
            mClient = new HttpClientHolder(config);
        }

        RequestBuilder2 builder = new RequestBuilder2();
        builder.url(authUrl);
        Request2 request = new Request2(builder);
        new CallWrapper(mClient, request).enqueue(new RequestCode(18));
    }

    /**
     * Uses the same test as the early return in initTimeBase.
     */
    public static boolean isServerTimeValid() {
        return mServerTime != 0 && mClientTime != 0;
    }

    public static native String nativeGetEncodeText(String str);

    public static native String nativeGetDecodeText(String str);

    public static native String nativeGetRawSignedText(String str);

    /**
     * Disk logging is set up before the library load, and only when mDebug is true.
     */
    public static void loadLibrary(Context ctx) {
        if (mDebug) {
            LogUtil.init(ctx);
        }

        ImageLoadUtils.loadNativeLibrary(ctx, "safe_auth");
    }
}
