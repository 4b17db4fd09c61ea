/*
 * Suspension state for UpscalePresenter.applyUpscaleMode: the fields keep its progress and locals
 * across a suspension, and invokeSuspend resumes it.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.upscale.AiUpscalerMode;
import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscalePresenter;

public final class UpscaleContinuation3 extends InterceptedContinuation {
    public AiUpscalerMode previousMode;
    public int label;
    public final UpscalePresenter presenter;
    public ResultHolder dataHolder;
    public Object result;
    public AiUpscalerMode mode;

    public UpscaleContinuation3(UpscalePresenter presenter, InterceptedContinuation completion) {
        super(completion);
        this.presenter = presenter;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        // Stores the result, flags re-entry with the top bit of label, then calls back in with
        // this continuation in place of the two null arguments.
        this.result = obj;
        this.label = label | 0x80000000;
        return UpscalePresenter.applyUpscaleMode(presenter, null, null, this);
    }
}
