// Stand-in for Google Play services trusted time (com.google.android.gms:play-services-time, not served):
// the step (shrunk name) that makes a TrustedTimeClient once the time signal is refreshed. The
// refresh never succeeds here, so its failure is passed on and no client is made.
package com.google.android.gms.time;

import android.content.Context;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class zzc implements Continuation<Void, Task<TrustedTimeClient>> {

    public zzc(Context context) {
    }

    @Override
    public Task<TrustedTimeClient> then(Task<Void> refresh) {
        Exception failure = refresh.getException();
        if (failure == null) {
            failure = new IllegalStateException("Trusted time is not available");
        }
        return Tasks.forException(failure);
    }
}
