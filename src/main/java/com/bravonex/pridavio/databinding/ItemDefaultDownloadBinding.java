/*
 * Binds R.layout.item_default_download, whose root is a RelativeLayout, to a load image and a
 * ProgressBar. The inflate methods inflate the layout, add it to the parent when attachToParent is
 * set, and call bind. bind finds both children by ID and returns a binding only when both are
 * present, or reports the missing one by resource name.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class ItemDefaultDownloadBinding implements HasRootView {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivLoad;

  @NonNull
  public final ProgressBar pbLoading;

  private ItemDefaultDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivLoad, @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.ivLoad = ivLoad;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDefaultDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDefaultDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so the parent only shapes the root's layout parameters.
    // The optional addView below is the only place the view joins the parent.
    @NonNull
    View root = inflater.inflate(R.layout.item_default_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDefaultDownloadBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // iv_load is searched first and pb_loading second. If both are missing, only R.id.iv_load
    // appears in the error.
    missingId: {
      id = R.id.iv_load;
      AppCompatImageView ivLoad = (AppCompatImageView) AppUtils6.findViewByIdInChildren(R.id.iv_load, rootView);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) AppUtils6.findViewByIdInChildren(R.id.pb_loading, rootView);
      if (pbLoading == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, and the cast here is the only check for that. It runs
      // after both children have been found.
      return new ItemDefaultDownloadBinding((RelativeLayout) rootView, ivLoad, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
