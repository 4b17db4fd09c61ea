/*
 * Resumes the owner's bitmap-processing suspend function. invokeSuspend stores the resumed value
 * in result, sets the top bit of resultFlags, and calls processBitmap again with this object.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapLoadContinuation extends InterceptedContinuation {
  public Object result;
  public int resultFlags;
  public int step;
  /**
   * These fields are not written here. Because the same object is passed back on every resume,
   * whatever processBitmap stores in them is kept between calls.
   */
  public DataInitializer target;
  public FaceLandmarkInfo session;
  public Bitmap bitmap;
  public Boolean flag;
  public final AiBeautyPresenter owner;

  public BitmapLoadContinuation(AiBeautyPresenter presenter, InterceptedContinuation completion) {
    super(completion);
    this.owner = presenter;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Marks the continuation as resumed before re-entering the suspending call
    resultFlags = resultFlags | 0x8000_0000;
    return this.owner.processBitmap(null, this, null);
  }
}
