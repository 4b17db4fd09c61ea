/*
 * Continuation state for a suspended SessionLoader.load call, holding its locals across
 * suspension; resuming stores the result and calls load again with this object.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class SuspendContinuation7 extends InterceptedContinuation {
    public session currentSession;
    public SessionLoader loader;
    public LinkedHashMap entries;
    public String key;
    public int index;
    public Object result;
    public final SessionLoader outer;
    public int label;

    public SuspendContinuation7(SessionLoader outer, CoroutineContinuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin coroutine convention that flags a
        // resumed call.
        this.label |= Integer.MIN_VALUE;
        return SessionLoader.load(this.outer, null, this);
    }
}
