/*
 * Callback stub created with the trusted-time latest-signal callback interface descriptor, holding
 * the TaskCompletionSource that can complete the associated Task.
 */
package unnamed;

import com.google.android.gms.internal.time.zzap;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TrustedTimeCallbackStub extends zzap {

    public final TaskCompletionSource taskSource;

    public TrustedTimeCallbackStub(TaskCompletionSource taskCompletionSource) {
        super("com.google.android.gms.time.trustedtime.internal.IOnLatestTimeSignalCallback");
        this.taskSource = taskCompletionSource;
    }
}
