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

import unnamed.Preconditions3;
import unnamed.HasRootView;
import unnamed.AppUtils6;

public final class LayoutSelfBannerProBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is looked up like any other child. A layout without it fails bind even though it
   * is only a positioning helper.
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
  public final AppCompatImageView ivProCrown;

  @NonNull
  public final AppCompatTextView tvFreeTry;

  private LayoutSelfBannerProBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivPridavio,
      @NonNull AppCompatImageView ivNext, @NonNull AppCompatImageView ivPro,
      @NonNull AppCompatImageView ivProCrown, @NonNull AppCompatTextView tvFreeTry) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivPridavio = ivPridavio;
    this.ivNext = ivNext;
    this.ivPro = ivPro;
    this.ivProCrown = ivProCrown;
    this.tvFreeTry = tvFreeTry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutSelfBannerProBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload that inflates without a parent and leaves attaching the result to the
    // caller.
    return inflate(inflater, null, false);
  }

  public static LayoutSelfBannerProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the banner's own root, which bind must cast to
    // ConstraintLayout.
    final View root = inflater.inflate(R.layout.layout_self_banner_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSelfBannerProBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported. If iv_pro and tv_free_try are both missing, id
      // holds iv_pro's value at the break, so only iv_pro is named.
      id = R.id.guideline;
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

      id = R.id.iv_pro_crown;
      AppCompatImageView ivProCrown = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivProCrown == null) {
        break missingId;
      }

      id = R.id.tv_free_try;
      AppCompatTextView tvFreeTry = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvFreeTry == null) {
        break missingId;
      }

      // The views are passed in constructor order, which matches the field order. The root cast
      // runs only after all six lookups have succeeded.
      return new LayoutSelfBannerProBinding((ConstraintLayout) rootView, guideline, ivPridavio, ivNext,
          ivPro, ivProCrown, tvFreeTry);
    }
    // id still holds the value set just before the failed lookup, so the resource name matches the
    // first absent child.
    String missingId1 = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId1));
    // Reached only when Preconditions3.fail returns, giving the caller null.
    return null;
  }
}
