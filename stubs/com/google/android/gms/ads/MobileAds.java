// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the versions the code uses are not served):
// initialisation completes at once (reported on the main looper); no consent is asked; nothing is ever served.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

public class MobileAds {

    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private static boolean appMuted;

    private MobileAds() {
    }

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            InitializationStatus status = Collections::emptyMap;
            postToMain(() -> listener.onInitializationComplete(status));
        }
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }

    static void postToMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
