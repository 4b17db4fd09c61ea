/*
 * Wraps an inflated dialog_cutout_progress layout with a ConstraintLayout root and two required
 * children. bind finds them by ID and, if either is absent, reports its resource name through
 * Preconditions3.fail instead of returning a binding.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class DialogCutoutProgressBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the imgClose fields in DialogCaronIapBinding and DialogExpandSaveOriImageBinding, this
   * one is typed AppCompatImageView. The view with R.id.imgClose in this layout must be of that
   * class for the cast in bind to pass.
   */
  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final TextView tvProgress;

  private DialogCutoutProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCutoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCutoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a parent only supplies LayoutParams; attaching is done separately
    // so the returned view stays the root.
    View root = inflater.inflate(R.layout.dialog_cutout_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCutoutProgressBinding bind(@NonNull View rootView) {
    // Lookups run imgClose first, then tvProgress. Because id keeps the one being tried, a missing
    // imgClose is reported even when tvProgress is also gone.
    int id;
    missingId: {
      id = R.id.imgClose;
      AppCompatImageView imgClose = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = (TextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvProgress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new DialogCutoutProgressBinding((ConstraintLayout) rootView, imgClose, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Reached only if Preconditions3.fail returns; the caller then gets null.
    return null;
  }
}
