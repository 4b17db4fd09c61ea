/*
 * Continuation for SwitchingCollector.emit. On resume it stores the value in result, sets the top
 * bit of stateBits, and calls emit again with null and itself.
 */
package unnamed;

public final class CollectorContinuation extends InterceptedContinuation {
    public final SwitchingCollector collector;
    public Object result;
    public int stateBits;

    public CollectorContinuation(SwitchingCollector switchingCollector, Continuation2 continuation2) {
        super(continuation2);
        this.collector = switchingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
