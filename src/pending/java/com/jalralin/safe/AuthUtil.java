/*
 * Keeps a clock aligned to a server and exposes native text encoding, decoding and signing.
 * initTimeBase fetches the server time once, asynchronously over OkHttp, and stores it together
 * with the local time it arrived. getTimeStamp then shifts the local clock by that difference. The
 * native methods rely on the library that loadLibrary loads.
 */
package com.jalralin.safe;

import okhttp.Call;
import okhttp.Callback;
import okhttp.OkHttpClient;
import okhttp.Request;
import okhttp.Response;
import okhttp.ResponseBody;

import X8.l_2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;

import nativelib.NativeLibLoader;

import java.io.IOException;

@Keep
public class AuthUtil {
    private static final String TAG = "AuthUtil";

    private static boolean mDebug = false;

    /**
     * Milliseconds. A value of 0 means no server time has been received yet.
     */
    private static long mServerTime = 0;

    /**
     * Local currentTimeMillis taken when the server time was stored, with 0 meaning unset.
     */
    private static long mClientTime = 0;

    private static OkHttpClient mClient;

    /**
     * Guards the server and client times as a pair, so they are always read and written together.
     */
    private static final Object sTimeLock = new Object();

    private AuthUtil() {
    }

    public static void setClientTime(long mClientTime) {
        AuthUtil.mClientTime = mClientTime;
    }

    public static void setServerTime(long mServerTime) {
        AuthUtil.mServerTime = mServerTime;
    }

    public static native String nativeGetDecodeText(String encodeText);

    public static native String nativeGetEncodeText(String decodeText);

    public static native String nativeGetRawSignedText(String decodeText);

    /**
     * Static synchronized methods lock on AuthUtil.class, so at most one of the three native calls
     * runs at a time.
     */
    public static synchronized String getDecodeText(String encodeText) {
        return nativeGetDecodeText(encodeText);
    }

    public static synchronized String getEncodeText(String decodeText) {
        return nativeGetEncodeText(decodeText);
    }

    public static synchronized String getRawSignedText(String decodeText) {
        return nativeGetRawSignedText(decodeText);
    }

    public static long getTimeStamp() {
        synchronized (sTimeLock) {
            // Example: server time 5000, client time 3000 and a current time of 3500 give 5500.
            // Before any response arrives, both values are 0 and the result is the plain local
            // time.
            return mServerTime + System.currentTimeMillis() - mClientTime;
        }
    }

    public static void initTimeBase(final String url) {
        // Both values are set only by a successful response, so until one arrives every call sends
        // a new request.
        if (mClientTime != 0 && mServerTime != 0) {
            return;
        }

        // The client is built on the first call and reused by later ones.
        if (mClient == null) {
            // Build the client from a copy of a default client's configuration
            OkHttpClient defaultClient = new OkHttpClient();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.a = defaultClient.b;
            builder.b = defaultClient.c;
            l_2.T0((Iterable) defaultClient.d, builder.c);
            l_2.T0((Iterable) defaultClient.f, builder.d);
            builder.e = defaultClient.g;
            builder.f = defaultClient.h;
            builder.g = defaultClient.i;
            builder.h = defaultClient.j;
            builder.i = defaultClient.k;
            builder.j = defaultClient.l;
            builder.k = defaultClient.m;
            builder.l = defaultClient.n;
            builder.m = defaultClient.o;
            builder.n = defaultClient.p;
            builder.o = defaultClient.q;
            builder.p = defaultClient.r;
            builder.q = defaultClient.s;
            builder.r = defaultClient.t;
            builder.s = defaultClient.u;
            builder.t = defaultClient.v;
            builder.u = defaultClient.w;
            builder.v = defaultClient.x;
            builder.w = defaultClient.y;
            builder.x = defaultClient.z;
            builder.y = defaultClient.A;
            builder.z = defaultClient.B;
            builder.A = defaultClient.C;
            builder.B = defaultClient.D;
            builder.C = defaultClient.E;
            builder.D = defaultClient.F;
            mClient = new OkHttpClient(builder);
        }
        Request request = new Request.Builder().h(url).b();
        Call call = mClient.a(request);
        // Enqueued, so this method returns before the time is known. isServerTimeValid tells
        // callers when it has arrived.
        FirebasePerfOkHttpClient.enqueue(call, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On failure the times stay 0, so a later initTimeBase call tries again.
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.c()) {
                    ResponseBody body = response.i;
                    if (body != null) {
                        Gson gson = new Gson();
                        String json = body.string();
                        if (!TextUtils.isEmpty(json)) {
                            ServerTimeResponse serverTimeResponse = gson.b(ServerTimeResponse.class, json);
                            // Only a response with code 0 and a data object updates the times;
                            // anything else is silently ignored.
                            if (serverTimeResponse != null && serverTimeResponse.code == 0) {
                                ServerTimeResponse.ServerTime serverTime = serverTimeResponse.data;
                                if (serverTime != null) {
                                    // Server time is given in seconds
                                    synchronized (sTimeLock) {
                                        // Example: a time of 12.5 seconds is stored as 12500
                                        // milliseconds.
                                        setServerTime((long) (serverTime.time * 1000.0d));
                                        setClientTime(System.currentTimeMillis());
                                    }
                                }
                            }
                        }
                    }
                } else {
                    response.close();
                }
            }
        });
    }

    public static boolean isServerTimeValid() {
        // True only after a successful response has set both values.
        return mServerTime != 0 && mClientTime != 0;
    }

    public static void loadLibrary(Context context) {
        if (mDebug) {
            // LogUtil is initialized only when mDebug is set, before the native library is loaded.
            LogUtil.init(context);
        }
        new NativeLibLoader().loadLibrary(context, "auth");
    }
}
