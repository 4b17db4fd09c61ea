/*
 * Startup initializer that reads integrity settings from the app's manifest meta-data and turns
 * them into a ProjectConfigInfo. It then initializes the IntegrityManager singleton with that
 * config. The singleton is returned in every case, so a missing bundle or a value that does not
 * parse leaves the manager uninitialized rather than failing startup.
 */
package com.android.auth.integrity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.orhanobut.logger.Logger;

import java.util.Collections;
import java.util.List;

import androidx.startup.Initializer;

@Keep
public class IntegrityInitializer implements Initializer<IntegrityManager> {
    private static final String META_KEY_HUAWEI_APP_ID = "com.android.auth.HuaweiAppId";
    private static final String META_KEY_INTEGRITY_TYPE = "com.android.auth.IntegrityType";
    private static final String META_KEY_PROJECT_ID = "com.android.auth.IntegrityProjectNumber";
    private static final String TAG = "IntegrityInitializer";

    @Override
    public IntegrityManager create(Context context) {
        IntegrityManager integrityManager = IntegrityManager.getInstance();
        try {
            PackageManager packageManager = context.getPackageManager();
            Bundle bundle = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            Logger.t(TAG).e("IntegrityInitializer metaData = " + bundle, new Object[0]);
            if (null != bundle) {
                // Missing keys default to the Google type and to ids of "0", so an app that
                // declares nothing gets a Google config with zero ids.
                String strType = bundle.getString(META_KEY_INTEGRITY_TYPE, "google");
                // A purely numeric manifest value is stored as a number, not a String, so
                // getString returns the default "0" for it; a "number-" prefix keeps the value a
                // String.
                String strProjectNumber = bundle.getString(META_KEY_PROJECT_ID, "0");
                String strHuaweiAppId = bundle.getString(META_KEY_HUAWEI_APP_ID, "0");
                Logger.t(TAG).e("IntegrityInitializer strType = " + strType + ", strProjectNumber = " + strProjectNumber + ", strHuaweiAppId = " + strHuaweiAppId, new Object[0]);
                try {
                    // Strips the prefix before parsing, so "number-123456" becomes 123456; a value
                    // without the prefix passes through unchanged.
                    strProjectNumber = strProjectNumber.replace("number-", "");
                    // A non-numeric or out-of-range value throws here, which skips init and lands
                    // in the catch below.
                    long projectNumber = Long.parseLong(strProjectNumber);
                    long huaweiAppId = Long.parseLong(strHuaweiAppId);
                    ProjectConfigInfo projectConfigInfo = new ProjectConfigInfo();
                    projectConfigInfo.huaweiAppId = huaweiAppId;
                    projectConfigInfo.integrityType = strType;
                    projectConfigInfo.googleProjectNumber = projectNumber;
                    integrityManager.init(context, projectConfigInfo);
                    Logger.t(TAG).e("IntegrityInitializer strType = " + strType + ", projectNumber = " + projectNumber + ", huaweiAppId = " + huaweiAppId, new Object[0]);
                } catch (Throwable th2) {
                    Logger.t(TAG).e("IntegrityInitializer create error fProjectNumber = " + strProjectNumber, new Object[0]);
                }
            } else {
                Logger.t(TAG).e("IntegrityInitializer create error metaData = null", new Object[0]);
            }
        } catch (Throwable th3) {
        }
        return integrityManager;
    }

    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // No other initializers have to run before this one.
        return Collections.emptyList();
    }
}
