/*
 * Gives typed access to the unlock panel layout: two ConstraintLayout containers, an icon and four
 * text views. inflate creates the tree from R.layout.layout_unlock_adunlock and hands the root to
 * bind. bind resolves seven ids in a fixed order and fails on the first one it cannot find. The
 * resulting holder keeps every view in a final field, so callers read them directly without
 * further lookups.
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
import unnamed.Preconditions3;
import unnamed.HasRootView;

public final class LayoutUnlockAdunlockBinding implements HasRootView {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ConstraintLayout, so the layout element with this id must be a ConstraintLayout or
   * a subclass. Otherwise the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout btnAdUnlock;

  @NonNull
  public final ConstraintLayout btnPro;

  @NonNull
  public final AppCompatImageView ivAdIcon;

  @NonNull
  public final AppCompatTextView tvAdUnlockCount;

  @NonNull
  public final AppCompatTextView tvAdUnlockDesc;

  @NonNull
  public final AppCompatTextView tvBillingAll;

  @NonNull
  public final AppCompatTextView tvUnlockDesc;

  private LayoutUnlockAdunlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnAdUnlock, @NonNull ConstraintLayout btnPro,
      @NonNull AppCompatImageView ivAdIcon, @NonNull AppCompatTextView tvAdUnlockCount,
      @NonNull AppCompatTextView tvAdUnlockDesc, @NonNull AppCompatTextView tvBillingAll,
      @NonNull AppCompatTextView tvUnlockDesc) {
    this.rootView = rootView;
    this.btnAdUnlock = btnAdUnlock;
    this.btnPro = btnPro;
    this.ivAdIcon = ivAdIcon;
    this.tvAdUnlockCount = tvAdUnlockCount;
    this.tvAdUnlockDesc = tvAdUnlockDesc;
    this.tvBillingAll = tvBillingAll;
    this.tvUnlockDesc = tvUnlockDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnlockAdunlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnlockAdunlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create layout params. Attaching is done separately, so
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_unlock_adunlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnlockAdunlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The seven lookups run in declaration order, and id is updated before each one. After a
    // break, id names the first view that was not found. For example, if iv_ad_icon is missing,
    // the two buttons have already resolved and tv_ad_unlock_count is never searched.
    missingId: {
      id = R.id.btn_ad_unlock;
      ConstraintLayout btnAdUnlock = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnAdUnlock == null) {
        break missingId;
      }

      id = R.id.btn_pro;
      ConstraintLayout btnPro = (ConstraintLayout) AppUtils6.findViewByIdInChildren(id, rootView);
      if (btnPro == null) {
        break missingId;
      }

      id = R.id.iv_ad_icon;
      AppCompatImageView ivAdIcon = (AppCompatImageView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (ivAdIcon == null) {
        break missingId;
      }

      id = R.id.tv_ad_unlock_count;
      // All four text views are cast to AppCompatTextView. A plain TextView in the layout would
      // throw ClassCastException even though the lookup succeeded.
      AppCompatTextView tvAdUnlockCount = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvAdUnlockCount == null) {
        break missingId;
      }

      id = R.id.tv_ad_unlock_desc;
      AppCompatTextView tvAdUnlockDesc = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvAdUnlockDesc == null) {
        break missingId;
      }

      id = R.id.tv_billing_all;
      AppCompatTextView tvBillingAll = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvBillingAll == null) {
        break missingId;
      }

      id = R.id.tv_unlock_desc;
      AppCompatTextView tvUnlockDesc = (AppCompatTextView) AppUtils6.findViewByIdInChildren(id, rootView);
      if (tvUnlockDesc == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups have succeeded. A non-ConstraintLayout root
      // is therefore reported as a ClassCastException here, not as a missing view.
      return new LayoutUnlockAdunlockBinding((ConstraintLayout) rootView, btnAdUnlock, btnPro,
          ivAdIcon, tvAdUnlockCount, tvAdUnlockDesc, tvBillingAll, tvUnlockDesc);
    }
    // Converts the saved id into its resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    Preconditions3.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
