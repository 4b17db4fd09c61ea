// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config; the versions the code uses are not
// served): what is known of the last fetch (its time, -1 before any, and status).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigInfo {

    long getFetchTimeMillis();

    int getLastFetchStatus();
}
