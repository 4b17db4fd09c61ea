package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class LayoutRemideBlurEraserBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView hintArrowImage;

  @NonNull
  public final AppCompatTextView hintText;

  private LayoutRemideBlurEraserBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView hintArrowImage, @NonNull AppCompatTextView hintText) {
    this.rootView = rootView;
    this.hintArrowImage = hintArrowImage;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutRemideBlurEraserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root's layout attributes only take
    // effect once a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  public static LayoutRemideBlurEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_remide_blur_eraser, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null. The addView call dereferences it after
      // the inflate call.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRemideBlurEraserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hint_arrow_image;
      AppCompatImageView hintArrowImage = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (hintArrowImage == null) {
        break missingId;
      }

      id = R.id.hint_text;
      // The cast requires the view with this ID to be an AppCompatTextView or a subclass. Any
      // other type throws ClassCastException, not the missing-view failure.
      AppCompatTextView hintText = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (hintText == null) {
        break missingId;
      }

      return new LayoutRemideBlurEraserBinding((ConstraintLayout) rootView, hintArrowImage,
          hintText);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId1));
    // Null is returned only when Preconditions3.fail does not throw.
    return null;
  }
}
