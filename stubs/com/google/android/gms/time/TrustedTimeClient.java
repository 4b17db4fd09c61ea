// Stand-in for Google Play services trusted time (com.google.android.gms:play-services-time, not served):
// a client that tells the time from Google's servers. The stand-in never makes one (see zzc).
package com.google.android.gms.time;

public interface TrustedTimeClient {

    /** Milliseconds since the epoch, or null when no trusted time is known. */
    Long computeCurrentUnixEpochMillis();
}
