/*
 * Wraps native text encoding, decoding and signing from the "safe_auth" library and keeps a clock
 * aligned with the server. initTimeBase sends an asynchronous request to the auth URL. Once
 * mServerTime and mClientTime are both non-zero, getTimeStamp shifts the local clock by their
 * difference. loadLibrary must run before any native method is called.
 */
package com.android.auth;

import android.content.Context;

import androidx.annotation.Keep;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import unnamed.ImageLoadUtils;
import unnamed.RequestCode;

@Keep
public class AuthUtil {

    private static final String TAG = "AuthUtil";
    private static OkHttpClient mClient;
    private static long mServerTime = 0;
    private static long mClientTime = 0;
    private static boolean mDebug;

    private AuthUtil() {

    }

    /**
     * synchronized on the class, so these three wrappers never run native code at the same time as
     * one another.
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
     * Example: server time 1000 recorded at client time 900, with the local clock now at 950,
     * gives 1050. While both are still zero it returns the plain local clock.
     */
    public static long getTimeStamp() {
        return mServerTime + System.currentTimeMillis() - mClientTime;
    }

    public static void initTimeBase(String authUrl) {
        if (mClientTime != 0 && mServerTime != 0) {
            // Time base has already initiated.
            return;
        }

        if (null == mClient) {
            // Build the client from a copy of the default client's settings
            mClient = new OkHttpClient().newBuilder().build();
        }

        Request.Builder builder = new Request.Builder();
        builder.url(authUrl);
        Request request = builder.build();
        // enqueue returns at once, so the time base is not yet set when this method returns.
        mClient.newCall(request).enqueue(new RequestCode(18));
    }

    public static boolean isServerTimeValid() {
        return mServerTime != 0 && mClientTime != 0;
    }

    public static native String nativeGetEncodeText(String str);

    public static native String nativeGetDecodeText(String str);

    public static native String nativeGetRawSignedText(String str);

    public static void loadLibrary(Context ctx) {
        if (mDebug) {
            LogUtil.init(ctx);
        }

        ImageLoadUtils.loadNativeLibrary(ctx, "safe_auth");
    }
}
