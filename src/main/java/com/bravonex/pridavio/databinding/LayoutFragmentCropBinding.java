/*
 * Binds the layout_fragment_crop layout. It pulls in two included layouts, each wrapped in its own
 * binding class, plus a background View, a ConstraintLayout button container, flip and rotate
 * image views, a RulerView and a RecyclerView. inflate hands the tree to bind. bind checks eight
 * IDs in order and runs each nested bind as soon as its included root is found. The holder is
 * built only when every lookup succeeds; otherwise the first absent ID is reported and null
 * returned.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bravonex.pridavio.widget.crop.RulerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class LayoutFragmentCropBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding created from the view with ID apply_cancel_cantainer, so that layout's children
   * are reached through this object rather than from the root.
   */
  @NonNull
  public final LayoutTextApplycancelBinding applyCancelCantainer;

  @NonNull
  public final View bgView;

  @NonNull
  public final ConstraintLayout btnContainer;

  @NonNull
  public final AppCompatImageView ivFlipHorizontal;

  @NonNull
  public final AppCompatImageView ivRotateLeft;

  /**
   * Nested LayoutCropRotateBinding built on the view with ID layout_skew_container. The field name
   * follows that ID, not the class it holds.
   */
  @NonNull
  public final LayoutCropRotateBinding layoutSkewContainer;

  @NonNull
  public final RulerView rulerview;

  @NonNull
  public final RecyclerView rvCrop;

  private LayoutFragmentCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTextApplycancelBinding applyCancelCantainer, @NonNull View bgView,
      @NonNull ConstraintLayout btnContainer, @NonNull AppCompatImageView ivFlipHorizontal,
      @NonNull AppCompatImageView ivRotateLeft, @NonNull LayoutCropRotateBinding layoutSkewContainer,
      @NonNull RulerView rulerview, @NonNull RecyclerView rvCrop) {
    this.rootView = rootView;
    this.applyCancelCantainer = applyCancelCantainer;
    this.bgView = bgView;
    this.btnContainer = btnContainer;
    this.ivFlipHorizontal = ivFlipHorizontal;
    this.ivRotateLeft = ivRotateLeft;
    this.layoutSkewContainer = layoutSkewContainer;
    this.rulerview = rulerview;
    this.rvCrop = rvCrop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static LayoutFragmentCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static LayoutFragmentCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the inflated root, because attachToRoot is false.
    // Attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static LayoutFragmentCropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply_cancel_cantainer;
      View applyCancelCantainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (applyCancelCantainer == null) {
        break missingId;
      }
      // Bound immediately, before bg_view is searched, so whatever the nested bind does on a bad
      // included layout happens ahead of the remaining lookups.
      LayoutTextApplycancelBinding binding_applyCancelCantainer = LayoutTextApplycancelBinding.bind(applyCancelCantainer);

      id = R.id.bg_view;
      View bgView = AppUtils6.findViewByIdInChildren(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.btn_container;
      // The cast to ConstraintLayout means a non-null view of another type with this ID throws
      // ClassCastException instead of reaching the missing-ID path.
      ConstraintLayout btnContainer = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.iv_flip_horizontal;
      AppCompatImageView ivFlipHorizontal = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivFlipHorizontal == null) {
        break missingId;
      }

      id = R.id.iv_rotate_left;
      AppCompatImageView ivRotateLeft = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivRotateLeft == null) {
        break missingId;
      }

      id = R.id.layout_skew_container;
      View layoutSkewContainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (layoutSkewContainer == null) {
        break missingId;
      }
      // Second nested bind. Like the first, its result goes straight into the holder without a
      // null check here.
      LayoutCropRotateBinding binding_layoutSkewContainer = LayoutCropRotateBinding.bind(layoutSkewContainer);

      id = R.id.rulerview;
      RulerView rulerview = (RulerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rulerview == null) {
        break missingId;
      }

      id = R.id.rv_crop;
      RecyclerView rvCrop = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvCrop == null) {
        break missingId;
      }

      return new LayoutFragmentCropBinding((ConstraintLayout) rootView, binding_applyCancelCantainer,
          bgView, btnContainer, ivFlipHorizontal, ivRotateLeft, binding_layoutSkewContainer,
          rulerview, rvCrop);
    }
    // id keeps the last ID tried. With eight lookups in order, a missing rv_crop means the other
    // seven were found, so the message names rv_crop.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
