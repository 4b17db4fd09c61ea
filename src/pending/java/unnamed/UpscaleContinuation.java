/*
 * Resumption state for UpscalePresenter.downloadSampleItem, with a ContextWrapper slot.
 * invokeSuspend stores the resumed value, sets the sign bit of label and re-enters the method.
 */
package unnamed;

import android.content.ContextWrapper;

import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscalePresenter;

public final class UpscaleContinuation extends InterceptedContinuation {
    public ContextWrapper contextWrapper;
    public Object result;
    public int label;
    public final UpscalePresenter owner;

    public UpscaleContinuation(UpscalePresenter owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.downloadSampleItem(null, null, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        } else {
            // A finished outcome is wrapped in Result, unlike the suspended marker, which is
            // returned as is.
            return new Result(outcome);
        }
    }
}
