package unnamed;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.inmobi.media.V1;

/**
 * mode picks the handler. 0: a LambdaDispatcher. 1: RemoteConfigManager with a Boolean. 2:
 * completes a task. 3: V1. Otherwise: AppSetIdInfo. A result of the wrong type throws
 * ClassCastException.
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
            case 1:
                RemoteConfigManager.b((RemoteConfigManager) this.target, (Boolean) obj);
                return;
            case 2:
                ((TaskCompletionSource) this.target).setResult(obj);
                return;
            case 3:
                V1.a((SwitchingFunction1) this.target, obj);
                return;
            default:
                com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c) this.target, (AppSetIdInfo) obj);
                return;
        }
    }
}
