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

public final class LayoutRemidePreciseCutoutBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This stays non-null for every instance bind returns, because bind exits to the failure path
   * when the lookup yields null.
   */
  @NonNull
  public final AppCompatImageView hintArrowImage;

  @NonNull
  public final AppCompatTextView hintText;

  private LayoutRemidePreciseCutoutBinding(@NonNull ConstraintLayout rootView,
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

  public static LayoutRemidePreciseCutoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutRemidePreciseCutoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    final View root = inflater.inflate(R.layout.layout_remide_precise_cutout, parent, false);
    // The view is attached manually rather than by the inflater, so the root passed to bind is the
    // inflated layout, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRemidePreciseCutoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hint_arrow_image;
      // id is set before each lookup so the failure path can resolve the name of the specific view
      // that was absent.
      AppCompatImageView hintArrowImage = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (hintArrowImage == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (hintText == null) {
        break missingId;
      }

      // The root cast is done last, after both lookups. A non-ConstraintLayout root with both
      // children present therefore throws ClassCastException instead of reporting a missing ID.
      return new LayoutRemidePreciseCutoutBinding((ConstraintLayout) rootView, hintArrowImage,
          hintText);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId1));
    // Reached only if Preconditions3.fail returns, in which case the caller gets null.
    return null;
  }
}
