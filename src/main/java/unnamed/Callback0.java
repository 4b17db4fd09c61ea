package unnamed;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

/**
 * Hands a tool page's GL action (DispatchingFunction kinds 5 and 10) to the host's
 * runOnGlThread: apply receives the GL coroutine scope and passes it to the wrapped function.
 * kind tells the two callers apart (0 for the edit page, 2 for the panel page); both run alike.
 */
public final class Callback0 implements Function {
    public final int kind;
    public final Function1 action;

    public Callback0(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object apply(Object scope) {
        return this.action.invoke(scope);
    }
}
