package com.pridavio.mobileads.nativeads;

import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps Google ad views from taking the focus: every view group of the Google ads SDK found under
 * the given view blocks focus for its descendants.
 */
final class GoogleAdViewFocusBlockDescendants {
    private static final String GOOGLE_ADS_PACKAGE = "com.google.android.gms.ads.";

    private GoogleAdViewFocusBlockDescendants() {
    }

    public static void performTraversals(View view) {
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        if (viewGroup.getClass().getName().startsWith(GOOGLE_ADS_PACKAGE)) {
            viewGroup.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            return;
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            performTraversals(viewGroup.getChildAt(i));
        }
    }
}
