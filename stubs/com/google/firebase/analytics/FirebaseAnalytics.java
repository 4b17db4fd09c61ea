// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics; the versions the code uses are not served):
// records nothing and returns.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    /** The measurement client (shrunk name) that the install-referrer handler hands its user-property task to. */
    public final com.google.android.gms.internal.measurement.zzez a = new com.google.android.gms.internal.measurement.zzez();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
    }

    public void setUserProperty(String name, String value) {
    }

    /** No analytics run here, so there is no app instance id: a completed task without one. */
    public com.google.android.gms.tasks.Task<String> getAppInstanceId() {
        return com.google.android.gms.tasks.Tasks.forResult(null);
    }
}
