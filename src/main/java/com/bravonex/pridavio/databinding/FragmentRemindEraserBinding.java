/*
 * Binds the fragment_remind_eraser layout to typed fields. The inflate overloads build the tree
 * and route it through bind, which checks each required child in turn before handing them all to
 * the private constructor. A missing child makes bind report its resource name through
 * Preconditions3.fail instead.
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

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class FragmentRemindEraserBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind uses the root itself for this field rather
   * than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivRemindAiCutout;

  @NonNull
  public final AppCompatImageView ivRemindEraser;

  @NonNull
  public final AppCompatTextView tvRemindEraser;

  /**
   * Held as a plain View, so bind performs no cast on it.
   */
  @NonNull
  public final View viewClick;

  private FragmentRemindEraserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivRemindAiCutout,
      @NonNull AppCompatImageView ivRemindEraser, @NonNull AppCompatTextView tvRemindEraser,
      @NonNull View viewClick) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivRemindAiCutout = ivRemindAiCutout;
    this.ivRemindEraser = ivRemindEraser;
    this.tvRemindEraser = tvRemindEraser;
    this.viewClick = viewClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRemindEraserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRemindEraserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root is added only by the explicit addView below.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_remind_eraser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRemindEraserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly, with no lookup or null check, so a layout whose root is not a
      // ConstraintLayout throws ClassCastException before any child is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // The id is assigned before each lookup so the failure path can name the first child that
      // came back null.
      id = R.id.iv_remind_ai_cutout;
      AppCompatImageView ivRemindAiCutout = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivRemindAiCutout == null) {
        break missingId;
      }

      id = R.id.iv_remind_eraser;
      AppCompatImageView ivRemindEraser = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivRemindEraser == null) {
        break missingId;
      }

      id = R.id.tv_remind_eraser;
      AppCompatTextView tvRemindEraser = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvRemindEraser == null) {
        break missingId;
      }

      id = R.id.view_click;
      View viewClick = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewClick == null) {
        break missingId;
      }

      return new FragmentRemindEraserBinding((ConstraintLayout) rootView, clRoot, ivRemindAiCutout,
          ivRemindEraser, tvRemindEraser, viewClick);
    }
    // Reached only by a break from the block above, and id then holds the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
