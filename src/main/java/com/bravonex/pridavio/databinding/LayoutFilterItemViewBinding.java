/*
 * Binds the layout_filter_item_view layout: a selected-state image, a rounded thumbnail, two name
 * TextViews (one-line and two-line) and a red-point View under a ConstraintLayout root. inflate
 * passes the new tree to bind. bind checks five IDs in order and puts the same root into two
 * fields: the private one that getRoot returns and a public rootView field.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class LayoutFilterItemViewBinding implements HasRootView {
  /**
   * Returned by getRoot. bind stores the same ConstraintLayout here and in the public rootView
   * field below.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final RoundedImageView ivThumb;

  /**
   * Same instance as rootView_, exposed directly as a public field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNameTwoLines;

  @NonNull
  public final View viewRedpoint;

  private LayoutFilterItemViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull AppCompatImageView ivSelected, @NonNull RoundedImageView ivThumb,
      @NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNameTwoLines, @NonNull View viewRedpoint) {
    this.rootView_ = rootView_;
    this.ivSelected = ivSelected;
    this.ivThumb = ivThumb;
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNameTwoLines = tvNameTwoLines;
    this.viewRedpoint = viewRedpoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @Nullable
  public static LayoutFilterItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static LayoutFilterItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, because attachToRoot is false. Attaching
    // happens below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_filter_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static LayoutFilterItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_selected;
      AppCompatImageView ivSelected = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      RoundedImageView ivThumb = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivThumb == null) {
        break missingId;
      }

      // The cast comes between lookups. A root that is not a ConstraintLayout therefore throws
      // ClassCastException only after iv_selected and iv_thumb are found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      AppCompatTextView tvName = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvName == null) {
        break missingId;
      }

      // The two-line name view is a separate required view. bind fails if it is absent even when
      // tv_name exists.
      id = R.id.tv_name_two_lines;
      AppCompatTextView tvNameTwoLines = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvNameTwoLines == null) {
        break missingId;
      }

      id = R.id.view_redpoint;
      // Held as a plain View, so no cast can fail here.
      View viewRedpoint = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewRedpoint == null) {
        break missingId;
      }

      return new LayoutFilterItemViewBinding(rootLayout, ivSelected, ivThumb,
          rootLayout, tvName, tvNameTwoLines, viewRedpoint);
    }
    // id names the first view that was not found. For example, if all views up to tv_name exist
    // but tv_name_two_lines does not, the message reports tv_name_two_lines and null is returned
    // after Preconditions3.fail.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
