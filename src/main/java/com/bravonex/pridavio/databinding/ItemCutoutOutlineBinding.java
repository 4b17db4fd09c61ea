/*
 * Binds R.layout.item_cutout_outline, whose root is a FrameLayout, to a RoundedImageView preview
 * and a selection-mark image. Both inflate methods finish in bind, which looks up the two children
 * in order and constructs the binding only when both exist. When one is missing, bind reports its
 * resource name instead.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemCutoutOutlineBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView cutoutOutlineImageView;

  @NonNull
  public final AppCompatImageView ivSelected;

  private ItemCutoutOutlineBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView cutoutOutlineImageView, @NonNull AppCompatImageView ivSelected) {
    this.rootView = rootView;
    this.cutoutOutlineImageView = cutoutOutlineImageView;
    this.ivSelected = ivSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCutoutOutlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCutoutOutlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only gives the root its layout parameters.
    // Attaching is left to the addView call below, so the root that is returned and bound is the
    // layout's own root.
    @NonNull
    View root = inflater.inflate(R.layout.item_cutout_outline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCutoutOutlineBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // cutout_outline_image_view is checked before iv_selected. When both are absent, the error
    // names cutout_outline_image_view.
    missingId: {
      id = R.id.cutout_outline_image_view;
      RoundedImageView cutoutOutlineImageView = (RoundedImageView) AppUtils6.findViewByIdInChildren(R.id.cutout_outline_image_view, rootView);
      if (cutoutOutlineImageView == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView ivSelected = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_selected, rootView);
      if (ivSelected == null) {
        break missingId;
      }

      // The root's type is checked only by this cast, after both children have been found. A
      // non-FrameLayout root therefore throws ClassCastException rather than producing a
      // missing-view message.
      return new ItemCutoutOutlineBinding((FrameLayout) rootView, cutoutOutlineImageView, ivSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
