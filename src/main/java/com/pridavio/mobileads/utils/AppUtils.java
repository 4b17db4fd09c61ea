/*
 * Lazily created singleton that holds package install checks and a few app and device queries.
 * isAppInstalled is static and asks the PackageManager for the enabled setting on every call.
 * checkInstall stores each result in installMap for the singleton's lifetime and answers from it
 * afterwards. The remaining methods read the app's own ApplicationInfo and the screen size class
 * from the configuration.
 */
package com.pridavio.mobileads.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import java.util.HashMap;
import java.util.Map;

public class AppUtils {
    private Map<String, Boolean> installMap = new HashMap<>();
    private static AppUtils instance;

    private AppUtils() {
    }

    public static synchronized AppUtils getInstance() {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    /**
     * Checks whether the target app is installed and enabled.
     *
     * @param context     The context.
     * @param packageName The package name of the target app.
     * @return Whether the target app is installed and enabled.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null) {
            return false;
        }
        final PackageManager manager = context.getPackageManager();
        try {
            // DEFAULT and ENABLED count as installed; any DISABLED state returns false, and an
            // unknown package throws IllegalArgumentException, which also ends in false.
            int appState = manager.getApplicationEnabledSetting(packageName);
            if (appState == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                    || appState == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                return true;
            }
            return false;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Results, whether true or false, are cached per package name, so a package installed after
     * its first check keeps reading false here, unlike isAppInstalled.
     */
    public boolean checkInstall(Context context, String packageName) {
        if (installMap != null && installMap.containsKey(packageName)) {
            return installMap.get(packageName);
        }
        PackageInfo pinfo = null;
        try {
            // Lookup failures such as NameNotFoundException, or a null context, are caught and
            // leave pinfo null, which is then cached as not installed.
            pinfo = context.getPackageManager().getPackageInfo(packageName, 8192);
        } catch (Exception ignored) {
        } catch (Error e) {
            e.printStackTrace();
        }
        if (pinfo == null) {
            if (installMap != null) {
                installMap.put(packageName, false);
            }
            return false;
        } else {
            if (installMap != null) {
                installMap.put(packageName, true);
            }
            return true;
        }
    }

    public static ApplicationInfo getApplicationInfo(Context context) throws PackageManager.NameNotFoundException {
        final String packageName = context.getPackageName();
        // GET_META_DATA fills the metaData bundle of the returned info; NameNotFoundException
        // propagates to the caller.
        return context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
    }

    public boolean isTablet(Context context) {
        // Only the size bits are compared: LARGE and XLARGE count as a tablet, while SMALL, NORMAL
        // and UNDEFINED do not.
        final int layout = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return layout == Configuration.SCREENLAYOUT_SIZE_LARGE
                || layout == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }
}
