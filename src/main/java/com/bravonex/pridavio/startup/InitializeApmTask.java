/*
 * Startup task that, when run, stores the given context as the application context and installs
 * CrashFilterHandler as the process-wide default uncaught-exception handler. It then tries to
 * initialize the default FirebaseApp. Success is recorded in the shared static
 * ImageLoadUtils.sCompatChecked, which also guards the attempt. Once that flag is set, later runs
 * skip Firebase initialization but still repeat the first two steps.
 */
package com.bravonex.pridavio.startup;

import android.app.ActivityManager;
import android.content.Context;
import android.util.Log;

import androidx.annotation.Keep;

import com.bravonex.pridavio.AppApplication;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;

import unnamed.CrashFilterHandler;
import unnamed.Analytics;
import unnamed.ImageLoadUtils;

@Keep
public class InitializeApmTask extends StartupTask {
    private final String TAG = "InitializeApmTask";

    public InitializeApmTask(Context mContext) {
        super(mContext);
    }

    /**
     * Finds the current process's name by matching android.os.Process.myPid() against the
     * processes ActivityManager reports as running. Returns null for a null context or when no
     * entry has this pid.
     */
    private static String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    private void initializeApp(Context context) {
        AppApplication.setAppContext(context);
        // This sits outside the sCompatChecked guard, so it is installed again on every run,
        // replacing whatever default handler was set before.
        Thread.setDefaultUncaughtExceptionHandler(new CrashFilterHandler());
        // Only attempted once; the flag is set when the client could be created
        if (ImageLoadUtils.sCompatChecked == null) {
            FirebaseApp controller = null;
            try {
                ArrayList pendingReports = Analytics.resumedPages;
                FirebaseApp created = FirebaseApp.initializeApp(context);
                // Assigned only after initialize returns, so a throw leaves the flag null and a
                // later call tries again.
                controller = created;
            } catch (Throwable e) {
                // Any Throwable, errors included, is logged and swallowed so startup goes on. The
                // flag then stays null.
                Log.e(TAG, "Analytics client initialisation failed", e);
            }
            if (controller != null) {
                ImageLoadUtils.sCompatChecked = Boolean.TRUE;
            }
        }
        Boolean bool = ImageLoadUtils.sCompatChecked;
        if (bool != null) {
            bool.booleanValue();
        }
    }

    @Override
    public void run() {
        initializeApp(mContext);
    }
}
