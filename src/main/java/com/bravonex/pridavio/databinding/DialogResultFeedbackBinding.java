/*
 * Holds the views of the dialog_result_feedback layout: an inner content block, a text input, a
 * close icon, a reasons RecyclerView, and other, submit and title texts. inflate builds the tree
 * and forwards its root to bind, which searches for seven children by id and stops at the first
 * one that is absent. The rootTouch field is not searched for. bind fills it with the root itself,
 * so it and getRoot return the same view.
 */
package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class DialogResultFeedbackBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as rootView. It is set from the cast root in bind rather than found by id, and it
   * has no null check of its own.
   */
  @NonNull
  public final ConstraintLayout rootTouch;

  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  private DialogResultFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatEditText etInput,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout rootTouch,
      @NonNull RecyclerView rvReasons, @NonNull TextView tvOther, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.rootTouch = rootTouch;
    this.rvReasons = rvReasons;
    this.tvOther = tvOther;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogResultFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogResultFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_result_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogResultFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = AppUtils6.findViewByIdInChildren(id, rootView);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_input;
      AppCompatEditText etInput = AppUtils6.findViewByIdInChildren(id, rootView);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivClose == null) {
        break missingId;
      }

      // Taken from rootView instead of a lookup, so id is left unchanged here and a later failure
      // still names the view being searched for. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, before rv_reasons is looked up.
      ConstraintLayout rootTouch = (ConstraintLayout) rootView;

      // Lookup order is content, et_input, iv_close, rv_reasons, tv_other, tv_submit, tv_title. If
      // both iv_close and tv_other are absent, the message names iv_close.
      id = R.id.rv_reasons;
      RecyclerView rvReasons = AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvReasons == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rootTouch.
      return new DialogResultFeedbackBinding((ConstraintLayout) rootView, content, etInput, ivClose,
          rootTouch, rvReasons, tvOther, tvSubmit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    // Only reached if Preconditions3.fail returns; callers then receive null.
    return null;
  }
}
