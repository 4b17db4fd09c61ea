// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config; the versions the code uses are not
// served): a fetch completes with nothing new from the server (no server is called), so nothing is activated and
// each get answers the type's empty value (the code sets no defaults). The fetch time and status are kept for the
// process, as getInfo reports them.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseRemoteConfig {

    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;

    private static FirebaseRemoteConfig instance;

    private volatile long fetchTimeMillis = -1;
    private volatile int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Fetches (nothing new comes) and activates: answers false, since no fetched config was activated. */
    public Task<Boolean> fetchAndActivate() {
        fetchTimeMillis = System.currentTimeMillis();
        lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
        return Tasks.forResult(Boolean.FALSE);
    }

    /** No fetch leaves the device, so the settings change nothing. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public String getString(String key) {
        return DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        long fetchTime = fetchTimeMillis;
        int status = lastFetchStatus;
        return new FirebaseRemoteConfigInfo() {
            @Override
            public long getFetchTimeMillis() {
                return fetchTime;
            }

            @Override
            public int getLastFetchStatus() {
                return status;
            }
        };
    }
}
