/*
 * Binds the layout_fragment_pip_crop layout: an included apply/cancel layout wrapped in
 * LayoutTextApplycancelBinding, a background View and a RecyclerView under a ConstraintLayout
 * root. inflate passes the tree to bind. bind checks three IDs in order and returns the holder
 * only when all three are found.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class LayoutFragmentPipCropBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included layout, built by LayoutTextApplycancelBinding.bind from the view found
   * under apply_cancel_cantainer.
   */
  @NonNull
  public final LayoutTextApplycancelBinding applyCancelCantainer;

  @NonNull
  public final View bgView;

  @NonNull
  public final RecyclerView rvCrop;

  private LayoutFragmentPipCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTextApplycancelBinding applyCancelCantainer, @NonNull View bgView,
      @NonNull RecyclerView rvCrop) {
    this.rootView = rootView;
    this.applyCancelCantainer = applyCancelCantainer;
    this.bgView = bgView;
    this.rvCrop = rvCrop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static LayoutFragmentPipCropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static LayoutFragmentPipCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only shapes layout params. attachToParent true
    // attaches the root manually and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_pip_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static LayoutFragmentPipCropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply_cancel_cantainer;
      View applyCancelCantainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (applyCancelCantainer == null) {
        break missingId;
      }
      // The nested bind runs before bg_view is searched. Its result is stored without a null check
      // in this method.
      LayoutTextApplycancelBinding binding_applyCancelCantainer = LayoutTextApplycancelBinding.bind(applyCancelCantainer);

      id = R.id.bg_view;
      View bgView = AppUtils6.findViewByIdInChildren(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      // This layout uses the ID rvCrop, not the rv_crop used by the full crop layout. A view
      // tagged rv_crop here would not be found.
      id = R.id.rvCrop;
      RecyclerView rvCrop = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvCrop == null) {
        break missingId;
      }

      return new LayoutFragmentPipCropBinding((ConstraintLayout) rootView,
          binding_applyCancelCantainer, bgView, rvCrop);
    }
    // Only reached through a break. id names the absent view, for example rvCrop when the first
    // two lookups succeed, and null follows Preconditions3.fail.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
