/*
 * Binds the layout_lottie_doodle layout, whose root is itself a LottieAnimationView, so rootView
 * and lottieDoodle end up as the same object. inflate builds the view detached, adds it to a
 * parent only on request, then calls bind.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.HasRootView;

public final class LayoutLottieDoodleBinding implements HasRootView {
  @NonNull
  private final LottieAnimationView rootView;

  @NonNull
  public final LottieAnimationView lottieDoodle;

  private LayoutLottieDoodleBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView lottieDoodle) {
    this.rootView = rootView;
    this.lottieDoodle = lottieDoodle;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLottieDoodleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLottieDoodleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lottie_doodle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLottieDoodleBinding bind(@NonNull View rootView) {
    // The explicit null check names the argument in the exception instead of failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is cast directly; a root of any other type throws
    // ClassCastException.
    LottieAnimationView lottieDoodle = (LottieAnimationView) rootView;

    return new LayoutLottieDoodleBinding((LottieAnimationView) rootView, lottieDoodle);
   }
}
