/*
 * Startup task that, when run, recreates a log directory under the app's resource directory and
 * opens an Xlog file appender there when Logger2.enabled is set. It then raises a shared log level
 * under a lock. Finally it checks whether known hooking libraries sit in the app's native library
 * directory, reporting an install-source exception to Analytics only if one does. The reporting
 * methods swallow every Throwable, so a failed lookup never stops startup.
 */
package com.bravonex.pridavio.startup;

import android.content.Context;

import androidx.annotation.Keep;

import com.bravonex.pridavio.exception.InstallSourceException;
import com.bravonex.pridavio.exception.ReverseInstallApkSourceException;
import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import unnamed.AppFileUtils;
import unnamed.AppUtils;
import unnamed.AppUtils6;
import unnamed.Analytics;
import unnamed.CommonUtilsKt;
import unnamed.Logger2;

@Keep
public class InitializeEnvTask extends StartupTask {
    private final String TAG = "InitializeEnvTask";

    public InitializeEnvTask(Context mContext) {
        super(mContext);
    }

    /**
     * Records an InstallSourceException whose message joins the installer package with the values
     * AppUtils returns for the signature SHA-1 and package version info. The lookup has no
     * condition attached. Any failure outside the installer lookup drops the report silently.
     */
    private void debugLogAfterSetupMissingSplits() {
        try {
            Context context = mContext;
            String installerPackageName;
            try {
                installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            } catch (Throwable ignored) {
                // getInstallerPackageName throws IllegalArgumentException for a package that is
                // not installed. A placeholder here keeps the rest of the report instead of losing
                // it.
                installerPackageName = "empty";
            }
            String googlePlayVersionInfo = AppUtils.getPackageVersionInfo(mContext);
            String appSignatureSHA1 = AppUtils.getAppSignatureSha1(mContext);
            Analytics.recordException(new InstallSourceException(
                    "installer=" + installerPackageName + ", " +
                            "signature=" + appSignatureSHA1 + ", " +
                            "googlePlayInfo=" + googlePlayVersionInfo
            ), null, "");
        } catch (Throwable e) {
        }
    }

    private void initializeLog() {
        // The directory is passed to recreateDirectory before appenderOpen, so the path the
        // appender writes into has been prepared first.
        String resourceDir = AppFileUtils.getResourceDir(mContext) + "/.log";
        CommonUtilsKt.recreateDirectory(resourceDir);
        if (Logger2.enabled) {
            Log.setLogImp(new Xlog());
            Log.appenderOpen(2, 0, "", resourceDir, "pridavio", 2);
            Log.setConsoleLogOpen(false);
        }
        // The level is written while holding AppUtils6.sLogLock. It is set on every run, whether
        // or not Logger2.enabled opened the file appender.
        synchronized (AppUtils6.sLogLock) {
            AppUtils6.gLogLevel = Integer.MAX_VALUE;
        }
    }

    /**
     * Builds the ReverseInstallApkSourceException up front, with the same installer, signature and
     * version fields as the install-source report. It records the exception only when libEpic.so
     * or libArmEpic.so appears among the file names in nativeLibraryDir.
     */
    private void logReverseInstallApkSource() {
        try {
            Context context = mContext;
            List<String> cheatLibs = Arrays.asList("libEpic.so", "libArmEpic.so");
            String installerPackageName;
            try {
                installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            } catch (Throwable ignored) {
                installerPackageName = "empty";
            }
            String googlePlayVersionInfo = AppUtils.getPackageVersionInfo(mContext);
            ReverseInstallApkSourceException reverseInstallApkSourceException = new ReverseInstallApkSourceException(
                    "installer=" + installerPackageName + ", " +
                            "signature=" + AppUtils.getAppSignatureSha1(mContext) + ", " +
                            "googlePlayInfo=" + googlePlayVersionInfo
            );
            Context libContext = mContext;
            String packageName = libContext.getPackageName();
            // getApplicationInfo throws NameNotFoundException for an unknown package. File.list
            // returns null for an unreadable directory, which makes Arrays.asList throw. Both land
            // in the outer catch, so no report is sent.
            List<String> nativeLibs = Arrays.asList(new File(
                    libContext.getPackageManager().getApplicationInfo(packageName, 0).nativeLibraryDir).list());

            // Report only when one of the hooking libraries is bundled with the app
            boolean found = false;
            for (String cheatlib : cheatLibs) {
                if (nativeLibs.contains(cheatlib)) {
                    found = true;
                    break;
                }
            }
            if (found) {
                Analytics.recordException(reverseInstallApkSourceException, null, "");
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void run() {
        initializeLog();
        logReverseInstallApkSource();
    }
}
