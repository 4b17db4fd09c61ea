package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Kind 0: runs the MAX loads the ad dispatcher held back (CallbackDispatcher.flushPending), in the
 * order they were queued, skipping those cancelled meanwhile.
 */
public final class CallbackRunnable implements Function0 {
    public final int kind;
    public final Ref.ObjectRef pending;
    public final Context context;

    public CallbackRunnable(int kind, Ref.ObjectRef pending, Context context) {
        this.kind = kind;
        this.pending = pending;
        this.context = context;
    }

    @Override
    public Object invoke() {
        for (Object o : (List) pending.element) {
            CancelableTask task = (CancelableTask) o;
            if (!task.cancelled) {
                task.task.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
