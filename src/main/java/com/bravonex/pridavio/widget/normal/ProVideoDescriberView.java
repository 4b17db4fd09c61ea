package com.bravonex.pridavio.widget.normal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import describer.ProDescriberStep;

import lornenor.pictureeditor.photoeditor.R;

import fj.f;

import nj.i_2;

/**
 * Shows describer text for pro video steps after a per-step delay.
 */
public class ProVideoDescriberView extends ConstraintLayout {
  public TextView describerText;
  /**
   * Index 0 is 0, so step numbers index this array directly from 1.
   */
  public int[] titleResIds = new int[]{0, R.string.pro_video_enhance, R.string.pro_video_bgchanger,
      R.string.pro_video_effects, R.string.pro_video_camera, R.string.pro_video_frame,
      R.string.pro_video_aigc};
  // 每一步的延迟（毫秒）
  public int[] delays = new int[] {0, 533, 2300, 3160, 3300, 3160, 5300, 4300};

  public i_2 pendingDisposable;

  public ProVideoDescriberView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** 取消未完成的任务，并在该步骤的延迟后回调 */
  public final void scheduleDescription(int step) {
    // Cancelling first keeps at most one pending step, so a stale step cannot fire after a newer
    // one.
    cancelPending();
    f timer = f.n(delays[step], xj.a_2.b)
        .k(gj.a_2.a())
        .m(gj.a_2.a());
    i_2 observer =
            new i_2<>(
                new ProDescriberStep(this, step),
                lj.a_2.d,
                lj.a_2.b);
    timer.b(observer);
    // Stored so a later schedule or a visibility change can cancel it.
    pendingDisposable = observer;
  }

  public final void cancelPending() {
    i_2 d = pendingDisposable;
    // Skips cancelling when nothing was scheduled or it is already disposed.
    if (d != null && !d.b()) {
      kj.b_2.h(pendingDisposable);
    }
  }

  @Override
  public final void onFinishInflate() {
    super.onFinishInflate();
    // Adds the describer layout as children of this view, so describerText exists only after
    // inflation finishes.
    LayoutInflater.from(getContext()).inflate(R.layout.layout_pro_video_describe, this, true);
    describerText = findViewById(R.id.tv_describer);
  }

  @Override
  public final void onVisibilityChanged(View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    // Any hidden or gone state drops the pending step, so text is not updated while unseen.
    if (visibility != View.VISIBLE) {
      cancelPending();
    }
  }
}
