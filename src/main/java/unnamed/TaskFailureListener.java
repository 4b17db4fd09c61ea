/*
 * Play services task failure listener whose reaction depends on kind. Kind 0 clears the fetching
 * flag of a RemoteConfigFetcher. Kind 1 resumes a suspended coroutine with the exception wrapped
 * as a failure result, so the awaiting code receives it thrown. Any other kind restores the
 * interrupt flag when needed and then hands the exception to the zzfyy target.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzfyy;
import com.google.android.gms.tasks.OnFailureListener;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

public final class TaskFailureListener implements OnFailureListener {
    public final int kind;
    public final Object target;

    public TaskFailureListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFailure(Exception exc) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((RemoteConfigFetcher) obj).setFetching(false);
                return;
            case 1:
                // Forces a NullPointerException for a null exception before it is wrapped.
                exc.getClass();
                Object failureResult = ResultKt.createFailure(exc);
                ((CancellableContinuation) obj).resumeWith(failureResult);
                return;
            default:
                zzfyy failedOperation = (zzfyy) obj;
                if (exc instanceof InterruptedException) {
                    // Throwing InterruptedException clears the thread's interrupt status, so the
                    // status is set again here for code further up the thread.
                    Thread.currentThread().interrupt();
                }
                failedOperation.c.c(2025, -1L, exc);
                return;
        }
    }
}
