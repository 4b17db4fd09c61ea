package com.pridavio.mobileads.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad layer's own preferences: the consent migration reads them, and the self-promoted ads
 * count their clicks per package in them.
 */
public class Preferences {
    private static final String PREFERENCES_NAME = "com.pridavio.mobileads";
    private static final String CLICK_PREFIX = "click_";

    private Preferences() {
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * True when the package has been clicked at least count times.
     */
    public static boolean hasClick(Context context, String packageName, int count) {
        return getSharedPreferences(context).getInt(CLICK_PREFIX + packageName, 0) >= count;
    }

    public static void addClickCache(Context context, String packageName, int count) {
        SharedPreferences preferences = getSharedPreferences(context);
        int clicks = preferences.getInt(CLICK_PREFIX + packageName, 0);
        preferences.edit().putInt(CLICK_PREFIX + packageName, clicks + count).apply();
    }
}
