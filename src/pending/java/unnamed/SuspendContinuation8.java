/*
 * Continuation for AiImagePresenter.checkAiModelAndDownload: on resume it stores the result, sets
 * label's top bit so the call can tell a resume from a fresh start, and calls the function again
 * with itself.
 */
package unnamed;

import com.bravonex.pridavio.data.ImageBottomFunctionData;

public final class SuspendContinuation8 extends InterceptedContinuation {
    public Object result;
    public int label;
    public final AiImagePresenter owner;
    public ImageBottomFunctionData functionData;

    public SuspendContinuation8(AiImagePresenter presenter, InterceptedContinuation completion) {
        super(completion);
        owner = presenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= 0x80000000;
        return AiImagePresenter.checkAiModelAndDownload(owner, null, this);
    }
}
