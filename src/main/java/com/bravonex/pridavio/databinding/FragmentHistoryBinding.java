/*
 * Binds the fragment_history layout, with its history list, apply button, "original" entry and
 * shade view, to typed fields. The inflate overloads build the layout and then delegate to bind.
 * bind resolves each required ID, jumps to a single error report at the first absent one, and
 * builds the binding only when all are present. The public root field and the private rootView are
 * the same ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class FragmentHistoryBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBtnApply;

  @NonNull
  public final AppCompatImageView ivOriginalIcon;

  @NonNull
  public final ConstraintLayout rightContainer;

  /**
   * This is the same object as rootView, so code holding the binding can reach the root either
   * through this field or through getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final AppCompatTextView tvOriginalName;

  @NonNull
  public final View viewOriginalContainer;

  @NonNull
  public final View viewShade;

  private FragmentHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBtnApply, @NonNull AppCompatImageView ivOriginalIcon,
      @NonNull ConstraintLayout rightContainer, @NonNull ConstraintLayout root,
      @NonNull RecyclerView rvHistory, @NonNull AppCompatTextView tvOriginalName,
      @NonNull View viewOriginalContainer, @NonNull View viewShade) {
    this.rootView = rootView;
    this.ivBtnApply = ivBtnApply;
    this.ivOriginalIcon = ivOriginalIcon;
    this.rightContainer = rightContainer;
    this.root = root;
    this.rvHistory = rvHistory;
    this.tvOriginalName = tvOriginalName;
    this.viewOriginalContainer = viewOriginalContainer;
    this.viewShade = viewShade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent alone decides the addView below, and
    // a true value with a null parent throws.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_btn_apply;
      AppCompatImageView ivBtnApply =
          (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivBtnApply == null) {
        break missingId;
      }

      id = R.id.iv_original_icon;
      AppCompatImageView ivOriginalIcon =
          (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivOriginalIcon == null) {
        break missingId;
      }

      id = R.id.right_container;
      // A view under this ID that is not a ConstraintLayout throws ClassCastException instead of
      // being reported as missing.
      ConstraintLayout rightContainer = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rightContainer == null) {
        break missingId;
      }

      // This step does no lookup. It sits between checked lookups without touching id, so a later
      // failure still reports the right ID.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.rv_history;
      RecyclerView rvHistory = (RecyclerView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.tv_original_name;
      AppCompatTextView tvOriginalName =
          (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvOriginalName == null) {
        break missingId;
      }

      id = R.id.view_original_container;
      View viewOriginalContainer = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewOriginalContainer == null) {
        break missingId;
      }

      id = R.id.view_shade;
      View viewShade = AppUtils6.findViewByIdInChildren(id, rootView);
      if (viewShade == null) {
        break missingId;
      }

      // The order of arguments must match the constructor exactly. Several have the same type
      // (View, AppCompatImageView, ConstraintLayout), so swapping two of them would still compile.
      return new FragmentHistoryBinding((ConstraintLayout) rootView, ivBtnApply, ivOriginalIcon,
          rightContainer, root, rvHistory, tvOriginalName, viewOriginalContainer, viewShade);
    }
    // The resource name from the last assigned id identifies which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
