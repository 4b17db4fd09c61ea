package com.bravonex.pridavio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bravonex.pridavio.widget.editcontrol.DefaultBottomTablView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class LayoutTextApplycancelBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field's type is a custom view. The cast in bind needs the view with this ID to be a
   * DefaultBottomTablView or a subclass.
   */
  @NonNull
  public final DefaultBottomTablView bottomTab;

  @NonNull
  public final AppCompatImageView ivApplyPro;

  @NonNull
  public final AppCompatImageView ivBtnApply;

  @NonNull
  public final AppCompatImageView ivBtnCancel;

  private LayoutTextApplycancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull DefaultBottomTablView bottomTab, @NonNull AppCompatImageView ivApplyPro,
      @NonNull AppCompatImageView ivBtnApply, @NonNull AppCompatImageView ivBtnCancel) {
    this.rootView = rootView;
    this.bottomTab = bottomTab;
    this.ivApplyPro = ivApplyPro;
    this.ivBtnApply = ivBtnApply;
    this.ivBtnCancel = ivBtnCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutTextApplycancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false gives an unattached root. The caller must add getRoot() to a
    // container before it appears.
    return inflate(inflater, null, false);
  }

  public static LayoutTextApplycancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done manually below, so bind receives the
    // inflated root rather than the parent.
    final View root = inflater.inflate(R.layout.layout_text_applycancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTextApplycancelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first, so a failure reports the exact view. For example, if bottom_tab
      // and iv_apply_pro are found but iv_btn_apply is not, the message names iv_btn_apply.
      id = R.id.bottom_tab;
      DefaultBottomTablView bottomTab = (DefaultBottomTablView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (bottomTab == null) {
        break missingId;
      }

      id = R.id.iv_apply_pro;
      AppCompatImageView ivApplyPro = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivApplyPro == null) {
        break missingId;
      }

      id = R.id.iv_btn_apply;
      AppCompatImageView ivBtnApply = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivBtnApply == null) {
        break missingId;
      }

      id = R.id.iv_btn_cancel;
      AppCompatImageView ivBtnCancel = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivBtnCancel == null) {
        break missingId;
      }

      // The root cast happens last. A layout whose root is not a ConstraintLayout fails here with
      // ClassCastException, even with all four children present.
      return new LayoutTextApplycancelBinding((ConstraintLayout) rootView, bottomTab, ivApplyPro,
          ivBtnApply, ivBtnCancel);
    }
    String missingId1 = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId1));
    // The caller receives null only if Preconditions3.fail returns.
    return null;
  }
}
