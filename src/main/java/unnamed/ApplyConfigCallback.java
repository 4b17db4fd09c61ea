// Stand-in for Firebase Remote Config internals (storing a fetched config) that CloudAiTaskCallback2's then() case names; nothing in the app creates that case.
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Hands on the fetched snapshot once it is stored.
 */
public final class ApplyConfigCallback implements SuccessContinuation {
    public final int kind;
    public final Object owner;
    public final ConfigSnapshot snapshot;

    public ApplyConfigCallback(int kind, Object owner, ConfigSnapshot snapshot) {
        this.kind = kind;
        this.owner = owner;
        this.snapshot = snapshot;
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(snapshot);
    }
}
