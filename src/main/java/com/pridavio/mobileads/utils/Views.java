/*
 * Each helper does nothing on a null view, so callers can pass views that were never inflated or
 * were already released.
 */
package com.pridavio.mobileads.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Null-safe view helpers.
 */
public final class Views {
    private Views() {
    }

    public static void removeAllViews(ViewGroup viewGroup) {
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
    }

    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        // A view with no parent, or with a parent that is not a ViewGroup, is left as it is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}
