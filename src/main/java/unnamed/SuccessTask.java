// Stand-in for Firebase Remote Config internals that TaggedCallback's default then() case names; nothing in the app creates that case.
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The step after a config is stored: hands on the snapshot that was stored.
 */
public final class SuccessTask implements SuccessContinuation {
    public final int kind;
    public final ExecutorHolder holder;
    public final ConfigSnapshot snapshot;

    public SuccessTask(int kind, ExecutorHolder holder, ConfigSnapshot snapshot) {
        this.kind = kind;
        this.holder = holder;
        this.snapshot = snapshot;
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(snapshot);
    }
}
