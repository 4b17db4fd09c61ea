/*
 * Moves a stored "gdpr_status" string into MobileAds' boolean consent setting, then deletes the
 * key so later calls do nothing.
 */
package com.pridavio.mobileads.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.pridavio.mobileads.MobileAds;
import com.pridavio.mobileads.data.Preferences;

/**
 * A helper class to migrate the old "gdpr_status" preference to the user consent setting.
 */
public class CompatConsentStatus {

    private CompatConsentStatus() {}

    public static void compatVersion(Context context) {
        SharedPreferences pref = Preferences.getSharedPreferences(context);
        if (pref.contains("gdpr_status")) {
            String status = pref.getString("gdpr_status", "unknown");
            boolean consent = hasUserConsent(status);
            MobileAds.setHasUserConsent(context, consent);
            // Removal comes after the consent write, so the key survives if that write throws.
            pref.edit().remove("gdpr_status").apply();
        }
    }

    private static boolean hasUserConsent(String apiValue) {
        return fromString(apiValue);
    }

    private static boolean fromString(String apiValue) {
        if (apiValue == null) {
            return true;
        }
        // Only an exact "explicit_yes" maps to true; the "unknown" default and every other string
        // map to false, while null maps to true.
        return "explicit_yes".equals(apiValue);
    }
}
