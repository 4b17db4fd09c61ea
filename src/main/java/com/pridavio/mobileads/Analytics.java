/*
 * Forwards analytics events to one listener held in static state. Each log method returns silently
 * until a listener is set, and drops any event whose required argument (content type, event name
 * or throwable) is null or empty.
 */
package com.pridavio.mobileads;

import android.text.TextUtils;

public class Analytics {
    private static AnalyticsListener sListenerRef = null;

    /**
     * Implement AnalyticsListener, and use setAnalyticsListener for getting Analytics Event
     *
     * @param listener instance
     */
    public static void setAnalyticsListener(AnalyticsListener listener) {
        // The first non-null listener stays for good, so later calls cannot replace or clear it.
        if (sListenerRef != null) return;
        sListenerRef = listener;
    }

    public static void logSelectContentEvent(String contentType, String itemId) {
        if (sListenerRef == null) return;
        if (TextUtils.isEmpty(contentType)) return;
        sListenerRef.logSelectContentEvent(contentType, itemId);
    }

    public static void logException(Throwable throwable) {
        if (sListenerRef == null) return;
        if (throwable == null) return;
        sListenerRef.logException(throwable);
    }

    public static void logCustomEvent(String eventName) {
        // The null attribute and value arrays reach the listener unchanged.
        logCustomEvent(eventName, null, null);
    }

    public static void logCustomEvent(String eventName, String[] attributes, Object[] values) {
        if (sListenerRef == null) return;
        if (TextUtils.isEmpty(eventName)) return;
        sListenerRef.logCustomEvent(eventName, attributes, values);
    }
}
