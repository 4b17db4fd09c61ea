/*
 * Saved state of a suspended HairStyleViewModel.loadLocalPackage call; its fields hold values
 * across suspension. invokeSuspend stores the resumed result, sets the top bit of savedLabel, and
 * calls loadLocalPackage again with this frame.
 */
package unnamed;

import android.content.Context;

public final class SuspendResumeContinuation extends InterceptedContinuation {
    public Object savedInput;
    public int savedIndex;
    public Object savedResult;
    public Context savedContext;
    public int savedLabel;
    public final HairStyleViewModel owner;

    public SuspendResumeContinuation(HairStyleViewModel viewModel, InterceptedContinuation completion) {
        super(completion);
        this.owner = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.savedInput = $result;
        this.savedLabel |= Integer.MIN_VALUE;
        return HairStyleViewModel.loadLocalPackage(this.owner, this);
    }
}
