/*
 * Binds the layout_home_bottom_banner_pro layout: a Guideline, four AppCompatImageViews (brand
 * image, next arrow, pro badge, close button) and a free-try AppCompatTextView under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind checks six IDs in a
 * fixed order and builds the holder only when every one is found. Otherwise it names the first
 * absent ID and returns null.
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
import androidx.constraintlayout.widget.Guideline;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.HasRootView;
import unnamed.Preconditions3;

public final class LayoutHomeBottomBannerProBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views inside a ConstraintLayout, yet bind still requires it
   * and fails if its ID is absent.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivPridavio;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final AppCompatImageView ivPro;

  @NonNull
  public final AppCompatImageView ivProClose;

  @NonNull
  public final AppCompatTextView tvFreeTry;

  private LayoutHomeBottomBannerProBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivPridavio,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPro,
      @NonNull AppCompatImageView ivProClose, @NonNull AppCompatTextView tvFreeTry) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivPridavio = ivPridavio;
    this.ivNext = ivNext;
    this.ivPro = ivPro;
    this.ivProClose = ivProClose;
    this.tvFreeTry = tvFreeTry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Nullable
  public static LayoutHomeBottomBannerProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Nullable
  public static LayoutHomeBottomBannerProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attachToRoot is false. attachToParent true
    // adds the root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_bottom_banner_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Nullable
  public static LayoutHomeBottomBannerProBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideline;
      // The first lookup. A missing guideline ends bind before any image view is searched.
      Guideline guideline = (Guideline) AppUtils6.findViewByIdInChildren(id, rootView);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_pridavio;
      AppCompatImageView ivPridavio = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivPridavio == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_pro;
      AppCompatImageView ivPro = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivPro == null) {
        break missingId;
      }

      // The close button is required like the other images. If it is absent, id is
      // R.id.iv_pro_close and tv_free_try is never looked up.
      id = R.id.iv_pro_close;
      AppCompatImageView ivProClose = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivProClose == null) {
        break missingId;
      }

      id = R.id.tv_free_try;
      AppCompatTextView tvFreeTry = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvFreeTry == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the lookup order.
      // Swapping two AppCompatImageView arguments would still compile but bind the wrong views to
      // the fields.
      return new LayoutHomeBottomBannerProBinding((ConstraintLayout) rootView, guideline, ivPridavio,
          ivNext, ivPro, ivProClose, tvFreeTry);
    }
    // id names the first absent view. For example, with only tv_free_try absent, five lookups
    // succeed and the message reports tv_free_try before null is returned.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
