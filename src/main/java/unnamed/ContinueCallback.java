// Stand-in for Firebase Remote Config internals that TaggedCallback's default then() case names; nothing in the app creates that case.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * The last step after a new config is applied: TRUE when applying it succeeded.
 */
public final class ContinueCallback implements Continuation {
    public final BackgroundListener listener;

    public ContinueCallback(BackgroundListener listener) {
        this.listener = listener;
    }

    @Override
    public Object then(Task task) {
        return Boolean.valueOf(task.isSuccessful());
    }
}
