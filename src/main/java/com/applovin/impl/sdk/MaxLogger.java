/*
 * Redirects log calls made through the overridden methods a and d into MoPubLog. addLogger builds
 * a MaxLogger around the context taken from the SDK and stores it by reflection in that context's
 * field "o". After that, each call is formatted as "[tag] message" and logged as a CUSTOM event,
 * or as CUSTOM_WITH_THROWABLE with the cause attached.
 */
package com.applovin.impl.sdk;

import com.pridavio.mobileads.logging.MoPubLog;

import com.applovin.sdk.AppLovinSdk;

import java.lang.reflect.Field;

public class MaxLogger extends n_2 {

    private final String TAG = "MaxLogger";

    public MaxLogger(final j_2 SdkContext) {
        super(SdkContext);
    }

    public static void addLogger(final AppLovinSdk sdk) {
        try {
            j_2 SdkContext = sdk.a();
            final MaxLogger logger = new MaxLogger(SdkContext);
            // Replace the SDK's own logger instance with this one
            Field field = j_2.class.getDeclaredField("o");
            // Allows the write below even when the field is not public.
            field.setAccessible(true);
            field.set(SdkContext, logger);
        } catch (Throwable e) {
            // Any failure, such as a missing field or a type mismatch, is only logged, so
            // addLogger never throws to its caller.
            MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "addLogger exception", e);
        }
    }

    @Override
    public void a(String tag, String message) {
        // Every level is written as MoPubLog's CUSTOM event, with the tag in brackets, e.g.
        // "[MaxLogger] started".
        MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "[" + tag + "] " + message);
    }

    @Override
    public void a(String tag, String message, Throwable cause) {
        // The cause is passed on, so MoPubLog gets the message and its Throwable together.
        MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "[" + tag + "] " + message, cause);
    }

    @Override
    public void d(String tag, String message) {
        MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM, "[" + tag + "] " + message);
    }

    @Override
    public void d(String tag, String message, Throwable cause) {
        MoPubLog.log(MoPubLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "[" + tag + "] " + message, cause);
    }
}
