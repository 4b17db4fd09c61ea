// Stand-in for Google Play services trusted time (com.google.android.gms:play-services-time, not served):
// the entry point that makes a TrustedTimeClient. The time signal is refreshed first (zzan); Play services
// are absent, so the refresh fails and the returned task fails with it (zzc): no client is made.
package com.google.android.gms.time;

import android.content.Context;

import com.google.android.gms.internal.time.zzan;
import com.google.android.gms.tasks.Task;

public final class TrustedTime {

    private TrustedTime() {
    }

    public static Task<TrustedTimeClient> createClient(Context context) {
        return new zzan(context).c().continueWithTask(new zzc(context));
    }
}
