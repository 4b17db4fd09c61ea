/*
 * Binds the setting_pro_item layout to typed fields: eight required descendants found by ID, plus
 * the root, which fills both rootView and the public root field. Both inflate overloads inflate
 * without attaching, add the root to the parent by hand when asked, and then call bind. bind
 * searches in a fixed order and stops at the first missing ID, naming it through
 * Preconditions3.fail.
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

import com.bravonex.pridavio.widget.normal.GradientTextView;

import lornenor.pictureeditor.photoeditor.R;

import unnamed.AppUtils6;
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class SettingProItemBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout itemProPurchase;

  @NonNull
  public final AppCompatImageView ivIconAccess;

  @NonNull
  public final AppCompatImageView ivIconAllExclusive;

  @NonNull
  public final AppCompatImageView ivIconNoAd;

  @NonNull
  public final AppCompatImageView ivLogolPridavio;

  @NonNull
  public final AppCompatImageView ivLogolPro;

  /**
   * Points at the same object as getRoot(); bind assigns the root view here without a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Custom GradientTextView; the view under tv_gradient_free_try must be that class or a subclass
   * for bind's cast to succeed.
   */
  @NonNull
  public final GradientTextView tvGradientFreeTry;

  @NonNull
  public final AppCompatTextView tvThenPreYear;

  /**
   * Only bind calls this, and only after every lookup returned non-null, so all stored references
   * are non-null.
   */
  private SettingProItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemProPurchase, @NonNull AppCompatImageView ivIconAccess,
      @NonNull AppCompatImageView ivIconAllExclusive, @NonNull AppCompatImageView ivIconNoAd,
      @NonNull AppCompatImageView ivLogolPridavio, @NonNull AppCompatImageView ivLogolPro,
      @NonNull ConstraintLayout root, @NonNull GradientTextView tvGradientFreeTry,
      @NonNull AppCompatTextView tvThenPreYear) {
    this.rootView = rootView;
    this.itemProPurchase = itemProPurchase;
    this.ivIconAccess = ivIconAccess;
    this.ivIconAllExclusive = ivIconAllExclusive;
    this.ivIconNoAd = ivIconNoAd;
    this.ivLogolPridavio = ivLogolPridavio;
    this.ivLogolPro = ivLogolPro;
    this.root = root;
    this.tvGradientFreeTry = tvGradientFreeTry;
    this.tvThenPreYear = tvThenPreYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingProItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingProItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the
    // layout's own root; addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.setting_pro_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingProItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it holds the ID that was missing.
    int id;
    missingId: {
      id = R.id.item_pro_purchase;
      ConstraintLayout itemProPurchase = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (itemProPurchase == null) {
        break missingId;
      }

      id = R.id.iv_icon_access;
      AppCompatImageView ivIconAccess = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivIconAccess == null) {
        break missingId;
      }

      // Example: if item_pro_purchase and iv_icon_access are found but this view is not, the break
      // leaves id at R.id.iv_icon_all_exclusive, so the message names it and iv_icon_no_ad onward
      // are never searched.
      id = R.id.iv_icon_all_exclusive;
      AppCompatImageView ivIconAllExclusive = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivIconAllExclusive == null) {
        break missingId;
      }

      id = R.id.iv_icon_no_ad;
      AppCompatImageView ivIconNoAd = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivIconNoAd == null) {
        break missingId;
      }

      id = R.id.iv_logol_pridavio;
      AppCompatImageView ivLogolPridavio = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivLogolPridavio == null) {
        break missingId;
      }

      id = R.id.iv_logol_pro;
      AppCompatImageView ivLogolPro = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivLogolPro == null) {
        break missingId;
      }

      // No search and no update to id here: the root fills the root field directly, so this step
      // can fail only with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_gradient_free_try;
      GradientTextView tvGradientFreeTry = (GradientTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvGradientFreeTry == null) {
        break missingId;
      }

      id = R.id.tv_then_pre_year;
      AppCompatTextView tvThenPreYear = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvThenPreYear == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root view is passed twice, once as
      // rootView and once as root.
      return new SettingProItemBinding((ConstraintLayout) rootView, itemProPurchase, ivIconAccess,
          ivIconAllExclusive, ivIconNoAd, ivLogolPridavio, ivLogolPro, root, tvGradientFreeTry,
          tvThenPreYear);
    }
    // Error path: converts the leftover numeric ID into its resource name and passes the message
    // to Preconditions3.fail; null is returned only if that call returns.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
