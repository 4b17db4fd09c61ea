// Stand-in for Google Mobile Ads (play-services-ads, not served):
// the component builder's precondition check (shrunk name): a required part must be set.
package com.google.android.gms.internal.ads;

public final class zzioe {
    private zzioe() {
    }

    public static void b(Class<?> type, Object value) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
