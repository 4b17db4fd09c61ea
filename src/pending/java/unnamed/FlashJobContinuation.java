/*
 * Carries the saved state of FlashPresenter.runFlashFlow between suspensions: the step label, the
 * job, the filter result and the collector.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.adjust.FlashJob;

public final class FlashJobContinuation extends InterceptedContinuation {
    public ReadyTask filterResult;
    public FlashJob job;
    public Object resultValue;

    public int label;
    public final FlashPresenter owner;
    public JobState collector;

    public FlashJobContinuation(FlashPresenter owner, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stores the resumed value and sets label's sign bit. It then re-enters runFlashFlow with
        // null arguments and this object.
        this.resultValue = result;
        this.label |= Integer.MIN_VALUE;
        return FlashPresenter.runFlashFlow(this.owner, null, null, this);
    }
}
