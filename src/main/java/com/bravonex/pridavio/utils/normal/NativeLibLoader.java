/*
 * Loads four native libraries in a fixed order once, when the class is first initialised, and
 * records in a static flag whether every load succeeded.
 */
package com.bravonex.pridavio.utils.normal;

import android.content.Context;

import com.bravonex.pridavio.AppApplication;

import unnamed.Analytics;
import unnamed.ImageLoadUtils;
import unnamed.Logger2;

public abstract class NativeLibLoader {

    public static final boolean loaded;

    static {
        boolean result = false;
        try {
            Context appContext = AppApplication.getAppContext();
            // Without an application context the plain system loader is used; otherwise each
            // library goes through the context-aware loader.
            if (appContext == null) {
                System.loadLibrary("gpuimage-library-compat");
                System.loadLibrary("cer");
                System.loadLibrary("MNN");
                System.loadLibrary("safe_auth");
            } else {
                ImageLoadUtils.loadNativeLibrary(appContext, "gpuimage-library-compat");
                ImageLoadUtils.loadNativeLibrary(appContext, "cer");
                ImageLoadUtils.loadNativeLibrary(appContext, "MNN");
                ImageLoadUtils.loadNativeLibrary(appContext, "safe_auth");
            }
            // Reached only after all four loads return. Any Throwable, including a link error,
            // skips the remaining loads, is logged and reported, and leaves the flag false.
            result = true;
        } catch (Throwable t) {
            Logger2.error("LibLoader", "loadLibrariesOnce: " + t);
            Analytics.recordException(new LibCheckUtils$RecordLibLoadedFail(t), null, "");
        }
        loaded = result;
    }

}
