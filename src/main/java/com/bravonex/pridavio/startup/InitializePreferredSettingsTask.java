/*
 * Startup task that sets per-install identifiers and sampling values in Preferences and hands some
 * of them to Analytics and Crashlytics. It records the version code a user first ran, or -1 when a
 * uuid was already stored. It creates the uuid and install time once, starts an install-referrer
 * fetch whenever InstallReferrerGeted is false, and keeps a persistent random sample number.
 * Everything sits in one catch-all, so a failure part way leaves the later steps undone with no
 * error surfacing.
 */
package com.bravonex.pridavio.startup;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Random;
import java.util.UUID;

import unnamed.AppUtils;
import unnamed.Analytics;
import unnamed.Preferences;
import unnamed.Logger2;
import unnamed.InstallReferrerHelper;

@Keep
public class InitializePreferredSettingsTask extends StartupTask {
    public InitializePreferredSettingsTask(Context mContext) {
        super(mContext);
    }

    @Override
    public void run() {
        String str = "";
        try {
            // The -1 default means the key was never written. This runs before the uuid is created
            // below, so an empty uuid marks a first launch. For example, version code 120 is
            // stored then. With an existing uuid, -1 is stored instead, which re-enters this
            // branch and writes -1 again on every later run.
            int newUserVersion = Preferences.getInt("NewUserVersion", -1);
            if (newUserVersion == -1) {
                if (Preferences.getString("uuid", str).equals(str)) {
                    newUserVersion = AppUtils.getVersionCode(mContext);
                } else {
                    newUserVersion = -1;
                }
                Preferences.putInt("NewUserVersion", newUserVersion);
            }
            Context context = mContext;
            Preferences.remove("VersionCode");
            AppUtils.getVersionCode(context);
            // The uuid (also kept in Analytics.uuid) and InstallTime are written only while no uuid exists, that is,
            // once per install.
            if (Preferences.getString("uuid", str).equals(str)) {
                UUID randomUUID = UUID.randomUUID();
                Preferences.putString("uuid", randomUUID.toString());
                Analytics.uuid = randomUUID.toString();
                Preferences.putLong("InstallTime", System.currentTimeMillis());
            }
            boolean referrerFetched = Preferences.getBoolean("InstallReferrerGeted", false);
            boolean logEnabled = Logger2.enabled;
            if (!referrerFetched) {
                new InstallReferrerHelper(mContext).fetch();
            }
            // Drawn once from 0 to 9999 inclusive and persisted, so an install keeps the same
            // number across launches. It is republished on Analytics.sampleNumber on each run.
            int randId = Preferences.getInt("firebase_sample_number", -1);
            if (randId == -1) {
                randId = new Random().nextInt(10000);
                Preferences.putInt("firebase_sample_number", randId);
            }
            Analytics.sampleNumber = randId;
            try {
                // The id is read back from Preferences, so on a first run it is the uuid just
                // created above. Crashlytics failures are caught here on their own.
                FirebaseCrashlytics.getInstance().setUserId(Preferences.getString("uuid", str));
            } catch (Exception e) {
            }
        } catch (Throwable ignored) {
        }
    }
}
