/*
 * Null-tolerant helpers that reduce View visibility to visible versus not visible, treating a
 * missing view as GONE.
 */
package com.pridavio.mobileads.utils;

import android.view.View;

public class Visibility {
    private Visibility() {
    }

    public static int getVisibility(View view) {
        return view != null ? view.getVisibility() : View.GONE;
    }

    /**
     * Only a move across the VISIBLE boundary counts, so INVISIBLE to GONE returns false while
     * GONE to VISIBLE returns true.
     */
    public static boolean hasVisibilityChanged(int oldVisibility, int newVisibility) {
        return isVisible(oldVisibility) != isVisible(newVisibility);
    }

    public static boolean isVisible(int visibility) {
        return visibility == View.VISIBLE;
    }
}
