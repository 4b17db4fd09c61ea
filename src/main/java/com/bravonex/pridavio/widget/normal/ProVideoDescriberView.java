/*
 * Shows a text description and runs one delayed step at a time. onFinishInflate inflates the inner
 * layout and finds the text view. scheduleDescription cancels any pending timer, then starts an
 * RxJava timer on the main thread whose success hands this view and the step to ProDescriberStep.
 * cancelPending disposes the stored observer, and hiding the view calls it.
 */
package com.bravonex.pridavio.widget.normal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import describer.ProDescriberStep;

import lornenor.pictureeditor.photoeditor.R;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;

import java.util.concurrent.TimeUnit;

public class ProVideoDescriberView extends ConstraintLayout {
  public TextView describerText;
  /**
   * Seven entries; index 0 holds 0 rather than a string resource.
   */
  public int[] titleResIds = new int[]{0, R.string.pro_video_enhance, R.string.pro_video_bgchanger,
      R.string.pro_video_effects, R.string.pro_video_camera, R.string.pro_video_frame,
      R.string.pro_video_aigc};
  // 每一步的延迟（毫秒）
  public int[] delays = new int[] {0, 533, 2300, 3160, 3300, 3160, 5300, 4300};

  public MaybeCallbackObserver<Long> pendingDisposable;

  public ProVideoDescriberView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** 取消未完成的任务，并在该步骤的延迟后回调 */
  public final void scheduleDescription(int step) {
    // Cancelling first keeps at most one step pending from this method, so a quick second call
    // replaces the first.
    cancelPending();
    // The wait is delays[step], so step 2 waits 2300 ms. step must lie in 0..7, or the lookup
    // throws ArrayIndexOutOfBoundsException.
    Maybe<Long> timer = Maybe.timer(delays[step], TimeUnit.MILLISECONDS)
        .subscribeOn(AndroidSchedulers.mainThread())
        .observeOn(AndroidSchedulers.mainThread());
    MaybeCallbackObserver<Long> observer =
            new MaybeCallbackObserver<>(
                new ProDescriberStep(this, step),
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION);
    timer.subscribe(observer);
    pendingDisposable = observer;
  }

  public final void cancelPending() {
    MaybeCallbackObserver<Long> d = pendingDisposable;
    if (d != null && !d.isDisposed()) {
      DisposableHelper.dispose(pendingDisposable);
    }
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    // With attachToRoot true the inner views are added under this view, and describerText stays
    // null until this runs.
    LayoutInflater.from(getContext()).inflate(R.layout.layout_pro_video_describe, this, true);
    describerText = findViewById(R.id.tv_describer);
  }

  @Override
  public final void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // Both INVISIBLE and GONE cancel the pending step, so its callback does not run while the view
    // is hidden.
    if (visibility != View.VISIBLE) {
      cancelPending();
    }
  }
}
