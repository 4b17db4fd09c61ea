// Stand-in for Google Play services trusted time (com.google.android.gms:play-services-time, not served):
// the service connection (shrunk name) that refreshes the time signal. Play services are absent,
// so the refresh fails with an API-not-available error.
package com.google.android.gms.internal.time;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class zzan {

    public zzan(Context context) {
    }

    /** Refreshes the time signal. */
    public Task<Void> c() {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, "Trusted time is not available")));
    }
}
