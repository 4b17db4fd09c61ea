package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument action. Kind 0 completes the InitSignal it holds (SuspendTaskRunner case 0: the
 * ad SDKs finished initialising); any other kind runs the Runnable or Function0 it holds (the
 * blocking block SuspendTaskRunner case 12 runs interruptibly).
 */
public final class ActionLambda implements Function0<Unit> {
    public final int kind;
    public final Object target;

    public ActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        if (kind == 0) {
            ((InitSignal) target).complete();
        } else if (target instanceof Runnable) {
            ((Runnable) target).run();
        } else if (target instanceof Function0) {
            ((Function0) target).invoke();
        }
        return Unit.INSTANCE;
    }
}
