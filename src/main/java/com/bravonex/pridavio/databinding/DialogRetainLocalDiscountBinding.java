/*
 * Wraps the views of the dialog_retain_local_discount layout in typed, final fields so callers
 * reach them without repeated lookups. Callers either inflate the layout, optionally adding it to
 * a parent, or hand an already inflated root to bind. Both paths end in bind, which looks up each
 * of the six required children by ID and builds the binding only when all are found. The root
 * itself is kept privately and returned by getRoot.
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

import com.bravonex.pridavio.widget.normal.TimeDownTextView;
import com.bravonex.pridavio.widget.widget_imageview.RoundedImageView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class DialogRetainLocalDiscountBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView bgView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTimedown;

  @NonNull
  public final ConstraintLayout timedonwContainer;

  @NonNull
  public final AppCompatTextView tvBtn;

  @NonNull
  public final TimeDownTextView tvTimedown;

  /**
   * Only bind calls this constructor, and only after every lookup returned non-null, so each field
   * holds a view for the life of the binding.
   */
  private DialogRetainLocalDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView bgView, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivTimedown, @NonNull ConstraintLayout timedonwContainer,
      @NonNull AppCompatTextView tvBtn, @NonNull TimeDownTextView tvTimedown) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.ivClose = ivClose;
    this.ivTimedown = ivTimedown;
    this.timedonwContainer = timedonwContainer;
    this.tvBtn = tvBtn;
    this.tvTimedown = tvTimedown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetainLocalDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand. Unless
   * attachToParent is true, parent only supplies layout parameters; when it is true, parent must
   * be non-null because addView is called on it.
   */
  @NonNull
  public static DialogRetainLocalDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_retain_local_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetainLocalDiscountBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Each step assigns id before its lookup, so after a break the variable holds exactly the ID
    // that came back null. For example, if iv_close and tv_btn are both absent, iv_close is
    // reported because it is checked first.
    missingId: {
      id = R.id.bg_view;
      RoundedImageView bgView = (RoundedImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_timedown;
      AppCompatImageView ivTimedown = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivTimedown == null) {
        break missingId;
      }

      id = R.id.timedonw_container;
      ConstraintLayout timedonwContainer = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (timedonwContainer == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      AppCompatTextView tvBtn = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tv_timedown;
      TimeDownTextView tvTimedown = (TimeDownTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvTimedown == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new DialogRetainLocalDiscountBinding((ConstraintLayout) rootView, bgView, ivClose,
          ivTimedown, timedonwContainer, tvBtn, tvTimedown);
    }
    // getResourceName turns the numeric ID into its resource name so the message names the missing
    // view; the null return below is reached only if Preconditions3.fail returns.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
