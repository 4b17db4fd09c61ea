// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics; the versions the code uses are not served):
// records nothing and returns.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
    }

    public void recordException(Throwable throwable, CustomKeysAndValues keysAndValues) {
    }

    public void log(String message) {
    }

    public void setUserId(String identifier) {
    }

    public void setCustomKey(String key, int value) {
    }
}
