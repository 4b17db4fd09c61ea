package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * mode picks the handler. 0: a LambdaDispatcher. 2: completes a task. Other modes did the
 * success work of ad and performance SDKs that are not part of this build, and do nothing.
 */
public final class SuccessListener implements OnSuccessListener {
    public final Object target;
    public final int mode;

    public SuccessListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.mode) {
            case 0:
                ((LambdaDispatcher) this.target).invoke(obj);
                return;
            case 2:
                ((TaskCompletionSource) this.target).setResult(obj);
                return;
            default:
                return;
        }
    }
}
