/*
 * Routes a failed Task by kind. Kind 0 passes the exception to RemoteConfigManager.a along with
 * the manager. Any other kind sets the same exception on a TaskCompletionSource, so the task it
 * owns completes exceptionally.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class FailureHandler implements OnFailureListener {
    public final int kind;
    public final Object target;

    public FailureHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                RemoteConfigManager.a((RemoteConfigManager) obj, exc);
                return;
            default:
                ((TaskCompletionSource) obj).setException(exc);
                return;
        }
    }
}
