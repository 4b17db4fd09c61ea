/*
 * A startup initializer that reads an integrity project number from the app manifest's metadata
 * and stores it, together with the application context, in the shared IntegrityConfig holder
 * instance. It always returns that holder. If the metadata is missing or the number cannot be
 * parsed, it logs an error and leaves the config fields as they were. It declares no dependencies
 * on other initializers.
 */
package com.jalralin.safe.integrity;

import integrity.IntegrityConfig;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Keep;

import java.util.Collections;
import java.util.List;

import startup.Initializer;

@Keep
public class IntegrityInitializer implements Initializer<IntegrityConfig> {
  private static final String TAG = "IntegrityInitializer";
  private static final String META_KEY = "com.jalralin.safe.IntegrityProjectNumber";

  @Override
  public IntegrityConfig create(Context context) {
    IntegrityConfig integrityConfig = IntegrityConfig.Holder.instance;
    try {
      ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      Bundle metaData = applicationInfo.metaData;
      if (metaData != null) {
        String fProjectNumber = metaData.getString(META_KEY, "");
        try {
          // Strips the "number-" prefix before parsing, so "number-12345" becomes 12345. Anything
          // that is not a plain long afterwards makes the parse throw.
          fProjectNumber = fProjectNumber.replace("number-", "");
          long tempId = Long.parseLong(fProjectNumber);
          // Context and number are set only after a successful parse, so a bad value never leaves
          // the config half-filled.
          integrityConfig.context = context.getApplicationContext();
          integrityConfig.projectNumber = tempId;
        } catch (Throwable e) {
          e.printStackTrace();
          Log.e(TAG, "IntegrityInitializer create error fProjectNumber = " + fProjectNumber);
        }
      } else {
        Log.e(TAG, "IntegrityInitializer create error metaData = null");
      }
    } catch (Throwable e) {
      e.printStackTrace();
    }
    return integrityConfig;
  }

  @Override
  public List<Class<? extends Initializer<?>>> dependencies() {
    return Collections.emptyList();
  }
}
