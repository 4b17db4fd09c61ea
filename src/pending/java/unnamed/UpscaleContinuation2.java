/*
 * Resumes the upscale presenter's suspending prepareSampleEntry. invokeSuspend keeps the resumed
 * value and sets the top bit of labelBits.
 */
package unnamed;

import com.bravonex.pridavio.data.itembean.upscale.AiUpscalerMode;
import com.bravonex.pridavio.ui.fragment.tools.upscale.UpscalePresenter;

public final class UpscaleContinuation2 extends InterceptedContinuation {
  /**
   * These fields are not written here. The same object is passed back each time, so values that
   * prepareSampleEntry stores in them remain available when it is re-entered.
   */
  public ReadyTask params;
  public AiUpscalerMode mode;
  public AiUpscalerMode previousMode;
  public String path;
  public Object result;
  public int labelBits;
  public final UpscalePresenter owner;

  public UpscaleContinuation2(UpscalePresenter presenter, InterceptedContinuation completion) {
    super(completion);
    this.owner = presenter;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Marks the continuation as resumed before re-entering the suspending call
    labelBits = labelBits | 0x8000_0000;
    // Only the owner and this continuation are passed; the three middle arguments are null.
    return UpscalePresenter.prepareSampleEntry(owner, null, null, null, this);
  }
}
