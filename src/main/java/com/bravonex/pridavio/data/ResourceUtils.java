/*
 * Looks up string resources through the application context, so callers need no Context; the
 * varargs form fills format arguments.
 */
package com.bravonex.pridavio.data;

import com.bravonex.pridavio.AppApplication;

public class ResourceUtils {
    public static String getString(int res) {
        return AppApplication.getAppContext().getString(res);
    }

    public static String getString(int res, Object... args) {
        return AppApplication.getAppContext().getString(res, args);
    }
}
