/*
 * Keeps the state of a suspended DataStoreHolder.readData call between resumptions; invokeSuspend
 * saves the result and re-enters readData with this object.
 */
package unnamed;

import java.io.Serializable;

public final class StateContinuation extends InterceptedContinuation {
    public Object result;
    public int label;
    public final DataStoreHolder owner;

    public FlowState pendingFlow;
    public Object savedState;
    public Serializable pendingKey;
    public boolean hasResult;
    public int retryCount;

    public StateContinuation(DataStoreHolder dataStoreHolder, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = dataStoreHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        Object outcome = DataStoreHolder.readData(this.owner, false, this);
        return outcome;
    }
}
